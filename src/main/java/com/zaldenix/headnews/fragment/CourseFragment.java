/*
 * Hosts a course list fragment in a child container and keeps the course library's current user in
 * step with the account. Loading runs once, and only after both onActivityCreated and a visible
 * hint have arrived, in either order. It pushes a user built from stored settings, then builds the
 * MobClassFragment, after which initMocUser replaces that user with AccountManager data. Between
 * onCreateView and onDestroy the fragment subscribes to VIpChangeEvent and pushes the user again
 * on each event.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragment;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.ui.mobclass.MobClassFragment;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 课程
 *
 */
public class CourseFragment extends Fragment {

    private View root;

    private DropdownTitleFragment mExtraFragment;

    private MobClassFragment mobClassFragment;

    /**
     * Set in onAttach, which runs before onCreate, so initVariables and the account lookups can
     * use it.
     */
    private Context mContext;
    private boolean isPrepared;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Marks the fragment ready and tries to load; if a visible hint came first, its lazyLoad call
     * returned early and the load happens here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Cleared after the first load, so later visibility changes do not add a second
     * MobClassFragment.
     */
    private boolean isFirst = true;

    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        } else {
            Timber.d(getClass().getName() + "->initData()");
            // setUser runs first, and initStudy then overwrites the current user through
            // initMocUser.
            setUser();
            initStudy();
            isFirst = false;
        }
    }

    private WindowManager mWindowManager;

    protected void initVariables() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_layout_video, null);
        // Guarded because the view can be created again while the fragment lives, whereas
        // onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    public void initStudy() {
        ArrayList<Integer> typeIds = new ArrayList<>();
        typeIds.add(-2);
        typeIds.add(-1);
        typeIds.add(2);
        typeIds.add(3);
        typeIds.add(4);
        typeIds.add(7);
        typeIds.add(8);
        typeIds.add(9);
        typeIds.add(21);
        typeIds.add(22);
        typeIds.add(28);
        typeIds.add(52);
        typeIds.add(52);
        typeIds.add(91);
        // Set before the course fragment is created.
        ImoocManager.appId = "240";

        mobClassFragment = MobClassFragment.newInstance(
                MobClassFragment.buildArguments(3, false, typeIds));
        // Added through the child fragment manager into content_video inside this fragment's own
        // layout.
        getChildFragmentManager().beginTransaction().add(R.id.content_video, mobClassFragment).commit();

        initMocUser();
    }

    /**
     * 保证moc取到正确的vip状态
     */
    private void initMocUser() {
        // Runs only for a logged-in account; userId must be a decimal integer string, or parseInt
        // throws.
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            User user = new User();
            user.uid = Integer.parseInt(AccountManager.Instace(mContext).userId);
            user.name = AccountManager.Instace(mContext).userName;
            if (AccountManager.Instace(mContext).userInfo != null) {
                user.vipStatus = AccountManager.Instace(mContext).userInfo.vipStatus;
                user.mobile = AccountManager.Instace(mContext).userInfo.mobile;
                // money stays 0 when the stored text is empty or not an integer, since the parse
                // error is swallowed: 25 gives 25, 2.5 gives 0.
                user.money = 0;
                if (!TextUtils.isEmpty(AccountManager.Instace(mContext).userInfo.money)) {
                    try {
                        user.money = Integer.parseInt(AccountManager.Instace(mContext).userInfo.money);
                    } catch (Exception e) {

                    }
                }
                user.iyubiAmount = AccountManager.Instace(mContext).userInfo.amount;
            }
            IyuUserManager.getInstance().setCurrentUser(user);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private Handler handler = new Handler();

    /**
     * Delivered on the main thread, for example after BaseFragment posts VIpChangeEvent following
     * a one-tap login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent event) {
        setUser();
        handler.post(new Runnable() {
            @Override
            public void run() {
                MobClassFragment fragment = mobClassFragment;
            }
        });
    }

    /**
     * Builds the user from ConfigManager rather than AccountManager; the first vipStatus value is
     * replaced in both branches, with 1 when AdTimeCheck.setAd() returns false and otherwise the
     * stored VIP flag as text.
     */
    private void setUser() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            User user = new User();
            user.vipStatus = ConfigManager.Instance().getIsVip() + "";
            user.name = ConfigManager.Instance().getUserName();
            user.uid = Integer.parseInt(ConfigManager.Instance().getUserId());
            if (!AdTimeCheck.setAd()) {
                user.vipStatus = "1";
            } else {
                user.vipStatus = ConfigManager.Instance().getIsVip() + "";
            }
            IyuUserManager.getInstance().setCurrentUser(user);
        }
    }
}
