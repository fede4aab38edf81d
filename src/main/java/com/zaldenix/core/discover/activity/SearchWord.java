/*
 * Takes a word from a text box and opens its definition screen. Either the button or the
 * keyboard's search action starts the lookup; both go through search, which rejects blank input.
 */
package com.zaldenix.core.discover.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;

/**
 * Look up a word: type it and open its definition (WordContentActivity).
 */
public class SearchWord extends BasisActivity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "查词");
        input = new EditText(this);
        input.setHint("请输入要查的单词");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions arrive with no KeyEvent, while a hardware Enter sends both
                // a down and an up event; acting only on null or down runs one search per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                // Returning true marks every editor action as handled, so the keyboard does not
                // also perform its default action.
                return true;
            }
        });
        body.addView(input);
        Button button = new Button(this);
        button.setText("查询");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        body.addView(button);
    }

    private void search() {
        String word = input.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            Toast.makeText(this, "请输入要查的单词", Toast.LENGTH_SHORT).show();
            return;
        }
        WordContentActivity.actionStart(this, word, "search", "");
    }
}
