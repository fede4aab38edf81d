package com.zaldenix.core.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.teacher.protocol.ReadNoticeRequest;
import com.zaldenix.core.teacher.protocol.RequestNoticeList;
import com.zaldenix.core.teacher.protocol.ResponseNoticeList;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * Notices of new answers to the user's questions; a tap marks it read and opens the question.
 */
public class QuestionNotice extends BasisActivity {

    private final ArrayList<ResponseNoticeList.Notice> notices = new ArrayList<ResponseNoticeList.Notice>();
    private ArrayAdapter<String> adapter;
    private TextView state;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = AccountManager.Instace(this).userId;
        LinearLayout body = SimpleScreen.page(this, "问答通知");
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResponseNoticeList.Notice notice = notices.get(position);
                if (!notice.isRead) {
                    notice.isRead = true;
                    ExeProtocol.exe(new ReadNoticeRequest(uid, notice.nid), null);
                }
                QuesDetailActivity.start(QuestionNotice.this, notice.qid);
            }
        });
        body.addView(listView, SimpleScreen.fill());
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        state.setText("加载中...");
        ExeProtocol.exe(new RequestNoticeList(uid), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseNoticeList response = (ResponseNoticeList) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notices.clear();
                        adapter.clear();
                        for (ResponseNoticeList.Notice n : response.list) {
                            notices.add(n);
                            adapter.add((n.isRead ? "" : "[新] ") + n.content + "\n" + n.time);
                        }
                        state.setText(notices.isEmpty() ? "暂无通知" : "");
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
}
