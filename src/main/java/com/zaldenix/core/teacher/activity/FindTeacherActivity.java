/*
 * Shows the certified teachers in a plain list built in code. onCreate lays out a status line and
 * the list, then calls load. load fetches the teachers and, on the UI thread, refills both the
 * list and the teachers array it mirrors. A tapped row opens a dialog with that teacher's city and
 * description, and the dialog's positive button opens the question list.
 */
package com.zaldenix.core.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.teacher.protocol.RequestTeacherList;
import com.zaldenix.core.teacher.protocol.ResponseTeacherList;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * The certified teachers; a tap shows the teacher's introduction and leads to the questions.
 */
public class FindTeacherActivity extends BasisActivity {

    /**
     * Holds the teachers in the same order as the adapter's rows, so a tapped row's position
     * indexes its teacher here. load only ever changes the two together.
     */
    private final ArrayList<ResponseTeacherList.Teacher> teachers = new ArrayList<ResponseTeacherList.Teacher>();
    private ArrayAdapter<String> adapter;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "找老师");
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResponseTeacherList.Teacher t = teachers.get(position);
                new AlertDialog.Builder(FindTeacherActivity.this)
                        .setTitle(t.name)
                        .setMessage(t.city + "\n" + t.desc)
                        .setPositiveButton("去提问", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The question list is opened without extras, so it is not tied to
                                // the chosen teacher.
                                startActivity(new Intent(FindTeacherActivity.this, TheQuesListActivity.class));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        body.addView(listView, SimpleScreen.fill());
        load();
    }

    private void load() {
        state.setText("加载中...");
        ExeProtocol.exe(new RequestTeacherList(1), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                // The cast relies on RequestTeacherList creating a ResponseTeacherList as its
                // reply.
                final ResponseTeacherList response = (ResponseTeacherList) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both are emptied before refilling, so a repeated load would not
                        // duplicate rows.
                        teachers.clear();
                        adapter.clear();
                        for (ResponseTeacherList.Teacher t : response.list) {
                            teachers.add(t);
                            // Row text: a teacher with name N and city C shows as "N  C" (two
                            // spaces), with the description on a second line.
                            adapter.add(t.name + "  " + t.city + "\n" + t.desc);
                        }
                        state.setText(teachers.isEmpty() ? "暂无老师" : "");
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the status line changes, and rows from an earlier load
                        // stay.
                        state.setText("加载失败，请检查网络");
                    }
                });
            }
        });
    }
}
