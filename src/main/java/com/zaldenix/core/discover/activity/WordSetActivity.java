/*
 * Shows three word-book settings with their current values from SettingConfig and writes each
 * change straight to the preferences under its own key. Nothing is saved on leaving the screen;
 * each control's listener saves as soon as its value changes.
 */
package com.zaldenix.core.discover.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.activity.SimpleScreen;

/**
 * Word book settings: play a word's sound when it opens, add looked-up words to the word book,
 * and the list order. Stored where SettingConfig reads them (prefs "setting").
 */
public class WordSetActivity extends BasisActivity {

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        LinearLayout body = SimpleScreen.page(this, "生词设置");
        SettingConfig config = SettingConfig.Instance();

        CheckBox autoPlay = new CheckBox(this);
        autoPlay.setText("查词时自动发音");
        // The initial checked state is set before the listener is attached, so opening the screen
        // writes nothing; the same order is used for the second box.
        autoPlay.setChecked(config.isWordAutoPlay());
        autoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean("wordAutoPlay", isChecked).apply();
            }
        });
        body.addView(autoPlay);

        CheckBox autoAdd = new CheckBox(this);
        autoAdd.setText("查词时自动加入生词本");
        autoAdd.setChecked(config.isWordAutoAdd());
        autoAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean("wordAutoAdd", isChecked).apply();
            }
        });
        body.addView(autoAdd);

        TextView orderTitle = new TextView(this);
        orderTitle.setText("生词排序");
        body.addView(orderTitle);
        RadioGroup order = new RadioGroup(this);
        final RadioButton byDate = new RadioButton(this);
        byDate.setText("按时间");
        final RadioButton byWord = new RadioButton(this);
        byWord.setText("按字母");
        order.addView(byDate);
        order.addView(byWord);
        body.addView(order);
        // Only a stored value of 1 selects "by date"; 2 or any other value shows "by word".
        if (config.getWordOrder() == 1) {
            byDate.setChecked(true);
        } else {
            byWord.setChecked(true);
        }
        // The listener is attached after the initial selection so that opening the screen does not
        // rewrite the order. It can compare checkedId against byDate.getId() because RadioGroup
        // gives an id to each button added without one.
        order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 1 = by date, 2 = by word
                preferences.edit().putInt("wordOrder", checkedId == byDate.getId() ? 1 : 2).apply();
            }
        });
    }
}
