package com.zaldenix.headnews.listener;

public interface AppUpdateCallBack {

	/**
	 * 有新版本
	 * @param version
	 * @param url
	 */
	public void appUpdateSave(String version, String url);
	/**
	 * Called when the result is null or reports no newer version.
	 */
	public void appUpdateFaild();

}
