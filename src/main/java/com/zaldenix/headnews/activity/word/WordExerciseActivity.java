/*
 * Runs a multiple-choice quiz over the word book saved in shared preferences, one word at a time
 * in a random order. show() asks pickOptions() for four choices, puts up the question and
 * progress, then refreshes the list. A tap on a choice sets answered and may bump right, and
 * next() refuses to move on until that has happened. It then either shows the next word or toasts
 * the score and finishes. index, right, answered and options are state shared by these methods and
 * by subclasses that reuse them.
 */
package com.zaldenix.headnews.activity.word;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.core.entity.WordCollect;
import com.zaldenix.headnews.databinding.ActivityWordAnswerBinding;
import com.zaldenix.headnews.databinding.ItemAnswerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Word exercise on the word book (started by action from WordCollectionActivity, words as JSON
 * under "DATAS" in the "SEND_DATA" preferences). QUESTION_TYPE 0: pick the meaning of the word;
 * 1: pick the word for the meaning. Four choices each; the score shows at the end.
 */
public class WordExerciseActivity extends FragmentActivity {

    /**
     * Shuffled once in onCreate; this order is the question order, and index points into it.
     */
    protected List<WordCollect.Word> words;
    protected int index;
    protected int right;
    protected boolean answered;
    /**
     * The current word plus up to three others. The right choice is the one that is the same
     * object as words.get(index).
     */
    protected final List<WordCollect.Word> options = new ArrayList<>();
    private int questionType;
    private ActivityWordAnswerBinding binding;
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionType = getIntent().getIntExtra("QUESTION_TYPE", 0);
        // show() reads words.get(index), so the screen needs at least one saved word.
        words = loadWords(this);
        Collections.shuffle(words);
        binding = ActivityWordAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbarTvTitle.setText("单词练习");
        binding.toolbar.toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.waButAnalysis.setVisibility(View.GONE);
        // Progress is set to index + 1, so the bar is full on the last question.
        binding.waPbIndex.setMax(words.size());
        adapter = optionsAdapter();
        binding.waRvAnswers.setLayoutManager(new LinearLayoutManager(this));
        binding.waRvAnswers.setAdapter(adapter);
        binding.waButNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        show();
    }

    /**
     * A missing key falls back to "[]", giving an empty list, and a parse result of null is also
     * turned into an empty list. It is package-private and static so other screens in this package
     * can load the same words.
     */
    static List<WordCollect.Word> loadWords(Context context) {
        String json = context.getSharedPreferences("SEND_DATA", Context.MODE_PRIVATE).getString("DATAS", "[]");
        List<WordCollect.Word> list = new Gson().fromJson(json, new TypeToken<List<WordCollect.Word>>() {
        }.getType());
        return list == null ? new ArrayList<WordCollect.Word>() : list;
    }

    /** Fills options with the current word and three other random words. */
    protected void pickOptions() {
        options.clear();
        options.add(words.get(index));
        List<WordCollect.Word> others = new ArrayList<>(words);
        // This is remove(int), so it drops the current position and not an equal object, leaving
        // only the other words as distractors.
        others.remove(index);
        Collections.shuffle(others, new Random());
        // Takes at most three distractors. With 5 words and index 2, others has 4 entries, 3 are
        // taken and there are 4 choices; with 2 words there are only 2 choices.
        options.addAll(others.subList(0, Math.min(3, others.size())));
        // Shuffled again so the right answer is not always first in the list.
        Collections.shuffle(options);
        // A new question accepts one fresh tap.
        answered = false;
    }

    protected void show() {
        pickOptions();
        WordCollect.Word word = words.get(index);
        // Type 0 shows the word and lists meanings (see optionText); type 1 shows the meaning and
        // lists words.
        binding.waTvQuestion.setText(questionType == 0 ? word.Word : word.Def);
        // For example, index 0 of 20 words shows "1/20".
        binding.waTvIndex.setText((index + 1) + "/" + words.size());
        binding.waPbIndex.setProgress(index + 1);
        adapter.notifyDataSetChanged();
    }

    protected String optionText(WordCollect.Word option) {
        return questionType == 0 ? option.Def : option.Word;
    }

    protected void next() {
        if (!answered) {
            Toast.makeText(this, "请先选择答案", Toast.LENGTH_SHORT).show();
            return;
        }
        // With 20 words, index 19 gives 20 < 20, which is false, so the score toast shows and the
        // screen closes.
        if (index + 1 < words.size()) {
            index++;
            show();
        } else {
            Toast.makeText(this, String.format(Locale.CHINA, "练习完成：答对 %d/%d", right, words.size()), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    protected RecyclerView.Adapter<RecyclerView.ViewHolder> optionsAdapter() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                final ItemAnswerBinding item = ItemAnswerBinding.bind(holder.itemView);
                final WordCollect.Word option = options.get(position);
                item.answerTvContent.setText(optionText(option));
                // Rows are recycled, so the colour from the previous question's tap is reset here.
                item.answerTvContent.setTextColor(Color.BLACK);
                item.answerTvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first tap on a question counts; later taps do nothing until the
                        // next question.
                        if (answered) {
                            return;
                        }
                        answered = true;
                        // The check is by reference, so a separate entry with the same text counts
                        // as wrong.
                        boolean correct = option == words.get(index);
                        if (correct) {
                            right++;
                        }
                        // Only the tapped row is coloured; when the tap is wrong, the right choice
                        // is not shown.
                        item.answerTvContent.setTextColor(correct ? Color.GREEN : Color.RED);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return options.size();
            }
        };
    }
}
