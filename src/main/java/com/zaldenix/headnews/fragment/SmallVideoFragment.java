/*
 * Hosts a child title fragment for the small-video category and opens content screens for items
 * chosen while this tab is visible. Loading is lazy: the child fragment is added only once, when
 * the fragment is both prepared (onActivityCreated has run) and visible
 * (setUserVisibleHint(true)), whichever comes last. The fragment stays registered on the EventBus
 * from onAttach to onDestroy: a BasicDLPart event launches an activity chosen by the part's type,
 * and a VIP change pushes the current user to the user manager and the personal home again.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.zaldenix.headlinelibrary.ui.title.PopMenuTitleFragment;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;

public class SmallVideoFragment extends Fragment
{
    private Context mContext;
    private TextView tv_title;
    private DropdownTitleFragmentNew mExtraFragment;
    /**
     * Cleared after the first successful lazyLoad so the child fragment is not replaced on every
     * later visibility change.
     */
    private boolean isFirst = true;

    protected boolean isVisible;
    /**
     * 是否准备好了加载数据
     */
    private boolean isPrepared;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
        // Registration happens in onAttach and is undone only in onDestroy, so events also arrive
        // while the view is destroyed or the tab is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // lazyLoad is called from here and from setUserVisibleHint because either may happen
        // first; only the second call, once both flags are true, loads.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View fragment = inflater.inflate(R.layout.fragment_layout_video, null);
        tv_title = fragment.findViewById(com.zaldenix.lib.R.id.tv_nav_title);
        tv_title.setText(getResources().getString(R.string.toolbar_title_video));
        // Turns off the more button in the shared title bar.
        fragment.findViewById(com.zaldenix.lib.R.id.more_layout).setEnabled(false);
        (fragment.findViewById(R.id.iv_title_back)).setVisibility(View.GONE);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)//判断当前viewpage显示的是哪个
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after the super call and mirrors it into isVisible, which also gates
        // onEvent.
        if (getUserVisibleHint())
        {
            isVisible = true;
            // Fragment可见，懒加载数据
            lazyLoad();
        }
        else
        {
            isVisible = false;
            // Fragment不可见
        }
    }

    protected void lazyLoad()
    {
        // All three conditions are needed: prepared, visible, and not yet loaded.
        if (!isPrepared || !isVisible || !isFirst)
        {
            return;
        }
        setUser();
        initview();

        isFirst = false;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicDLPart part)
    {
        // the video tab opens the items tapped in its own list
        if (!isVisible) return;
        //跳转到正确的DL Activity
        jumpToCorrectDLActivityByCate(mContext,part);
    }
    /**
     * The part's type chooses one of three screens; a type not listed starts nothing. The video
     * screen takes an extra empty string that the audio screens do not.
     */
    public void jumpToCorrectDLActivityByCate(Context context, BasicDLPart part){
        switch (part.getType()){
            case "song" :{
                Intent intent = AudioContentActivity.getIntent2Me(context,part.getCategoryName(),part.getTitle(),
                        part.getPic(),part.getType(),part.getId(),part.getTitleCn());
                startActivity(intent);
                break;
            }
            case "bbc" :
            case "csvoa" :
            case "voa" : {
                Intent intent = AudioContentActivityNew.getIntent2Me(context,part.getCategoryName(),part.getTitle(),
                        part.getPic(),part.getType(),part.getId(),part.getTitleCn());
                startActivity(intent);
                break;
            }
            case "japanvideos" :
            case "topvideos" :
            case "bbcwordvideo" :
            case "meiyu" :
            case "voavideo" :
            case "ted" : {
                Intent intent = VideoContentActivityNew.getIntent2Me(context,part.getCategoryName(),part.getTitle(),
                        part.getPic(),part.getType(),part.getId(),part.getTitleCn(),"");
                startActivity(intent);
                break;
            }
        }
    }


    private void initview()
    {
        // The child manager ties the nested fragment to this fragment's lifecycle; replace swaps
        // out anything already in content_video.
        FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        setUser();
        PopMenuTitleFragment fragment = PopMenuTitleFragment.newInstance(PopMenuTitleFragment.buildArguments(10, new String[]{"smallvideo"}, 1, true));
        fragmentTransaction.replace(R.id.content_video, fragment);
        fragmentTransaction.show(fragment);

        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each VIP change rebuilds the user through setUser; the title refresh runs only when
     * mExtraFragment has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent c)
    {
        setUser();
        if (mExtraFragment != null) {
            mExtraFragment.refreshTitleContent();
        }
    }

    private void setUser()
    {
        // Without a login nothing is pushed, and the user last set in the user manager is kept.
        if(!AccountManager.Instace(getContext()).checkUserLogin())
            return ;
        User user = new User();
        user.vipStatus=ConfigManager.Instance().getIsVip()+"";
        user.name = AccountManager.Instace(mContext).userName;
        user.uid = Integer.parseInt(ConfigManager.Instance().getUserId());
        // The status read from ConfigManager a few lines above is overwritten here: "1" when
        // AdTimeCheck.setAd() is false, and the VIP value again otherwise.
        if (!AdTimeCheck.setAd())
            user.vipStatus = "1";
        else
            user.vipStatus = ConfigManager.Instance().getIsVip() + "";
        // The same user is passed to both the user manager and the personal home, so both see the
        // same uid, name and status.
        IyuUserManager.getInstance().setCurrentUser(user);
        PersonalHome.setSaveUserinfo(user.uid,user.name,user.vipStatus);
    }
}
