/*
 * Builds a search URL from a query string word by word and pairs the request with SearchResponse
 * for the reply. One constructor adds category, format, page and field parameters, with each word
 * encoded once. The other keeps a Context and encodes the joined keywords twice, adding a page
 * number and page size. fillBody adds nothing.
 */
package com.zaldenix.headnews.search.protocol;

import android.content.Context;
import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpRequest;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequest extends BaseHttpRequest{
	private Context mContext;
	private  String format="json";
	private  int pagecounts=50;
	private  String fields="all";

	public SearchRequest(String query,int category,int pages) {
		// A whitespace-only query must become empty here: "  ".split(" ") yields an empty array
		// and keywords[keywords.length-1] would throw, while "".split(" ") yields one empty word.
		if(query.trim().equals("")) {
			query = "";
		}

		String[] keywords = query.split(" ");
		StringBuffer keyword = new StringBuffer();

		// Words are joined with %20, so "red car" becomes "red%20car"; two spaces in a row give an
		// empty word and "%20%20".
		for (int i = 0; i < keywords.length-1; i++) {
		    keyword.append(encodeWord(keywords[i])).append("%20");
		}
		keyword.append(encodeWord(keywords[keywords.length-1]));
		
	StringBuilder requestUrl=new StringBuilder(Constant.searchUrl);
		
		// Each word is URL-encoded above. Constant.searchUrl must end with the query parameter name,
		// since the keyword is appended directly.
		requestUrl.append(keyword.toString())
				.append("&category=").append(category)
				.append("&format=").append(format)
				.append("&pages=").append(pages)
				.append("&pageNum=").append(pagecounts)
				.append("&fields=").append(fields);
		
		setAbsoluteURI(requestUrl.toString());
	
	}

	public SearchRequest(String query,int pagenumber,Context mContext) {
		Log.v("SearchRequset","SearchRequest1");
		this.mContext=mContext;

		if(query.trim().equals("")) {
			query = "";
		}

		String[] keywords = query.split(" ");
		StringBuffer keyword = new StringBuffer();

		for (int i = 0; i < keywords.length-1; i++) {
		    keyword.append(keywords[i]).append("%20");
		}
		keyword.append(keywords[keywords.length-1]);

		String keyword1=query;
		try {
			// Encoding twice turns each %20 into %2520 and then into %252520; if UTF-8 is
			// unsupported, keyword1 stays the raw query.
			keyword1 = URLEncoder.encode(URLEncoder.encode(keyword.toString(),"UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		setAbsoluteURI(Constant.searchUrl+keyword1+"&pagenumber="+pagenumber+"&pagecounts="+pagecounts);
		Log.v("SearchRequest",Constant.searchUrl+keyword1+"&pagenumber="+pagenumber+"&pagecounts="+pagecounts);
	}

	
	/**
	 * Falls back to the unencoded word if UTF-8 encoding is unavailable.
	 */
	private static String encodeWord(String word) {
		try {
			return URLEncoder.encode(word, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return word;
		}
	}

	protected void fillBody(JSONObject json) throws JSONException {
		
	}

	
	@Override
	public BaseJSONResponse createResponse() {
		return new SearchResponse();
	}

}
