/*
 * Shows one question, chosen by the qid extra that start puts in, together with its answers, and
 * lets a logged-in user post an answer. load fetches the question and, on the UI thread, fills the
 * header, the answer list and the status line. A successful answer clears the box and calls load
 * again so the new answer appears. The voice button goes through the dispatcher's permission
 * check. switchToVoice starts a speech recognizer, and onActivityResult appends its first result
 * to the answer box.
 */
package com.zaldenix.core.teacher.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.teacher.protocol.AnswerQuesRequest;
import com.zaldenix.core.teacher.protocol.AnswerQuesResponse;
import com.zaldenix.core.teacher.protocol.RequestQuesDetail;
import com.zaldenix.core.teacher.protocol.ResponseQuesDetail;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * One question with its answers, and a box to answer it by typing or by voice (speech to text,
 * needs the record permission).
 */
public class QuesDetailActivity extends BasisActivity {

    /**
     * Request code for the recognizer, checked in onActivityResult to pick out its reply.
     */
    private static final int REQUEST_VOICE = 1;

    /**
     * Read once in onCreate. It is null when the screen is opened without the qid extra.
     */
    private String qid;
    private TextView question, state;
    private ArrayAdapter<String> adapter;
    private EditText input;

    public static void start(Context context, String qid) {
        Intent intent = new Intent(context, QuesDetailActivity.class);
        intent.putExtra("qid", qid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qid = getIntent().getStringExtra("qid");
        LinearLayout body = SimpleScreen.page(this, "问题详情");
        question = new TextView(this);
        question.setTextSize(18);
        body.addView(question);
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        body.addView(listView, SimpleScreen.fill());
        input = new EditText(this);
        input.setHint("写下你的回答");
        body.addView(input);
        LinearLayout buttons = new LinearLayout(this);
        Button voice = new Button(this);
        voice.setText("语音输入");
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher rather than calling switchToVoice directly, so the
                // record permission is checked first.
                QuesDetailActivityPermissionsDispatcher.switchToVoiceWithPermissionCheck(QuesDetailActivity.this);
            }
        });
        buttons.addView(voice);
        Button send = new Button(this);
        send.setText("回答");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        buttons.addView(send);
        body.addView(buttons);
        load();
    }

    private void load() {
        state.setText("加载中...");
        ExeProtocol.exe(new RequestQuesDetail(qid), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseQuesDetail response = (ResponseQuesDetail) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Header: the question text, then "username  time" on a second line.
                        question.setText(response.question.question + "\n" + response.question.username
                                + "  " + response.question.time);
                        // Cleared before refilling, since load runs again after each successful
                        // answer.
                        adapter.clear();
                        for (ResponseQuesDetail.Answer a : response.answers) {
                            adapter.add(a.answer + "\n" + a.username + "  " + a.time);
                        }
                        state.setText(response.answers.isEmpty() ? "还没有回答" : "");
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The header and the answers from an earlier load stay as they were.
                        state.setText("加载失败，请检查网络");
                    }
                });
            }
        });
    }

    private void answer() {
        // Without a login only the login dialog opens. Nothing is sent, and the typed text stays.
        if (!AccountManager.Instace(this).checkUserLogin()) {
            LoginDialog.showDialog(this);
            return;
        }
        // Trimmed, so text made only of spaces counts as empty and is refused.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "回答不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The answer is sent with the logged-in user's id and this screen's qid.
        ExeProtocol.exe(new AnswerQuesRequest(AccountManager.Instace(this).userId, qid, text), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final AnswerQuesResponse response = (AnswerQuesResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result of "1" counts as success. Any other value, null included,
                        // takes the failure branch, and the text is kept so the user can retry.
                        if ("1".equals(response.result)) {
                            Toast.makeText(QuesDetailActivity.this, "回答成功", Toast.LENGTH_SHORT).show();
                            input.setText("");
                            load();
                        } else {
                            Toast.makeText(QuesDetailActivity.this, "回答失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(QuesDetailActivity.this, "回答失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** Dictate the answer (record permission granted). */
    void switchToVoice() {
        // The free-form model suits dictating an open sentence rather than a fixed command.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_VOICE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "本机不支持语音输入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not called within this class; like switchToVoice, it has package access.
     */
    void recordSoundDenied() {
        Toast.makeText(this, "录音权限未开启，开启后可正常使用此功能", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognizer returns a result code other than RESULT_OK, and data can be null,
        // so both are checked before reading.
        if (requestCode == REQUEST_VOICE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The recognizer lists its results most likely first, so only the first is used.
            if (results != null && !results.isEmpty()) {
                // Appended at the end of any text already typed, so dictation can extend a typed
                // answer.
                input.append(results.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the dispatcher that the voice button's permission check
        // goes through.
        QuesDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
