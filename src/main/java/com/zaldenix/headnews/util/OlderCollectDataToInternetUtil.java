/*
 * Uploads each article id from a user's local favourites on a background handler. It records a
 * per-user flag once every upload succeeds, so later calls for that user return at once.
 */
package com.zaldenix.headnews.util;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.module.favor.data.DataManager;

import java.util.List;

/**
 * Favourites saved by older versions only in the local User_Article table are uploaded once per
 * user, so they show up in the server-side favourites.
 */
public class OlderCollectDataToInternetUtil {

    private static OlderCollectDataToInternetUtil instance;

    public static synchronized OlderCollectDataToInternetUtil getInstance() {
        if (instance == null) {
            instance = new OlderCollectDataToInternetUtil();
        }
        return instance;
    }

    public void OlderCollectDataToInternet(final String userId) {
        if (userId == null || userId.isEmpty() || "0".equals(userId)) {
            return;
        }
        // The flag is kept per user, so a second user on the same device still gets an upload.
        final String key = "olderCollectUploaded" + userId;
        if (ConfigManager.Instance().loadBoolean(key, false)) {
            return;
        }
        HeadNewsApplication.getSubHandler().post(new Runnable() {
            @Override
            public void run() {
                int uid;
                try {
                    uid = Integer.parseInt(userId);
                } catch (NumberFormatException e) {
                    // A non-numeric id stops here without setting the flag.
                    return;
                }
                List<Integer> ids = new UserArticleDao(HeadNewsApplication.getContext()).getUserCollectedArticleIds(uid);
                boolean allSent = true;
                for (Integer id : ids) {
                    // &= does not short-circuit, so every id is still sent after a failure. One
                    // false leaves the flag unset, and the whole list is sent again next time. An
                    // empty list sets the flag at once.
                    allSent &= DataManager.getInstance().updateCollect(userId, "insert", String.valueOf(id), "news");
                }
                if (allSent) {
                    ConfigManager.Instance().putBoolean(key, true);
                }
            }
        });
    }
}
