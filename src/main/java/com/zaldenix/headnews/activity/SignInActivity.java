/*
 * Shows the daily sign-in screen: a calendar of past sign-ins, today's date and weekday, how many
 * articles the user read today, and their overall reading statistics. onCreate applies the skin
 * theme, counts today's read articles from the local Have_Read table, and loads stored sign-ins
 * through query(), which marks the calendar and sets isinput. The handler serialises the network
 * work. Message 0 fetches reading statistics and leads to 2 or 1. The sign-in button stores today
 * locally and then sends message 3, which posts the record and, on success, leads to 4 to show the
 * credits earned.
 */
package com.zaldenix.headnews.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.manager.DBManager;
import com.zaldenix.headnews.model.SignInInfo;
import com.zaldenix.headnews.protocol.GetUserReadInfoRequest;
import com.zaldenix.headnews.protocol.GetUserReadInfoResponse;
import com.zaldenix.headnews.protocol.SignInRecordRequest;
import com.zaldenix.headnews.protocol.SignInRecordResponse;
import com.zaldenix.headnews.view.SignCalendar;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends Activity{
	/**
	 * Static record of whether the last onCreate applied the night theme; onResume compares it
	 * with the current setting to decide whether to recreate.
	 */
	private static boolean isNight;
	private ImageButton backBtn;
	private TextView popupwindow_calendar_month, dateDay, dateWeek, daysCount, haveReadNum,userReadRecord;
	private SignCalendar calendar;
	private Button btn_signIn,scoreDetail,scoreShop;
	/**
	 * When non-null, onCreate reads the text before the first dash as the year and the text
	 * between the first and last dash as the month, and jumps the calendar there.
	 */
	private String date = null;
	/**
	 * Sign-in dates gathered by query() and handed to the calendar as marks; query() appends to it
	 * on every call.
	 */
	private List<String> list = new ArrayList<String>();
	/**
	 * Set by query() when a stored sign-in date equals today's date1; onCreate then shows the
	 * button as already signed.
	 */
	boolean isinput = false;
	private Context mContext;
	/**
	 * Today as yyyy-MM-dd; used as the Date filter on Have_Read and compared against stored
	 * sign-in dates.
	 */
	private String date1 = null;
	private SQLiteDatabase mDB;
	private DBHelper mDBHelper;
	/**
	 * News ids read today by this user; an empty list blocks signing in.
	 */
	private List<Integer> haveRead = new ArrayList<Integer>();
	private DBManager dbManager;
	private String userId;
	/**
	 * These four statistics are written by the message-0 response and shown by message 2.
	 */
	private String data_ranking = "";
	private String data_wpm = "";
	private String data_article_sum =  "";
	private String data_words_sum = "";
	private String addCredit;
	private String totalCredit;
	/**
	 * Time zone is forced to GMT+8 in onCreate before the day and weekday are read from it.
	 */
	final Calendar c = Calendar.getInstance();
	/**
	 * Network callbacks only store fields and post a code here, so view updates happen in
	 * handleMessage. Codes: 0 fetch stats, 1 no-data toast, 2 show stats, 3 post sign-in, 4 show
	 * the credit dialog.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what){
				case 0:
					ExeProtocol.exe(new GetUserReadInfoRequest(userId), new ProtocolResponse() {
						@Override
						public void finish(BaseHttpResponse bhr) {
							GetUserReadInfoResponse response = (GetUserReadInfoResponse) bhr;
							// On success the four fields are filled before message 2 is posted, so
							// case 2 always reads the fresh values.
							if (response.isRequestSuccess()) {
								data_article_sum = response.essaycount;
								data_words_sum = response.wordcount;
								data_wpm = response.wpm;
								data_ranking = response.ranking;
								handler.sendEmptyMessage(2);
							} else {
								handler.sendEmptyMessage(1);
							}
						}
						@Override
						public void error() {}
					});
					break;
				case 2:
					// Builds a four-line summary: article count, word count, words per minute and
					// ranking.
					userReadRecord.setText("文章阅读总量："+data_article_sum+"篇"+"\n总阅读单词数："+data_words_sum
							+"words"+"\n平均阅读速度："+ data_wpm+"words/min"+"\n我的阅读排名："+data_ranking+"名");
					break;
				case 1:
					CustomToast.showToast(LibInit.getContext(), R.string.no_data);
					break;
				case 3:
					try {
						ExeProtocol.exe(new SignInRecordRequest(userId), new ProtocolResponse() {
							@Override
							public void error() {
								CustomToast.showToast(LibInit.getContext(), R.string.network_ungeilivable);
							}
							@Override
							public void finish(BaseHttpResponse bhr) {
								SignInRecordResponse response = (SignInRecordResponse) bhr;
								// Only a result of "200" stores the credits and moves on to
								// message 4; any other result ends here without a message.
								if (response.result.equals("200")) {
									addCredit = response.addCredit;
									totalCredit = response.totalCredit;
									handler.sendEmptyMessage(4);
								}
							}
						});
					} catch (UnsupportedEncodingException e) {
						// The checked exception is only printed, so message 4 never follows and no
						// credit dialog appears.
						e.printStackTrace();
					}
					break;
				case 4:
					LayoutInflater layoutInflater = getLayoutInflater();
					View changeScore = layoutInflater.inflate(R.layout.sign_in_score, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					// The dialog is skipped if the activity is already finishing, because showing
					// a dialog on a finishing activity's window can fail. The toast below uses the
					// application context and is shown either way.
					if (!isFinishing()) {
						builder.setTitle("提醒").setView(changeScore).setNegativeButton("确定", null).show();
					}
					Toast.makeText(HeadNewsApplication.getContext(), "恭喜您增加积分"
							+ addCredit + "分,您现在总积分"+ totalCredit + "分", Toast.LENGTH_SHORT).show();
					break;
			}
			return true;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so the inflated views
		// pick it up.
		if (!((boolean)SettingConfig.Instance().isNight())){
			String skinColor = ConfigManager.Instance().loadString("skinColor");
			switch (skinColor){
				case "blue":
					setTheme(com.zaldenix.lib.R.style.ThemeDefault);
					isNight = false;
					break;
				case "red":
					setTheme(com.zaldenix.lib.R.style.ThemeRed);
					isNight = false;
					break;
				case "green":
					setTheme(com.zaldenix.lib.R.style.ThemeGreen);
					isNight = false;
					break;
				case "black":
					setTheme(com.zaldenix.lib.R.style.ThemeBlack);
					isNight = false;
					break;
				// An unrecognised skin keeps the manifest theme and leaves isNight unchanged.
				default:
					break;
			}
		}else {
			setTheme(com.zaldenix.lib.R.style.ThemeNight);
			isNight = true;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_in);
		mContext =  this;
		mDBHelper = DBHelper.getInstance(SignInActivity.this);
		// The writable handle is used for the Have_Read query below.
		mDB = mDBHelper.getWritableDatabase();
		dbManager = new DBManager(this);
		date1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		scoreDetail = (Button) findViewById(R.id.score_detail);
		scoreShop = (Button) findViewById(R.id.score_shop);
		backBtn = (ImageButton) findViewById(R.id.iv_title_back);
		popupwindow_calendar_month = (TextView) findViewById(R.id.popupwindow_calendar_month);
		dateDay = (TextView) findViewById(R.id.date_day);
		dateWeek = (TextView) findViewById(R.id.date_week);
		daysCount = (TextView) findViewById(R.id.days_count);
		haveReadNum = (TextView) findViewById(R.id.have_read_num);
		userReadRecord = (TextView) findViewById(R.id.read_data_record);
		btn_signIn = (Button) findViewById(R.id.btn_signIn);

		calendar = (SignCalendar) findViewById(R.id.popupwindow_calendar);
		// Must precede the reads of DATE and DAY_OF_WEEK below, since the time zone decides which
		// day it is.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		popupwindow_calendar_month.setText(calendar.getCalendarYear() + "-" + calendar.getCalendarMonth());
		dateDay.setText(String.valueOf(c.get(Calendar.DATE)));
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for example 4 maps to the
		// Wednesday label.
		String weekForm = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(weekForm)) weekForm = "星期天";
		else if ("2".equals(weekForm)) weekForm = "星期一";
		else if ("3".equals(weekForm)) weekForm = "星期二";
		else if ("4".equals(weekForm)) weekForm = "星期三";
		else if ("5".equals(weekForm)) weekForm = "星期四";
		else if ("6".equals(weekForm)) weekForm = "星期五";
		else if ("7".equals(weekForm)) weekForm = "星期六";
		dateWeek.setText(weekForm);
		if (date != null) {
			int popupwindowCalendarLastMonth = Integer.parseInt(date.substring(0, date.indexOf("-")));
			int popupwindowCalendarMonth = Integer.parseInt(date.substring(date.indexOf("-")+1, date.lastIndexOf("-")));
			popupwindow_calendar_month.setText(popupwindowCalendarLastMonth + "年" + popupwindowCalendarMonth + "月");
			calendar.showCalendar(popupwindowCalendarLastMonth, popupwindowCalendarMonth);
			calendar.setCalendarDayBgColor(date, R.drawable.calendar_date_focused);
		}
		// A logged-out user is stored and queried under id "0", both here and in sign-in records.
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			userId = AccountManager.Instace(mContext).userId;
		}else {
			userId = "0";
		}

		// Counts today's articles marked IsRead "1" for this user; the Date column must hold the
		// same yyyy-MM-dd form as date1 to match.
		Cursor cursor = mDB.query("Have_Read", new String[]{"NewsId"}, "Date=? and UserId=? and IsRead=?",
				new String[]{date1, userId, "1"}, null, null, null);
		if(cursor.moveToFirst()){
			do{
				Integer newsId = cursor.getInt(0);
				haveRead.add(newsId);
			}while(cursor.moveToNext());
			cursor.close();
		}else{
			cursor.close();
		}

		haveReadNum.setText("今天已经阅读文章数" + haveRead.size()+ "篇");
		// query() must run before the next lines, because it fills the calendar marks behind
		// getDaysNumSigned and sets isinput.
		query();
		daysCount.setText("本月已签到" + calendar.getDaysNumSigned() + "天");

		if (isinput == true) {
			btn_signIn.setText("今日已签，明日继续");
			btn_signIn.setTextColor(Color.rgb(255, 255, 255));
			btn_signIn.setBackgroundResource(R.drawable.button_gray);
			btn_signIn.setEnabled(false);
		}

		btn_signIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Signing in requires at least one article read today; otherwise only an
				// explanatory dialog is shown.
				if (haveRead.size() == 0){
					LayoutInflater layoutInflater = getLayoutInflater();
					View afterRead = layoutInflater.inflate(R.layout.sign_in_after_read, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setTitle("提醒").setView(afterRead).setNegativeButton("确定", null).show();
				}else {
					// Stores the calendar's current day, re-marks the calendar, disables the
					// button, and then asks the server to record the sign-in through message 3.
					Date d = calendar.getThisday();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					String datestr = formatter.format(d);
					add(datestr);
					query();
					new HashMap<String, Boolean>();
					calendar.setCalendarDayBgColor(d, R.drawable.bg_sign_today);
					btn_signIn.setText("今日已签，明日继续");
					btn_signIn.setTextColor(Color.rgb(255, 255, 255));
					btn_signIn.setBackgroundResource(R.drawable.button_gray);
					btn_signIn.setEnabled(false);
					handler.sendEmptyMessage(3);
				}
			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
			@Override
			public void onCalendarDateChanged(int year, int month) {
				popupwindow_calendar_month.setText(year + "年" + month + "月");
			}
		});

		scoreDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				intent = new Intent(mContext, Web.class);
				intent.putExtra("title", "积分明细");
				// Opens the credits page in the in-app Web activity, passing the user id as uid.
				intent.putExtra("url", "http://api." + Constant.ZALDENIX_CN +
						"credits/useractionrecordmobileList1.jsp?uid=" +
						AccountManager.Instace(mContext).userId);
				startActivity(intent);
			}
		});

		scoreShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AccountManager.Instace(mContext).checkUserLogin()) {
					// A logged-in user for whom Isfrist() is true cannot redeem; they get a toast
					// and a login request through LoginEventbus.
					if (AccountManager.Instace(mContext).Isfrist()) {
						Toast.makeText(HeadNewsApplication.getContext(),
								"临时用户，无法兑换", Toast.LENGTH_SHORT).show();
						EventBus.getDefault().post(new LoginEventbus());
					} else {
						Intent intent = new Intent();
						intent.setClass(mContext, Web.class);
						// The sign parameter is the MD5 of the user id wrapped between two fixed
						// strings.
						intent.putExtra("url", "http://m." + Constant.ZALDENIX_CN +
								"mall/index.jsp?" + "&uid="
								+ AccountManager.Instace(mContext).userId
								+ "&sign=" + MD5.getMD5ofStr("SIGN_PREFIX_PLACEHOLDER" +
								AccountManager.Instace(mContext).userId + "SIGN_SUFFIX_PLACEHOLDER")
								+ "&username="
								+ AccountManager.Instace(mContext).userName +
								"&platform=android&appid="+ "APP_ID_PLACEHOLDER");
						intent.putExtra("title",
								mContext.getString(com.zaldenix.lib.R.string.discover_exgift));
						startActivity(intent);
					}
				} else {
					EventBus.getDefault().post(new LoginEventbus());
				}
			}
		});

		// Starts the reading-statistics fetch once the views and the userId are ready.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Persists one sign-in row (date, "true", current userId) through DBManager.
	 */
	public void add(String date) {
		ArrayList<SignInInfo> listSignInfo = new ArrayList<SignInInfo>();
		listSignInfo.add(new SignInInfo(date, "true", userId));
		dbManager.add(listSignInfo);
	}

	/**
	 * Loads every stored sign-in for userId, appends each date to list, and flags isinput when a
	 * date equals today; the whole list is then marked on the calendar with type 0.
	 */
	public void query() {
		List<SignInInfo> list1 = dbManager.query(userId);
		for (int i = 0; i < list1.size(); i++) {
			SignInInfo info = (SignInInfo) list1.get(i);
			list.add(info.date);
			if (date1.equals(info.getDate())) {
				isinput = true;
			}
		}
		calendar.addMarks(list, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the night setting changed while away, the activity is rebuilt with the other theme
		// and isNight is updated; the colour check is skipped because the recreate already applies
		// the current skin.
		if(SettingConfig.Instance().isNight()!=isNight){
			this.recreate();
			isNight = (boolean) SettingConfig.Instance().isNight();
			return;
		}
		// The isColorChange flag is cleared after recreating so the next resume does not rebuild
		// again.
		if (ConfigManager.Instance().loadBoolean("isColorChange")){
			this.recreate();//更改主题时会重走onCreate()
			ConfigManager.Instance().putBoolean("isColorChange", false);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the DBManager's database after the base teardown.
		dbManager.closeDB();
	}
}
