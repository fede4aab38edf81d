/*
 * Wraps one MediaPlayer for streaming speech audio. initialize drops any earlier player and builds
 * a fresh one, and prepareAndPlay hands it the address and prepares it asynchronously. The
 * prepared callback then marks it ready, starts playback and tells the optional listener. Until
 * that callback, seek, start and pause do nothing, and the position and duration getters return 0.
 * stopPlay releases the player, so initialize must be called again before the next prepareAndPlay.
 */
package com.zaldenix.play;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * A simple online audio player: initialize(url), prepareAndPlay(), then start/pause/seek.
 */
public class IJKPlayer {

    private MediaPlayer mediaPlayer;
    private String url;
    private boolean prepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public void initialize(String url) {
        release();
        this.url = url;
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        // The listener field is read only when preparation ends, so setOnPreparedListener may be
        // called before or after initialize.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
        });
    }

    /** Prepares the address given to initialize and starts playing once ready. */
    public void prepareAndPlay() {
        if (mediaPlayer == null || url == null) return;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here leaves the player unprepared, so the controls keep doing nothing.
            prepared = false;
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public boolean isAlreadyGetPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void seekTo(int msec) {
        if (prepared) mediaPlayer.seekTo(msec);
    }

    public void start() {
        if (prepared) mediaPlayer.start();
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void stopPlay() {
        release();
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
