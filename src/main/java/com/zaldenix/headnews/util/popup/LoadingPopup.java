/*
 * Shows a loading popup centred over a view and dims the host window to 40% opacity while it is
 * open. The dismiss listener sets opacity back to full, so callers should close it by calling
 * dismiss on the returned PopupWindow.
 */
package com.zaldenix.headnews.util.popup;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;

public class LoadingPopup {
	public static PopupWindow showPopup(Window window, View showPosition) {
		View contentView = LayoutInflater.from(
				HeadNewsApplication.getContext()).inflate(
				R.layout.popup_loading, null);
		PopupWindow popupWindow = new PopupWindow(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(contentView);
		// The anchor view only decides which window the popup attaches to; Gravity.CENTER with
		// zero offsets centres it there.
		popupWindow.showAtLocation(showPosition, Gravity.CENTER, 0, 0);

		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 0.4f;
		window.setAttributes(params);
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// This reuses the params object captured above and sets alpha to 1.0, not to
				// whatever alpha the window had before the popup opened.
				params.alpha = 1.0f;
				window.setAttributes(params);
			}
		});
		return popupWindow;
	}
}
