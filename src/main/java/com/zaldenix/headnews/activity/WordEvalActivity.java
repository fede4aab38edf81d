/*
 * Lets the user hear a sentence's audio, record their own reading into a fixed cache file and play
 * that file back. At most one MediaPlayer and one MediaRecorder are held at a time. play replaces
 * the player on each call, toggleRecord starts or stops the recorder depending on whether one
 * exists, and onDestroy releases whichever remains. The score area and progress bar stay hidden.
 */
package com.zaldenix.headnews.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.databinding.ActivityWordEvalBinding;

import java.io.File;

/**
 * Practise one example sentence (extras content, contentCn, contentUrl): play the original,
 * record yourself, and play your recording back.
 */
public class WordEvalActivity extends FragmentActivity {

    private ActivityWordEvalBinding binding;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private File recordFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordEvalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.aboutTitlebar.titlebarTitle.setText("跟读");
        binding.aboutTitlebar.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvContent.setText(getIntent().getStringExtra("content"));
        binding.tvContentCn.setText(getIntent().getStringExtra("contentCn"));
        binding.reScore.setVisibility(View.GONE);
        binding.progressBarEval.setVisibility(View.GONE);
        // The file name is fixed in the cache directory, so each new recording overwrites the last
        // one, and a file from an earlier visit can still be there.
        recordFile = new File(getCacheDir(), "word_eval.amr");
        binding.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(getIntent().getStringExtra("contentUrl"));
            }
        });
        binding.imgEval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRecord();
            }
        });
        binding.imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing plays until a recording file exists.
                if (recordFile.exists()) {
                    play(recordFile.getAbsolutePath());
                }
            }
        });
    }

    private void play(String source) {
        // Releasing the previous player makes a new tap stop the earlier playback instead of
        // overlapping it.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(source);
            // Playback starts only once asynchronous preparation finishes, which keeps network
            // sources from blocking the UI thread.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Only errors thrown while setting up land here; failures during asynchronous
            // preparation do not reach this catch.
            ToastUtil.showToast(this, "暂无音频");
        }
    }

    private void toggleRecord() {
        // A null recorder means idle, so this tap starts a recording; otherwise it stops the one
        // in progress.
        if (recorder == null) {
            try {
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(recordFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                binding.tvEval.setText("停止");
            } catch (Exception e) {
                // Setup can fail at any step, so the recorder is released and reset and the next
                // tap starts from scratch.
                if (recorder != null) {
                    recorder.release();
                }
                recorder = null;
                ToastUtil.showToast(this, "录音权限未开启，开启后可正常使用此功能");
            }
        } else {
            try {
                // MediaRecorder.stop throws a RuntimeException when stopped before any audio was
                // captured, and the recorder is released either way.
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Nothing was recorded.
            }
            recorder.release();
            recorder = null;
            binding.tvEval.setText("录音");
            // The playback control is shown once a recording has been made.
            binding.imgUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Both native resources are released when the screen goes away, including a recording
        // still in progress.
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }
    }
}
