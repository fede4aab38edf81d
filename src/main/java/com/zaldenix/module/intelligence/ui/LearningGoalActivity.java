/*
 * Replaces the base screen's text report with six level pickers. The base load() fetches the
 * learningGoal page, and this show() builds the rows once and then selects each saved level. The
 * save button posts the uid and all six chosen levels to the saveLearningGoal page, and the screen
 * closes when the reply is successful.
 */
package com.zaldenix.module.intelligence.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.module.user.IyuUserManager;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user's learning goal: present and aimed levels of listening, speaking and reading.
 * Loads the saved levels ({"result":1,"plevel":..}) and saves the chosen ones.
 */
public class LearningGoalActivity extends IntelligenceActivity {

    /**
     * KEYS, NAMES and spinners share indexes: entry i is the reply field, the row label and the
     * picker of one level.
     */
    private static final String[] KEYS = {"plevel", "ptalklevel", "preadlevel", "glevel", "gtalklevel", "greadlevel"};
    private static final String[] NAMES = {"目前听力", "目前口语", "目前阅读", "目标听力", "目标口语", "目标阅读"};
    private static final String[] LEVELS = {"1", "2", "3", "4", "5", "6"};
    private final Spinner[] spinners = new Spinner[KEYS.length];
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Intent buildIntent(Context context) {
        return new Intent(context, LearningGoalActivity.class);
    }

    @Override
    protected String title() {
        return "学习目标";
    }

    @Override
    protected String page() {
        return "learningGoal";
    }

    @Override
    protected void show(String body) {
        // An unparsable body leaves json null, so the rows still appear with every picker on its
        // first level.
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (Exception ignored) {
        }
        // The rows and the button are built only on the first call; later calls just update the
        // selections.
        if (spinners[0] == null) {
            for (int i = 0; i < KEYS.length; i++) {
                LinearLayout row = new LinearLayout(this);
                TextView name = new TextView(this);
                name.setText(NAMES[i]);
                row.addView(name);
                spinners[i] = new Spinner(this);
                spinners[i].setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, LEVELS));
                row.addView(spinners[i]);
                root.addView(row);
            }
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(v -> save());
            root.addView(save);
        }
        // show() runs only after a reply arrives, so after a network failure the rows never appear
        // and the hint keeps the failure text.
        hint.setVisibility(android.view.View.GONE);
        for (int i = 0; i < KEYS.length; i++) {
            String level = json == null ? "" : json.optString(KEYS[i]);
            for (int j = 0; j < LEVELS.length; j++) {
                // A saved level "3" selects index 2; a value outside 1 to 6 leaves the picker
                // where it was.
                if (LEVELS[j].equals(level)) spinners[i].setSelection(j);
            }
        }
    }

    private void save() {
        FormBody.Builder form = new FormBody.Builder()
                .add("uid", String.valueOf(IyuUserManager.getInstance().getUserId()));
        for (int i = 0; i < KEYS.length; i++) {
            // Sends the selected level strings, such as plevel=3, under the same keys the reply
            // uses.
            form.add(KEYS[i], String.valueOf(spinners[i].getSelectedItem()));
        }
        // url() also puts the uid in the query string, so the uid is sent in both the query and
        // the form.
        CLIENT.newCall(new Request.Builder().url(url("saveLearningGoal")).post(form.build()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(() -> Toast.makeText(LearningGoalActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only the HTTP status counts; the reply body is closed without being
                        // read.
                        final boolean ok = response.isSuccessful();
                        response.close();
                        handler.post(() -> {
                            Toast.makeText(LearningGoalActivity.this, ok ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, so after a failure toast the user
                            // can try again.
                            if (ok) finish();
                        });
                    }
                });
    }
}
