package com.zaldenix.configation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and the logged-in user's basic state, kept in one SharedPreferences file.
 * A missing String key reads as "", a missing number as 0 and a missing boolean as false.
 */
public class ConfigManager {
    private static final String PREFS_NAME = "config";
    private static ConfigManager instance;

    private final SharedPreferences preferences;

    private ConfigManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager Instance() {
        if (instance == null) {
            instance = new ConfigManager(RuntimeManager.getContext());
        }
        return instance;
    }

    // ---- plain keys ----

    public String loadString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int loadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long loadLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean loadBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // ---- user ----

    /** "0" when nobody is logged in. */
    public String getUserId() {
        return preferences.getString("userId", "0");
    }

    public void setUserId(String userId) {
        putString("userId", userId);
    }

    public String getUserName() {
        return loadString("userName");
    }

    public void setUserName(String userName) {
        putString("userName", userName);
    }

    public int getIsVip() {
        return loadInt("isvip");
    }

    public void setIsVip(int isVip) {
        putInt("isvip", isVip);
    }

    // ---- first start and privacy ----

    public boolean isFirst() {
        return loadBoolean("isFirst", true);
    }

    public void setFirstNot() {
        putBoolean("isFirst", false);
    }

    public boolean isCheckAgree() {
        return loadBoolean("checkAgree");
    }

    public void setCheckAgree(boolean agree) {
        putBoolean("checkAgree", agree);
    }

    /** True once the recording tip was confirmed, so it is not shown again. */
    public boolean isShowTip() {
        return loadBoolean("showTip");
    }

    public void setShowTip(boolean show) {
        putBoolean("showTip", show);
    }

    public boolean isEnglishTitle() {
        return loadBoolean("englishTitle", true);
    }

    public void setIsEnglishTitle(boolean english) {
        putBoolean("englishTitle", english);
    }

    /** Comma-joined ids of the users whose records were already pulled. */
    public String getUpdates() {
        return loadString("updates");
    }

    public void setUpdates(String updates) {
        putString("updates", updates);
    }

    // ---- domains (bare host suffixes, without the trailing "/") ----

    public String getDomainShort() {
        return loadString("domainShort");
    }

    public void setDomainShort(String domain) {
        putString("domainShort", domain);
    }

    public String getDomainLong() {
        return loadString("domainLong");
    }

    public void setDomainLong(String domain) {
        putString("domainLong", domain);
    }

    // ---- contact numbers ----

    public String getQQEditor() {
        return loadString("qqEditor");
    }

    public void setQQEditor(String qq) {
        putString("qqEditor", qq);
    }

    public String getQQTechnician() {
        return loadString("qqTechnician");
    }

    public void setQQTechnician(String qq) {
        putString("qqTechnician", qq);
    }

    public String getQQManager() {
        return loadString("qqManager");
    }

    public void setQQManager(String qq) {
        putString("qqManager", qq);
    }

    public String getQQGroup() {
        return loadString("qqGroup");
    }

    public void setQQGroup(String group) {
        putString("qqGroup", group);
    }

    public String getQQKey() {
        return loadString("qqKey");
    }

    public void setQQKey(String key) {
        putString("qqKey", key);
    }

    public int getQQOfficial() {
        return loadInt("qqOfficial");
    }

    public void setQQOfficial(int groupId) {
        putInt("qqOfficial", groupId);
    }
}
