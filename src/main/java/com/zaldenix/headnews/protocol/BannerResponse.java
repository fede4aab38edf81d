/*
 * Parses the banner reply into BannerInfo entries. The JSON object is cut out of the body between
 * its first '{' and last '}', and banners are read only when result is "1". Each element of the
 * data array is read in its own try, so a malformed entry is skipped while the others are still
 * added. extractBody returns true whatever happens inside.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.BannerInfo;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponse extends BaseJSONResponse {

	private static final String PIC_BASE_URL = "http://dev." + Constant.ZALDENIX_CN;
	public JSONObject jsonBody;
	public JSONArray data;
	public String responseString = "";
	public String result = "";
	public ArrayList<BannerInfo> bannerList = new ArrayList<BannerInfo>();
	
	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		responseString = bodyString.toString().trim();
		try {
			// Cutting to the outer braces lets surrounding text, such as a wrapper call, be
			// ignored. A body with no '{' gives indexOf -1, and substring then throws
			// StringIndexOutOfBoundsException, which this catch does not handle.
			jsonBody = new JSONObject(
					responseString.substring(
							responseString.indexOf("{"),
							responseString.lastIndexOf("}") + 1));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			result = jsonBody.getString("result");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (result.equals("1")) {
			try {
				data = jsonBody.getJSONArray("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (data != null && data.length() != 0) {
				for (int i = 0; i < data.length(); i++) {
					try {
						BannerInfo info = new BannerInfo();
						JSONObject bannerObject = (JSONObject) data.opt(i);
						info.id = bannerObject.getInt("id");
						info.price = bannerObject.getDouble("price");
						info.name = bannerObject.getString("name");
						info.ownerid = bannerObject.getInt("ownerid");
						// pic is relative and is joined to the base host, while desc1 is kept
						// unchanged as the link target.
						info.pic = PIC_BASE_URL + bannerObject.getString("pic");
						info.picUrl = bannerObject.getString("desc1");
						bannerList.add(info);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return true;
	}

}
