/*
 * Listener that receives one OfficialResponse.OfficialAccount entry as its only argument.
 */
package com.zaldenix.headnews.listener;

import com.zaldenix.headnews.model.OfficialResponse;

public interface OnOfficialClickListener {

	/**
	 * 点击公众号
	 * @param official
	 */
	public void onOfficialClick(OfficialResponse.OfficialAccount official);
	
}
