package com.zaldenix.headnews.application;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.activity.PlayerService;

/**
 * The app's Application class. It also serves as the library's CrashApplication.
 */
public class HeadNewsApplication extends CrashApplication {
    private static HeadNewsApplication instance;
    private static Handler subHandler;

    private PlayerService playerService;

    public static HeadNewsApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    /** A handler on a background thread, for database work. */
    public static synchronized Handler getSubHandler() {
        if (subHandler == null) {
            HandlerThread thread = new HandlerThread("headnews-sub");
            thread.start();
            subHandler = new Handler(thread.getLooper());
        }
        return subHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RuntimeManager.setApplication(this);
        LibInit.setContext(getApplicationContext());
        setDomainShort();
        setDomainLong();
        setDefaultWeb();
        if (ConfigManager.Instance().isCheckAgree()) {
            init();
        }
    }

    /** Work that waits for the user's privacy consent (called again by the privacy dialog). */
    public static void init() {
        setDefaultWeb();
    }

    /** Agreement and privacy pages shown by the login and pay screens. */
    public static void setDefaultWeb() {
        String appName = "HeadNews";
        if (instance != null) {
            appName = instance.getString(com.zaldenix.headnews.R.string.app_name);
        }
        LibInit.setUrlUser(Constant.PROTOCOL_VIVO_USAGE + appName);
        LibInit.setUrlPri(Constant.PROTOCOL_VIVO_PRIVACY + appName);
        LibInit.setVipAgreement("http://api." + Constant.ZALDENIX_COM + "api/vipServiceProtocol.jsp?company=1&type=app");
    }

    /** Applies the saved short domain (if any) and rebuilds the URLs on it. */
    public static void setDomainShort() {
        String domain = ConfigManager.Instance().getDomainShort();
        if (!TextUtils.isEmpty(domain)) {
            Constant.ZALDENIX_CN = domain + "/";
        }
        Constant.initUrls();
        setDefaultWeb();
    }

    /** Applies the saved long domain (if any) and rebuilds the URLs on it. */
    public static void setDomainLong() {
        String domain = ConfigManager.Instance().getDomainLong();
        if (!TextUtils.isEmpty(domain)) {
            Constant.ZALDENIX_COM = domain + "/";
        }
        Constant.initUrls();
        setDefaultWeb();
    }

    public void setPlayerService(PlayerService service) {
        this.playerService = service;
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    /** Closes the app from the notification: stops playback and finishes every screen. */
    public void exit() {
        if (playerService != null) {
            stopService(new Intent(this, PlayerService.class));
            playerService = null;
        }
        clearActivityList();
    }
}
