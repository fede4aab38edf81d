/*
 * Lists sources for the signed-in user in two tabs and opens a source's articles when one is
 * tapped. A tab click recolors both tab labels, sets type to "0" or "1" and posts message 0, which
 * sends a request for that type. A successful reply for the tab still selected replaces aycodes
 * and posts message 1. Message 1 builds the adapter and item click listener on first use and
 * afterwards hands the adapter the new list and type. All setup runs in initVariables, which
 * selects the second tab, type "1", on open.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.AycodeAdapter;
import com.zaldenix.headnews.model.Aycode;
import com.zaldenix.headnews.protocol.AycodeRequest;
import com.zaldenix.headnews.protocol.AycodeResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

public class AyCodeActivity extends AppBaseActivity {

    TextView news_domestic;
    TextView news_international;
    ListView news_class_list;
    ImageButton iv_title_back;
    TextView titlebar_title;
    ImageButton titlebar_overflow_button;
    private AycodeAdapter aycodeAdapter;
    private String uid;
    /**
     * The selected tab: "0" for news_domestic, "1" for news_international; read when a request is
     * sent and when the adapter is given its data.
     */
    private String type = "1";
    /**
     * Filled only from successful replies; list positions in the click listener index into it.
     */
    private List<Aycode> aycodes = new ArrayList<>();
    private Context mContext;

    private void initView() {
        news_domestic = findViewById(R.id.news_domestic);
        news_international = findViewById(R.id.news_international);
        news_class_list = findViewById(R.id.news_class_list);
        iv_title_back = findViewById(R.id.iv_title_back);
        titlebar_title = findViewById(R.id.titlebar_title);
        titlebar_overflow_button = findViewById(R.id.titlebar_overflow_button);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ay_code;
    }

    @Override
    protected void initVariables() {
        mContext = this;
        initView();
        // Read once, so every request in this screen uses the same user id.
        uid = AccountManager.Instace(mContext).userId;
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar_title.setText(getResources().getString(R.string.my_news));
        titlebar_overflow_button.setVisibility(View.GONE);
        news_domestic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                news_domestic.setTextColor(Color.RED);
                news_domestic.setBackgroundColor(Color.WHITE);
                news_international.setTextColor(Color.BLACK);
                // 0x00FFFFFF has a zero alpha byte, so the unselected tab gets a transparent
                // background.
                news_international.setBackgroundColor(0x00FFFFFF);
                type = "0";
                handler.sendEmptyMessage(0);
            }
        });
        news_international.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                news_domestic.setTextColor(Color.BLACK);
                news_domestic.setBackgroundColor(0x00FFFFFF);
                news_international.setTextColor(Color.RED);
                news_international.setBackgroundColor(Color.WHITE);
                type = "1";
                handler.sendEmptyMessage(0);
            }
        });
        // Puts the screen in the same state a click on the second tab would, then requests its
        // sources.
        news_domestic.setTextColor(Color.BLACK);
        news_domestic.setBackgroundColor(0x00FFFFFF);
        news_international.setTextColor(Color.RED);
        news_international.setBackgroundColor(Color.WHITE);
        type = "1";
        handler.sendEmptyMessage(0);
    }

    /**
     * Left empty; the views are looked up and wired in initVariables.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The type at send time is kept so the reply can be matched to it. If the user
                    // taps tab "0" and then tab "1" before the first reply arrives, the reply for
                    // "0" sees type "1" and is dropped.
                    final String requestType = type;
                    ExeProtocol.exe(new AycodeRequest(uid, requestType), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            AycodeResponse response = (AycodeResponse) bhr;
                            // Only result "1" for the tab still selected replaces the list. Any
                            // other result, or error(), leaves the previous tab's rows on screen.
                            if (response.result.equals("1") && requestType.equals(type)) {
                                aycodes.clear();
                                aycodes.addAll(response.aycodes);
                                handler.sendEmptyMessage(1);
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });
                    break;
                case 1:
                    // The adapter and its click listener are set up only once; the listener reads
                    // aycodes at click time, so it follows later replacements.
                    if (aycodeAdapter == null) {
                        aycodeAdapter = new AycodeAdapter(mContext, aycodes, type);
                        news_class_list.setAdapter(aycodeAdapter);
                        // A source opens its articles.
                        news_class_list.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(mContext, ArticleListActivity.class);
                            // categoryid is parsed to an int for the "sourceId" extra; a
                            // non-numeric value throws NumberFormatException.
                            intent.putExtra("sourceId", Integer.parseInt(aycodes.get(position).categoryid));
                            intent.putExtra("source", aycodes.get(position).EnglishName);
                            startActivity(intent);
                        });
                    } else {
                        // Later replies pass the refreshed list and the current type to the
                        // existing adapter before redrawing.
                        aycodeAdapter.setValue(aycodes, type);
                        aycodeAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
