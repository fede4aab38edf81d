/*
 * Hosts a news tab that, the first time it is both ready and visible, publishes the logged-in user
 * to the user-manager and personal-home modules. It then embeds a DropdownTitleFragmentNew for six
 * categories in R.id.content_video. onActivityCreated and setUserVisibleHint both call lazyLoad,
 * which acts only once and only after both flags are true. From onAttach to onDestroy the fragment
 * is an EventBus subscriber: a BasicDLPart event opens a video or audio detail screen chosen by
 * the part's type, and a VIpChangeEvent republishes the user and refreshes the child's titles.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;

public class VideoFragment extends Fragment {
    private Context mContext;
    protected boolean isVisible;//fragment是否可见
    private boolean isPrepared;//是否初始化完成
    private boolean isFirst = true;//是否第一次加载
    private TextView tv_title;
    /**
     * Null until lazyLoad first runs initview; event checks it before asking for a refresh.
     */
    private DropdownTitleFragmentNew mExtraFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        EventBus.getDefault().register(this);//EventBus
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied;
        // the more button is disabled and the back button hidden because this is a tab root.
        View view = inflater.inflate(R.layout.fragment_layout_video, null);
        tv_title = (TextView) view.findViewById(com.zaldenix.lib.R.id.tv_nav_title);
        tv_title.setText("新闻");
        View moreIcon = view.findViewById(com.zaldenix.lib.R.id.more_layout);
        moreIcon.setEnabled(false);
        View view1 = view.findViewById(R.id.iv_title_back);
        view1.setVisibility(View.GONE);
        return view;
    }

    /**
     * 判断是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before onActivityCreated: a true hint arriving first sets isVisible,
        // but lazyLoad returns because isPrepared is false, and onActivityCreated then performs
        // the load.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // Any one of not prepared, not visible or already loaded skips the load; isFirst is
        // cleared only after initview, so the child fragment is added once.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        setUser();
        initview();
        isFirst=false;
    }

    ////////////////////////////////////状态订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicDLPart music) {//视频 音频
         // Delivered on the main thread, so starting an activity here is allowed; it uses the
         // context saved in onAttach.
         jumpToCorrectDLActivityByCate(mContext, music);
    }


    public void jumpToCorrectDLActivityByCate(Context context, BasicDLPart curDataPart) {
        // A null type makes the string switch throw NullPointerException, and types not listed
        // fall to default and open nothing. Video types pass an extra empty trailing argument,
        // voa, csvoa and bbc open the newer audio screen, and song opens the older one.
        String cate = curDataPart.getType();
        switch (cate) {
            case "voavideo":
            case "bbcwordvideo":
            case "topvideos":
            case "meiyu":
            case "ted":
            case "japanvideos":
                startActivity(VideoContentActivityNew.getIntent2Me(context
                        , curDataPart.getCategoryName(), curDataPart.getTitle()
                        , curDataPart.getPic()
                        , curDataPart.getType()
                        , curDataPart.getId()
                        , curDataPart.getTitleCn()
                        , ""));//视频信息类

                break;
            case "voa":
            case "csvoa":
            case "bbc":
                startActivity(AudioContentActivityNew.getIntent2Me(context
                        , curDataPart.getCategoryName(), curDataPart.getTitle()
                        , curDataPart.getPic()
                        , curDataPart.getType()
                        , curDataPart.getId()
                        , curDataPart.getTitleCn()));//音频信息类
                break;
            case "song":
                startActivity(AudioContentActivity.getIntent2Me(context
                        , curDataPart.getCategoryName(), curDataPart.getTitle()
                        , curDataPart.getPic()
                        , curDataPart.getType()
                        , curDataPart.getId()
                        , curDataPart.getTitleCn()));//音频信息类
                break;
            default:
                break;
        }
    }

    /**
     * 初始化详情页面下
     */
    private void initview() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        setUser();
        // The six type strings are passed in this order, together with 10 and false, to build the
        // child's arguments; replace removes whatever content_video held before.
        mExtraFragment = DropdownTitleFragmentNew.newInstance(
                DropdownTitleFragmentNew.buildArguments(
                        10, new String[]{
                                "headline",
                                "topvideos",
                                "ted",
                                "meiyu",
                                "bbcwordvideo",
                                "voavideo"
                        }, false)
        );
        transaction.replace(R.id.content_video, mExtraFragment);
        transaction.show(mExtraFragment);
        // commit is asynchronous, so the child is attached after this method returns.
        transaction.commit();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onAttach; without it, this fragment would keep receiving
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);// 去除注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent info) {
        setUser();
        // Refreshes only if the child exists, that is, after the first lazy load.
        if (mExtraFragment != null) mExtraFragment.refreshTitleContent();
    }

    private void setUser() {
        // Nothing is published when no user is logged in.
        if (!AccountManager.Instace(getContext()).checkUserLogin()) return;
        User user = new User();
        user.vipStatus = "" + ConfigManager.Instance().getIsVip();
        user.name = AccountManager.Instace(mContext).userName;
        // The stored user id must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        user.uid = Integer.parseInt(ConfigManager.Instance().getUserId());
        // When AdTimeCheck.setAd() returns false, the published vipStatus is forced to "1"
        // whatever the configured value is; otherwise it keeps the configured value.
        if (AdTimeCheck.setAd()) {
            user.vipStatus = "" + ConfigManager.Instance().getIsVip();
        } else {
            user.vipStatus = "1";
        }
        IyuUserManager.getInstance().setCurrentUser(user);
        //send global user info
        PersonalHome.setSaveUserinfo(user.uid, user.name, user.vipStatus);
    }
}
