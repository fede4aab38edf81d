/*
 * Wraps one MediaPlayer and registers itself as its prepared, completion and error listener. The
 * prepared flag is set only in onPrepared and cleared by playUrl, stop, reset, release and errors.
 * It guards each control and query, so none of them touches the player before it is ready. playUrl
 * prepares asynchronously, and onPrepared then starts playback and reports the time labels.
 */
package com.zaldenix.core.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.zaldenix.core.listener.OnPlayStateChangedListener;

import java.util.Locale;

/**
 * A MediaPlayer for one url at a time. playUrl prepares asynchronously and starts when ready;
 * the listener (may be null) hears success, failure and completion.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = "Player";

    private MediaPlayer mediaPlayer;
    private final OnPlayStateChangedListener listener;
    private boolean prepared;

    public Player(Context context, OnPlayStateChangedListener listener) {
        this.listener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void playUrl(String url) {
        prepared = false;
        try {
            // reset returns the player to its idle state, so setDataSource is accepted even while
            // an earlier url is playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playUrl " + url, e);
            if (listener != null) {
                listener.playFaild();
            }
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
        }
        // After stop the player needs a new prepare, so prepared is cleared even if it was already
        // false.
        prepared = false;
    }

    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    /** Frees the native player; call when the owning screen is destroyed. */
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    /** Total length in ms, 0 before the url is prepared. */
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** Current position in ms. */
    public int getCurrDuration() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback begins as soon as preparation ends, with no separate start call.
        mp.start();
        if (listener != null) {
            listener.setPlayTime(format(0), format(mp.getDuration()));
            listener.playSuccess();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.playCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "error " + what + "/" + extra);
        prepared = false;
        if (listener != null) {
            listener.playFaild();
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    private static String format(int ms) {
        // Whole seconds split into minutes and seconds, so 125400 ms gives 125 s, shown as 02:05;
        // minutes are not capped at 59.
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
