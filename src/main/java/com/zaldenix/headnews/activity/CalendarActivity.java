/*
 * Shows a month calendar that marks the days on which the current user has records for the current
 * month. onCreate applies the saved theme and inflates the layout. onPostCreate fills the title
 * and today's date and, when a network is available, asks the server for the month's records.
 * Every response path ends in showRankings on the UI thread, which turns each record's creation
 * time into a library Calendar tagged "scan" or "unScan" and hands the whole set to the calendar
 * view.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.ShareInfoRecord;
import com.zaldenix.headnews.model.VoicesResult;
import com.zaldenix.headnews.network.GetVioceApi;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.othershe.calendarview.utils.CalendarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends SwipeBackActivity {

    private static final String TAG = "CalendarActivity";
    /**
     * Holds today's date as year, month and day at indexes 0 to 2, read once when the activity
     * object is built.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    private Context mContext;
    CalendarView calendar_new;
    private static boolean isNight;
    private GetVioceApi getVioceApi;
    /**
     * Year followed by a two-digit month, set by getCalendar and sent to the server.
     */
    private String curTime = "";
    private int flag = 0;
    private Dialog mLoadingDialog;
    ImageButton iv_title_back;
    TextView titlebar_title;
    /**
     * Reused by showRankings for each record; only the instances placed in the map are kept.
     */
    private Calendar calendar;
    TextView  choose_date;

    private void initView(){
        iv_title_back = findViewById(R.id.iv_title_back);
        titlebar_title = findViewById(R.id.titlebar_title);
        choose_date = findViewById(R.id.choose_date);
        calendar_new = findViewById(R.id.calendar_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so the layout inflated later uses it; only the
        // blue skin also sets the status bar color.
        if (!SettingConfig.Instance().isNight()) {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        calendar_new = findViewById(R.id.calendar_new);
        // setContentView follows super.onCreate, and initView runs after it so that every
        // findViewById finds the inflated views.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_calendar);
        initView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Listeners, texts and the first request are set up here, after onCreate has inflated the
        // layout and initView has filled the view fields.
        super.onPostCreate(savedInstanceState);
        titlebar_title.setText("打卡报告");
        choose_date.setText("今天的日期："+cDate[0]+"年"+cDate[1]+"月"+cDate[2]+"日");
        iv_title_back.setOnClickListener(view -> { finish(); });
        getVioceApi= HeadNewsRequestFactory.getVioceApi();

        // Without a connection, only a toast is shown and the calendar keeps no marks.
        if (NetStatusUtil.isConnected(mContext)) {
            getCalendar(cDate);
        } else {
            showToast(R.string.category_check_network);
        }
    }

    public void showToast(int ResId) {
        Toast.makeText(HeadNewsApplication.getContext(), getString(ResId), Toast.LENGTH_SHORT).show();
    }


    /**
     * Creates the waiting dialog on first use and reuses the same instance afterwards.
     */
    public void showLoadingLayout() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new WaittingDialog.Builder(mContext).create();
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so every response path can
     * call it.
     */
    public void dismissLoadingLayout() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }

    /**
     * Builds the year-month key by padding single-digit months with a zero, so year Y with month 3
     * gives Y followed by "03" and month 11 gives Y followed by "11". It then requests that
     * month's records for the current user.
     */
    private void getCalendar(int[] cDate) {

        if(cDate[1]<10){
            curTime = cDate[0]+"0"+cDate[1];
        }else curTime = ""+cDate[0]+cDate[1];
        Log.e(TAG,"getCalendar curTime "+curTime);

        getVioceApi.getCalendar(ConfigManager.Instance().getUserId(),"240",curTime)
                .enqueue(new Callback<VoicesResult>() {
                    @Override
                    public void onResponse(Call<VoicesResult> call, Response<VoicesResult> response) {
                        dismissLoadingLayout();
                        // A reply counts only when it has a body whose result is "200"; anything
                        // else is logged and falls through to the empty call at the end.
                        if (response != null && response.body() != null) {
                            if ("200".equals(response.body().result)){
                                Log.e(TAG,"getRanking response.count "+response.body().count);
                                List<ShareInfoRecord> list = response.body().record;
                                // A non-empty list is shown and the method returns early; every
                                // other outcome, including a "200" reply with no records, reaches
                                // the empty showRankings call at the end, which clears the marks.
                                if (list != null && list.size() >= 1) {
                                    runOnUiThread(() ->  showRankings(list));
                                    return;
                                }
                                Log.e(TAG,"getRanking onNext empty.");
                                runOnUiThread(() -> showRankings(new ArrayList<>()));
                            }else Log.e(TAG,"getRanking onNext empty.");

                        }else Log.e(TAG,"getRankData onResponse is null.");
                        runOnUiThread(() ->  showRankings(new ArrayList<>()));
                    }

                    @Override
                    public void onFailure(Call<VoicesResult> call, Throwable t) {
                        if (t != null) {
                            Log.e(TAG,"getMoreRanking onError " + t.getMessage());
                        }
                        dismissLoadingLayout();
                        runOnUiThread(() -> showRankings(new ArrayList<>()));
                    }
                });
    }

    /**
     * Turns each record's createtime, in the pattern "yyyy-MM-dd HH:mm:ss", into a marked day and
     * replaces the calendar view's marks with the result.
     */
    public void showRankings(List<ShareInfoRecord> list) {

        HashMap<String, Calendar> map = new HashMap<>();
        SimpleDateFormat dateFormater = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // 每条记录对应的日期打上标记，scan 大于 1 的记为 "scan"
        for (ShareInfoRecord record : list) {
            try {
                // Date's year getter counts from 1900 and its month getter from 0, hence the +1900
                // and +1; a createtime in month 07 gives 6 from getMonth and 7 here. A record
                // whose time does not match the pattern throws ParseException and is skipped.
                Date date = dateFormater.parse(record.createtime);
                String year = String.valueOf(date.getYear()+1900);
                String month = String.valueOf(date.getMonth()+1);
                String day = String.valueOf(date.getDate());
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append(".");
                builder.append(month);
                builder.append(".");
                builder.append(day);
                // Only scan counts above 1 are tagged "scan"; a count of exactly 1 or less is
                // tagged "unScan".
                if(record.scan>1){
                    calendar = getSchemeCalendar(date.getYear()+1900,date.getMonth()+1,date.getDate(),"scan");
                }else {
                    calendar = getSchemeCalendar(date.getYear()+1900,date.getMonth()+1,date.getDate(),"unScan");
                }
                // Keyed by the calendar's string form; a record that produces the same key as an
                // earlier one overwrites it.
                map.put(calendar.toString(),calendar);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Replaces the view's marks with this map, so an empty list clears them.
        calendar_new.setSchemeDate(map);

    }

    /**
     * Builds a library date with a 1-based month and attaches the given scheme text to it.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String str) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(str);
        return calendar;
    }



}
