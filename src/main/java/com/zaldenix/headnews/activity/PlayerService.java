/*
 * An Android service that owns the app's audio Player and keeps it tied to an ongoing notification
 * with play, pause and close buttons. onCreate publishes the service on the application object,
 * registers the call-state listener, the three notification receivers and EventBus, starts the
 * native layer and builds the Player. Pausing is never done directly: phone calls and play events
 * from other modules broadcast the same "iyuhead.pause" action that the notification's pause
 * button sends, so all of them reach the registered pause receiver. onDestroy undoes these
 * registrations.
 */
package com.zaldenix.headnews.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.headlinelibrary.event.HeadlinePlayEvent;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.receiver.NotificationCloseReceiver;
import com.zaldenix.headnews.receiver.NotificationPauseReceiver;
import com.zaldenix.headnews.receiver.NotificationPlayReceiver;
import com.zaldenix.headnews.utils.Player;
import com.zaldenix.imooclib.event.ImoocPlayEvent;
import com.zaldenix.module.movies.event.IMoviePlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerService extends Service {
    /**
     * Article shown by the notification; initNotification sets it before building the
     * notification, and the content intent passes it on to ReadActivity.
     */
    private Article Currarticle;
    public static int STATE_PAUSE = 1;
    public static int STATE_PLAY = 2;
    public int playState;
    private Player mPlayer;
    /**
     * Kept in a field so unRegisterBroadcastReceiver can detach this same instance with
     * LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener;//电话状态监听器
    /**
     * The receivers are fields so onDestroy can unregister the exact instances registered in
     * onCreate.
     */
    private NotificationCloseReceiver close;
    private NotificationPauseReceiver pause;
    private NotificationPlayReceiver play;

    public PlayerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; other components reach the service through the reference stored
        // on HeadNewsApplication in onCreate.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((HeadNewsApplication) getApplication()).setPlayerService(this);
        registerBroadcastReceiver();
        registerNotificationBroadcastReceiver();
        EventBus.getDefault().register(this);
        // The native layer is started before the Player is constructed; onDestroy pairs it with
        // endNative.
        Player.initNative();
        setmPlayer(new Player(getApplicationContext()));
        // Posts a foreground notification for a blank Article, and the next line removes it, so
        // nothing is shown until initNotification is called again with a real article.
        initNotification(new Article());
        stopForeground(true);
    }

    /**
     * Both branches use notification id 240, so each call replaces the previous notification
     * instead of adding a new one.
     */
    public void initNotification(Article article) {
        // This must come first, because startStudyActivity is passed getArticle() rather than the
        // parameter.
        setArticle(article);
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // From Android 8 a notification needs a channel; re-creating channel "1" on later calls
        // leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "1";
            String description = "1";
            // Low importance shows the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(id, description, importance);
            manager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this,id)
                    .setOngoing(true)
                    .setContentTitle("正在播放")
                    .setContentText(article.getTitle())
                    .setContentIntent(startStudyActivity(getArticle()))
                    .setSmallIcon(R.drawable.ic_launcher_news)
                    .setTicker("正在播放")
                    .addAction(android.R.drawable.ic_media_play, "播放", receivePlayIntent())
                    .addAction(android.R.drawable.ic_media_pause, "暂停", receivePauseIntent())
                    .addAction(android.R.drawable.ic_notification_clear_all, "关闭",
                            receiveCloseIntent())
                    .build();
            startForeground(240, notification);
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setOngoing(true)
                    .setContentTitle("正在播放")
                    .setContentText(article.getTitle())
                    .setContentIntent(startStudyActivity(getArticle()))
                    .setSmallIcon(R.drawable.ic_launcher_news)
                    .setTicker("正在播放")
                    .addAction(android.R.drawable.ic_media_play, "播放", receivePlayIntent())
                    .addAction(android.R.drawable.ic_media_pause, "暂停", receivePauseIntent())
                    .addAction(android.R.drawable.ic_notification_clear_all, "关闭",
                            receiveCloseIntent());
            notification = builder.build();
            startForeground(240, notification);
        }
    }

    /**
     * Each call cancels the previous PendingIntent with request code 0 and creates a new one, so
     * the notification always opens ReadActivity with the latest article extra. CLEAR_TOP reuses
     * an existing ReadActivity and closes any activities above it.
     */
    private PendingIntent startStudyActivity(Article article) {
        Intent intent = new Intent(this.getApplicationContext(),
                ReadActivity.class);
        intent.putExtra("article", article);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this.getApplicationContext(),
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void registerBroadcastReceiver() {
        // Ringing and off-hook pause playback only when something is playing. Returning to idle
        // does nothing, so playback is not resumed after a call.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE://空闲状态
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://接通状态
                    case TelephonyManager.CALL_STATE_RINGING://响铃状态
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            // Uses the same action as the notification's pause button, so a call
                            // pauses through the same receiver.
                            sendBroadcast(new Intent("iyuhead.pause"));
                        }
                        break;
                }
            }
        };
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void unRegisterBroadcastReceiver() {
        if (phoneStateListener != null) {
            ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * The three action intents all use request code 0. They differ in action, so they stay
     * separate PendingIntents, and FLAG_UPDATE_CURRENT reuses each one across rebuilds.
     */
    private PendingIntent receivePauseIntent() {
        Intent intent = new Intent("iyuhead.pause");
        PendingIntent pi = PendingIntent.getBroadcast(RuntimeManager.getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }

    private PendingIntent receivePlayIntent() {
        Intent intent = new Intent("iyuhead.play");
        PendingIntent pi = PendingIntent.getBroadcast(RuntimeManager.getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }

    private PendingIntent receiveCloseIntent() {
        Intent intent = new Intent("iyuhead.close");
        PendingIntent pi = PendingIntent.getBroadcast(RuntimeManager.getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }

    /**
     * The filter actions here must match the strings used by the PendingIntents and by
     * sendBroadcast elsewhere in this service. Otherwise the buttons and the automatic pauses
     * reach no receiver.
     */
    private void registerNotificationBroadcastReceiver() {
        Context context = RuntimeManager.getContext();
        IntentFilter ifilter = null;
        ifilter = new IntentFilter("iyuhead.close");
        close = new NotificationCloseReceiver();
        // On Android 8 and later the receivers are registered with the exported flag passed
        // explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(close, ifilter,Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(close, ifilter);
        }

        ifilter = new IntentFilter("iyuhead.pause");
        pause = new NotificationPauseReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(pause, ifilter,Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(pause, ifilter);
        }

        ifilter = new IntentFilter("iyuhead.play");
        play = new NotificationPlayReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(play, ifilter,Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(play, ifilter);
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so this
     * must run only once per onCreate.
     */
    private void unRegisterNotificationBroadcaster() {
        unregisterReceiver(pause);
        unregisterReceiver(close);
        unregisterReceiver(play);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll clears every notification this app has posted, not only the one with id 240.
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
        unRegisterNotificationBroadcaster();
        unRegisterBroadcastReceiver();
        Player.endNative();
        stopForeground(true);
        stopSelf();
        mPlayer.stop();
        // Clearing the field makes the null checks in the call listener and event handlers skip
        // any callbacks that arrive later.
        mPlayer = null;
        EventBus.getDefault().unregister(this);
    }

    public Article getArticle() {
        return Currarticle;
    }

    public void setArticle(Article currarticle) {
        Currarticle = currarticle;
    }

    public Player getmPlayer() {
        return mPlayer;
    }

    public void setmPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
    }

    /**
     * Starting playback in the Imooc, movie or headline modules pauses this player, if it is
     * playing, through the same pause broadcast. Handlers run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocPlayEvent event) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            sendBroadcast(new Intent("iyuhead.pause"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMoviePlayEvent event) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            sendBroadcast(new Intent("iyuhead.pause"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadlinePlayEvent event) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            sendBroadcast(new Intent("iyuhead.pause"));
        }
    }
}
