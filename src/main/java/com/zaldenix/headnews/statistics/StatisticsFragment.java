/*
 * Fetches one user's study statistics for one kind of activity (listen, speak, word, test, course
 * or read) and shows them in a card of three labelled values. The kind and a date come in as
 * fragment arguments and choose, by their position in the parallel label arrays, the icon, title
 * and labels. Loading is lazy: the first fetch starts only once the activity exists and the page
 * is visible. Network callbacks store raw numbers in string fields and post message 0 to a
 * handler, which turns them into unit-suffixed text whose number part is styled larger. Messages 1
 * and 2 show and hide a wait dialog around each request.
 */
package com.zaldenix.headnews.statistics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.model.StudyRankInfo;
import com.zaldenix.headnews.model.TestRankInfo;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.protocol.GetRankListenInfoRequest;
import com.zaldenix.headnews.protocol.GetRankListenInfoResponse;
import com.zaldenix.headnews.protocol.GetRankReadInfoRequest;
import com.zaldenix.headnews.protocol.GetRankReadInfoResponse;
import com.zaldenix.headnews.protocol.GetRankSpeakInfoRequest;
import com.zaldenix.headnews.protocol.GetRankSpeakInfoResponse;
import com.zaldenix.headnews.protocol.GetRankTestInfoRequest;
import com.zaldenix.headnews.protocol.GetRankTestInfoResponse;
import com.zaldenix.headnews.protocol.GetWordRequest;
import com.zaldenix.headnews.widget.popup.ScreenUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsFragment extends Fragment {
    private static final String TAG = StatisticsFragment.class.getSimpleName() ;

    private View view;
    private Dialog waitDialog;

    ImageView iv_type;
    TextView tv_type;

    TextView tv_left_1;
    TextView tv_left_2;

    TextView tv_middle_1;
    TextView tv_middle_2;
    LinearLayout ll_middle;
    ImageView iv_middle;

    TextView tv_right_1;
    TextView tv_right_2;

    RoundTextView tv_detail;

    TextView tv_bottom;

    /**
     * The activity key matched against types, and the day the statistics are for; date comes from
     * the arguments only while it is still empty, so a date set by refreshData is kept.
     */
    private String type, date;
    /**
     * Sent as the start and total arguments of every rank request.
     */
    private String start = "0", total = "1";
    /**
     * These five arrays are parallel to types: index i holds the left label, title, middle label,
     * right label and icon for types[i], so all six must stay the same length and order.
     */
    private String[] strLefts = {"时长", "句数", "已被单词数", "已做习题数", "已做课程数", "阅读量"};
    private String[] strTypes = {"听力学习报告", "口语评测学习报告", "单词学习报告", "习题测试报告", "微课学习报告", "阅读学习报告"};
    private String[] strMiddles = {"排名", "平均分", "已阅", "", "", "单词数"};
    private String[] strRights = {"单词数", "排名", "正确率", "正确率", "时长", "WPM"};
    private Integer[] intIcons = {R.drawable.ic_s_listen, R.drawable.ic_s_eval, R.drawable.ic_s_word,
            R.drawable.ic_s_test, R.drawable.ic_s_course, R.drawable.ic_s_read};
    private String[] types = {"listen", "speak", "word", "test", "course", "read"};
    /**
     * Each fetch stores raw numeric strings here, and setData then overwrites them with display
     * text such as "12 个", so setData relies on a fresh fetch before each message 0.
     */
    private String myWords = "", myWpm = "", myCnt = "", myTotalTime = "", myTotalWord = "", myRanking = "";
    private String myTotalEssay = "", myScores = "", myTotalTest, myTotalRight;
    private String myCount = "";

    /**
     * Whatever thread a network callback runs on, UI work is posted here and runs on this
     * handler's looper: 0 fills the views, 1 shows the wait dialog if hidden, 2 dismisses it if
     * showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setData();
                    break;
                // waitDialog is built in onCreateView, and getData only runs after
                // onActivityCreated, so it exists by the time message 1 arrives.
                case 1:
                    if (!waitDialog.isShowing())
                        waitDialog.show();
                    break;
                case 2:
                    if (waitDialog.isShowing())
                        waitDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Builds a fragment whose "type" and "date" arguments are read in onCreateView.
     */
    public static StatisticsFragment instance(String type, String date) {
        StatisticsFragment frag = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("date", date);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready and tries the first load; setUserVisibleHint may already have
        // come in earlier, and the load starts on whichever of the two calls comes last.
        mContext = getActivity();
        isViewCreate = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before or after the view exists, so the flag is recorded and the
        // same lazy check is repeated.
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    /**
     * isLoadData stays true after the first fetch, even if it fails, so lazyLoad never fetches
     * twice; only refreshData with a new date fetches again.
     */
    private boolean isViewCreate, isVisibleToUser, isLoadData;
    private Context mContext;

    private void lazyLoad() {
        if (isViewCreate && isVisibleToUser && !isLoadData) {
            isLoadData = true;
            getData();
        }
    }

    public StatisticsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so views are looked up and labelled only on the first call
        // and later calls return the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_statistics, null, false);
            initView1(view);
            type = getArguments().getString("type");
            if(TextUtils.isEmpty(date)){
                date = getArguments().getString("date");
            }
            waitDialog = new WaittingDialog.Builder(getContext()).create();
            initView();
        }
        return view;
    }

    private void initView1(View view) {
        iv_type = (ImageView) view.findViewById(R.id.iv_type);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_left_1 = (TextView) view.findViewById(R.id.tv_left_1);
        tv_left_2 = (TextView) view.findViewById(R.id.tv_left_2);
        tv_middle_1 = (TextView) view.findViewById(R.id.tv_middle_1);
        tv_middle_2 = (TextView) view.findViewById(R.id.tv_middle_2);
        tv_right_1 = (TextView) view.findViewById(R.id.tv_right_1);
        tv_right_2 = (TextView) view.findViewById(R.id.tv_right_2);
        ll_middle = (LinearLayout) view.findViewById(R.id.ll_middle);
        iv_middle = (ImageView) view.findViewById(R.id.iv_middle);
        tv_detail = (RoundTextView) view.findViewById(R.id.tv_detail);
        tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
    }

    /**
     * @Description 初始化
     */
    private void initView() {
        // Finds the index of type in types and copies the matching labels and icon; if no key
        // matches, the layout's own labels stay.
        for (int i = 0, arrayLength = types.length; i < arrayLength; i++) {
            if (type.equals(types[i])) {
                iv_type.setImageResource(intIcons[i]);
                tv_type.setText(strTypes[i]);

                tv_left_1.setText(strLefts[i]);

                tv_middle_1.setText(strMiddles[i]);

                tv_right_1.setText(strRights[i]);
                break;
            }
        }
        // Placeholder zero values shown until the first response arrives.
        initDefaultData();
    }

    /**
     * The second getSSB argument is the length of the unit suffix left unstyled, e.g. "0 /min"
     * with 4 styles only "0 ". The word and course keys have no case here, so their value views
     * keep the layout's text.
     */
    private void initDefaultData() {
        switch (type) {
            case "listen":
                tv_left_2.setText(getSSB("0 h", 1));
                tv_middle_2.setText(getSSB("0 名", 1));
                tv_right_2.setText(getSSB("0 个", 1));
                break;
            case "speak":
                tv_left_2.setText(getSSB("0 句", 1));
                tv_middle_2.setText(getSSB("0 分", 1));
                tv_right_2.setText(getSSB("0 名", 1));
                break;
            // Test statistics have only two values, so the middle column and its image are hidden.
            case "test":
                ll_middle.setVisibility(View.GONE);
                iv_middle.setVisibility(View.GONE);

                tv_left_2.setText(getSSB("0 个", 1));
                tv_right_2.setText(getSSB("0%", 0));
                break;
            case "read":
                tv_left_2.setText(getSSB("0 篇", 1));
                tv_middle_2.setText(getSSB("0 个", 1));
                tv_right_2.setText(getSSB("0 /min", 4));
                break;
        }

    }

    /**
     * Starts the request for the current type with the stored user id and date. Each branch shows
     * the dialog first and hides it in both finish and error; on error the fields and views keep
     * their old values. The course key sends no request.
     */
    private void getData() {
        String uid = ConfigManager.Instance().getUserId();
        switch (type) {
            case "listen":
                mHandler.sendEmptyMessage(1);
                ExeProtocol.exe(new GetRankListenInfoRequest(uid, date, start, total, "listening"), new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetRankListenInfoResponse response = (GetRankListenInfoResponse) bhr;
                        // The dialog is dismissed before the fields are set, and message 0 is
                        // posted only after all of them are stored, so setData never reads a
                        // half-filled set.
                        mHandler.sendEmptyMessage(2);
                        myTotalTime = response.myTotalTime;
                        myTotalWord = response.myTotalWord;
                        myRanking = response.myRanking;
                        myTotalEssay = response.myTotalEssay;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void error() {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "speak":
                mHandler.sendEmptyMessage(1);
                ExeProtocol.exe(new GetRankSpeakInfoRequest(uid, date, start, total, "headline", "0", "2"), new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetRankSpeakInfoResponse response = (GetRankSpeakInfoResponse) bhr;
                        mHandler.sendEmptyMessage(2);
                        myCount = response.myCount;
                        myRanking = response.myRanking;

                        // Average score is the total score divided by the number of sentences, one
                        // decimal: 170 over 20 gives "8.5"; a count of "0" skips the division and
                        // gives "0".
                        if (myCount.equals("0")) {
                            myScores = "0";
                        } else {
                            DecimalFormat format = new DecimalFormat("0.0");
                            myScores = format.format(Double.valueOf(response.myScores) / Double.valueOf(myCount));
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void error() {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "word":
                mHandler.sendEmptyMessage(1);
                // The word branch reads the test-style totals from its response: myTotalRight and
                // myTotalTest, which setData shows as learned words, seen words and their share.
                ExeProtocol.exe(new GetWordRequest(uid, "0"), new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetRankTestInfoResponse response = (GetRankTestInfoResponse) bhr;
                        mHandler.sendEmptyMessage(2);
                        myTotalTest = response.myTotalTest;
                        myTotalRight = response.myTotalRight;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void error() {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "read":
                mHandler.sendEmptyMessage(1);
                ExeProtocol.exe(new GetRankReadInfoRequest(uid, date, start, total), new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        mHandler.sendEmptyMessage(2);
                        GetRankReadInfoResponse response = (GetRankReadInfoResponse) bhr;
                        myCnt = response.myCnt;
                        myWords = response.myWords;
                        myWpm = response.myWpm;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void error() {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "test":
                mHandler.sendEmptyMessage(1);
                ExeProtocol.exe(new GetRankTestInfoRequest(uid, date, start, total), new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetRankTestInfoResponse response = (GetRankTestInfoResponse) bhr;
                        mHandler.sendEmptyMessage(2);
                        myTotalTest = response.myTotalTest;
                        // Correct rate as a two-decimal fraction: 17 right of 20 gives "0.85";
                        // zero tests give "0" instead of dividing by zero. setData later turns
                        // this into a percent.
                        if (Double.valueOf(myTotalTest) == 0) {
                            myTotalRight = "0";
                        } else {
                            double ratio = Double.valueOf(response.myTotalRight) / Double.valueOf(myTotalTest);
                            DecimalFormat format = new DecimalFormat("0.00");
                            myTotalRight = format.format(ratio);
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void error() {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            // No request is sent for the course key, so its placeholders stay.
            case "course":
                break;
            default:
                break;
        }
    }

    /**
     * Asks a separate ranking endpoint for the listening summary through Retrofit; the request is
     * signed with the MD5 of uid, type, start, total and today's date joined with no separators.
     */
    private void getStudyRankData() {
        final String uid = ConfigManager.Instance().getUserId();
        // The local date is today in yyyy-MM-dd form and hides the date field, so the signature
        // and this request always use today rather than the chosen day.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String date = df.format(new Date());
        final String sign = MD5.getMD5ofStr(uid + type+ start+total + date);
        Call<StudyRankInfo> call = HeadNewsRequestFactory.getReadRankApi().getStudyRanking(type,"listening", uid, start, total, sign);
        call.enqueue(new Callback<StudyRankInfo>() {
            @Override
            public void onResponse(@NonNull Call<StudyRankInfo> call, @NonNull Response<StudyRankInfo> response) {
                // The dialog is dismissed on every response before checking it; an unsuccessful
                // response or an empty body only logs and leaves the fields as they were.
                mHandler.sendEmptyMessage(2);
                if (response == null) {
                    Log.e(TAG, "getTestRanking onResponse is null.");
                    return;
                }

                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "getTestRanking onResponse is no data.");
                    return;
                }

                StudyRankInfo resObj = response.body();
                myTotalTime = resObj.totalTime;
                myTotalWord = resObj.totalTime;
                myRanking = resObj.myranking;
                myTotalEssay = resObj.totalEssay;
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(@NonNull Call<StudyRankInfo> call, Throwable throwable) {
                if (throwable != null) {
                    Log.e(TAG, "getTestRanking onFailure " + throwable.getMessage());
                }
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Fetches test totals from the ranking endpoint, signed the same way as getStudyRankData with
     * today's date, and computes the same two-decimal correct rate as the test branch of getData.
     */
    private void getRankData() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String date = df.format(new Date());
        final String uid = ConfigManager.Instance().getUserId();
        final String sign = MD5.getMD5ofStr(uid + type + start + total + date);

        Call<TestRankInfo> call = HeadNewsRequestFactory.getReadRankApi().getTestRanking(type, uid, start, total, sign);
        call.enqueue(new Callback<TestRankInfo>() {
            @Override
            public void onResponse(@NonNull Call<TestRankInfo> call, @NonNull Response<TestRankInfo> response) {
                mHandler.sendEmptyMessage(2);
                if (response == null) {
                    Log.e(TAG, "getTestRanking onResponse is null.");
                    return;
                }

                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, "getTestRanking onResponse is no data.");
                    return;
                }

                TestRankInfo resObj = response.body();
                myTotalTest = resObj.totalTest;
                // Zero tests give a rate of "0"; otherwise e.g. 9 right of 12 gives "0.75".
                if (Double.valueOf(myTotalTest) == 0) {
                    myTotalRight = "0";
                } else {
                    double ratio = Double.valueOf(resObj.totalRight) / Double.valueOf(myTotalTest);
                    DecimalFormat format = new DecimalFormat("0.00");
                    myTotalRight = format.format(ratio);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(@NonNull Call<TestRankInfo> call, Throwable throwable) {
                if (throwable != null) {
                    Log.e(TAG, "getTestRanking onFailure " + throwable.getMessage());
                }
                mHandler.sendEmptyMessage(2);
            }
        });

    }

    /**
     * @Description 根据类型设置UI
     */
    private void setData() {

        // Shared one-decimal format for the duration and score values below.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        switch (type) {
            case "listen":
                // The listening time arrives in seconds and is shown in the largest fitting unit:
                // 45 gives "45 s", 150 gives "2.5 min" and 7200 gives "2.0 h". The minute case
                // leaves its three-letter unit unstyled, the others leave one letter.
                int second = Integer.parseInt(myTotalTime);
                if (second < 60) {
                    myTotalTime = myTotalTime + " s";
                    tv_left_2.setText(getSSB(myTotalTime, 1));
                } else if (second < 60 * 60) {
                    myTotalTime = decimalFormat.format((double) second / 60) + " min";
                    tv_left_2.setText(getSSB(myTotalTime, 3));
                } else {
                    myTotalTime = decimalFormat.format((double) second / (60 * 60)) + " h";
                    tv_left_2.setText(getSSB(myTotalTime, 1));
                }

                // Ranks above 9999 show as "1W"; smaller ranks show as they are, with the rank
                // unit appended.
                myRanking = getRank(myRanking);
                tv_middle_2.setText(getSSB(myRanking, 1));

                myTotalWord = getLargeNum(myTotalWord) + " 个";
                tv_right_2.setText(getSSB(myTotalWord, 1));

                // Only this case clears the bottom text.
                tv_bottom.setText("");
                break;
            case "speak":
                // Sentence count and average score gain their units here; the score was already
                // averaged in getData.
                myCount = myCount + " 句";
                myRanking = getRank(myRanking);
                tv_left_2.setText(getSSB(myCount, 1));

                myScores = myScores + " 分";
                tv_middle_2.setText(getSSB(myScores, 1));

                tv_right_2.setText(getSSB(myRanking, 1));
                break;
            case "word":
                // words learned (answered right), words seen, and the share learned
                tv_left_2.setText(getSSB(getLargeNum(myTotalRight) + " 个", 1));
                tv_middle_2.setText(getSSB(getLargeNum(myTotalTest) + " 个", 1));
                // Share of words learned as a whole percent, truncated: 37 right of 50 gives 74%;
                // zero words seen gives 0% instead of dividing by zero.
                tv_right_2.setText(getSSB((Double.valueOf(myTotalTest) == 0 ? 0
                        : (int) (Double.parseDouble(myTotalRight) * 100 / Double.parseDouble(myTotalTest))) + "%", 0));
                break;
            case "test":
                myTotalTest = getLargeNum(myTotalTest) + " 个";
                // The two-decimal fraction becomes a whole percent, rounded to the nearest:
                // "0.87" gives "87%".
                myTotalRight = (int) Math.round(Double.parseDouble(myTotalRight) * 100) + "%";
                tv_left_2.setText(getSSB(myTotalTest, 1));
                tv_right_2.setText(getSSB(myTotalRight, 0));
                break;
            case "read":
                // Article count, word count (shortened past 9999) and words per minute each get
                // their unit; the four-letter "/min" suffix stays unstyled.
                myCnt = myCnt + " 篇";
                myWords = getLargeNum(myWords) + " 个";
                myWpm = myWpm + " /min";
                tv_left_2.setText(getSSB(myCnt, 1));
                tv_middle_2.setText(getSSB(myWords, 1));
                tv_right_2.setText(getSSB(myWpm, 4));
                break;
        }
    }

    /**
     * Styles all but the last index characters of strings in the primary colour, bold, at 22 dp,
     * so the number stands out from its unit. index must not exceed the string's length, or the
     * span end becomes negative.
     */
    private SpannableStringBuilder getSSB(String strings, int index) {
        // E.g. "12 个" with index 1 has length 4, so end is 3 and "12 " is styled; index 0 styles
        // the whole text, as for "85%".
        int end = strings.length() - index;
        SpannableStringBuilder ssb = new SpannableStringBuilder(strings);
        // A ClickableSpan is used for its updateDrawState hook to restyle the text; its onClick
        // does nothing.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The size is converted from dp to pixels for the current screen, and mContext is
                // set in onActivityCreated, which runs before any fetch can call setData.
                ds.setTextSize(ScreenUtil.dip2px(mContext, 22));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Shortens values above 9999 to tens of thousands with one decimal and a "w" suffix: "12345"
     * gives "1.2w", while "512" comes back unchanged. The input must parse as a number.
     */
    private String getLargeNum(String keywords) {
        double number = Double.parseDouble(keywords);
        if (number > 9999) {
            DecimalFormat format = new DecimalFormat("0.0");
            keywords = format.format(number / 10000) + "w";
        }
        return keywords;
    }

    private String getRank(String rankStr) {
        int rank = Integer.parseInt(rankStr);
        // Any rank above 9999 collapses to "1W"; the string must parse as an int.
        rankStr = (rank > 9999) ? "1W" : rankStr;
        return rankStr + " 名";
    }

    // 动态刷新数据
    public void refreshData(String date) {
        // Reloads only once the view is ready and visible and the date actually differs, so
        // repeated calls with the same date send no request; unlike lazyLoad this ignores
        // isLoadData.
        if (isViewCreate && isVisibleToUser && !date.equals(this.date)) {
            this.date = date;
            getData();
        }
    }
}
