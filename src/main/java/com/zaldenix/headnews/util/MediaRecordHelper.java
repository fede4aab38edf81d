/*
 * Holds at most one MediaRecorder. recorder_Media starts a fresh recording at filePath and
 * stop_record ends it. Both end in release, which drops the recorder and clears isRecording.
 * setFilePath must be called before recording.
 */
package com.zaldenix.headnews.util;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/** Records the microphone into one file (AAC in MP4) and reports the current loudness. */
public class MediaRecordHelper {

    private static final String TAG = "MediaRecordHelper";

    private MediaRecorder mRecorder;
    private String filePath;
    public boolean isRecording = false;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void recorder_Media() {
        // A running recording is ended first, so a second recorder is not opened over it.
        if (isRecording) {
            stop_record();
        }
        File file = new File(filePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Any earlier file at the path is removed so the new recording starts empty.
        if (file.exists()) {
            file.delete();
        }
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(filePath);
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "record failed " + e);
            // On any failure the half-made recorder is released and isRecording stays false.
            release();
        }
    }

    public void stop_record() {
        if (mRecorder != null && isRecording) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() has no data yet
                Log.e(TAG, "stop failed " + e);
            }
        }
        release();
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        isRecording = false;
    }

    /** Current loudness in dB (0 when silent or not recording). */
    public int getDB() {
        if (mRecorder == null || !isRecording) {
            return 0;
        }
        // getMaxAmplitude gives the peak since its last call, so each poll covers the time since
        // the previous one.
        int amplitude = mRecorder.getMaxAmplitude();
        if (amplitude <= 1) {
            return 0;
        }
        // An amplitude of 1000 gives 20 × 3 = 60 dB, and the 16-bit peak of 32767 gives about 90.
        return (int) (20 * Math.log10(amplitude));
    }
}
