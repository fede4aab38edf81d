/*
 * Shows a ranking list of entries for one article's sentences. onCreate applies a theme from night
 * mode or the stored skin colour, then reads the article id, user fields and sentence list from
 * the intent. setSentence splits long sentences, and the ranking is requested with an MD5
 * signature. Each returned entry gets the user fields and is matched to a sentence by paragraph id
 * and index, which fills its text and 1-based position; the entries are then sorted and shown
 * through CommentRankAdapter. onResume recreates the screen after a night-mode or colour change,
 * and onDestroy stops the adapter's player.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.me.pay.MD5;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.CommentRankAdapter;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.model.ReadAudioBean;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadAudioActivity extends FragmentActivity {

    private static final String TAG = "ReadAudioActivity";

    private RecyclerView recyclerView;

    /**
     * The same list instance is given to the adapter, so entries added in the callback appear
     * after notifyDataSetChanged.
     */
    private List<ReadAudioBean.DataBean> listData = new ArrayList<>();

    /**
     * Sentences after splitting; an entry's realIndex is its position in this list plus one.
     */
    private List<ArticleDetail> detailList = new ArrayList<>();

    private Context mContext;

    private CommentRankAdapter adapter;

    private String uid;

    private String userPic;

    private String userName;

    // 顶部标题
    private TextView text_title;
    private ImageButton iv_title_back;

    /**
     * Static, so it is shared by all instances; it records the mode the current theme was applied
     * for, and onResume compares against it.
     */
    private static boolean isNight;

    private void initView() {
        recyclerView =  findViewById(R.id.recyclerView);
        text_title =  findViewById(R.id.text_title);
        iv_title_back =  findViewById(R.id.iv_title_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //夜间模式
        if (!SettingConfig.Instance().isNight()) {
            String color = ConfigManager.Instance().loadString("skinColor");
            switch (color) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }

        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_read_audio);

        // Registers this screen in the application's activity list.
        CrashApplication.getInstance().addActivity(this);

        initView();

        initTitlebar();

        String id = getIntent().getStringExtra("newsId");
        uid = getIntent().getStringExtra("uid");
        userPic = getIntent().getStringExtra("userPic");
        userName = getIntent().getStringExtra("userName");
        // setSentence iterates this list, so the intent must carry it.
        setSentence((List<ArticleDetail>) getIntent().getSerializableExtra("list"));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        adapter = new CommentRankAdapter(mContext,listData);
        recyclerView.setAdapter(adapter);

        //获取排行
        final String TOPIC = "D";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String stringData = sdf.format(new Date());
        // The signature is the MD5 of uid, the method name and today's date as year-month-day, so
        // it changes each day.
        String sign = MD5.getMD5ofStr(uid + "getWorksByUserId" + stringData);
        HeadNewsRequestFactory.getReadAudioApi().getReadAudioData(uid, Constant.TOPIC, "2,4", TOPIC, id, sign).enqueue(new Callback<ReadAudioBean>() {
            @Override
            public void onResponse(Call<ReadAudioBean> call, Response<ReadAudioBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData().size() > 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ReadAudioBean.DataBean item = response.body().getData().get(i);
                            item.setUid(uid);
                            item.setUserName(userName);
                            item.setUserPic(userPic);
                            for (int j = 0;j < detailList.size();j ++){
                                ArticleDetail detail = detailList.get(j);
                                // Both paragraph id and index must match; if several sentences
                                // match, the last one wins, and with no match the entry keeps its
                                // own content and realIndex. Example: a matching sentence at
                                // position 3 gives realIndex 4.
                                if (item.getParaid() == detail.getParaId() && item.getIdIndex() == detail.getIdIndex()){
                                    item.setContent(detail.getSentence());
                                    item.setRealIndex(j + 1);
                                }
                            }
                            listData.add(item);
                        }
                    }
                    // Uses the entry type's natural ordering and also runs when nothing was
                    // returned.
                    Collections.sort(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "获取排行失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReadAudioBean> call, Throwable t) {
                Toast.makeText(mContext, "获取排行失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initTitlebar() {
        text_title.setText("排行榜");
        iv_title_back.setImageResource(R.drawable.return02);
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The return skips the colour check because recreate already reapplies the current theme
        // and colour.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
            return;
        }

        if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            recreate();
            // Clearing the flag after recreating limits it to one recreation per colour change.
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
    }


    /**
     * A sentence with more than 20 space-separated words is split on ". " into pieces indexed from
     * 1, each with the original newsId and paraId. Shorter sentences are kept as they are, with
     * their own idIndex. Example: a 25-word sentence "A b. C d." gives "A b" with idIndex 1 and "C
     * d." with idIndex 2.
     */
    private void setSentence(List<ArticleDetail> detailList){
        for (int i = 0; i < detailList.size(); i ++){
            ArticleDetail item = detailList.get(i);
            if (item.getSentence().split(" ").length > 20){
                String[] sts = item.getSentence().split("\\. ");
                for (int j = 0;j < sts.length;j ++){
                    ArticleDetail detail = new ArticleDetail();
                    detail.setNewsId(item.getNewsId());
                    detail.setParaId(item.getParaId());
                    detail.setSentence(sts[j]);
                    detail.setIdIndex(j + 1);
                    this.detailList.add(detail);
                }
            }else {
                this.detailList.add(item);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's player so playback ends when the screen is destroyed.
        adapter.stopPLayer();
    }
}
