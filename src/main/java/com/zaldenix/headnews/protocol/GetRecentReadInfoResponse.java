/*
 * Parses the recent-reading reply into a result code, a total count and a list of ReadInfo
 * records, then offers those records' news ids as one comma-separated string. extractBody sets
 * result and total first because hasReadInfo reads both to decide whether data is parsed at all.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.model.ReadInfo;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecentReadInfoResponse extends BaseJSONResponse
{
	private static final String TAG = GetRecentReadInfoResponse.class.getSimpleName();

	public String result = "";
	public String total = "";
	/**
	 * Starts empty, so getIdsString returns "" when no data was parsed.
	 */
	public List<ReadInfo> infos = new ArrayList<ReadInfo>();
	
	@Override
	protected boolean extractBody(JSONObject headerObject, String body)
	{
		Log.v("TAG", "GetRecentReadInfoResponse  0");
		try {
			Log.e(TAG, body);
			JSONObject js=new JSONObject(body);
			
			if(js.has("result"))
				result = js.getString("result");
			if(js.has("total"))
				total = js.getString("total");
			
			if(hasReadInfo())
				infos = GsonUtils.toObjectList(js.getString("data"), ReadInfo.class);
		} catch (JSONException e) {
			LogUtil.e(TAG,"XXXXXXXjiex");
			e.printStackTrace();
		}
		// Returns true even after a JSONException, so fields not yet reached keep their defaults.
		return true;
	}
	
	public boolean hasReadInfo()
	{
		// Needs both result "1" and a total above zero; total must be numeric text for
		// Integer.parseInt.
		if(result.equals("1") && Integer.parseInt(total) > 0)
			return true;
		
		return false;
	}
	
	/**
	 * 获取read record 的id的列表
	 */
	public String getIdsString()
	{
		StringBuilder ids = new StringBuilder();
		for(int i = 0; i < infos.size(); i++)
		{
			// Only the last element gets no trailing comma, e.g. news ids 5, 9, 12 give "5,9,12".
			if(i == infos.size() - 1)
			{
				ids.append(infos.get(i).getNewsid());
			}
			else
			{
				ids.append(infos.get(i).getNewsid()).append(",");
			}
		}
		
		return ids.toString();
	}

}
