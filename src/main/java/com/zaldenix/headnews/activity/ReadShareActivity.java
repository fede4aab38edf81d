/*
 * Shows a shareable card for an article just read: its banner, both titles, the user's avatar, a
 * QR image, and the reading time and speed passed in by the caller. The share button captures the
 * whole window to a JPEG in the app's external directory and hands it to ShareSDK's one-key share.
 * A completed share calls the credit API, and its reply is shown in a dialog that also closes the
 * screen when acknowledged. The screenshot file is deleted again in onDestroy.
 */
package com.zaldenix.headnews.activity;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.bumptech.glide.Glide;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.Base64Coder;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.SignBean;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.utils.AppUtils;
import com.zaldenix.headnews.view.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import me.drakeet.materialdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadShareActivity extends Activity {
    private Context mContext;
    private Article article;

    /**
     * Start empty and are filled from the Parcelable article in onCreate.
     */
    private String titleCn = "";
    private String title = "";
    private String pic = "";

    /**
     * Both arrive as ready-formatted strings in the intent and are inserted into the summary
     * sentence unchanged.
     */
    private String timestr;
    private String readspeed;

    ImageButton bt_share;
    CircleImageView im_head;
    ImageView im_erweima, im_banner;
    TextView tv_title_en, tv_title_cn;
    TextView tv_day;
    TextView tv_share1, tv_share2, tv_share3;
    TextView play_title_info;
    Button button_back;

    private MaterialDialog dialog;

    private String loadFiledHint = "获取阅读记录失败";

    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;
    // 等待Dialog
    private Dialog mWaittingDialog;

    private MaterialDialog dialog_share;
    /**
     * Raw credit strings from the share API reply; the dialog shows them divided by 100.
     */
    private String addCredit;
    private String totalCredit;


    /**
     * Must run right after setContentView, since every later step uses these widget references.
     */
    private void initView1() {

        play_title_info = (TextView) findViewById(R.id.play_title_info);
        button_back = (Button) findViewById(R.id.button_back);

        tv_share3 = (TextView) findViewById(R.id.tv_share3);
        tv_share2 = (TextView) findViewById(R.id.tv_share2);
        tv_share1 = (TextView) findViewById(R.id.tv_share1);

        im_erweima = (ImageView) findViewById(R.id.im_erweima);
        im_head = (CircleImageView) findViewById(R.id.im_head);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_title_en = (TextView) findViewById(R.id.tv_title_en);
        tv_title_cn = (TextView) findViewById(R.id.tv_title_cn);
        im_banner = (ImageView) findViewById(R.id.im_banner);

        bt_share = (ImageButton) findViewById(R.id.bt_share);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_share);

        initView1();
        play_title_info.setText(getString(R.string.app_name));

        mContext = this;
        mDBHelper = DBHelper.getInstance(this);
        mDB = mDBHelper.getWritableDatabase();
        mWaittingDialog = new WaittingDialog.Builder(mContext)
                .create();

        // The caller must supply an "article" Parcelable; it is dereferenced immediately below, so
        // a missing extra fails here.
        article = getIntent().getParcelableExtra("article");
        timestr = getIntent().getStringExtra("timestr");
        readspeed = getIntent().getStringExtra("readspeed");
        Log.e("article", article.toString());
        titleCn = article.getTitle_cn();
        title = article.getTitle();
        // Banner URL is the news image path joined with the article's picture file name.
        pic = "http://cms." + Constant.ZALDENIX_CN + "cms/news/image/" + article.getPic();

        onClic();

        initView();
    }

    private void initView() {

        // Glide shows failed_image both while the banner loads and if the download fails.
        Glide.with(mContext).load(pic).placeholder(R.drawable.failed_image).error(R.drawable.failed_image).into(im_banner);

        tv_title_cn.setText(titleCn);
        tv_title_en.setText(title);

        String username = ConfigManager.Instance().loadString("userId");
        String ps = "http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=10005&uid=" + username + "&size=middle";

        GitHubImageLoader.Instace(mContext).setPic(ConfigManager.Instance().getUserId(),im_head);

        GitHubImageLoader.Instace(mContext).setRawPic("", im_erweima, R.drawable.erweima_headnews);

        tv_share1.setText("长按识别二维码下载『" + getString(R.string.app_name) + "』");
        tv_share2.setText("读新闻，赚大“钱”");
        tv_share3.setText("文中自有黄金屋，闻中包揽天下事");

        String str = "我刚刚在『" + getString(R.string.app_name) + "』花了" + timestr + "读完此篇文章，阅读速度是" + readspeed ;
        tv_day.setText(str);

        // Built once and reused by both reply branches of startInterfaceADDScore, which only set
        // its message before showing it. Its button closes the activity as well as the dialog.
        dialog_share = new MaterialDialog(mContext);
        dialog_share.setTitle("提醒");
        dialog_share.setPositiveButton("好的", view -> {
            dialog_share.dismiss();
            finish();
        });
    }

    private void onClic() {

        button_back.setOnClickListener(v -> {
            finish();
        });

        // Sharing starts with the screenshot; writeBitmapToFile calls showShareOnMoment itself
        // once the file is written.
        bt_share.setOnClickListener(v -> {
            writeBitmapToFile();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same path that writeBitmapToFile writes and the share reads; removing it here keeps the
        // screenshot from lingering after the screen closes.
        File file = new File(AppUtils.getExternalDirName(), "ic_app_start.jpeg");
        if (file.exists() && file.isFile()) {//加判断文件存在的语句
            file.delete();
        }
    }

    /**
     * Whole days from the start of 1970 to now in the default time zone. For example, a gap of
     * 172,800,000 ms divided by 86,400,000 ms per day gives 2; integer division drops any partial
     * day.
     */
    private long getDays() {
        Calendar cal1 = Calendar.getInstance(Locale.CHINA);
        cal1.set(1970, 0, 1, 0, 0, 0); //历史时间距离1970年数字，
        Calendar cal2 = Calendar.getInstance(Locale.CHINA);
        return (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24); //86400000
    }

    private void toast(String str) {
        // Uses the application context, so the toast can still show from a network callback that
        // arrives while this activity is finishing.
        Toast toast = Toast.makeText(HeadNewsApplication.getContext(), str, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 截图分享
     */

    public void showShareOnMoment(Context context) {

        // Removes any stored Sina Weibo authorization before each share so the next authorization
        // starts fresh.
        Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
        wechat.removeAccount(true);

        ShareSDK.removeCookieOnAuthorize(true);


        //初始化分享对象
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();// 是否使用客户端分享

        oks.setSilent(true);//不弹出快捷分享界面
        // Weibo and WeChat favorites are left out of the platform choices.
        oks.addHiddenPlatform(SinaWeibo.NAME); //不出现新浪微博
        oks.addHiddenPlatform(WechatFavorite.NAME); //不出现微信收藏
        // Must match the file written by writeBitmapToFile in the same external directory.
        oks.setImagePath(AppUtils.getExternalDirName() + "/ic_app_start.jpeg");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("--分享成功===", "....");
                // Only a completed share claims the reward, with "240" passed as the appid; errors
                // and cancels are just logged.
                startInterfaceADDScore(ConfigManager.Instance().loadString("userId"), "240");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("okCallbackonError", "onError");
                Log.e("--分享失败===", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("okCallbackonError", "onError");
                Log.e("--分享取消===", "....");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Captures the window's decor view, everything the activity draws, as one bitmap for the share
     * image.
     */
    public void writeBitmapToFile() {
        // 获取window的decorView
        View decorView = this.getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        decorView.setDrawingCacheEnabled(true);
        // 构建绘图缓存
        decorView.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap bitmap = decorView.getDrawingCache();

        // getDrawingCache returns null when the cache cannot be built, for example for a
        // zero-sized view; sharing is then skipped entirely.
        if (null == bitmap) {
            return;
        }
        // JPEG stores no alpha, so the bitmap is marked opaque before compression.
        bitmap.setHasAlpha(false);
        bitmap.prepareToDraw();
        File file = new File(AppUtils.getExternalDirName(), "ic_app_start.jpeg");
        // Any previous screenshot is removed so the stream below writes a fresh file.
        if (file.exists()) {//加判断文件存在的语句
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        showShareOnMoment(mContext);
    }

    /**
     * 每日分享接口请求操作
     */
    private void startInterfaceADDScore(String uid, String appid) {

        // flag is the Base64 of today's date formatted as yyyy-MM-dd, tying the request to the
        // current day. Any result other than "200" is shown as the reward already claimed today.
        Date d = new Date();
        String timestamp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        String flagStr = Base64Coder.encode(timestamp);
        String url = "http:api." + Constant.ZALDENIX_CN + "credits/updateScore.jsp?srid=82&mobile=1&flag=" + flagStr + "&uid=" + uid + "&appid=" + appid;

        HeadNewsRequestFactory.getShareArticleApi().shareActicle(uid, flagStr, "82",
                "1", appid).enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                // A null body or result throws inside this try and is printed instead of escaping
                // the callback.
                try {
                    SignBean bean = response.body();
                    Log.e("打卡", bean.toString());
                    if (bean.getResult().equals("200")) {
                        runOnUiThread(() -> {
                            addCredit = bean.getAddcredit();
                            totalCredit = bean.getTotalcredit();

                            // Credits are in hundredths: addcredit "50" gives 50 × 0.01 = 0.5,
                            // which "#.##" formats as "0.5", and totalcredit "1234" shows as
                            // "12.34".
                            float ct = Float.parseFloat(addCredit);
                            float to = Float.parseFloat(totalCredit);

                            DecimalFormat df = new DecimalFormat("#.##");

                            // Stores the new total as the account balance before the dialog
                            // appears.
                            AccountManager.Instace(ReadShareActivity.this).setMoney(totalCredit);
                            dialog_share.setMessage("分享成功， 获得" + df.format(ct * 0.01) + "元，总计: " + df.format(to * 0.01) + "元，满十元可在\"爱语吧\"公众号提现");

                            // A dialog cannot be shown on a finishing activity's window, so
                            // showing it is skipped then.
                            if (!isFinishing()) {
                                dialog_share.show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog_share.setMessage("今日红包已领，明天再来吧！");
                                if (!isFinishing()) {
                                    dialog_share.show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                // A network failure only shows a toast; the dialog is not shown and the screen
                // stays open.
                runOnUiThread(() -> toast("网络异常，领取红包失败"));
            }
        });
    }


    // 获取状态栏的高度
    private static int getStatusBarByResId(Context ctx) {
        // Returns 0 when the platform has no status_bar_height dimension or reading it throws.
        int result = 0;
        int resId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            try {
                result = ctx.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                // 获取失败时返回0
            }
        }
        return result;
    }

}
