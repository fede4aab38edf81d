package com.zaldenix.core.activity.me;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.message.RequestMessageLetterList;
import com.zaldenix.core.protocol.message.ResponseMessageLetterList;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * The user's letters (protocol 60001), 20 a page, newest first. A tap shows the whole letter.
 */
public class MessageCenter extends BasisActivity {

    private final ArrayList<ResponseMessageLetterList.Letter> letters = new ArrayList<>();
    private ArrayAdapter<ResponseMessageLetterList.Letter> adapter;
    private TextView emptyView;
    private Button moreButton;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "消息中心");
        emptyView = SimpleScreen.add(body, SimpleScreen.text(this, "正在加载…", 14));
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<ResponseMessageLetterList.Letter>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, letters) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ResponseMessageLetterList.Letter letter = getItem(position);
                TextView title = view.findViewById(android.R.id.text1);
                TextView content = view.findViewById(android.R.id.text2);
                title.setText(letter.name + "    " + letter.dateline);
                title.setTypeface(null, letter.isnew ? Typeface.BOLD : Typeface.NORMAL);
                content.setText(letter.content);
                content.setSingleLine(true);
                return view;
            }
        };
        moreButton = SimpleScreen.button(this, "加载更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(pageNumber + 1);
            }
        });
        moreButton.setVisibility(View.GONE);
        listView.addFooterView(moreButton);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= letters.size()) {
                    return;
                }
                ResponseMessageLetterList.Letter letter = letters.get(position);
                letter.isnew = false;
                adapter.notifyDataSetChanged();
                new AlertDialog.Builder(MessageCenter.this)
                        .setTitle(letter.name)
                        .setMessage(letter.content + "\n\n" + letter.dateline)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
        body.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        load(1);
    }

    private void load(final int page) {
        String uid = AccountManager.Instace(this).userId;
        if (uid == null) {
            emptyView.setText("请先登录");
            return;
        }
        moreButton.setEnabled(false);
        ExeProtocol.exe(new RequestMessageLetterList(uid, page), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseMessageLetterList response = (ResponseMessageLetterList) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moreButton.setEnabled(true);
                        if ("601".equals(response.result)) {
                            pageNumber = page;
                            letters.addAll(response.list);
                            adapter.notifyDataSetChanged();
                        }
                        // A short page is the last one.
                        moreButton.setVisibility(response.list.size() < 20 ? View.GONE : View.VISIBLE);
                        emptyView.setText(letters.isEmpty() ? "暂无消息" : "共" + letters.size() + "条消息");
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moreButton.setEnabled(true);
                        emptyView.setText(letters.isEmpty() ? "加载失败，请检查网络" : emptyView.getText());
                        ToastUtil.showToast(MessageCenter.this, "加载失败，请检查网络");
                    }
                });
            }
        });
    }
}
