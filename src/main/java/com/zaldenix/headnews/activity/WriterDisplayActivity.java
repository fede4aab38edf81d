/*
 * Lists the writers returned by GetWritersRequest and opens WriterAriticleActivity for a tapped
 * writer, passing uid, username, cnt and ReadCount as string extras. onCreate sends message 0 to
 * handler, which starts the request. Its callbacks send message 1 to bind dataList to a new
 * WriterListAdapter, or message 2 to show a failure toast. The theme is chosen before the layout
 * is inflated, and onResume recreates the screen when the night mode or skin color setting
 * changed. A row at the bottom opens BecomeAuthorActivity.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.WriterListAdapter;
import com.zaldenix.headnews.model.WriterInfo;
import com.zaldenix.headnews.protocol.GetWritersRequest;
import com.zaldenix.headnews.protocol.GetWritersResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class WriterDisplayActivity extends SwipeBackActivity {
    /**
     * Appended to on each successful response and never cleared; onCreate sends message 0 once, so
     * it holds one response.
     */
    private List<WriterInfo> dataList = new ArrayList<>();
    RelativeLayout writer_play;
    TextView titlebar_title;
    ListView writer_article;
    TextView writer_name;
    TextView writer_detail;
    private WriterListAdapter writerListAdapter;
    private Context mContext;
    ImageButton iv_title_back;
    ImageButton titlebar_overflow_button;
    TextView jion_author_text;
    LinearLayout ll_become_author;
    /**
     * Static and separate from the article screen's flag; records the mode the last onCreate here
     * applied, for onResume to compare.
     */
    private static boolean isNight = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 starts the writer request. On success the result is appended to
                    // dataList, and message 1 puts the list on screen. On error message 2 shows a
                    // notice.
                    ExeProtocol.exe(new GetWritersRequest(), new ProtocolResponse() {

                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            GetWritersResponse getWritersResponse = (GetWritersResponse) bhr;
                            dataList.addAll(getWritersResponse.infos);
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void error() {
                            handler.sendEmptyMessage(2);
                        }
                    });
                    break;
                case 1:
                    // A new adapter over dataList is built on every message 1, so list positions
                    // match dataList indices, which the click handler relies on.
                    writerListAdapter = new WriterListAdapter(mContext, dataList);
                    writer_article.setAdapter(writerListAdapter);
                    break;
                case 2:
                    // Only the toast is shown on failure; the list keeps whatever adapter it had,
                    // or none.
                    Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void initView() {
        writer_play = (RelativeLayout) this.findViewById(R.id.writer_play);
        titlebar_title = (TextView) this.findViewById(R.id.titlebar_title);
        writer_article = (ListView) this.findViewById(R.id.writer_article);
        writer_name = (TextView) this.findViewById(R.id.writer_name);
        writer_detail = (TextView) this.findViewById(R.id.writer_detail);
        iv_title_back = (ImageButton) this.findViewById(R.id.iv_title_back);
        titlebar_overflow_button = (ImageButton) this.findViewById(R.id.titlebar_overflow_button);
        ll_become_author = (LinearLayout) this.findViewById(R.id.ll_become_author);
        jion_author_text = (TextView) this.findViewById(R.id.jion_author_text);
        ll_become_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBecomeAuthorActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //暗色主题的设置
        if (!SettingConfig.Instance().isNight()) {
            //在day时切换主题
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    this.isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    this.isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    this.isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    this.isNight = false;
                    break;
            }
        } else {
            //在night下不能切换主题
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            this.isNight = true;
        }
        // The theme is set before super.onCreate and the layout so it applies; when skinColor
        // matches none of the cases, isNight keeps its earlier value.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.writer_circle);
        initView();
        // The layout is shared with the article screen, so its writer header is hidden here.
        writer_play.setVisibility(View.GONE);
        titlebar_title.setText("作者圈");

        // The become-author text color follows isNight as the theme branch above just set it.
        if (isNight) {
            jion_author_text.setTextColor(Color.WHITE);
        } else {
            jion_author_text.setTextColor(Color.BLACK);
        }
        writer_article.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, since this list has no header or footer
                // rows.
                WriterInfo wi = dataList.get(position);
                Bundle bd = new Bundle();
                bd.putString("uid", wi.uid);
                bd.putString("username", wi.username);
                bd.putString("cnt", wi.cnt);
                bd.putString("ReadCount", wi.ReadCount);
                Intent intent = new Intent();
                intent.putExtras(bd);
                intent.setClass(mContext, WriterAriticleActivity.class);
                startActivity(intent);
            }
        });

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the load; until message 1 arrives, the list has no adapter.
        handler.sendEmptyMessage(0);
        ll_become_author.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates when day/night mode differs from what onCreate applied, or when a skin color
        // change was flagged; clearing the flag afterwards keeps later resumes from recreating
        // again.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else {
            if (ConfigManager.Instance().loadBoolean("isColorChange")) {
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange", false);
            }
        }
    }

    void goToBecomeAuthorActivity() {
        startActivity(new Intent(this, BecomeAuthorActivity.class));
    }
}
