/*
 * Resumes playback from a notification action, mirroring the pause receiver: it takes the player
 * from the application's PlayerService, switches playState to STATE_PLAY, starts the player and
 * posts a PlayStateChange event on the default EventBus.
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

public class NotificationPlayReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
        PlayerService playerService=((HeadNewsApplication)RuntimeManager.getApplication()).getPlayerService();
        Player player=playerService.getmPlayer();
        // A non-null player is not enough: playback resumes only after a pause recorded in
        // playState.
        if(player!=null&&playerService.playState==PlayerService.STATE_PAUSE){
            // Setting STATE_PLAY first means a second play broadcast does nothing until another
            // pause is recorded.
            playerService.playState=PlayerService.STATE_PLAY;
            player.play();
            EventBus.getDefault().post(new PlayStateChange());
        }
	}
}
