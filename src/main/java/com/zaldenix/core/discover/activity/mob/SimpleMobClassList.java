/*
 * Lists the course packs and, on tap, fetches and shows one pack's lessons in a dialog. loadPacks
 * builds a signed URL, requests the packs through ExeProtocol and refills the list on the UI
 * thread. The packs list is index-matched with the rows, which is how a tap finds the pack whose
 * id showLessons sends. Both requests report failure in the same state line above the list.
 */
package com.zaldenix.core.discover.activity.mob;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.protocol.mob.SimpleCourseContentRequest;
import com.zaldenix.core.protocol.mob.SimpleCourseContentResponse;
import com.zaldenix.core.protocol.mob.SimpleCoursePackRequest;
import com.zaldenix.core.protocol.mob.SimpleCoursePackResponse;
import com.zaldenix.core.sqlite.mode.mob.CourseContent;
import com.zaldenix.core.sqlite.mode.mob.CoursePack;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * The micro-course packs; a tap lists the pack's lessons and their prices.
 */
public class SimpleMobClassList extends BasisActivity {

    /**
     * Kept in the same order as the adapter rows and replaced as a whole on each load.
     */
    private final ArrayList<CoursePack> packs = new ArrayList<CoursePack>();
    private ArrayAdapter<String> adapter;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title string comes from the "title" extra, and discover_mobclass is used when the
        // extra is missing.
        int titleId = getIntent().getIntExtra("title", com.zaldenix.lib.R.string.discover_mobclass);
        LinearLayout body = SimpleScreen.page(this, getString(titleId));
        state = new TextView(this);
        state.setText("加载中...");
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLessons(packs.get(position));
            }
        });
        body.addView(listView, SimpleScreen.fill());
        loadPacks();
    }

    private void loadPacks() {
        // The sign parameter is the MD5 of the protocol number 10102 followed by "class", computed
        // here on every load.
        String url = "http://class." + Constant.ZALDENIX_CN + "getClass.zaldenix?protocol=10102&sign="
                + MD5.getMD5ofStr("10102class");
        ExeProtocol.exe(new SimpleCoursePackRequest(url), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final SimpleCoursePackResponse response = (SimpleCoursePackResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding means a repeated load replaces the packs instead
                        // of doubling them.
                        packs.clear();
                        packs.addAll(response.packList);
                        adapter.clear();
                        for (CoursePack pack : packs) {
                            // Each row shows the pack name and lesson count on the first line and
                            // the pack's description below.
                            adapter.add(pack.name + "  (" + pack.classNum + "课)\n" + pack.desc);
                        }
                        state.setText(packs.isEmpty() ? "暂无微课" : "");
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

    private void showLessons(final CoursePack pack) {
        ExeProtocol.exe(new SimpleCourseContentRequest(pack.id), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final SimpleCourseContentResponse response = (SimpleCourseContentResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> rows = new ArrayList<String>();
                        // Each lesson row shows its number and title, then its price when the cost
                        // is above zero, or "免费" when it is zero or less; for example, a cost of
                        // 12 gives "  ￥12".
                        for (CourseContent content : response.courseList) {
                            rows.add(content.lesson + " " + content.titleName
                                    + (content.cost > 0 ? "  ￥" + content.cost : "  免费"));
                        }
                        // A pack with no lessons still opens the dialog, showing a single
                        // placeholder row.
                        if (rows.isEmpty()) {
                            rows.add("暂无课程");
                        }
                        // The items have no click listener, so the dialog only displays the
                        // lessons.
                        new AlertDialog.Builder(SimpleMobClassList.this)
                                .setTitle(pack.name)
                                .setItems(rows.toArray(new String[0]), null)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lesson request shows no dialog; the error appears in the state
                        // line above the pack list instead.
                        state.setText("加载失败，请检查网络");
                    }
                });
            }
        });
    }
}
