/*
 * Asks the word service for a PDF of one page of the user's word book and opens the returned
 * address with an app that handles ACTION_VIEW. A missing user id stops before any request with a
 * login toast. Every other outcome also ends in a toast or an opened link. Retrofit on Android
 * delivers callbacks on the main thread, so the toasts and startActivity run there.
 */
package com.zaldenix.core.wordpdf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Exports the user's word book as a PDF and opens it. */
public class WordPdfExport {
    private final Activity activity;

    public WordPdfExport(Activity activity) {
        this.activity = activity;
    }

    public void getPDFResult(String uid, int pageNumber, int pageCounts) {
        // null, empty or "0" all count as not logged in.
        if (uid == null || uid.isEmpty() || "0".equals(uid)) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ToastUtil.showToast(activity, "正在生成PDF...");
        LibRequestFactory.getWordPdfAPI().getWordPdf(uid, pageNumber, pageCounts).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // A non-2xx reply has a null body, so it ends here like a reply with a missing or
                // JSON-null filePath.
                if (body == null || !body.has("filePath") || body.get("filePath").isJsonNull()) {
                    ToastUtil.showToast(activity, "导出PDF失败");
                    return;
                }
                String url = body.get("filePath").getAsString();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(activity, "PDF地址: " + url);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtil.showToast(activity, "导出PDF失败");
            }
        });
    }
}
