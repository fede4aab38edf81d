/*
 * Shows one of ten built-in English sayings with its Chinese meaning, chosen by an index that
 * wraps around the table. show sets the index and both texts; the "下一条" button and the auto-play
 * runnable both move the index forward by one. setAuto starts or stops the repeating runnable on a
 * Handler created with the activity, and onDestroy removes it so nothing runs after the screen
 * closes.
 */
package com.zaldenix.core.discover.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;

/**
 * English sayings with their Chinese meaning: "下一条" shows the next one, "自动播放" turns to the
 * next every few seconds until pressed again.
 */
public class Saying extends BasisActivity {

    /**
     * Milliseconds between automatic page turns: 5 seconds.
     */
    private static final long AUTO_DELAY = 5000;

    private static final String[][] SAYINGS = {
            {"Where there is a will, there is a way.", "有志者，事竟成。"},
            {"Practice makes perfect.", "熟能生巧。"},
            {"Knowledge is power.", "知识就是力量。"},
            {"Time and tide wait for no man.", "岁月不待人。"},
            {"A journey of a thousand miles begins with a single step.", "千里之行，始于足下。"},
            {"Never put off till tomorrow what you can do today.", "今日事，今日毕。"},
            {"It is never too old to learn.", "活到老，学到老。"},
            {"Actions speak louder than words.", "行动胜于言语。"},
            {"All things are difficult before they are easy.", "万事开头难。"},
            {"Rome was not built in a day.", "罗马不是一天建成的。"},
    };

    private TextView english, chinese;
    private Button auto;
    private int index;
    private boolean autoPlay;
    private final Handler handler = new Handler();
    /**
     * Posts itself again after each turn, so a single post from setAuto keeps turning pages until
     * it is removed.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(index + 1);
            handler.postDelayed(this, AUTO_DELAY);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "名言");
        english = new TextView(this);
        english.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        body.addView(english);
        chinese = new TextView(this);
        chinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        body.addView(chinese);
        Button nextButton = new Button(this);
        nextButton.setText("下一条");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(index + 1);
            }
        });
        body.addView(nextButton);
        auto = new Button(this);
        auto.setText("自动播放");
        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAuto(!autoPlay);
            }
        });
        body.addView(auto);
        // start from a different saying each day
        show((int) (System.currentTimeMillis() / 86400000L));
    }

    private void show(int i) {
        // The modulo keeps any non-negative input inside the table, so stepping past the last of
        // the ten sayings wraps to the first: from index 9, show(10) gives index 0.
        index = i % SAYINGS.length;
        english.setText(SAYINGS[index][0]);
        chinese.setText(SAYINGS[index][1]);
    }

    private void setAuto(boolean on) {
        autoPlay = on;
        // Removing any pending turn before posting keeps at most one turn queued, so pressing the
        // button repeatedly cannot speed up the pace.
        handler.removeCallbacks(next);
        if (on) {
            handler.postDelayed(next, AUTO_DELAY);
        }
        auto.setText(on ? "手动翻页" : "自动播放");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
