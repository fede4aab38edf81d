package com.zaldenix.headnews.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The article audio player kept by PlayerService (Android's MediaPlayer, which needs no native
 * set-up of its own, so initNative/endNative have nothing to do).
 */
public class Player {

    private MediaPlayer mMediaPlayer;

    public Player(Context context) {
        mMediaPlayer = new MediaPlayer();
    }

    public static void initNative() {
    }

    public static void endNative() {
    }

    /** The MediaPlayer that the reader loads the article's audio into. */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Resumes the paused audio. */
    public void play() {
        if (mMediaPlayer != null && !isPlaying()) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException ignored) {
                // nothing loaded yet
            }
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
