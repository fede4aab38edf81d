/*
 * Hosts a DropdownTitleFragmentNew from the headline library, themed from the night-mode setting
 * or a stored skin colour. onCreate chooses the theme before super.onCreate, inflates the layout,
 * registers with EventBus and CrashApplication, creates a NightModeManager, sets the library's
 * static app id and name, publishes the logged-in user, and then puts the fragment into root.
 * onResume recreates the activity when the night setting or the colour-change flag differs from
 * what was applied. BasicDLPart events open a content activity chosen by the part's type string.
 * finish removes the night-mode state and onDestroy unregisters from EventBus.
 */
package com.zaldenix.headnews.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.zaldenix.headlinelibrary.ui.title.PopMenuTitleFragment;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.manager.NightModeManager;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;

public class Video2Activity extends SwipeBackActivity {
    /**
     * Static, so it is shared by every instance; it records the night state of the theme last
     * applied and is compared with the setting in onResume.
     */
    private static boolean isNight = false;
    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;
    private Context mContext;
    private DropdownTitleFragmentNew mExtraFragment;
    RelativeLayout root;

    private void initView(){
        root = (RelativeLayout) findViewById(R.id.root);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme must run before super.onCreate and setContentView for the inflated views to use
        // it; a colour outside the four cases keeps the declared theme and leaves isNight
        // unchanged.
        if (SettingConfig.Instance().isNight() == false) {
            String colorType = ConfigManager.Instance().loadString("skinColor");
            switch (colorType) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    // Only the blue skin sets the status bar colour here.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mContext = this;
        initView();
        // Stays registered until onDestroy, so onEvent receives BasicDLPart events for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        CrashApplication.getInstance().addActivity(this);

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager, mContext);

        // These static library settings are assigned before the fragment below is built.
        IHeadlineManager.appId = "240";
        IHeadlineManager.appName = Constant.AppName;

        setUser();

        // The dropdown fragment receives arguments from PopMenuTitleFragment's helper and replaces
        // whatever is inside root.
        Bundle bundle = PopMenuTitleFragment.buildArguments(10, new String[]{"news"}, 0, true);
        mExtraFragment = new DropdownTitleFragmentNew();
        mExtraFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root, mExtraFragment);
        fragmentTransaction.show(mExtraFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nightModeManager.checkMode();
        // If the night setting changed since the theme was chosen, the activity is recreated so
        // onCreate applies the matching theme.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else {
            boolean isColorChange = ConfigManager.Instance().loadBoolean("isColorChange");
            // The flag is cleared after recreate so the next onResume does not recreate again.
            if (isColorChange) {
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange",
                        false);
            }
        }
    }

    @Override
    public void finish() {
        // The night-mode state is removed before the activity finishes.
        nightModeManager.remove();
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicDLPart entity){
        // Runs on the main thread, so the activity can be started straight away.
        jumpToCorrectDLActivityByCate(mContext, entity);
    }

    public void jumpToCorrectDLActivityByCate(Context context,
                                              BasicDLPart part) {
        // Video types go to VideoContentActivityNew with an extra empty argument, "voa", "bbc" and
        // "csvoa" go to AudioContentActivityNew, "song" goes to AudioContentActivity, and any
        // other type opens nothing.
        switch (part.getType()) {
            case "bbcwordvideo":
            case "japanvideos":
            case "ted":
            case "meiyu":
            case "topvideos":
            case "voavideo":
                startActivity(VideoContentActivityNew.getIntent2Me(context,
                        part.getCategoryName(), part.getTitle(),
                        part.getPic(), part.getType(), part.getId(),
                        part.getTitleCn(), ""));
                break;
            case "voa":
            case "bbc":
            case "csvoa":
                startActivity(AudioContentActivityNew.getIntent2Me(context,
                        part.getCategoryName(), part.getTitle(),
                        part.getPic(), part.getType(), part.getId(),
                        part.getTitleCn()));
                break;
            case "song":
                startActivity(AudioContentActivity.getIntent2Me(context,
                        part.getCategoryName(), part.getTitle(),
                        part.getPic(), part.getType(), part.getId(),
                        part.getTitleCn()));
                break;
        }
    }
    /**
     * Does nothing unless a user is logged in; the user id from ConfigManager is parsed as an int
     * for uid.
     */
    private void setUser(){
        if(!AccountManager.Instace(mContext).checkUserLogin()){
            return;
        }
        User user= new User();
        user.vipStatus = ConfigManager.Instance().getIsVip() + "";
        user.name = AccountManager.Instace(mContext).userName;
        user.uid = Integer.parseInt(ConfigManager.Instance().getUserId());
        // The final vipStatus is "1" when AdTimeCheck.setAd() returns false, and otherwise the
        // stored VIP flag.
        if(!AdTimeCheck.setAd()) {
            user.vipStatus = "1";
        }else{
            user.vipStatus = ConfigManager.Instance().getIsVip() + "";
        }
        IyuUserManager.getInstance().setCurrentUser(user);

        // PersonalHome is fed from AccountManager: a null userId becomes 0 and a null userInfo
        // gives VIP status "0".
        PersonalHome.setSaveUserinfo(AccountManager.Instace(mContext).userId==null?0:
                        Integer.parseInt(AccountManager.Instace(mContext).userId),
                AccountManager.Instace(mContext).userName,
                AccountManager.Instace(mContext).userInfo!=null? AccountManager.Instace(mContext).userInfo.vipStatus:"0");
    }

    private int getStatusBarHeight(Context context) {
        // Looks up the platform's "status_bar_height" dimension by name and returns its size in
        // pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }
}
