/*
 * Splits a plain comma-separated reply into result, msg and data strings, keeping the empty
 * defaults for any field not supplied.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONObject;

public class appUpdateResponse extends BaseJSONResponse {

	public String result="";
	public String msg="";
	public String data="";
	
	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// plain comma-separated body: result,msg[,data]
		String []user=content.split(",");
		// Any other count, such as "1" or "1,a,b,c", leaves all three fields empty, yet the method
		// still returns true.
		if(user.length==3){
			result=user[0];
			msg=user[1];
			data=user[2];
		}else if(user.length==2){
			result=user[0];
			msg=user[1];

		}

		return true;
	}

}
