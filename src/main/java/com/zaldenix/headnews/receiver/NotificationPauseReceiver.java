/*
 * Pauses playback from a notification action: it takes the player from the application's
 * PlayerService and, only while that player is playing, records STATE_PAUSE, pauses it and posts a
 * PlayStateChange event.
 */
package com.zaldenix.headnews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.headnews.activity.PlayerService;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.event.PlayStateChange;
import com.zaldenix.headnews.utils.Player;

import org.greenrobot.eventbus.EventBus;

public class NotificationPauseReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
        PlayerService playerService=((HeadNewsApplication)RuntimeManager.getApplication()).getPlayerService();
        Player player=playerService.getmPlayer();
		if(player!=null&&player.isPlaying()){
            // playState is set before pausing because the play receiver resumes only when it reads
            // STATE_PAUSE here.
            playerService.playState=PlayerService.STATE_PAUSE;
            player.pause();
            EventBus.getDefault().post(new PlayStateChange());
        }
	}
}
