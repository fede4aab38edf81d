/*
 * Wraps another exception as a checked error whose description is that exception's toString and
 * whose code stays 0.
 */
package com.zaldenix.headnews.util.iflytek;

public class SpeechError extends Exception {
	private int errorCode = 0;
	private String errorDescription;

	public SpeechError(Exception e) {
		super(e);
		errorDescription = e.toString();
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

}
