/*
 * Builds search requests for two server endpoints and pairs each with SearcheResponse to parse the
 * JSON reply. Each constructor writes the full URL, query string included, with a StringBuilder,
 * stores it through setAbsoluteURI and logs a copy; createResponse supplies the parser.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class SearchRequest extends BaseJSONRequest{

	
	/**
	 * Searches the cms endpoint. The parentId argument is sent as flg, while parentID is always
	 * sent as 0. Only key is encoded, with TextAttr.encode.
	 */
	public SearchRequest(String key,int page,int pageNum,int parentId,String userId){
		StringBuilder sb = new StringBuilder();
		sb.append("http://cms.").append(Constant.ZALDENIX_CN).append("cmsApi/searchNewsApi.jsp?format=json")
			.append("&key=").append(TextAttr.encode(key)).append("&pages=").append(page)
			.append("&pageNum=").append(pageNum).append("&parentID=").append(0).append("&userid=").append(userId).append("&appId=240")
			.append("&flg=").append(parentId);
		setAbsoluteURI(sb.toString());
		// The logged text shows key before encoding, so it can differ from the stored URI.
		Log.e("SearchRequest", "http://cms."+ Constant.ZALDENIX_CN+"cmsApi/searchNewsApi.jsp?format=json"+"&key="+key+"&pages="+page+"&pageNum="+
				pageNum+"&parentID="+0+"&userid="+userId+"&appId=240"+"&flg="+parentId);
	}
	
	/**
	 * 在VOA中的搜索
	 * @param key
	 * @param page
	 * @param pageNum
	 * @param parentId
	 * @param type
	 * @param userId
	 */
	public SearchRequest(String key,int page,int pageNum,int parentId,String type,String userId){
		// Searches the apps searchApiNew endpoint and adds a type parameter. Here the log shows
		// the encoded key.
		StringBuilder sb = new StringBuilder();
		sb.append("http://apps.").append(Constant.ZALDENIX_CN).append("zaldenix/searchApiNew.jsp?format=json")
			.append("&key=").append(TextAttr.encode(key)).append("&pages=").append(page)
			.append("&pageNum=").append(pageNum).append("&parentID=0")
			.append("&type=").append(type).append("&userid=").append(userId)
			.append("&appId=").append(240).append("&flg=").append(parentId);
		setAbsoluteURI(sb.toString());
	Log.e("SearchRequestVOA", "http://apps."+ Constant.ZALDENIX_CN+"zaldenix/searchApiNew.jsp?format=json"+"&key="+TextAttr.encode(key)
				+"&pages="+page+"&pageNum="+pageNum+"&parentID="+0+"&type="+type+"&userid="+userId+"&appId=240"+"&flg="+parentId);
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new SearcheResponse();
	}

}
