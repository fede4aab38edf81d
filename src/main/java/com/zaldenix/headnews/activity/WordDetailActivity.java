/*
 * Shows the detail screen for one word. The theme is picked before the layout is inflated, and the
 * root view stays hidden while a search request is sent for the keyword taken from the intent. The
 * response fills the Word object, also from the intent, and appends example entries to the list
 * the adapter displays. The waiting dialog and the final render are driven by handler messages 0,
 * 1 and 2. The two pronunciation rows play audio URLs through a Player that is created in onCreate
 * and released in onDestroy.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.Player;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ExWordAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.SearchBean;
import com.zaldenix.headnews.model.Word;
import com.zaldenix.headnews.protocol.SearchRequest;
import com.zaldenix.headnews.protocol.SearcheResponse;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 单词详情
 */
public class WordDetailActivity extends FragmentActivity {


    LinearLayout ll_root;
    ImageButton iv_title_back;
    TextView titlebar_title;
    ImageButton titlebar_overflow_button;
    TextView tv_word;
    TextView tv_pron_en;
    TextView tv_pron_am;
    TextView tv_def;
    RecyclerView recyclerView;
    ImageView img_pro_en;
    LinearLayout ll_pron_en;
    ImageView img_pro_am;
    LinearLayout ll_pron_am;
    RelativeLayout re_no_data;
    private Context mContext;
    private CustomDialog dialog;
    private ExWordAdapter adapter;
    /**
     * This list is shared with the adapter. getData appends to it and handler message 2 calls
     * notifyDataSetChanged so the new entries appear.
     */
    private List<SearchBean.TextDataBean> list = new ArrayList<>();
    /**
     * The default is overwritten in onCreate by the "keyWord" intent extra before getData uses it.
     */
    private String keyWord = "mom";
    private Player player;
    /**
     * Replaced in onCreate by the "word" intent extra. The search response updates this same
     * object in place, and the click listeners read its mp3 URLs only when tapped.
     */
    private Word word = new Word();


