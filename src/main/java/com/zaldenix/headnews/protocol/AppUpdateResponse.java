/*
 * Reads the update reply's status and msg tags from the XML root. Only when hasNewVersion holds
 * does it also read the version and url tags under the data child. extractBody returns true in
 * every case.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class AppUpdateResponse extends BaseXMLResponse {

	private static final String TAG = AppUpdateResponse.class.getSimpleName();
	public String status = "";
	public String msg = "";
	public String version = "";
	public String url = "";
	@Override
	protected boolean extractBody(kXMLElement headElement, kXMLElement rootElement) {
		status = Utility.getSubTagContent(rootElement, "status");
		msg = Utility.getSubTagContent(rootElement, "msg");
		Log.e(TAG, "status : " + status + " msg : " + msg);
		if (hasNewVersion()) {
			// The lookup uses the tag name versiuon exactly as written, so it matches only an
			// element with that spelling.
			version = Utility.getSubTagContent(
					Utility.getChildByName(rootElement, "data"), "versiuon");
			url = Utility.getSubTagContent(
					Utility.getChildByName(rootElement, "data"), "url");
			Log.e(TAG, "url : "+ url);
		}
		return true;
	}

	/**
	 * A status of "NO" is what this method treats as a new version being available; null or any
	 * other value gives false.
	 */
	public boolean hasNewVersion() {
		if (status == null){
			return false;
		}else if (status.equals("NO")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * True only for status "YES"; any other non-null status makes both this and hasNewVersion
	 * return false.
	 */
	public boolean hasNoNewVersion() {
		if (status == null)
			return false;
		if (status.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}
}
