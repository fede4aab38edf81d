/*
 * Parses the startup-picture reply: a JSON array whose first object holds a result code and, when
 * that code is "1", a data object. Each optional key found in that data object is copied into the
 * matching public string. Callers check isResponseSuccess after parsing before using these fields.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse extends BaseJSONResponse {

	public String result = "";
	public String startPicUrl = "";
	public String endDTime = "";
	public String startTime = "";
	public String type = "";
	public String adId;
	public String classNum;
	public String targetUrl = "";

	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		try {
			// The body string is parsed as an array and the JSONObject passed in is unused; an
			// empty array or a missing result key throws and makes this return false.
			JSONArray array = new JSONArray(bodyString);
			JSONObject jsonObj = array.getJSONObject(0);
			result = jsonObj.getString("result");
			if (result.equals("1")) {
				JSONObject ad = jsonObj.getJSONObject("data");
				if (ad != null) {
					if (ad.has("adId")) {
						adId = ad.getString("adId");
					}
					if (ad.has("startuppic_StartDate")) {
						startTime = ad.getString("startuppic_StartDate");
					}
					if (ad.has("startuppic_EndDate")) {
						endDTime = ad.getString("startuppic_EndDate");
					}

					if (ad.has("type")) {
						type = ad.getString("type");
					}

					if (ad.has("startuppic")) {
						// The picture path in the reply is relative, so it is prefixed with a
						// static host built from the domain constant and a dev segment.
						startPicUrl = "http://static3." + Constant.ZALDENIX_CN
								+ "dev/" + ad.getString("startuppic");
					}

					if (ad.has("startuppic_Url")) {
						targetUrl = ad.getString("startuppic_Url");
					}

					if (ad.has("classNum")) {
						classNum = ad.getString("classNum");
					}

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Only the exact string "1" counts as success; before any parse result is the empty string, so
	 * this returns false.
	 */
	public boolean isResponseSuccess() {
		if (result.equals("1")) {
			return true;
		} else {
			return false;
		}

	}
}
