package com.zaldenix.module.favor.data;

import com.zaldenix.configation.Constant;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends favourite changes to the maker's collect service.
 */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds ("insert") or removes ("del") one favourite on the server. Blocking: call it off the
     * main thread. On success the local row (if any) is marked as synced.
     */
    public boolean updateCollect(String uid, String type, String voaId, String topic) {
        String url = "http://apps." + Constant.ZALDENIX_CN + "zaldenix/updateCollect.jsp?"
                + "groupName=Zaldenix&sentenceFlg=0&appId=240"
                + "&userId=" + enc(uid) + "&type=" + enc(type) + "&voaId=" + enc(voaId)
                + "&sentenceId=0&topic=" + enc(topic);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        BasicFavorPart part = BasicFavorDBManager.getInstance().queryBasicHDsFavorPart(voaId, uid, topic);
        if (part != null) {
            part.setSynflg("1");
            BasicFavorDBManager.getInstance().updateBasicHDsFavorPart(part);
        }
        return true;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
