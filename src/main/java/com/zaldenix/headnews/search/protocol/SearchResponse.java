/*
 * Parses a search reply into Article objects. The body holds a "response" object with numFound and
 * a docs array, and each doc becomes one Article appended to articleList. numFound is read from
 * the reply, not counted from docs. TimeSeq walks a list of articles, comparing their creation
 * dates.
 */
package com.zaldenix.headnews.search.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponse extends BaseJSONResponse {
	public int numFound;
	public List<Article> articleList = new ArrayList<Article>();
	public List<Article> articleList1=new ArrayList<Article>();
	/**
	 * Shared by all instances; it is passed to getCreatTimeInFormat1 to render creation times for
	 * logging and comparison.
	 */
	private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
	@Override
	protected boolean extractBody(JSONObject json, String body) {
		try {


			JSONObject responsejson = new JSONObject(body);
			JSONObject src = responsejson.getJSONObject("response");
			numFound = src.getInt("numFound");
			JSONArray docArray = src.getJSONArray("docs");

			if(null != docArray) {
				int count = docArray.length();
				JSONObject docJSON;
				for(int i = 0; i < count; i++) {
					docJSON = docArray.getJSONObject(i);
					Article article = new Article();

					// title_en is an array and only its first entry is kept; a failure on any
					// field leaves the later ones unset, yet the article is still added.
					try{
						article.Title_cn=String.valueOf(docJSON.getString("title_cn_text"));
						JSONArray titleArray=docJSON.getJSONArray("title_en");
						article.Title=titleArray.getString(0);
						article.NewsId=Integer.parseInt(docJSON.getString("essayid"));
						article.ReadCount=Integer.parseInt(docJSON.getString("readcount"));
						article.Source=String.valueOf(docJSON.getString("source"));
						article.Pic="http://staticvip."+Constant.ZALDENIX_CN+"cms/news/image/"+docJSON.getString("pic");
						article.CreatTime=String.valueOf(docJSON.getString("createtime"));
						Log.v("创建时间",article.getCreatTimeInFormat1(article.CreatTime,before));
					}catch(Exception ex){

					}
					articleList.add(article);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Returns true once the body has been read; a JSON failure returns false.
		return true;
	}
	private void TimeSeq(List<Article> list) {
		String td;
		String t1;
		Article a=new Article();
		// Each pass compares adjacent articles j and j+1 by their formatted creation time parsed
		// as an integer. It holds the one with the larger value in a, which then serves as the
		// receiver for the next format calls.
		for (int i=0;i<list.size()-1;i++){
			for (int j=0;j<list.size()-1-i;j++){
				td=a.getCreatTimeInFormat1(list.get(j).CreatTime,before);
				t1=a.getCreatTimeInFormat1(list.get(j+1).CreatTime,before);
				int current=Integer.parseInt(td);
				if (Integer.parseInt(t1)>current){
					Log.v("SearchResponse","1");
					a=list.get(j+1);
					Log.v("SearchResponse","2");
				}else{
					Log.v("SearchResponse","3");
					a=list.get(j);
					Log.v("SearchResponse","4");
				}
			}
		}

	}
}
