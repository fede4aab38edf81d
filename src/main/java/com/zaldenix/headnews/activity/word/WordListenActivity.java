/*
 * A listening variant of the word quiz. It reuses the base class's word loading, option picking,
 * scoring, tap handling and next(), but swaps in its own layout, question display and option text.
 * super.onCreate builds the base screen and calls show(); the override here returns early while
 * binding is still null. The first question is therefore shown by the last call in this onCreate.
 * Every show() plays the current word's audio.
 */
package com.zaldenix.headnews.activity.word;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldenix.headnews.databinding.ActivityWordListenBinding;

import java.util.Locale;

/**
 * Listening exercise on the word book: hear a word and pick it from four words.
 */
public class WordListenActivity extends WordExerciseActivity {

    private ActivityWordListenBinding binding;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's layout is not used: set up this screen's own.
        super.onCreate(savedInstanceState);
        binding = ActivityWordListenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbarTvTitle.setText("单词听力");
        binding.toolbar.toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.waButAnalysis.setVisibility(View.GONE);
        // words and adapter were already set up by super.onCreate, and the same adapter is
        // attached to this layout's list.
        binding.wlPbIndex.setMax(words.size());
        binding.waRvAnswers.setLayoutManager(new LinearLayoutManager(this));
        binding.waRvAnswers.setAdapter(adapter);
        binding.waButNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        binding.wlIvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        show();
    }

    @Override
    protected void show() {
        // Skips the call made from super.onCreate, before this layout exists.
        if (binding == null) {
            return;
        }
        pickOptions();
        binding.wlTvIndex.setText(String.format(Locale.CHINA, "%d/%d", index + 1, words.size()));
        binding.wlPbIndex.setProgress(index + 1);
        adapter.notifyDataSetChanged();
        // Audio starts by itself on each new question; the audio button replays it.
        play();
    }

    @Override
    protected String optionText(com.zaldenix.core.entity.WordCollect.Word option) {
        // The question is heard, so every choice shows the spelling.
        return option.Word;
    }

    private void play() {
        // Releases the previous player first, so two words never sound at once.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(words.get(index).Audio);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Prepares in the background; the listener starts playback when it is ready.
            // Exceptions thrown while setting up, such as from setDataSource, end in the "no
            // audio" toast.
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, "暂无音频", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen goes away.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
