/*
 * Reads the XML reply to a study-record upload, copying five child tags of the root element into
 * public strings.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class UpdateNewsStudyRecordResponse extends BaseXMLResponse {
	public String result = "";
	public String message = "";
	public String jifen = "";
	public String reward;
	public String rewardMessage;

	@Override
	protected boolean extractBody(kXMLElement ele, kXMLElement root) {

		result = Utility.getSubTagContent(root, "result");
		message = Utility.getSubTagContent(root, "message");
		jifen = Utility.getSubTagContent(root, "jifen");
		reward = Utility.getSubTagContent(root, "reward");
		rewardMessage = Utility.getSubTagContent(root, "rewardMessage");
		// Returns true whatever the content, so callers must inspect result themselves.
		return true;
	}

}
