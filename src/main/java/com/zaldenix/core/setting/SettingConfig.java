/*
 * Keeps user settings in the private SharedPreferences file "setting", reached through one lazily
 * created instance built from RuntimeManager's context. Each getter reads its key with its own
 * default. Each setter writes the key back with apply(), which changes the in-memory value at once
 * and writes the file in the background.
 */
package com.zaldenix.core.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldenix.configation.RuntimeManager;

/** User-chosen settings (night mode, auto login, word book options), kept in SharedPreferences. */
public class SettingConfig {
    private static final String PREFS_NAME = "setting";
    private static SettingConfig instance;

    private final SharedPreferences preferences;

    private SettingConfig(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot create two instances.
     */
    public static synchronized SettingConfig Instance() {
        if (instance == null) {
            instance = new SettingConfig(RuntimeManager.getContext());
        }
        return instance;
    }

    public boolean isNight() {
        return preferences.getBoolean("night", false);
    }

    public void setNight(boolean night) {
        preferences.edit().putBoolean("night", night).apply();
    }

    public boolean isAutoLogin() {
        // Auto login defaults to true, unlike the other flags, until false is stored.
        return preferences.getBoolean("autoLogin", true);
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean("autoLogin", autoLogin).apply();
    }

    public boolean isHighSpeed() {
        return preferences.getBoolean("highSpeed", false);
    }

    public void setHighSpeed(boolean highSpeed) {
        preferences.edit().putBoolean("highSpeed", highSpeed).apply();
    }

    /**
     * This class has no setters for the word options, so they read false until their keys are
     * stored.
     */
    public boolean isWordAutoPlay() {
        return preferences.getBoolean("wordAutoPlay", false);
    }

    public boolean isWordAutoAdd() {
        return preferences.getBoolean("wordAutoAdd", false);
    }

    /** 1 = by date, anything else = by word. */
    public int getWordOrder() {
        // Returns 1, ordering by date, when nothing is stored.
        return preferences.getInt("wordOrder", 1);
    }

    /** The start-up picture ad: "adId@@@pictureUrl@@@link". */
    public void setAdUrl(String adUrl) {
        preferences.edit().putString("adUrl", adUrl).apply();
    }

    public String getAdUrl() {
        // Returns "" when no ad was stored.
        return preferences.getString("adUrl", "");
    }
}
