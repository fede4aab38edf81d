/*
 * Exits the whole application when its broadcast arrives, by casting the runtime application to
 * HeadNewsApplication and calling exit().
 */
package com.zaldenix.headnews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.headnews.application.HeadNewsApplication;

public class NotificationCloseReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		HeadNewsApplication application=(HeadNewsApplication)RuntimeManager.getApplication();
		application.exit();
	}
}
