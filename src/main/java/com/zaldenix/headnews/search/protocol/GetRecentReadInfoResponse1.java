/*
 * Parses a reply of recent reading records into ReadInfo objects. extractBody takes result and
 * total as strings from the raw body. It then builds one ReadInfo for each element of the data
 * array and appends it to infos.
 */
package com.zaldenix.headnews.search.protocol;

import android.util.Log;

import com.zaldenix.headnews.model.ReadInfo;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRecentReadInfoResponse1 extends BaseJSONResponse {
	
	private static final String TAG = GetRecentReadInfoResponse1.class.getSimpleName();
	/**
	 * Both stay null until extractBody reads them; total is kept as text, unlike the numeric total
	 * in GetArticlesByIdsResponse1.
	 */
	public String result;
	public String total;
	public List<ReadInfo> infos = new ArrayList<ReadInfo>();
	
	@Override
	protected boolean extractBody(JSONObject json, String body) {
		Log.v("TAG","GetRecentReadInfoResponse  0");
		try {
			Log.v(TAG,body);
			JSONObject src = new JSONObject(body);
			result = src.getString("result");
			total = src.getString("total");
			JSONArray dataArray = src.getJSONArray("data");
			if(null != dataArray) {
				int count = dataArray.length();
				JSONObject dataJSON;
				for(int i = 0; i < count; i++) {
					dataJSON = dataArray.getJSONObject(i);
					ReadInfo info = new ReadInfo();
					// newsid and timecount are parsed as integers; a failure there skips the
					// remaining fields, and the partly filled info is still added.
					try {
						info.newsid = Integer.parseInt(dataJSON.getString("newsid"));
						info.time = String.valueOf(dataJSON.getString("time"));
						info.title = String.valueOf(dataJSON.getString("title"));
						info.timecount = Integer.parseInt(dataJSON.getString("timecount"));
					}catch(Exception ex) {
					}
					infos.add(info);
				}
				}
		} catch (JSONException e) {
			Log.v("TAG","XXXXXXXjiex");
			e.printStackTrace();
			return false;
		}
		// Reached only when the body parsed. A JSON failure returns false above; fields read
		// before it stay set, and infos may be partly filled.
		return true;
	}
}
