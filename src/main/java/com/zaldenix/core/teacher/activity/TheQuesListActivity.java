package com.zaldenix.core.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.teacher.protocol.AskQuesRequest;
import com.zaldenix.core.teacher.protocol.AskQuesResponse;
import com.zaldenix.core.teacher.protocol.RequestQuesList;
import com.zaldenix.core.teacher.protocol.ResponseQuesList;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * Questions and answers: all questions, or (extra "utype") "2" = the user's questions, "4" =
 * the questions the user answered. A tap opens the question; "提问" asks a new one.
 */
public class TheQuesListActivity extends BasisActivity {

    private final ArrayList<ResponseQuesList.Question> questions = new ArrayList<ResponseQuesList.Question>();
    private ArrayAdapter<String> adapter;
    private TextView state;
    private Button more;
    private String utype;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utype = getIntent().getStringExtra("utype");
        if (utype == null) {
            utype = "0";
        }
        String title = "2".equals(utype) ? "我的提问" : "4".equals(utype) ? "我的回答" : "答疑";
        LinearLayout body = SimpleScreen.page(this, title);
        Button ask = new Button(this);
        ask.setText("提问");
        ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ask();
            }
        });
        body.addView(ask);
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuesDetailActivity.start(TheQuesListActivity.this, questions.get(position).qid);
            }
        });
        body.addView(listView, SimpleScreen.fill());
        more = new Button(this);
        more.setText("更多");
        more.setVisibility(View.GONE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(page + 1);
            }
        });
        body.addView(more);
        load(1);
    }

    private void load(final int pageNumber) {
        state.setText("加载中...");
        ExeProtocol.exe(new RequestQuesList(AccountManager.Instace(this).userId, utype, pageNumber),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        final ResponseQuesList response = (ResponseQuesList) bhr;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pageNumber == 1) {
                                    questions.clear();
                                    adapter.clear();
                                }
                                page = pageNumber;
                                for (ResponseQuesList.Question q : response.list) {
                                    questions.add(q);
                                    adapter.add(q.question + "\n" + q.username + "  " + q.time
                                            + "  回答 " + q.answerCount);
                                }
                                more.setVisibility(response.list.size() < 20 ? View.GONE : View.VISIBLE);
                                state.setText(questions.isEmpty() ? "暂无问题" : "");
                            }
                        });
                    }

                    @Override
                    public void error() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                state.setText("加载失败，请检查网络");
                            }
                        });
                    }
                });
    }

    private void ask() {
        if (!AccountManager.Instace(this).checkUserLogin()) {
            LoginDialog.showDialog(this);
            return;
        }
        final EditText input = new EditText(this);
        input.setHint("请输入你的问题");
        new AlertDialog.Builder(this)
                .setTitle("提问")
                .setView(input)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            submit(text);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void submit(String question) {
        ExeProtocol.exe(new AskQuesRequest(AccountManager.Instace(this).userId, question), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final AskQuesResponse response = (AskQuesResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(response.result)) {
                            Toast.makeText(TheQuesListActivity.this, "提问成功", Toast.LENGTH_SHORT).show();
                            load(1);
                        } else {
                            Toast.makeText(TheQuesListActivity.this, "提问失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TheQuesListActivity.this, "提问失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