    private void initView() {
        ll_root = findViewById(R.id.ll_root);
        iv_title_back = findViewById(R.id.iv_title_back);
        titlebar_title = findViewById(R.id.titlebar_title);
        titlebar_overflow_button = findViewById(R.id.titlebar_overflow_button);
        tv_word = findViewById(R.id.tv_word);
        tv_pron_en = findViewById(R.id.tv_pron_en);
        tv_pron_am = findViewById(R.id.tv_pron_am);
        tv_def = findViewById(R.id.tv_def);
        recyclerView = findViewById(R.id.recyclerView);
        img_pro_en = findViewById(R.id.img_pro_en);
        ll_pron_en = findViewById(R.id.ll_pron_en);
        img_pro_am = findViewById(R.id.img_pro_am);
        ll_pron_am = findViewById(R.id.ll_pron_am);
        re_no_data = findViewById(R.id.re_no_data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up. Night mode wins over the skin colour, and an unmatched skin value keeps the
        // default theme.
        if (SettingConfig.Instance().isNight()) {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
        } else {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    // Of the four skins, only blue also sets the status bar colour explicitly.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    break;
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        initView();
        mContext = this;
        // The dialog is created here but shown only when getData posts message 0.
        dialog = WaittingDialog.showDialog(this);
        // Both extras must be read before initTopbar and getData run, because the request uses
        // keyWord.
        keyWord = getIntent().getStringExtra("keyWord");
        word = (Word) getIntent().getSerializableExtra("word");
        initTopbar();
        initRecyclerView();
        // Hidden until handler message 2 has filled the views, so half-empty fields are never
        // shown.
        ll_root.setVisibility(View.GONE);
        getData();
        // It is safe to attach the listeners before initPlayer, because they read player only at
        // click time.
        initWordPlay();
        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the adapter built in initRecyclerView.
        adapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Player created in initPlayer.
        player.release();
    }

    private void initPlayer() {
        player = new Player(mContext, null);

    }

    private void initWordPlay() {
        img_pro_am.setColorFilter(getResources().getColor(R.color.blue_comment));
        ll_pron_am.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL shows a toast instead of trying to play.
                if (TextUtils.isEmpty(word.getPh_am_mp3())) {
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "本单词暂无音频");
                    return;
                }
                player.playUrl(word.getPh_am_mp3());
            }
        });
        img_pro_en.setColorFilter(getResources().getColor(R.color.blue_comment));
        ll_pron_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(word.getPh_en_mp3())) {
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "本单词暂无音频");
                    return;
                }
                player.playUrl(word.getPh_en_mp3());
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExWordAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
    }

    private void initTopbar() {
        titlebar_title.setText("单词详情");
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar_overflow_button.setVisibility(View.GONE);
    }


    private void getData() {
        // Posts message 0 so the waiting dialog is shown before the request starts.
        handler.sendEmptyMessage(0);
        String uid = AccountManager.Instace(mContext).userId;
        ExeProtocol.exe(new SearchRequest(keyWord, 1, 3, 0, "news", uid), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                SearcheResponse response = (SearcheResponse) bhr;
                // Parses the response's JSON root into a SearchBean with Gson.
                SearchBean bean = GsonUtils.toObject(response.jsonRoot.toString(), SearchBean.class);
                // Checked after parsing but before any handler message, so nothing touches the
                // views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                handler.sendEmptyMessage(1);
                // Word fields are copied only when the bean is marked English and has a non-empty
                // word. Otherwise the values from the intent's Word stay as they were.
                if (bean.isEnglish()) {
                    if (bean.getWord() != null && !"".equals(bean.getWord())) {
                        word.setWord(bean.getWord());
                        word.setDef(bean.getDef());
                        word.setPh_en(bean.getPh_en());
                        word.setPh_en_mp3(bean.getPh_en_mp3());
                        word.setPh_am(bean.getPh_am());
                        word.setPh_am_mp3(bean.getPh_am_mp3());
                    }
                }
                // Entries are appended only when the reported total is positive, so a zero total
                // leaves the list empty and message 2 shows the no-data view.
                if (bean.getTextToal() > 0) {
                    list.addAll(bean.getTextData());
                }
                // Sent after the word and list are updated, so the render in message 2 sees the
                // new values.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void error() {
                if (isDestroyed()) {
                    return;
                }
                // On error the dialog is only dismissed. Message 2 is never sent, so ll_root stays
                // hidden.
                handler.sendEmptyMessage(1);
            }
        });
    }


    /**
     * Message codes: 0 shows the waiting dialog, 1 dismisses it, and 2 renders the word, the
     * pronunciations, the list and the no-data state, then reveals the root.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    dialog.show();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    tv_word.setText(word.getWord());
                    tv_def.setText(word.getDef());
                    try {
                        // Each phonetic is decoded and wrapped in a label. For example, a decoded
                        // value x becomes "美 /x/". If either decode throws, both pronunciation
                        // rows are hidden.
                        tv_pron_am.setText(String.format("美 /%s/", TextAttr.decode(word.getPh_am())));
                        tv_pron_en.setText(String.format("英 /%s/", TextAttr.decode(word.getPh_en())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ll_pron_am.setVisibility(View.GONE);
                        ll_pron_en.setVisibility(View.GONE);
                    }
                    // Even when decoding succeeds, a row whose raw phonetic is empty or null is
                    // hidden.
                    if (TextUtils.isEmpty(word.getPh_am())) {
                        ll_pron_am.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(word.getPh_en())) {
                        ll_pron_en.setVisibility(View.GONE);
                    }
                    // The placeholder is shown only when no entries arrived, and hidden again
                    // otherwise.
                    if (list.size() == 0) {
                        re_no_data.setVisibility(View.VISIBLE);
                    } else {
                        re_no_data.setVisibility(View.GONE);
                    }
                    // Revealed last, after every field and visibility has been set.
                    ll_root.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

}
