/*
 * Callback that hands a downloaded image to the caller as a Bitmap.
 */
package com.zaldenix.headnews.listener;

import android.graphics.Bitmap;

public interface DownLoadCallBack {
	public void downLoadSuccess(Bitmap bitData);
}
