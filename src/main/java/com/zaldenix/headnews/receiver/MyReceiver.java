/*
 * Logs each broadcast it receives by action, and defines a worker thread that asks the server for
 * the articles whose ids are in the ids list and appends any valid result to datalist. The
 * receiver and the thread share both lists as instance fields, so ids must be filled before the
 * thread runs.
 */
package com.zaldenix.headnews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    List<Integer> ids = new ArrayList<>();
    private List<Article> datalist = new ArrayList<Article>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
    }

    /**
     * Always returns an empty string, so the log line ends with an empty extras part.
     */
    private static String printBundle(Bundle bundle) {
        return "";
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private class GetArticle extends Thread{
        @Override
        public void run() {
            super.run();
            ExeProtocol.exe(new GetArticlesByIdsRequest(ids), new ProtocolResponse() {
                @Override
                public void finish(BaseHttpResponse bhr) {
                    GetArticlesByIdsResponse response=(GetArticlesByIdsResponse)bhr;
                    // Articles are appended, not replaced, so repeated runs accumulate results in
                    // datalist.
                    if(response.hasLegalData()){
                        datalist.addAll(response.articles);
                    }
                }

                @Override
                public void error() {
                    Log.e(TAG,"WTF server");
                }
            });
        }
    }
}
