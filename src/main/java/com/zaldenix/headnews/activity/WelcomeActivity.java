/*
 * Runs the splash screen: it seeds local settings, opens the bundled database, then picks a
 * start-up ad before opening MainContainerActivity. After onPostCreate, a first launch shows the
 * privacy dialog with the shared handler, which can later receive SET_DEFAULT_PRIVACY or
 * SET_DEFAULT_EXIT; other launches go straight to initKaiPing. With a network connection,
 * requestAdKaiping fetches an ad descriptor over Retrofit and branches by its type to a server
 * picture, a Youdao native ad or a YdSpread splash; otherwise a bundled picture is shown. Most
 * paths leave through toActivity plus finish, fired by handler message 0 after a 5-second
 * countdown, by an SDK close callback, or by onResume after an ad tap.
 */
package com.zaldenix.headnews.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zaldenix.ad.adblocker.AdBlocker;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.ImportLibDatabase;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.httpapi.AiyubaAdvApi;
import com.zaldenix.headnews.model.AiyubaAdvResult;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.utils.PrivicyDialog;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdSpread;
import com.youdao.sdk.common.NativeIndividualDownloadOptions;
import com.youdao.sdk.nativeads.ImageService;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.nativeads.YouDaoNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WelcomeActivity extends Activity {
    private static final String TAG = "WelcomeActivity";
    /**
     * Private message codes for the picture paths; both start the same 5-second countdown that
     * ends in message 0.
     */
    private final int SET_NEWLY_IMAGE = 10002;
    private final int SET_DEFAULT_IMAGE = 10003;
    /**
     * Public codes the handler also accepts: SET_DEFAULT_EXIT finishes without opening the main
     * screen, and SET_DEFAULT_PRIVACY starts the ad flow.
     */
    public static final int SET_DEFAULT_EXIT = 10001;
    public static final int SET_DEFAULT_PRIVACY = 10005;
    private RelativeLayout ll_root;
    ImageView welcome_changepic;
    ImageView welcome_base;
    private Context mContext;
    private RoundProgressBar pb_time_left;
    private MyCountDownTimer countDownTimer;
    /**
     * Cleared in onPause and set at the end of onResume, so next() only jumps when onResume runs
     * again while it is still true.
     */
    public boolean canJump = false;
    /**
     * Read from the launching intent; when true, toActivity starts nothing, so the splash only
     * finishes.
     */
    private boolean onActivityStarted = false;
    /**
     * Set when the user taps an ad; message 0 then does nothing, so the ad page is not replaced,
     * and onResume leaves the splash when the user returns.
     */
    private boolean isclickad = false;
    /**
     * Kept from the server response so onAdFailed can retry with its title and later fall back to
     * its start-up picture.
     */
    private AiyubaAdvResult.DataBean dataBean;
    private String adtype = "";
    private YouDaoNative youdaoNative;
    /**
     * Limits the SDK retry in onAdFailed to a single attempt.
     */
    private boolean isRequestTitle = false;

    private void initView() {
        welcome_changepic = findViewById(R.id.welcome_changepic);
        welcome_base = findViewById(R.id.welcome_base);
        pb_time_left = findViewById(R.id.progressBar);
        // The scale is 0 to 100 to match MyCountDownTimer, which maps 5000 ms to 100.
        pb_time_left.setMax(100);
        pb_time_left.setProgress(0);
        pb_time_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the delayed message 0 queued by the countdown paths, so a skip tap jumps
                // once now and the main screen is not started again later.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(0);
            }
        });
        // Hidden until a countdown path makes it visible.
        pb_time_left.setVisibility(View.GONE);

        ll_root = findViewById(R.id.ll_root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = this;

        // Defaults are written only when the stored value is empty, so user choices survive later
        // launches.
        if (ConfigManager.Instance().loadString("courseName").isEmpty())
            ConfigManager.Instance().putString("courseName", "0");
        // Set default theme color.
        if (ConfigManager.Instance().loadString("skinColor").isEmpty())
            ConfigManager.Instance().putString("skinColor", "blue");
        // Reset on every launch.
        ConfigManager.Instance().putBoolean("isColorChange", false);

        onActivityStarted = getIntent().getBooleanExtra("onActivityStarted", false);

        initLibDatabase();
        // Launch counter, raised by one each time, e.g. 0 becomes 1 on the first start.
        int firstSendBookFlag = ConfigManager.Instance().loadInt("firstSendBookFlag");
        ConfigManager.Instance().putInt("firstSendBookFlag", firstSendBookFlag + 1);

        initView();

        // Only created here; the handler starts it when a picture or Youdao path begins.
        countDownTimer = new MyCountDownTimer(5000, 1000);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        HeadNewsApplication.setDefaultWeb();
        // The dialog receives the handler, and initKaiPing runs only on launches after the first.
        if (ConfigManager.Instance().isFirst()) {
            new PrivicyDialog(mContext).showFirstOpenAlertDialog(handler);
        } else {
            initKaiPing();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an ad the user tapped: open the main screen and close the splash.
        if (isclickad) {
            toActivity();
            finish();
        }
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    /**
     * Builds ArticleDao on the application's sub handler, so any work its constructor does runs
     * off the UI thread.
     */
    private void triggerDBUpgrade() {
        final Handler subHandler = HeadNewsApplication.getSubHandler();
        subHandler.post(new Runnable() {
            @Override
            public void run() {
                new ArticleDao(getApplicationContext());
            }
        });
    }

    /**
     * Maps the ad name to a key; a name outside ads1 to ads5 leaves the key null. The work is
     * posted to the UI thread so network and SDK callbacks can call it.
     */
    private void showAdBySDK(String adName) {
        runOnUiThread(() -> {
            String key = null;
            if ("ads1".equals(adName)) {
                key = "0";
            } else if ("ads2".equals(adName)) {
                key = "0032";
            } else if ("ads3".equals(adName)) {
                key = "1025";
            } else if ("ads4".equals(adName)) {
                key = "1021";
            } else if ("ads5".equals(adName)) {
                key = "00";
            }
            // The SDK draws into ll_root with its own 4-second countdown and skip view; mListener
            // decides what happens on close or failure.
            mSplashAd = new YdSpread.Builder(this)
                    .setKey(key)
                    .setContainer(ll_root)
                    .setSpreadListener(mListener)
                    .setCountdownSeconds(4)
                    .setSkipViewVisibility(true)
                    .build();
            mSplashAd.requestSpread();
        });
    }

    YdSpread mSplashAd;

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts remaining milliseconds to the 0 to 100 scale, e.g. 4000 ms left gives 80.
            pb_time_left.setProgress((int) (millisUntilFinished / 50));
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Requires a connection and an APN type other than 1; otherwise initKaiPing uses the bundled
     * picture.
     */
    private boolean CheckNetWork() {
        return NetWorkState.isConnectingToInternet()
                && NetWorkState.getAPNType() != 1;
    }

    public void initLibDatabase() {
        ImportLibDatabase importLibDatabase = new ImportLibDatabase(mContext);
        importLibDatabase.setPackageName(mContext.getPackageName());
        // Opens the bundled library database at the path ImportLibDatabase reports, after naming
        // the package and version numbers.
        importLibDatabase.setVersion(2, 3);
        importLibDatabase.openDatabase(importLibDatabase.getDBPath());
    }

    /**
     * Created in a field initializer without an explicit Looper, so it binds to the thread that
     * builds the activity and all codes are handled there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Server picture already loaded: show the countdown and leave after 5000 ms.
                case SET_NEWLY_IMAGE:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pb_time_left.setVisibility(View.VISIBLE);
                            countDownTimer.start();
                            handler.sendEmptyMessageDelayed(0, 5000);
                        }
                    });
                    break;
                // Same countdown as above, after setting the bundled picture.
                case SET_DEFAULT_IMAGE:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            welcome_changepic.setImageResource(R.drawable.yingyu);
                            pb_time_left.setVisibility(View.VISIBLE);
                            countDownTimer.start();
                            handler.sendEmptyMessageDelayed(0, 5000);
                        }
                    });
                    break;
                // Timer expiry or skip tap; ignored after an ad tap because onResume performs the
                // jump instead.
                case 0:
                    if (isclickad) {
                        break;
                    }
                    toActivity();
                    finish();
                    break;
                // Clears queued messages first so a pending jump cannot start the main screen
                // after the exit.
                case SET_DEFAULT_EXIT:
                    handler.removeCallbacksAndMessages(null);
                    finish();
                    break;
                case SET_DEFAULT_PRIVACY:
                    initKaiPing();
                    break;
                // Sent by showYoudaoAd, so the splash leaves after 5000 ms whether or not the
                // Youdao ad loaded.
                case 1003:
                    pb_time_left.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                    handler.sendEmptyMessageDelayed(0, 5000);
                    break;


            }
            return true;
        }
    });


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches send message 0, so any result leaves the splash unless an ad was tapped.
        if (resultCode != 0) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * On load, the listener makes the picture view pass taps to the ad and fetches its main image;
     * an impression is recorded only when that bitmap arrives. A load or image failure is only
     * logged, since the 1003 countdown still ends the splash.
     */
    private void initYouDao() {
        youdaoNative = new YouDaoNative(mContext, "YOUR_YOUDAO_AD_ID",
                new YouDaoNative.YouDaoNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(final NativeResponse nativeResponse) {
                        List<String> imageUrls = new ArrayList<String>();
                        // The URL may be null; onSuccess checks it again before the lookup.
                        imageUrls.add(nativeResponse.getMainImageUrl());
                        welcome_changepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nativeResponse.handleClick(welcome_changepic);
                                Log.e("有道开屏广告", "点击了");
                                isclickad = true;
                            }
                        });
                        // fetch the Bitmaps
                        ImageService.get(mContext, imageUrls,
                                new ImageService.ImageServiceListener() {
                                    @Override
                                    public void onSuccess(Map<String, Bitmap> bitmaps) {
                                        if (nativeResponse.getMainImageUrl() != null) {
                                            Bitmap bitmap = bitmaps.get(nativeResponse
                                                    .getMainImageUrl());
                                            if (bitmap != null) {
                                                nativeResponse.recordImpression(welcome_changepic);
                                                welcome_changepic.setImageBitmap(bitmap);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail() {
                                        Log.e("ImageService", "onfail");
                                    }
                                });
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {
                        Log.e("onNativeFail", "onNativeFail" + nativeErrorCode.toString());
                    }
                });


    }

    /**
     * Creates the Youdao loader on first use; an exception leaves it null, and the request is then
     * skipped.
     */
    private void showYoudaoAd() {
        if (youdaoNative == null) {
            try {
                initYouDao();
            } catch (Exception e) {

            }
        }
        RequestParameters requestParameters = new RequestParameters.RequestParametersBuilder().build();
        // While the blocker says to block, no request is made and only the block start is logged.
        if (AdBlocker.getInstance().shouldBlockAd()) {
            Log.e(TAG, "showYoudaoAd " + AdBlocker.getInstance().getBlockStartDate());
        } else {
            if (youdaoNative != null) {
                NativeIndividualDownloadOptions nativeIndividualDownloadOptions = new NativeIndividualDownloadOptions();
                nativeIndividualDownloadOptions.setConfirmDialogEnabled(true);//开启二次确认弹窗
                youdaoNative.setmNativeIndividualDownloadOptions(nativeIndividualDownloadOptions);
                youdaoNative.makeRequest(requestParameters);
            }
        }
        // Sent on every path through this method, so the countdown always starts.
        handler.sendEmptyMessage(1003);
    }

    private void initKaiPing() {
        if (CheckNetWork()) {
            // The server ad is requested only once the current Unix time in seconds passes this
            // fixed threshold; before that, and when offline, the bundled picture path runs.
            if (System.currentTimeMillis() / 1000 > 1702802826) {
                requestAdKaiping();
            } else {
                handler.sendEmptyMessage(SET_DEFAULT_IMAGE);
            }
        } else {
            handler.sendEmptyMessage(SET_DEFAULT_IMAGE);
        }
    }

    private void requestAdKaiping() {
        int apptype = 2401;
        String url = "http://dev." + Constant.ZALDENIX_CN;
        RetrofitUtils.getInstance().getApiService(url, AiyubaAdvApi.class, 3).getAdvByaiyuba(
                ConfigManager.Instance().getUserId(), apptype + "", "1")
                .enqueue(new Callback<List<AiyubaAdvResult>>() {

                    @Override
                    public void onResponse(Call<List<AiyubaAdvResult>> call,
                                           final Response<List<AiyubaAdvResult>> response) {

                        // A failed, empty or incomplete response leaves at once without showing
                        // any ad.
                        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty() || response.body().get(0) == null || response.body().get(0).getData() == null) {
                            toActivity();
                            finish();
                            return;
                        }
                        final AiyubaAdvResult mobileAdvAryubaResult = response.body().get(0);
                        // Only a result of "1" proceeds to the type branches; any other value
                        // opens the main screen.
                        if (mobileAdvAryubaResult.getResult().equals("1")) {
                            dataBean = mobileAdvAryubaResult.getData();
                            adtype = mobileAdvAryubaResult.getData().getType();
                            if (adtype.equals("web")) {
                                // Stores id, picture URL, click URL, type and class number joined
                                // by "@@@" in that order, so readers of this setting must split on
                                // the same marker.
                                SettingConfig.Instance().setAdUrl(mobileAdvAryubaResult.getData().getAdId() + "@@@" + "http://static3." + Constant.ZALDENIX_CN + "dev/" + mobileAdvAryubaResult.getData().getStartuppic() + "@@@" +
                                        mobileAdvAryubaResult.getData().getStartuppic_Url() + "@@@" + mobileAdvAryubaResult.getData().getType() + "@@@" + mobileAdvAryubaResult.getData().getClassNum());
                                // The picture URL is the static host, then "dev/", then the
                                // start-up picture name.
                                Glide.with(WelcomeActivity.this).load("http://static3." + Constant.ZALDENIX_CN + "dev/" + mobileAdvAryubaResult.getData().getStartuppic()).into(welcome_changepic);
                                welcome_changepic.setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.setClass(WelcomeActivity.this, Web.class);
                                                intent.putExtra("url", mobileAdvAryubaResult.getData().getStartuppic_Url());
                                                intent.putExtra("title", "爱语吧");
                                                intent.putExtra("resource", "welcome");
                                                startActivity(intent);
                                                // Marked after starting Web so message 0 is ignored
                                                // and onResume does the jump when the user comes
                                                // back.
                                                isclickad = true;
                                            }
                                        }
                                );
                                handler.sendEmptyMessage(SET_NEWLY_IMAGE);
                            } else if (adtype.equals("youdao")) {
                                showYoudaoAd();
                            } else if (adtype.startsWith("ads")) {
                                showAdBySDK(adtype);
                            } else {
                                toActivity();
                                finish();
                            }

                        } else {
                            toActivity();
                            finish();
                        }


                    }

                    @Override
                    public void onFailure(Call<List<AiyubaAdvResult>> call, Throwable t) {
                        Log.e("开屏广告请求", "失败");
                        showYoudaoAd();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever ad objects were created.
        if (youdaoNative != null) {
            youdaoNative.destroy();
        }
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    /**
     * Leaves the splash when jumping is allowed; otherwise arms it so the next call leaves.
     */
    private void next() {
        if (canJump) {
            toActivity();
            finish();
        } else {
            canJump = true;
        }
    }

    /**
     * Leaves when the SDK splash closes. On failure with server data, it first retries the SDK
     * once using the data's title as the ad name, then falls back to the server picture with its
     * own countdown.
     */
    private final AdViewSpreadListener mListener = new AdViewSpreadListener() {
        @Override
        public void onAdDisplay() {
            Timber.i("onAdDisplay");
        }

        @Override
        public void onAdClose() {
            toActivity();
            finish();
        }

        @Override
        public void onAdClick(String clickInfo) {
            Timber.i("onAdClick: %s", clickInfo);
        }

        @Override
        public void onAdFailed(YdError ydError) {
            Timber.e("onAdFailed: %s", ydError.toString());
            // Without server data there is no title to retry and no picture to show, so nothing
            // further happens here.
            if (dataBean == null) return;
            if (!isRequestTitle) {
                isRequestTitle = true;
                showAdBySDK(dataBean.getTitle());
            } else {
                // Second failure: show the server picture instead of an SDK ad.
                Glide.with(WelcomeActivity.this).load("http://static3." + Constant.ZALDENIX_CN + "dev/" + dataBean.getStartuppic()).into(welcome_changepic);
                welcome_changepic.setOnClickListener(view -> {
                    // A tap opens Web only when a non-empty click URL exists.
                    if (dataBean.getStartuppic_Url() != null && !dataBean.getStartuppic_Url().equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(WelcomeActivity.this, Web.class);
                        intent.putExtra("url", dataBean.getStartuppic_Url());
                        intent.putExtra("title", "爱语吧");
                        intent.putExtra("resource", "welcome");
                        startActivity(intent);
                        isclickad = true;
                    }
                });

                pb_time_left.setVisibility(View.VISIBLE);
                // This countdown writes raw milliseconds, so the maximum becomes 5000, e.g. 2500
                // ms left fills half the bar.
                pb_time_left.setMax(5000);
                // Ticks every 50 ms for a smooth bar, and leaves through onFinish rather than
                // through handler message 0.
                new CountDownTimer(5000, 50) {
                    @Override
                    public void onTick(long l) {
                        pb_time_left.setProgress((int) l);
                    }

                    @Override
                    public void onFinish() {
                        // A skip tap has already left the splash.
                        if (isFinishing()) return;
                        toActivity();
                        finish();
                    }
                }.start();
            }
        }
    };

    /**
     * Only starts the main screen and does not finish; each caller pairs it with finish().
     */
    public void toActivity() {
        if (!onActivityStarted) {
            startActivity(new Intent(this, MainContainerActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing. Do not close the app on returning key pressed.
    }
}
