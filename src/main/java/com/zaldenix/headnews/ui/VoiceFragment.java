/*
 * Fragment titled "发现" that embeds a TalkStuffFragment for "meiyu" once, the first time it is both
 * ready and visible to the user. onActivityCreated sets isPrepared and setUserVisibleHint tracks
 * isVisible; both then call lazyLoad, which goes ahead only when both flags are set and isFirst is
 * still true. The fragment is registered with EventBus from onAttach to onDestroy, and a
 * VIpChangeEvent republishes the user and refreshes the embedded fragment's title. setUser hands
 * the logged-in user to IyuUserManager and PersonalHome.
 */
package com.zaldenix.headnews.ui;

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
import com.zaldenix.headlinelibrary.ui.title.ITitleRefresh;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.module.headlinetalk.ui.TalkStuffFragment;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;

public class VoiceFragment extends  Fragment  {
    private TalkStuffFragment mExtraFragment;
    private TextView tv_title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Registered on attach and unregistered in onDestroy, so VIP events can arrive before the
        // child fragment exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Cleared once lazyLoad has run, so the child fragment is installed only once.
     */
    private boolean isFirst = true;
    private boolean isPrepared;
    private Context mContext;
    /**
     * 是否可见
     */
    protected boolean isVisible;
    public VoiceFragment() {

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
        View view = inflater.inflate(R.layout.fragment_layout_voice, null);
        tv_title = (TextView)view.findViewById(com.zaldenix.lib.R.id.tv_nav_title);
        tv_title.setText("发现");
        // The more button is disabled and the back icon is hidden in this title bar.
        view.findViewById(com.zaldenix.lib.R.id.more_layout).setEnabled(false);
        view.findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onActivityCreated; lazyLoad then stops on isPrepared, and
        // onActivityCreated calls it again.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }
    protected void lazyLoad() {
        // E.g. hint true first returns on !isPrepared, onActivityCreated then loads, and a later
        // hint true returns on !isFirst.
        if (!isPrepared || !isVisible || !isFirst ) {
            return;
        }
        setUser();
        initview();
        isFirst = false;
    }

    private void initview(){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // setUser runs again here, right before the child fragment is created.
        setUser();
        mExtraFragment = TalkStuffFragment.newInstance(TalkStuffFragment.buildArguments("meiyu"));
        // Uses the child fragment manager so the embedded fragment lives inside content_video.
        fragmentTransaction.replace(R.id.content_video, mExtraFragment);
        fragmentTransaction.show(mExtraFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent event){
        setUser();
        // mExtraFragment is still null until lazyLoad has run; after that the child is cast to
        // ITitleRefresh to redraw its title.
        if(mExtraFragment != null){
            ((ITitleRefresh)mExtraFragment).refreshTitleContent();
        }
    }

    private void setUser() {
        // Returns early when no user is logged in; otherwise vipStatus ends as "1" if
        // AdTimeCheck.setAd() is false and the stored VIP flag if not, and PersonalHome gets these
        // same values.
        if (!AccountManager.Instace(getContext()).checkUserLogin()) {
            return;
        }
        User user = new User();
        user.vipStatus = ConfigManager.Instance().getIsVip() + "";
        user.name = AccountManager.Instace(mContext).userName;
        user.uid = Integer.parseInt(ConfigManager.Instance().getUserId());
        if (!AdTimeCheck.setAd()) {
            user.vipStatus = "1";
        } else {
            user.vipStatus = ConfigManager.Instance().getIsVip() + "";
        }
        IyuUserManager.getInstance().setCurrentUser(user);
        PersonalHome.setSaveUserinfo(user.uid, user.name, user.vipStatus);
    }
}
