/*
 * Reads a study-record reply from the raw message text (not the passed JSON object) into four
 * string fields. extractBody returns false if any of the four keys is missing.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyRecordResponse extends BaseJSONResponse{

	public String result;
	public String reward;
	public String rewardMessage;//描述
	public String jiFen;
	@Override
	protected boolean extractBody(JSONObject jsonObject, String msg) {
		try {
			JSONObject object = new JSONObject(msg);
			this.result = object.getString("result");
			this.reward = object.getString("reward");
			this.rewardMessage = object.getString("rewardMessage");
			// The JSON key is lowercase "jifen", while the field is named jiFen.
			this.jiFen = object.getString("jifen");
		} catch (JSONException e) {
			return false;
		}
		return true;
	}
	
}
