/*
 * Receives playback events (success, failure, completion, pause, resume, stop) plus start and
 * total time as strings.
 */
package com.zaldenix.headnews.listener;

public interface OnPlayStateChangedListener {

	public void playSuccess();
	public void playFaild();
	public void playCompletion();
	public void playPause();
	public void playResume();
	public void playStop();
	public void setPlayTime(String startTime, String totalTime);
	
}
