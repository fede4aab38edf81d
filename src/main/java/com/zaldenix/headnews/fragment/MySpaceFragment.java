/*
 * Drives the personal-centre screen: it shows the account summary (name, VIP badge, level, avatar,
 * coins, fans, wallet), wires each menu row to a screen, and blocks most rows behind a login
 * check. Account data lives in the AccountManager and ConfigManager singletons. Network callbacks
 * and the logout flow post work through the shared handler, which then refreshes the views. Login
 * runs through a chain: clickLogin, verifyLogin(event), jumpLogin, the private verifyLogin,
 * tokenToPhone, goResultActivity. A successful login posts a VIpChangeEvent that this fragment
 * also receives. onAttach must run before onCreate, because the theme is applied to mContext, and
 * onCreateView registers the EventBus subscribers that onDestroyView and onDestroy remove.
 */
package com.zaldenix.headnews.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.roundview.RoundTextView;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BuyIyubiActivity;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.activity.me.CreditActivity;
import com.zaldenix.core.protocol.AddCreditsRequest;
import com.zaldenix.core.protocol.AddCreditsResponse;
import com.zaldenix.core.activity.me.FansCenter;
import com.zaldenix.core.activity.me.MessageCenter;
import com.zaldenix.core.activity.me.WriteState;
import com.zaldenix.core.discover.activity.WordCollectionActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.GetMicoRequest;
import com.zaldenix.core.protocol.GetMicoResponse;
import com.zaldenix.core.protocol.message.RequestNewInfo;
import com.zaldenix.core.protocol.message.ResponseNewInfo;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.sqlite.mode.me.Emotion;
import com.zaldenix.core.teacher.activity.TheQuesListActivity;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.CheckGrade;
import com.zaldenix.core.util.Expression;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.video.VideoMiniContentActivity;
import com.zaldenix.headnews.activity.AyCodeActivity;
import com.zaldenix.headnews.activity.CalendarActivity;
import com.zaldenix.headnews.activity.ChangeNameActivity;
import com.zaldenix.headnews.activity.CommentCircleActivity;
import com.zaldenix.headnews.activity.DiscoverActivity;
import com.zaldenix.headnews.activity.FeedbackActivity;
import com.zaldenix.headnews.activity.MyDynamicActivity;
import com.zaldenix.headnews.activity.NewVipCenterActivity;
import com.zaldenix.headnews.activity.RankActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.ReadStatisticsActivity;
import com.zaldenix.headnews.activity.RecentlyActivity;
import com.zaldenix.headnews.activity.SettingActivity;
import com.zaldenix.headnews.activity.SignActivity;
import com.zaldenix.headnews.activity.WriterDisplayActivity;
import com.zaldenix.headnews.activity.login.LoginNumberEquipmentActivity;
import com.zaldenix.headnews.activity.login.LoginPermissionActivity;
import com.zaldenix.headnews.activity.me.MyWalletActivity;
import com.zaldenix.headnews.adapter.CourseDiffAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.manager.DBManager;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.CourseDeffDetail;
import com.zaldenix.headnews.model.EnterGroup;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.model.SignInInfo;
import com.zaldenix.headnews.model.StudyTimeBeanNew;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.network.QQGroupApi;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.headnews.util.QQUtil;
import com.zaldenix.headnews.util.TheCollectHelper;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.headnews.widget.LoginResult;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.ui.mobclass.MobClassActivity;
import com.zaldenix.imooclib.ui.record.PurchaseRecordActivity;
import com.zaldenix.lib.R;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.ui.BasicFavorActivity;
import com.zaldenix.module.movies.ui.series.SeriesActivity;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.ui.component.CommonProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.event.ArtDataSkipEvent;
import personal.iyuba.personalhomelibrary.event.UserNameChangeEvent;
import personal.iyuba.personalhomelibrary.event.UserPhotoChangeEvent;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;
import personal.iyuba.personalhomelibrary.ui.search.SearchGroupActivity;
import personal.iyuba.personalhomelibrary.ui.studySummary.SummaryActivity;

import retrofit2.Call;
import retrofit2.Response;

public class MySpaceFragment extends Fragment {
	private static final String TAG="MySpaceActivity";


	ViewGroup myspace_title,myspace_me,myspace_rank,myspace_complain,
			rl_myspace_trans_circle,setting_change_name,myspace_mico_course;
	/**
	 * Static, so every instance shares it: it records whether the theme last applied in onCreate
	 * was the night theme. onResume compares it with SettingConfig and recreates the host activity
	 * when the two differ.
	 */
	private static boolean isNight=false;

	private View root;
	TextView tv_me_score,tv_me_attention,tv_me_fans,tv_me_notice;
	LinearLayout ll_me_score,ll_me_attention,ll_me_fans,ll_me_notice,ll_resginorlog;
	ImageButton myspace_signin,ibtn_setting;
	ViewGroup re_speak,rr_clock,rr_app_group,rr_summary,myspace_circle;
	ImageView iv_new_letter;
	private TextView titleTv,textCont,dialogTit;
	private  ImageButton back_btn,overflow_btn;
	private AlertDialog.Builder builder;
	private Context mContext;//引用宿主的上下文
	/**
	 * Course-level picker dialog. goDegreeSelect creates it from builder on first use and shows
	 * the same instance on later uses; the back button and item clicks dismiss it.
	 */
	private android.app.Dialog dialog=null;
	/**
	 * Holds the thirteen level entries that initData builds once. It backs the picker adapter, the
	 * position lookup in the item click handler and the id-to-name lookup in searchName.
	 */
	private List<CourseDeffDetail> mDatas=new ArrayList<CourseDeffDetail>();
	ViewGroup rr_chat;
	private View layout_2;
	/**
	 * Read only by showExceptionMsg; with the value 1 that method closes the one-tap authorization
	 * page before it reports the error.
	 */
	private int defaultUi=1;
	private DBManager dbManager;
	/**
	 * Set to true by query when a sign-in record for today exists. initTitlebar reads it to choose
	 * the checked or unchecked sign-in icon, so query must run first.
	 */
	boolean isinput=false;
	/**
	 * Today's date as yyyy-MM-dd, set in onCreateView just before query compares each stored
	 * sign-in date string against it.
	 */
	private String date1;
	/**
	 * The "PHONE" preferences file. jumpLogin reads the saved "TEL" number from it, and
	 * verifyLogin(event) writes the number and the READ_PHONE_NUMBER flag to the same file.
	 */
	private SharedPreferences phoneSp;
	/**
	 * Toast text used when the study-time result is not "1"; the exception path appends two marks
	 * to it.
	 */
	private String loadFiledHint="打卡加载失败";
	/**
	 * Reset to false before each one-tap verification. onFailure sets it on the first failure
	 * callback, so only that first failure closes the auth page and navigates away.
	 */
	private boolean isDealMYLoginFail=false;
	RelativeLayout myspace_resginorllog, user_display;
	/**
	 * Cleared by setUserVisibleHint the first time the page becomes visible while logged out.
	 */
	private boolean firstVisible=true;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Log.e("myspace","onAttach");
		// mContext must be set here: onCreate calls setTheme on it, and nearly every handler below
		// uses it. The waiting dialog that initSign shows is built from the same context.
		mContext = context;
		mWaittingDialog = new WaittingDialog.Builder(mContext).create();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate. Skin values "red", "blue", "black" and
		// "green" each pick a theme. Any other stored value matches no case, which leaves both the
		// theme and isNight as they were.
		if(!SettingConfig.Instance().isNight()){
			Log.e("主题色",ConfigManager.Instance().loadString("skinColor"));
			switch (ConfigManager.Instance().loadString("skinColor")){
				case "red":
					mContext.setTheme(R.style.ThemeRed);
					isNight=false;
					break;
				case "blue":
					mContext.setTheme(R.style.ThemeDefault);
					isNight=false;
					break;
				case "black":
					mContext.setTheme(R.style.ThemeBlack);
					isNight=false;
					break;
				case "green":
					mContext.setTheme(R.style.ThemeGreen);
					isNight=false;
					break;
			}
		}else {
			// Night mode takes priority over the skin colour, and isNight records that the night
			// theme is the one in effect.
			mContext.setTheme(R.style.ThemeNight);
			isNight=true;
		}
		super.onCreate(savedInstanceState);
		phoneSp = HeadNewsApplication.getInstance().getSharedPreferences("PHONE",Context.MODE_PRIVATE);
	}

	RoundTextView button_to_login;

	/**
	 * Looks up the views kept in fields and gives each menu row a click listener that forwards to
	 * one go/to method. Only rr_vip_buy_log, myspace_iv_vip and profile_image11 are null-checked;
	 * every other looked-up view must exist in layout_myspace, or its setOnClickListener call
	 * throws NullPointerException.
	 */
	private void initView1(View root) {
        myspace_iv_vip = root.findViewById(com.zaldenix.headnews.R.id.myspace_iv_vip);
        myspace_me = root.findViewById(com.zaldenix.headnews.R.id.myspace_me);
        myspace_complain = root.findViewById(com.zaldenix.headnews.R.id.myspace_complain);
        myspace_mico_course = root.findViewById(com.zaldenix.headnews.R.id.myspace_mico_course);
		setting_change_name = root.findViewById(com.zaldenix.headnews.R.id.setting_change_name);
		linear_data = root.findViewById(com.zaldenix.headnews.R.id.linear_data);
		tv_myspace_user_grade = root.findViewById(com.zaldenix.headnews.R.id.tv_myspace_user_grade);
        button_to_login = root.findViewById(com.zaldenix.headnews.R.id.button_to_login);
        iv_new_letter = root.findViewById(com.zaldenix.headnews.R.id.iv_new_letter);
        ll_logout = root.findViewById(com.zaldenix.headnews.R.id.ll_logout);
        ll_resginorlog = root.findViewById(com.zaldenix.headnews.R.id.ll_resginorlog);
        myspace_resginorllog = root.findViewById(com.zaldenix.headnews.R.id.myspace_resginorllog);
        myspace_username11 = root.findViewById(com.zaldenix.headnews.R.id.myspace_username11);
        user_display = root.findViewById(com.zaldenix.headnews.R.id.user_display);
        myspace_signin = root.findViewById(com.zaldenix.headnews.R.id.myspace_signin);
        ibtn_setting = root.findViewById(com.zaldenix.headnews.R.id.ibtn_setting);
        tv_me_score = root.findViewById(com.zaldenix.headnews.R.id.tv_me_score);
        tv_me_attention = root.findViewById(com.zaldenix.headnews.R.id.tv_me_attention);
        tv_me_fans = root.findViewById(com.zaldenix.headnews.R.id.tv_me_fans);
        tv_me_notice = root.findViewById(com.zaldenix.headnews.R.id.tv_me_notice);
        tv_user_mode = root.findViewById(com.zaldenix.headnews.R.id.tv_user_mode);
        ll_me_score = root.findViewById(com.zaldenix.headnews.R.id.ll_me_score);
        ll_me_attention = root.findViewById(com.zaldenix.headnews.R.id.ll_me_attention);
        ll_me_fans = root.findViewById(com.zaldenix.headnews.R.id.ll_me_fans);
        ll_me_notice = root.findViewById(com.zaldenix.headnews.R.id.ll_me_notice);
        myspace_title = root.findViewById(com.zaldenix.headnews.R.id.myspace_title);
        myspace_rank = root.findViewById(com.zaldenix.headnews.R.id.myspace_rank);
		myspace_circle = root.findViewById(com.zaldenix.headnews.R.id.myspace_circle);
		rl_myspace_trans_circle = root.findViewById(com.zaldenix.headnews.R.id.rl_myspace_trans_circle);
        rr_clock = root.findViewById(com.zaldenix.headnews.R.id.rr_clock);
        re_speak = root.findViewById(com.zaldenix.headnews.R.id.re_speak);
		tv_my_space_qq = root.findViewById(com.zaldenix.headnews.R.id.tv_my_space_qq);
		rr_chat = root.findViewById(com.zaldenix.headnews.R.id.rr_chat);
		rr_app_group = root.findViewById(com.zaldenix.headnews.R.id.rr_app_group);
		rr_summary = root.findViewById(com.zaldenix.headnews.R.id.rr_summary);
		tv_summary = root.findViewById(com.zaldenix.headnews.R.id.tv_summary);
        profile_image11 = root.findViewById(com.zaldenix.headnews.R.id.profile_image11);

		rr_vip_buy_log = root.findViewById(com.zaldenix.headnews.R.id.rr_vip_buy_log);
		if(rr_vip_buy_log != null){
			rr_vip_buy_log.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The purchase-record screen opens only for a logged-in account; otherwise the
					// shared login dialog is shown.
					if (AccountManager.Instace(mContext).checkUserLogin()){
						startActivity(PurchaseRecordActivity.buildIntent(requireActivity()));
					}else{
						LoginDialog.showDialog(mContext);
					}
				}
			});
		}
		if(myspace_iv_vip!=null){
			myspace_iv_vip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goVipCenter();
				}
			});
		}

		re_speak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toSpeakCircle();
			}
		});
		rr_clock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toClockReport();
			}
		});

		myspace_resginorllog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                toresgin();
			}
		});

		LinearLayout myspace_hasread = root.findViewById(com.zaldenix.headnews.R.id.myspace_hasread);
		myspace_hasread.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goHasread();
			}
		});

		LinearLayout myspace_readstatistics = root.findViewById(com.zaldenix.headnews.R.id.myspace_readstatistics);
		myspace_readstatistics.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goStatistics();
			}
		});
		myspace_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goRank();
			}
		});

		RelativeLayout myspace_aandq = root.findViewById(com.zaldenix.headnews.R.id.myspace_aandq);
		myspace_aandq.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goAnswerQues();
			}
		});

		myspace_me.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goMe();
			}
		});

		myspace_mico_course.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goMicoCourse();
			}
		});

		RelativeLayout myspace_aycode=root.findViewById(com.zaldenix.headnews.R.id.myspace_aycode);
		myspace_aycode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goAycode();
			}
		});

		rl_myspace_trans_circle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goWriterCircle();
			}
		});
		ViewGroup myspace_feedback=root.findViewById(com.zaldenix.headnews.R.id.myspace_feedback);
		myspace_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goFeedBack();
			}
		});

		LinearLayout myspace_wordcollection = root.findViewById(com.zaldenix.headnews.R.id.myspace_wordcollection);
		myspace_wordcollection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goWordcollection();
			}
		});

		LinearLayout myspace_favor = root.findViewById(com.zaldenix.headnews.R.id.myspace_favor);
		myspace_favor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goFavor();
			}
		});

		RelativeLayout myspace_logout = root.findViewById(com.zaldenix.headnews.R.id.myspace_logout);
		myspace_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logout();
			}
		});
		myspace_circle = root.findViewById(com.zaldenix.headnews.R.id.myspace_circle);
		myspace_circle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goCircle();
			}
		});

		RelativeLayout myspace_diffdegree = root.findViewById(com.zaldenix.headnews.R.id.myspace_diffdegree);
		myspace_diffdegree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goDegreeSelect();
			}
		});

		ViewGroup re_my_space_qq = root.findViewById(com.zaldenix.headnews.R.id.re_my_space_qq);
		re_my_space_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startQQGroup();
			}
		});

		myspace_signin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				signIn();
			}
		});
		ll_me_score.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToCredits();

			}
		});
		ll_me_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToAttention();

			}
		});
		ll_me_fans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToFansCenter();

			}
		});
		button_to_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goTOLogin();

			}
		});
		ll_me_notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToNotice();

			}
		});
		ViewGroup rr_vip_center=root.findViewById(com.zaldenix.headnews.R.id.rr_vip_center);
		rr_vip_center.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goVipCenter();
			}
		});

		tv_user_mode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goWriteState();
			}
		});
		rr_app_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toAPPGroup();
			}
		});

		// Reads from the root field rather than the parameter. That works because onCreateView
		// assigns root before it calls initView1, so both refer to the same inflated view.
		ViewGroup rr_search_group = this.root.findViewById(com.zaldenix.headnews.R.id.rr_search_group);
		rr_search_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toSearchGroup();
			}
		});

		rr_summary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toSummary();
			}
		});

		if(profile_image11!=null){
			profile_image11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goPersonalCenter();
				}
			});
		}

		RelativeLayout myspace_messages = this.root.findViewById(com.zaldenix.headnews.R.id.myspace_messages);
		myspace_messages.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goMessageCenter();
			}
		});

		ViewGroup non_setting = this.root.findViewById(com.zaldenix.headnews.R.id.setting_recommend);
		non_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				recommendApp();
			}
		});

		ibtn_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goToSettingActivity();
			}
		});

		ViewGroup setting = this.root.findViewById(com.zaldenix.headnews.R.id.setting);
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goSettingActivity();
			}
		});
	}

	// 提供给宿主activity,初始化fragemnt ui的方法
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Registration happens here so that the @Subscribe methods (VIP change, article skip,
		// photo and name change, and verifyLogin) receive events while the view exists.
		// onDestroyView removes the registration.
		EventBus.getDefault().register(this);
		root = inflater.inflate(com.zaldenix.headnews.R.layout.layout_myspace, container, false);
		// initData runs only while the list is empty, so when the view is recreated for the same
		// fragment instance the thirteen entries are not appended a second time.
		if (mDatas.isEmpty()) {
			initData();
		}
		// initView1 must come before initTitlebar and initView, because both of them use fields
		// (myspace_title, myspace_signin, myspace_username11 and others) that initView1 looks up.
		initView1(root);
		CrashApplication.getInstance().addActivity(getActivity());
		textCont=root.findViewById(com.zaldenix.headnews.R.id.text_content);
		dbManager=new DBManager(mContext);
		// date1 must be computed before query(), which compares stored sign-in dates with it to
		// set isinput before initTitlebar picks the icon.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		date1 = sdf.format(new Date(System.currentTimeMillis()));
		query();
		initTitlebar();
		initView();
		setLanguage();
		// The stored "courseName" preference holds an id such as "cet4". searchName turns it into
		// the display name, and an unknown id is shown as it is.
		textCont.setText(searchName(ConfigManager.Instance().loadString("courseName")));
		builder = new AlertDialog.Builder(mContext);
		// The picker content is inflated once per view creation and attached to builder below. Its
		// ListView adapter wraps the same mDatas list that the item click handler indexes.
		layout_2 = LayoutInflater.from(mContext).inflate(com.zaldenix.headnews.R.layout.course_diff, null);
		ImageButton img = layout_2.findViewById(com.zaldenix.headnews.R.id.iv_title_back);
		dialogTit = layout_2.findViewById(com.zaldenix.headnews.R.id.chosn_degree);
		ListView listView = layout_2.findViewById(com.zaldenix.headnews.R.id.course_difflist);
		listView.setAdapter(new CourseDiffAdapter(mContext, mDatas));
		img.setOnClickListener(view -> {
			if (dialog != null)
				dialog.dismiss();
		});
		// Stores the entry's id, not its display name, under "courseName", so searchName can map
		// it back the next time the view is built. dialog is non-null here because the list is
		// visible only inside the dialog that goDegreeSelect created.
		listView.setOnItemClickListener((adapterView, view, i, l) -> {
			CourseDeffDetail item = mDatas.get(i);
			textCont.setText(item.courseName);
			ConfigManager.Instance().putString("courseName", item.id);
			dialog.dismiss();
		});
		rr_chat.setOnClickListener(view -> {
			// The chat screen needs both a logged-in account and Isfrist() returning false; either
			// failing shows the login dialog.
			if(AccountManager.Instace(mContext).checkUserLogin()&&!AccountManager.Instace(mContext).Isfrist()) {
				startActivity(new Intent(getContext(), MessageActivity.class));
			}else {
				LoginDialog.showDialog(mContext);
			}
		});
		user_display.setOnClickListener(view -> {
			// A tap on the header while logged out calls verifyLogin(null) directly, which skips
			// the SecVerify support check that clickLogin performs.
			if(!AccountManager.Instace(mContext).checkUserLogin()){
				verifyLogin(null);
			}
		});
		// Both group lookups run on every view creation and write their results into
		// ConfigManager, where startQQGroup and toAPPGroup read them later.
		getQQGroup();
		requestQQId();
		builder.setView(layout_2);
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			// The id is copied from ConfigManager into AccountManager before setUserInfo, because
			// the avatar URL and the level text read AccountManager.userId.
			AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
			setUserInfo();
		}
		Log.e("myspace","oncreateView");
		return root;
	}
	/**
	 * Fills the stats row, status text, level, avatar and wallet from AccountManager.userInfo, and
	 * falls back to "0" values when it is null. It runs again after a network refresh, after
	 * logout and on every VIpChangeEvent.
	 */
	private void setUserInfo() {
		if (AccountManager.isfrist()){
			tv_user_mode.setEnabled(false);
		}
		else {
			tv_user_mode.setEnabled(true);
		}
		UserInfo userInfo = AccountManager.Instace(mContext).userInfo;
		if (userInfo != null) {
			tv_me_score.setText(AccountManager.Instace(mContext).userInfo.icoins);
			tv_me_attention.setText(String.format("%d", AccountManager.Instace(mContext).userInfo.amount));
			tv_me_fans.setText(AccountManager.Instace(mContext).userInfo.follower);
			Log.e("---myspace---user", "不为空！");
		} else {
			tv_me_score.setText("0");
			tv_me_attention.setText("0");
			tv_me_fans.setText("0");
			tv_user_mode.setText("");
			Log.e("---myspace---user", "为空！");
		}
		// A null status text shows the default prompt string. Otherwise emotion codes are replaced
		// first, and then the regex turns tokens such as "image12" or "image3" into image spans.
		// The two-digit alternative is listed first, so "image12" is not cut short to "image1".
		if (userInfo != null && userInfo.text == null) {
			tv_user_mode.setText(R.string.myspace_user_text);
		} else if (userInfo != null && userInfo.text != null) {
			// 表情替换实现
			userInfo.text = Emotion.replace(userInfo.text);
			SpannableString value = Expression.getExpressionString(mContext, userInfo.text,
					"image[0-9]{2}|image[0-9]");
			tv_user_mode.setText(value);
		}
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			myspace_username11.setVisibility(View.VISIBLE);
			tv_myspace_user_grade.setVisibility(View.VISIBLE);
			tv_myspace_user_grade.setText(exeIyuLevel());
			// The avatar URL carries the current userId. Glide's disk and memory caches are both
			// skipped, so each call downloads the picture again instead of showing an older cached
			// copy after a photo change.
			String url = "http://api.service.example/v2/api.zaldenix?protocol=10005&size=big&uid=" + AccountManager.Instace(mContext).userId;
			Glide.with(HeadNewsApplication.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(profile_image11);
			// getMoney applies its own login check and returns "0.00" when logged out, so both
			// branches can set the wallet text through it.
			tv_me_notice.setText(getMoney());
			ll_logout.setVisibility(View.VISIBLE);
			button_to_login.setVisibility(View.GONE);
		} else {
			myspace_username11.setText("未登录");
			myspace_username11.setCompoundDrawables(null, null, null, null);
			tv_myspace_user_grade.setVisibility(View.GONE);
			ll_logout.setVisibility(View.GONE);
			button_to_login.setVisibility(View.VISIBLE);
			tv_me_notice.setText(getMoney());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the chosen app language, because a configuration change delivers the system
		// locale to the resources again.
		setLanguage();
	}

	/**
	 * Sets the title text and hides the back button and the title bar. The sign-in icon depends on
	 * isinput, so query must already have run.
	 */
	private void initTitlebar() {
		titleTv = (TextView) root.findViewById(com.zaldenix.headnews.R.id.titlebar_title);
		titleTv.setText(getResources().getString(com.zaldenix.headnews.R.string.personalcenter));

		back_btn = (ImageButton) root.findViewById(com.zaldenix.headnews.R.id.iv_title_back);
		back_btn.setVisibility(View.GONE);
		myspace_title.setVisibility(View.GONE);
		if(isinput){
			myspace_signin.setImageResource(com.zaldenix.headnews.R.drawable.user_checked);
		}else{
			myspace_signin.setImageResource(com.zaldenix.headnews.R.drawable.user_daka);
		}
	}

	private void finishHostActivity(View view) {
		if (mContext == null) {
			return;
		}
		((Activity)mContext).finish();
	}
	/**
	 * Shows the user name with a VIP or non-VIP badge. Any stored "isvip" value of 1 or more
	 * counts as VIP here. setBounds is required because setCompoundDrawables draws a drawable at
	 * its current bounds; without it the badge would have zero size.
	 */
	private void initView(){
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			myspace_username11.setText(AccountManager.Instace(mContext).userName);
			if(ConfigManager.Instance().loadInt("isvip")>=1){
				Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_mine_vip);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				myspace_username11.setCompoundDrawables(null, null, drawable, null);
			} else {
				Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_mine_vipnot);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				myspace_username11.setCompoundDrawables(null, null, drawable, null);
			}
		} else {
			myspace_username11.setText(com.zaldenix.headnews.R.string.not_login);
		}
		setting_change_name.setVisibility(View.GONE);
		// The complaint row fires a VIEW intent for a custom chat URI. When no installed app
		// handles that scheme, startActivity throws ActivityNotFoundException, which is caught
		// here and turned into a toast.
		myspace_complain.setOnClickListener(view -> {
			try{
				startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
            }catch(Exception e) {
				Toast.makeText(HeadNewsApplication.getContext(), "您的设备尚未安装QQ客户端，举报功能需要使用QQ", Toast.LENGTH_SHORT).show();
			}
		});
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			// GitHubImageLoader loads the avatar by user id. The event(UserPhotoChangeEvent)
			// handler clears this loader's cache so that the next call fetches the new picture.
			GitHubImageLoader.Instace(mContext).setPic(ConfigManager.Instance().getUserId(),
					profile_image11);
            button_to_login.setVisibility(View.GONE);
			} else {
            button_to_login.setVisibility(View.VISIBLE);
        }
        // The register-or-login strip is visible only while Isfrist() returns true; onResume hides
        // it again once that becomes false.
        if (!AccountManager.Instace(mContext).Isfrist()) {
            ll_resginorlog.setVisibility(View.GONE);
        } else {
            ll_resginorlog.setVisibility(View.VISIBLE);
        }
    }

	ImageView myspace_iv_vip;
	ViewGroup linear_data;
	ViewGroup ll_logout;
	TextView tv_myspace_user_grade;
	TextView myspace_username11;
	CircleImageView profile_image11;
	TextView tv_user_mode;
	TextView tv_my_space_qq;
	TextView tv_summary;
	LinearLayout rr_vip_buy_log;
	/**
	 * Built in onAttach, shown by initSign while the study-time request runs, dismissed in both
	 * request callbacks and again in onDestroy if still showing.
	 */
	Dialog mWaittingDialog;
	/**
	 * Message codes handled by handler. The literals 12, 14 and 15 used for share rewards share
	 * the same what space, so new codes must avoid those numbers.
	 */
	final private int GET_NET_USERINFO=1000;
	final private int SHOW_MESSAGE_ICON=1001;
	final private int HIDE_MESSAGE_ICON=1002;
	final private int LOGOUT=1003; // 退出登录

	/**
	 * Every message is handled on the looper of the thread that constructs the fragment, because
	 * the no-argument Handler constructor binds to that thread's looper. Network callbacks post
	 * here instead of updating views themselves.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case LOGOUT:
					// Logout clears both user managers and resets the avatar. Only after that do
					// setUserInfo and initView run, so they take their logged-out branches.
					AccountManager.Instace(mContext).loginOut();
					AccountManager.Instace(mContext).userInfo = null;
					IyuUserManager.getInstance().logout();
					CustomToast.showToast(HeadNewsApplication.getContext(),
								R.string.loginout_success);
					SettingConfig.Instance().setHighSpeed(false);
					profile_image11.setImageResource(R.drawable.defaultavatar);
					setUserInfo();
					initView();
					break;
				case GET_NET_USERINFO://获取个人信息
					String protocol= "20001";
					// The request signature is the MD5 of the protocol number, the user id and a
					// fixed suffix joined in that order. The same protocol string "20001" is also
					// passed as a separate request argument.
					String code=protocol + AccountManager.Instace(mContext).userId + "YOUR_SIGN_SALT";
					code = MD5.getMD5ofStr(code);
					LibRequestFactory.getUserInfoApi().userInfoApi("android", "json", "20001", "240",
							AccountManager.Instace(mContext).userId, AccountManager.Instace(mContext).userId,
							code).enqueue(new retrofit2.Callback<UserInfo>() {
						@Override
						public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
							if (response.isSuccessful()){
								LogUtil.e(TAG,"获取数据成功了");
								// Builds a fresh UserInfo by copying each response field. The
								// server's credits value goes into contribute, and the other
								// fields keep their names.
								UserInfo userNetInfo = new UserInfo();
								userNetInfo.uid = response.body().uid;
								userNetInfo.expireTime = response.body().expireTime;
								userNetInfo.result = response.body().result;
								userNetInfo.follower = response.body().follower;
								userNetInfo.icoins = response.body().icoins;
								userNetInfo.posts = response.body().posts;
								userNetInfo.sharings = response.body().sharings;
								userNetInfo.blogs = response.body().blogs;
								userNetInfo.amount = response.body().amount;
								userNetInfo.username = response.body().username;
								userNetInfo.following = response.body().following;
								userNetInfo.distance = response.body().distance;
								userNetInfo.friends = response.body().friends;
								userNetInfo.shengwang = response.body().shengwang;
								userNetInfo.money = response.body().money;
								userNetInfo.gender = response.body().gender;
								userNetInfo.doings = response.body().doings;
								userNetInfo.text = response.body().text;
								userNetInfo.vipStatus = response.body().vipStatus;
								userNetInfo.relation = response.body().relation;
								userNetInfo.middle_url = response.body().middle_url;
								userNetInfo.contribute = response.body().credits;
								userNetInfo.message=response.body().message;
								userNetInfo.email=response.body().email;
								userNetInfo.views=response.body().views;
								userNetInfo.albums=response.body().albums;
								userNetInfo.mobile=response.body().mobile;
								// A VIP deadline is computed only when vipStatus is non-empty and
								// not "0". expireTime is in seconds: it is compared with the
								// cutoff converted to seconds, and multiplied by 1000 before
								// formatting. An expiry beyond the cutoff stores the lifetime
								// label; any other expiry stores the date as yyyy-MM-dd.
								if (!TextUtils.isEmpty(userNetInfo.vipStatus) && !userNetInfo.vipStatus.equals("0")) {
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

									try {
										long now = sdf.parse("2099-01-01").getTime() / 1000L;
										// The stored deadline is blanked first, so it stays empty
										// if parsing the cutoff fails before either branch writes
										// a value.
										ConfigManager.Instance().putString("vipdeadline", "");
										long time = userNetInfo.expireTime;
										if (time > now) {
											userNetInfo.deadline = "终身VIP";
											ConfigManager.Instance().putString("vipdeadline", userNetInfo.deadline);
										} else {
											userNetInfo.deadline = sdf.format(new Date(time * 1000L));
											ConfigManager.Instance().putString("vipdeadline", userNetInfo.deadline);
										}
									} catch (ParseException e) {
										e.printStackTrace();
									}
								}
								// Replaces the shared user info before setUserInfo runs, because
								// setUserInfo reads AccountManager.userInfo, not the local copy.
								AccountManager.Instace(mContext).userInfo = userNetInfo;
								setUserInfo();
							}else {
								LogUtil.e(TAG,"获取数据失败了");
							}
						}

						@Override
						public void onFailure(Call<UserInfo> call, Throwable t) {
							LogUtil.e(TAG,"获取数据失败了"+t.toString());
						}
					});
					break;
				case SHOW_MESSAGE_ICON:
					iv_new_letter.setVisibility(View.VISIBLE);
					break;
				case HIDE_MESSAGE_ICON:
					iv_new_letter.setVisibility(View.GONE);
					break;
				case 12:
				case 14:
					// 分享得积分：7 分享给好友，19 分享到朋友圈
					ExeProtocol.exe(new AddCreditsRequest(AccountManager.Instace(mContext).userId, Constant.APPID,
							msg.what == 12 ? "7" : "19"), new ProtocolResponse() {
						@Override
						public void finish(BaseHttpResponse bhr) {
							AddCreditsResponse response = (AddCreditsResponse) bhr;
							// Only a result of 200 forwards the response; any other result, and
							// the error path, send null. Message 15 therefore always produces a
							// toast, with credit details only when the server confirmed them.
							handler.sendMessage(handler.obtainMessage(15, response.result == 200 ? response : null));
						}

						@Override
						public void error() {
							handler.sendMessage(handler.obtainMessage(15, null));
						}
					});
					break;
				case 15:
					// With a null object the toast only reports success; otherwise it adds the
					// credits gained and the new total from the response.
					AddCreditsResponse credits = (AddCreditsResponse) msg.obj;
					Toast.makeText(HeadNewsApplication.getContext(), credits == null ? "分享成功！" : "分享成功！+"
							+ credits.addcredit + "分！您当前总积分:" + credits.totalcredit, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

    void toresgin() {
		Intent intent = new Intent();
		intent.setClass(mContext, LoginLibActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing login screen in the task and closes
		// whatever is above it, instead of stacking a second copy.
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
    }

	void toSpeakCircle(){
		String uid = ConfigManager.Instance().getUserId();
		// A stored id of "0" or an empty string counts as logged out here. toClockReport treats
		// only "0" that way.
		if ("0".equals(uid) || "".equals(uid)) {
			LoginDialog.showDialog(mContext);
			return;
		}else{
			startActivity(new Intent(mContext, MySpeechActivity.class));
		}
	}

	void toClockReport(){
		if("0".equals(ConfigManager.Instance().getUserId())){
			LoginDialog.showDialog(mContext);
			return;
		}else{
			startActivity(new Intent(mContext, CalendarActivity.class));
		}
	}

	void goHasread() {
		if (!AccountManager.Instace(mContext).checkUserLogin()) {
			LoginDialog.showDialog(mContext);
			return;
		}
		Intent intent = new Intent(mContext, RecentlyActivity.class);
		startActivity(intent);
	}

	void goStatistics() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			Intent intent = new Intent(mContext, ReadStatisticsActivity.class);
			startActivity(intent);
		}else{
			LoginDialog.showDialog(mContext);
		}
	}

	void goRank() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			Intent intent = new Intent(mContext, RankActivity.class);
			startActivity(intent);
		}else{
			LoginDialog.showDialog(mContext);
		}
	}
	void goAnswerQues() {
		startActivity(new Intent(mContext, TheQuesListActivity.class));
	}

	void goMe() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			Intent intent = new Intent(mContext, MyDynamicActivity.class);
			startActivity(intent);
		}else{
			LoginDialog.showDialog(mContext);
		}
	}

	/**
	 * setUser and then initStudy each install a current user in IyuUserManager. Because the
	 * account is logged in on this branch, the user from initMocUser is the one in effect when the
	 * course screen starts.
	 */
	void goMicoCourse() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			setUser();
			initStudy();
			ArrayList<Integer> courseIds = new ArrayList<>();
			courseIds.add(-2);
			courseIds.add(-1);
			courseIds.add(2);
			courseIds.add(3);
			courseIds.add(4);
			courseIds.add(7);
			courseIds.add(8);
			courseIds.add(9);
			courseIds.add(21);
			courseIds.add(22);
			courseIds.add(28);
			courseIds.add(52);
			courseIds.add(52);
			courseIds.add(91);
			// The id list, the number 3 and true are handed unchanged to
			// MobClassActivity.buildIntent.
			startActivity(MobClassActivity.buildIntent(getContext(),3, true, courseIds));
		}else{
			LoginDialog.showDialog(mContext);
		}

	}

	void goAycode() {
		Intent intent = new Intent(mContext, AyCodeActivity.class);
		startActivity(intent);
	}

	void goWriterCircle() {
		Intent intent = new Intent(mContext, WriterDisplayActivity.class);
		startActivity(intent);
	}

	void goFeedBack() {
		Intent intent = new Intent(mContext, FeedbackActivity.class);
		startActivity(intent);
	}

	void goWordcollection() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent = new Intent(mContext, WordCollectionActivity.class);
			startActivity(intent);
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		}
	}

	void goFavor() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			if(AccountManager.Instace(mContext).checkUserLogin()) {
				startActivity(BasicFavorActivity.buildIntent(requireActivity()));
			}else{
				Intent intent = new Intent(mContext, LoginLibActivity.class);
				startActivity(intent);
			}
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		}

	}

	MaterialDialog logoutDialog;
	/**
	 * When logged in, shows a confirmation dialog. Confirming posts LOGOUT, so the actual clearing
	 * happens in the handler; when logged out the method does nothing.
	 */
	void Logout() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			logoutDialog = new MaterialDialog(mContext);
			logoutDialog.setTitle(getResources().getString(R.string.alert_title)).setMessage(getResources().getString(R.string.logout_alert))
					.setPositiveButton(getResources().getString(R.string.alert_btn_ok), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							logoutDialog.dismiss();
							handler.sendEmptyMessage(LOGOUT);
						}
					})
					.setNegativeButton(getResources().getString(R.string.alert_btn_cancel), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							logoutDialog.dismiss();
						}
					}).show();
		}else{
			return;
		}
	}

	void goCircle() {
		String uid = ConfigManager.Instance().getUserId();
		if ("0".equals(uid) || "".equals(uid)) {
			LoginDialog.showDialog(mContext);
			return;
		}else{
			Intent intent = new Intent(mContext, CommentCircleActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Only a stored "isvip" of exactly 1 opens the level picker. Its title is copied from the
	 * current level text, and the dialog is created once and shown again afterwards. Non-VIP users
	 * get a feature dialog that leads either to the VIP centre or to login.
	 */
	void goDegreeSelect() {
		if(ConfigManager.Instance().loadInt("isvip")==1){
			dialogTit.setText(textCont.getText());
			if (dialog == null) {
				dialog = builder.show();
			} else {
				dialog.show();
			}
		}else{
			if(AccountManager.Instace(mContext).checkUserLogin()){
				AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
				builder.setMessage("1.没有广告注重学习\n" +
						"2.新增换肤功能，带来更舒适的阅读体验\n" +
						"3.难度等级设置，定制更适合您的新闻");
				builder.setTitle("此为VIP功能");
				builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent2=new Intent();
						intent2.setClass(mContext, NewVipCenterActivity.class);
						intent2.putExtra("userid", AccountManager.Instace(mContext).userId);
						intent2.putExtra("username", AccountManager.Instace(mContext).userName);
						intent2.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
						startActivity(intent2);
					}
				});
				builder.create().show();
			}else{
				AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
				builder.setMessage("1.没有广告注重学习\n" +
						"2.新增换肤功能，带来更舒适的阅读体验\n" +
						"3.难度等级设置，定制更适合您的新闻");
				builder.setTitle("此为VIP功能");
				builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent();
						intent.setClass(mContext, LoginLibActivity.class);
						startActivity(intent);
					}
				});
				builder.create().show();
			}

		}
	}
	void startQQGroup(){
		QQUtil.startQQGroup(mContext,ConfigManager.Instance().getQQKey());
	}

	void signIn() {
		Log.e("daka==", "打卡打卡");
		if (!AccountManager.Instace(mContext).checkUserLogin()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		} else {
			// Checks run left to right and stop at the first match, so parseInt sees only a
			// non-null, non-empty id other than "0". Ids of 50000000 or more get the toast saying
			// temporary users cannot sign in: "50000001" is refused, "123" goes on to initSign.
			if (AccountManager.Instace(mContext).userId == null || "".equals(AccountManager.Instace(mContext).userId) || AccountManager.Instace(mContext).userId.equals("0") || Integer.parseInt(AccountManager.Instace(mContext).userId) >= 50000000) {
				Toast.makeText(HeadNewsApplication.getContext(), "临时用户无法打卡。", Toast.LENGTH_SHORT).show();
			} else {
				initSign();
			}
		}
	}
	void goToCredits() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent = new Intent(mContext, CreditActivity.class);
			startActivity(intent);
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		}
	}
	void goToAttention() {
		// Opening this screen also requires Isfrist() to be false; otherwise the login prompt
		// dialog is shown.
		if(AccountManager.Instace(mContext).checkUserLogin() && !AccountManager.Instace(mContext).Isfrist()) {
			Intent intent = new Intent();
			intent.setClass(mContext, BuyIyubiActivity.class);
			intent.putExtra("title", mContext.getString(com.zaldenix.headnews.R.string.app_name));
			startActivity(intent);
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		}
	}
	void goToFansCenter() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent = new Intent(mContext, FansCenter.class);
			intent.putExtra("userid", AccountManager.Instace(mContext).userId);
			startActivity(intent);
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("登录注册后才能使用此功能");
			builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					clickLogin();
				}
			});
			builder.create().show();
		}
	}
	void goTOLogin() {
		clickLogin();
	}
	void goToNotice() {
		if (AccountManager.Instace(mContext).checkUserLogin()){
			startActivity(new Intent(requireActivity(), MyWalletActivity.class));
		}
		else {
			LoginDialog.showDialog(mContext);
		}
	}

	void goVipCenter() {
		// When logged out, the stored id is reset to "0" and the name cleared, and the VIP centre
		// opens without account extras. When logged in, the screen gets the id, the name and
		// userInfo.iyubi.
		if(!AccountManager.Instace(mContext).checkUserLogin()){
			ConfigManager.Instance().setUserId("0");
			ConfigManager.Instance().setUserName("");
			Intent intent=new Intent(mContext, NewVipCenterActivity.class);
			startActivity(intent);
		}else{
			Intent intent=new Intent(mContext, NewVipCenterActivity.class);
			intent.putExtra("userid",AccountManager.Instace(mContext).userId);
			intent.putExtra("username", AccountManager.Instace(mContext).userName);
			intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
			startActivity(intent);
		}
	}

	void goWriteState() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent = new Intent(mContext, WriteState.class);
			startActivity(intent);
		}else{
			LoginDialog.showDialog(mContext);
		}
	}

	void toAPPGroup(){
		if(AccountManager.Instace(mContext).checkUserLogin()){
			// setPersonalCenter runs first so the group-chat library has the current user. A group
			// id above 0 saved by requestQQId is used; otherwise the built-in Constant.GROUP_ID is
			// used.
			setPersonalCenter();
			if(ConfigManager.Instance().getQQOfficial()>0){
				GroupChatManageActivity.start(getContext(), ConfigManager.Instance().getQQOfficial(), Constant.GROUP_NAME,true);
			}else {
				GroupChatManageActivity.start(getContext(), Constant.GROUP_ID, Constant.GROUP_NAME,true);
			}
		}else {
			LoginDialog.showDialog(mContext);
		}
	}

	void toSearchGroup(){
		if (AccountManager.Instace(mContext).checkUserLogin()){
			startActivity(new Intent(getContext(), SearchGroupActivity.class));
		}else {
			LoginDialog.showDialog(mContext);
		}
	}

	void toSummary(){
		if (AccountManager.Instace(mContext).checkUserLogin()&&!AccountManager.Instace(mContext).Isfrist() ){
			// The summary screen gets three tab titles and starts on index 0, the first tab.
			String[] titles = {"听力", "口语", "阅读"};
			startActivity(SummaryActivity.getIntent(mContext, "headline", titles, 0 ));
		}else {
			LoginDialog.showDialog(mContext);
		}
	}

	/**
	 * Pushes the name into ConfigManager, installs the user through setUser, and saves id, name
	 * and VIP status into PersonalHome. A null id becomes 0, and a missing userInfo reports VIP
	 * status "0".
	 */
	private void setPersonalCenter() {
		ConfigManager.Instance().setUserName(AccountManager.Instace(mContext).userName);
		setUser();
		PersonalHome.setSaveUserinfo(AccountManager.Instace(mContext).userId == null ? 0 :
				Integer.parseInt(AccountManager.Instace(mContext).userId), AccountManager.Instace(mContext).userName,
				AccountManager.Instace(mContext).userInfo != null ? AccountManager.Instace(mContext).userInfo.vipStatus : "0");
	}

	void goMessageCenter() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent_messages = new Intent(mContext, MessageCenter.class);
			startActivity(intent_messages);
		}else{
			LoginDialog.showDialog(mContext);
		}
	}
	void goPersonalCenter() {
		if(AccountManager.Instace(mContext).checkUserLogin()) {
			setPersonalCenter();
			// The stored user id is parsed as an int for the profile screen, so it must be numeric
			// when this branch runs.
			startActivity(PersonalHomeActivity.buildIntent(getContext(),Integer.parseInt(ConfigManager.Instance().getUserId()),AccountManager.Instace(mContext).userName,0));
		}else{
			clickLogin();
		}
	}
	void goToDiscover() {
		startActivity(new Intent(mContext, DiscoverActivity.class));
	}

	void recommendApp() {
		// Removes the saved Weibo authorization and turns on cookie clearing, so a share through
		// that platform asks for authorization again.
		ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
		ShareSDK.removeCookieOnAuthorize(true);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("英语日报");
		oks.setTitleUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("讲真、你与学霸只有一个英语日报的距离");
		oks.setImageUrl( "https://pp.myapp.com/ma_icon/0/icon_52595702_1576832221/96");
		oks.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
		oks.setComment("知学堂的这款应用英语头条真的很不错啊~推荐！");
		oks.setSite("英语头条");
		oks.setSiteUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.e("okCallbackonError","onError"+throwable.toString());
			}
			@Override
			public void onComplete(Platform platform, int action,
								   HashMap<String, Object> hashMap) {
				Log.e("okCallbackonComplete","onComplete");
				// A completed share is turned into a reward message. The first three platform
				// names map to what 12 and the next four to 14. Any other platform leaves what at
				// 0, which the handler does not handle, so no credits are requested.
				if(AccountManager.Instace(mContext).userId!=null){
					Message message=new Message();
					message.obj=platform.getName();
					if(platform.getName().equals("QQ")||platform.getName().equals("Wechat")||platform.getName().equals("WechatFavorite")){
						message.what=12;
					}else if(platform.getName().equals("QZone")||platform.getName().equals("WechatMoments")||
							platform.getName().equals("SinaWeibo")||platform.getName().equals("TencentWeibo")){
						message.what=14;
					}
					handler.sendMessage(message);
				}
			}
			@Override
			public void onCancel(Platform platform, int action) {
				Log.e("share_cancel",""+action);
				Log.e("okCallbackonCancel","onCancel");
			}
		});
		oks.show(mContext);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only clears firstVisible, the first time the page becomes visible while no account is
		// logged in.
		if (getUserVisibleHint() && firstVisible && !AccountManager.Instace(mContext).checkUserLogin()) {
			firstVisible = false;
		}
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Asks AccountManager to load user info when the stored id is neither empty nor "0".
		if (!TextUtils.isEmpty(ConfigManager.Instance().getUserId()) && !"0".equals(ConfigManager.Instance().getUserId())) {
			Log.e("myspace","onViewCreated getUserInfo ---------------");
			AccountManager.Instace(mContext).getUserInfo(ConfigManager.Instance().getUserId());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A night-mode change since onCreate recreates the host activity and updates isNight.
		// Otherwise a pending "isColorChange" flag triggers one recreate and is cleared so it
		// fires only once.
		if (SettingConfig.Instance().isNight()!= isNight){
			getActivity().recreate();
			isNight=SettingConfig.Instance().isNight();
		} else if (ConfigManager.Instance().loadBoolean("isColorChange")){
			getActivity().recreate();
			ConfigManager.Instance().putBoolean("isColorChange",false);
		}
		// Each resume while logged in posts GET_NET_USERINFO, so the numbers shown are refreshed
		// from the server, not only taken from the cached account.
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			handler.sendEmptyMessage(GET_NET_USERINFO);
			myspace_username11.setText(AccountManager.Instace(mContext).userName);
			button_to_login.setVisibility(View.GONE);
			ll_logout.setVisibility(View.VISIBLE);
		} else {
			button_to_login.setVisibility(View.VISIBLE);
			ll_logout.setVisibility(View.GONE);
		}
		checkNewMessage();
		if (!AccountManager.Instace(mContext).Isfrist()) {
			ll_resginorlog.setVisibility(View.GONE);
		}
		Log.e("myspace","onresume");
	}
	/**
	 * Asks the server for new-message info. A letter count above 0 shows the badge, and 0 or less
	 * hides it; both go through handler messages. The error path leaves the badge as it was.
	 */
	private void checkNewMessage(){
		ExeProtocol.exe(new RequestNewInfo(AccountManager.Instace(mContext).userId), new ProtocolResponse() {
			@Override
			public void finish(BaseHttpResponse bhr) {
				ResponseNewInfo response=(ResponseNewInfo)bhr;
				if(response.letter>0){
					handler.sendEmptyMessage(SHOW_MESSAGE_ICON);
				}else{
					handler.sendEmptyMessage(HIDE_MESSAGE_ICON);
				}
			}
			@Override
			public void error() {
			}
		});
	}

	/**
	 * Builds the thirteen difficulty entries in a fixed order, which is also the order shown in
	 * the picker. One template is filled and then passed to the CourseDeffDetail copy constructor;
	 * that constructor must not keep a reference to the template, because the template is
	 * overwritten for the next entry.
	 */
	private void initData() {
		CourseDeffDetail courseDeffDetail = new CourseDeffDetail();
		courseDeffDetail.id = "xiaoxue";
		courseDeffDetail.imageSrc = getRes("xiaoxue");
		courseDeffDetail.courseName = "小学";
		courseDeffDetail.courseDiff = "难度系数1~5";
		CourseDeffDetail c1 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c1);

		courseDeffDetail.id = "zhongkao";
		courseDeffDetail.imageSrc = getRes("chuzhong");
		courseDeffDetail.courseName = "初中";
		courseDeffDetail.courseDiff = "难度系数5~9";
		CourseDeffDetail c2 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c2);

		courseDeffDetail.id = "gaokao";
		courseDeffDetail.imageSrc = getRes("gaozhong");
		courseDeffDetail.courseName = "高中";
		courseDeffDetail.courseDiff = "难度系数6~11";
		CourseDeffDetail c3 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c3);

		courseDeffDetail.id = "cet3";
		courseDeffDetail.imageSrc = getRes("sanji");
		courseDeffDetail.courseName = "英语三级";
		courseDeffDetail.courseDiff = "难度系数9~11";
		CourseDeffDetail c4 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c4);

		courseDeffDetail.id = "cet4";
		courseDeffDetail.imageSrc = getRes("siji");
		courseDeffDetail.courseName = "英语四级";
		courseDeffDetail.courseDiff = "难度系数8~12";
		CourseDeffDetail c5 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c5);

		courseDeffDetail.id = "cet6";
		courseDeffDetail.imageSrc = getRes("liuji");
		courseDeffDetail.courseName = "英语六级";
		courseDeffDetail.courseDiff = "难度系数10~15";
		CourseDeffDetail c6 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c6);

		courseDeffDetail.id = "kaoyan";
		courseDeffDetail.imageSrc = getRes("kaoyan");
		courseDeffDetail.courseName = "考研";
		courseDeffDetail.courseDiff = "难度系数9~16";
		CourseDeffDetail c7 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c7);

		courseDeffDetail.id = "toefl";
		courseDeffDetail.imageSrc = getRes("tuofu");
		courseDeffDetail.courseName = "托福";
		courseDeffDetail.courseDiff = "难度系数12~18";
		CourseDeffDetail c8 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c8);

		courseDeffDetail.id = "ielts";
		courseDeffDetail.imageSrc = getRes("yasi");
		courseDeffDetail.courseName = "雅思";
		courseDeffDetail.courseDiff = "难度系数12~18";
		CourseDeffDetail c9 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c9);

		courseDeffDetail.id = "zhuan4";
		courseDeffDetail.imageSrc = getRes("zhuansi");
		courseDeffDetail.courseName = "专业四级";
		courseDeffDetail.courseDiff = "难度系数10~16";
		CourseDeffDetail c10 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c10);

		courseDeffDetail.id = "zhuan8";
		courseDeffDetail.imageSrc = getRes("zhuanba");
		courseDeffDetail.courseName = "专业八级";
		courseDeffDetail.courseDiff = "难度系数10~16";
		CourseDeffDetail c11 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c11);

		courseDeffDetail.id = "business";
		courseDeffDetail.imageSrc = getRes("shangwu");
		courseDeffDetail.courseName = "商务英语";
		courseDeffDetail.courseDiff = "难度系数12~20";
		CourseDeffDetail c12 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c12);

		// The last entry uses id "0" and the widest range, standing for all levels.
		courseDeffDetail.id = "0";
		courseDeffDetail.imageSrc = getRes("zonghe");
		courseDeffDetail.courseName = "全部";
		courseDeffDetail.courseDiff = "难度系数1~20";
		CourseDeffDetail c13 = new CourseDeffDetail(courseDeffDetail);
		mDatas.add(c13);
	}

	/**
	 * Resolves a drawable by its resource name in this app's package and decodes it into a Bitmap,
	 * so each name passed from initData must match a drawable file name.
	 */
	public Bitmap getRes(String str) {
		ApplicationInfo appInfo = mContext.getApplicationInfo();
		int resID = getResources().getIdentifier(str, "drawable", appInfo.packageName);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), resID);
		return bmp;
	}


	/**
	 * Linear search of mDatas by id. A match returns the display name, and any key that matches no
	 * id, such as an empty string, is returned unchanged.
	 */
	public String searchName(String key) {
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).id.equals(key)) {
				return mDatas.get(i).courseName;
			}
		}
		return key;
	}

	/**
	 * Reads the current user's sign-in rows from the local database. isinput becomes true if any
	 * row's date string equals date1; it is never set back to false here.
	 */
	public void query(){
		SignInInfo signInInfo;
		String date2 = null;
		List<SignInInfo> list = dbManager.query(AccountManager.Instace(mContext).userId);
		for(int i = 0;i < list.size();i++){
			signInInfo = list.get(i);
			date2 = (String) signInInfo.getDate();
			if(date1.equals(date2)){
				isinput = true;
			}
		}
	}


	void goToSettingActivity() {
		Intent intent = new Intent(mContext, SettingActivity.class);
		startActivity(intent);
	}

	void goChangeName() {
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			Intent intent = new Intent(mContext,ChangeNameActivity.class);
			intent.putExtra(ChangeNameActivity.RegisterMob,0);
			startActivity(intent);
		} else {
			clickLogin();
		}
	}

	void goSettingActivity() {
		Intent intent = new Intent(mContext, SettingActivity.class);
		startActivity(intent);
	}



	/**
	 * Parses the account money as a double and formats it through floatToString. A logged-out
	 * state or any parse failure yields "0.00".
	 */
	private String getMoney(){
		StringBuffer buffer = new StringBuffer("");
		if (AccountManager.Instace(mContext).checkUserLogin()){
			try{
				double d = Double.parseDouble(AccountManager.Instace(mContext).getMoney());
				buffer.append(floatToString((float) d));
			} catch (Exception e){
				buffer.append("0.00");
			}
		} else {
			buffer.append("0.00");
		}
		return buffer.toString();
	}

	/**
	 * Joins the level label, a space and the level name derived from icoins. With no userInfo the
	 * label is followed only by the space.
	 */
	private String exeIyuLevel() {
		StringBuffer buffer = new StringBuffer("");

		UserInfo userInfo = AccountManager.Instace(mContext).userInfo;
		buffer.append(mContext.getString(R.string.me_lv)).append(" ").
				append(userInfo != null ? CheckGrade.CheckLevelName(userInfo.icoins) : "");
		return buffer.toString();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.e("myspace","onActivityCreated");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.e("myspace","onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("myspace","onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping pending messages stops late network callbacks, such as a user-info or credits
		// reply, from touching views of a destroyed fragment.
		handler.removeCallbacksAndMessages(null);
		if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
			mWaittingDialog.dismiss();
		}
		EventBus.getDefault().unregister(this);
		Log.e("myspace","ondestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in onCreateView, so subscriptions last only as long as the
		// view.
		EventBus.getDefault().unregister(this);
		Log.e("myspace","ondestroyview");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.e("myspace","onDetach");
	}

	/**
	 * 系统语言设置，用于设置fragment的语言等
	 */
	@SuppressWarnings("deprecation")
	private void setLanguage() {
		/**
		 * 设置fragment的显示语言
		 */
		int language = ConfigManager.Instance().loadInt("applanguage");

		// 本地语言设置
		Resources resources = getResources();
		// Changes the locale on the shared Resources configuration. "applanguage" 1 means
		// Simplified Chinese, 2 means English, and 0 or any other value means the system default.
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		switch (language) {
			case 0:
				config.locale = Locale.getDefault(); // 系统语言
				break;
			case 1:
				config.locale = Locale.SIMPLIFIED_CHINESE; // 简体中文
				break;
			case 2:
				config.locale = Locale.ENGLISH; // 英文
				break;
			default:
				config.locale = Locale.getDefault(); // 系统语言
				break;
		}
		resources.updateConfiguration(config, dm);
	}
	/**
	 * Shows the waiting dialog, then requests today's study time for the current user with day
	 * number getDays() and app id "1". The reply decides between a failure toast and SignActivity.
	 */
	private void initSign() {
		mWaittingDialog.show();
		String url = String.format(Locale.CHINA, "http://daxue." + Constant.ZALDENIX_CN + "ecollege/getMyTime.jsp?uid=%s&day=%s&flg=1",
				AccountManager.Instace(mContext).userId, getDays());
		String appid = "1";
		String userId = AccountManager.Instace(mContext).userId;
		Call<StudyTimeBeanNew> call = HeadNewsRequestFactory.getStudyTimeApi().studyTime(userId, appid, String.valueOf(getDays()));
		call.enqueue(new retrofit2.Callback<StudyTimeBeanNew>() {
			@Override
			public void onResponse(Call<StudyTimeBeanNew> call, Response<StudyTimeBeanNew> response) {
				if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
					mWaittingDialog.dismiss();
				}
				// The dialog is already dismissed at this point, so a null response or body only
				// needs to log and return.
				if (response == null || response.body() == null) {
					Log.e(TAG, "studyTime response is null.");
					return;
				}
				try {
					StudyTimeBeanNew studyTimeBean = response.body();
					if ("1".equals(studyTimeBean.getResult())) {
						// 成功
						int time = Integer.parseInt(studyTimeBean.getTotalTime());
						// 60 * 3 = 180 seconds is required. For example, a total of 150 shows the
						// failure toast with 150 seconds studied and a requirement of 3 minutes,
						// while 200 opens SignActivity.
						int needTime = 60 * 3;
						if (time < needTime) {
							toast(String.format(Locale.CHINA, "打卡失败，当前已学习%d秒，\n满%d分钟可打卡",
									time, needTime / 60));
						} else {
							Intent intent = new Intent(mContext, SignActivity.class);
							intent.putExtra("flag", "MainContainerActivity");
							// SignActivity gets the share id and the whole StudyTimeBeanNew, which
							// is why the bean is passed as an extra rather than re-fetched.
							intent.putExtra("SHARE_ID", studyTimeBean.getShareId());
							intent.putExtra("StudyTimeBean", studyTimeBean);
							startActivity(intent);
						}
					} else {
						toast(loadFiledHint);
					}
				} catch (Exception e) {
					e.printStackTrace();
					toast(loadFiledHint + "！！");
				}
			}

			@Override
			public void onFailure(Call<StudyTimeBeanNew> call, Throwable t) {
				if (t != null) {
					Log.e(TAG, "studyTime onFailure  " + t.getMessage());
				}
				if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
					mWaittingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Counts whole days since the start of the epoch in the default time zone, truncating. The
	 * divisor 1000 * 24 * 60 * 60 = 86,400,000 fits in an int, and 2.5 days of milliseconds yields
	 * 2.
	 */
	private long getDays() {
		Calendar now = Calendar.getInstance(Locale.CHINA);
		Calendar start = Calendar.getInstance(Locale.CHINA);
		start.set(1970, 0, 1, 0, 0, 0);

		return (now.getTimeInMillis() - start.getTimeInMillis()) / (1000 * 24 * 60 * 60);
	}
	private void toast(String s) {
		Toast.makeText(HeadNewsApplication.getContext(), s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Scales the value by 0.01 and formats it with two decimals, so 1234 becomes "12.34" and 5
	 * becomes "0.05".
	 */
	private String floatToString(float x){
		// 格式化小数
		DecimalFormat df = new DecimalFormat("0.00");
		// 返回的是String类型
		float s =(float) (x*0.01);
		return df.format(s);
	}

	/**
	 * Fired after a login or VIP change, including by tokenToPhone in this class. It rebuilds the
	 * stats, the current user and the name badge.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(VIpChangeEvent event) {
		Log.e("---myspace---user", "VIpChangeEvent checkUserLogin " + AccountManager.Instace(mContext).checkUserLogin());
		setUserInfo();
		setUser();
		initView();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ArtDataSkipEvent event) {
		// News items open ReadActivity with only the parsed news id. Every other type is copied
		// into a BasicFavorPart and dispatched by goFavorItem.
		if ("news".equals(event.type)) {
			Article article = new Article();
			article.setNewsId(Integer.parseInt(event.headline.id));
			startActivity(new Intent(mContext, ReadActivity.class).putExtra("article", article));
		} else {
			BasicFavorPart basicFavorPart = new BasicFavorPart();
			basicFavorPart.setCategoryName(event.voa.categoryString);
			basicFavorPart.setTitle(event.voa.title);
			basicFavorPart.setTitleCn(event.voa.title_cn);
			basicFavorPart.setPic(event.voa.pic);
			basicFavorPart.setType(event.type);
			basicFavorPart.setId(event.voa.voaid + "");
			basicFavorPart.setSound(event.voa.sound);
			goFavorItem(basicFavorPart);
		}
	}
	/**
	 * Chooses the screen by type string: news, audio (voa, bbc, csvoa), song, video types, small
	 * video and series. A type matching no case opens nothing.
	 */
	private void goFavorItem(BasicFavorPart basicFavorPart) {
		Article art;
		Log.e(TAG, "FavorItemEvent part.getType() " + basicFavorPart.getType());
		switch (basicFavorPart.getType()) {
			case "news":
				try {
					// If TheCollectHelper.from throws, the article falls back to one that carries
					// only the parsed news id.
					art = TheCollectHelper.from(basicFavorPart);
				} catch (Exception e) {
					art = new Article();
					art.setNewsId(Integer.parseInt(basicFavorPart.getId()));
				}
				startActivity(new Intent(mContext, ReadActivity.class).putExtra("article", art));
				break;
			case "voa":
			case "bbc":
			case "csvoa":
				startActivity(AudioContentActivityNew.getIntent2Me(getContext(),
						basicFavorPart.getCategoryName(), basicFavorPart.getTitle(),
						basicFavorPart.getTitleCn(), basicFavorPart.getPic(),
						basicFavorPart.getType(), basicFavorPart.getId(),
						basicFavorPart.getSound()));
				break;
			case "song":
				startActivity(AudioContentActivity.getIntent2Me(getContext(),
						basicFavorPart.getCategoryName(), basicFavorPart.getTitle(),
						basicFavorPart.getTitleCn(), basicFavorPart.getPic(),
						basicFavorPart.getType(), basicFavorPart.getId(),
						basicFavorPart.getSound()));
				break;
			case "voavideo":
			case "topvideos":
			case "japanvideos":
			case "ted":
			case "bbcwordvideo":
			case "meiyu":
				startActivity(VideoContentActivityNew.getIntent2Me(getContext(),
						basicFavorPart.getCategoryName(), basicFavorPart.getTitle(),
						basicFavorPart.getTitleCn(), basicFavorPart.getPic(),
						basicFavorPart.getType(), basicFavorPart.getId(),
						basicFavorPart.getSound()));
				break;
			case "smallvideo":
				// A small video opens a single item by id; the numbers 0, 1 and 1 are passed as
				// they stand.
				startActivity(VideoMiniContentActivity.buildIntentForOne(mContext,basicFavorPart.getId(),
						0,
						1, 1));
				break;
			case "series":
				startActivity(SeriesActivity.buildIntent(mContext, basicFavorPart.getSeriesId(), basicFavorPart.getId()));
				break;
		}
	}

	private void initWallet() {
		double money = 0;
		if (!TextUtils.isEmpty(AccountManager.Instace(mContext).getMoney())) {
			money = Double.parseDouble(AccountManager.Instace(mContext).getMoney());
		}
		String strMoney = new DecimalFormat("0.00").format(0.01 * money);
		String strTips = "当前钱包金额:" + strMoney + "元,满10元可在[知学堂]微信公众号提现(关注绑定知学堂账号),每天坚持打卡分享,获得更多红包吧!";
		final MaterialDialog dialog = new MaterialDialog(mContext);
		dialog.setTitle("提示");
		dialog.setMessage(strTips);
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void getQQGroup() {
		// Brand-based default group and key are stored first, so startQQGroup has values even if
		// the request below fails or returns no data.
		ConfigManager.Instance().setQQGroup(QQUtil.getQQGroupNumber(QQUtil.getBrandName()));
		ConfigManager.Instance().setQQKey(QQUtil.getQQGroupKey(QQUtil.getBrandName()));
		String url = "http://m." + Constant.ZALDENIX_CN + "m_login/";
		QQGroupApi apiService = RetrofitUtils.getInstance().getApiService(url, QQGroupApi.class);
		String uid = AccountManager.Instace(mContext).userId;
		if (TextUtils.isEmpty(uid)) {
			uid = "0";
		}
		// An empty user id is sent as "0". Only a reply whose message is "true" replaces the
		// stored group number and key.
		apiService.getQQGroup(QQUtil.getBrandName(), uid, "240").enqueue(new retrofit2.Callback<QQGroupApi.QQGroupBean>() {
			@Override
			public void onResponse(Call<QQGroupApi.QQGroupBean> call, Response<QQGroupApi.QQGroupBean> response) {
				try {
					QQGroupApi.QQGroupBean bean = response.body();
					if (bean != null && "true".equals(bean.message)) {
						Log.e(TAG, "getQQGroup bean.QQ  " + bean.QQ);
						ConfigManager.Instance().setQQGroup(bean.QQ);
						ConfigManager.Instance().setQQKey(bean.key);
						handler.sendEmptyMessage(HANLDER_QQ);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<QQGroupApi.QQGroupBean> call, Throwable t) {
				if (t != null) {
					Log.e(TAG, "getQQGroup onFailure  " + t.getMessage());
				}
			}
		});
	}
	final private int HANLDER_QQ = 1004;

	public void requestQQId() {
		String uid = AccountManager.Instace(mContext).userId;
		if (TextUtils.isEmpty(uid)) {
			uid = "0";
		}
		String url = "http://speech.service.example:9001/";
		EvalDataApi api = RetrofitUtils.getInstance().getApiService(url, EvalDataApi.class);
		api.enterGroup(uid, Constant.AppName).enqueue(new retrofit2.Callback<EnterGroup>() {
			@Override
			public void onResponse(Call<EnterGroup> call, Response<EnterGroup> response) {
				try {
					EnterGroup group = response.body();
					if (group != null && group.groupinfo != null) {
						int groupId = 0;
						try {
							// Only the first group's id is used. A missing list entry or a
							// non-numeric id is caught, which leaves the stored official group id
							// unchanged.
							groupId = Integer.parseInt(group.groupinfo.get(0).groupid);
							ConfigManager.Instance().setQQOfficial(groupId);
						} catch (Exception e) {
						}
						Log.e(TAG, "requestQQId enterGroup onNext groupId  " + groupId);
					} else {
						Log.e(TAG, "requestQQId enterGroup onNext null. ");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<EnterGroup> call, Throwable t) {
				if (t != null) {
					Log.e(TAG, "requestQQId onFailure  " + t.getMessage());
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(UserPhotoChangeEvent event){
		// Clearing the loader's cache makes the next setPic fetch the new photo.
		GitHubImageLoader.Instace(mContext).clearCache();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(UserNameChangeEvent event) {
		// Updates both the stored name and the in-memory account name, so later reads from either
		// source agree.
		ConfigManager.Instance().setUserName(event.newName);
		AccountManager.Instace(mContext).userName = event.newName;
	}

	void clickLogin() {
		// Closes any progress dialog left open from an earlier attempt. If the device supports
		// one-tap verification the permission-aware flow runs; otherwise the password login screen
		// opens.
		CommonProgressDialog.dismissProgressDialog();
		boolean isSupport = SecVerify.isVerifySupport();
		Log.e(TAG, "SecVerify.isVerifySupport()  " + isSupport);
		if (isSupport) {
			isDealMYLoginFail = false;
			verifyLogin(null);
		} else {
			startActivity(new Intent(mContext, LoginLibActivity.class));
		}
	}

	/**
	 * A saved number that is non-empty and at most 14 characters, such as an 11-digit mobile
	 * number, opens the number-login screen. A missing, empty or longer value falls back to
	 * one-tap verification.
	 */
	public void jumpLogin(Activity mainActivity) {
		String phone=phoneSp.getString("TEL",null);
		if (phone!=null && !phone.isEmpty() && phone.length()<=14) {
			LoginNumberEquipmentActivity.startActivity(mainActivity,phone);
		} else{
			verifyLogin();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void verifyLogin(LoginEventbus event) {
		int hasPermission = PackageManager.PERMISSION_DENIED;
		SharedPreferences phoneMsS = HeadNewsApplication.getInstance().getSharedPreferences("PHONE", Context.MODE_PRIVATE);
		int readPhoneNumber = phoneMsS.getInt("READ_PHONE_NUMBER",0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			hasPermission = ContextCompat.checkSelfPermission(HeadNewsApplication.getInstance(), Manifest.permission.READ_PHONE_NUMBERS);

			if (hasPermission == PackageManager.PERMISSION_GRANTED) {
				if(readPhoneNumber==0) {
					String phoneNum = ((TelephonyManager) HeadNewsApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
					// The number is saved even when empty or null, and the flag is set to 1 either
					// way, so the line number is read only once.
					phoneMsS.edit().putString("TEL",phoneNum).putInt("READ_PHONE_NUMBER",1).commit();
				}
				jumpLogin(requireActivity());
			} else {
				// 为0，表示第一次请求权限申请;
				if(readPhoneNumber==0){
					Intent intent = new Intent(HeadNewsApplication.getInstance(), LoginPermissionActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里的intent是context启动activity必须写的一行
					HeadNewsApplication.getInstance().startActivity(intent);
				} else {
					jumpLogin(requireActivity());
				}
			}
		}else{
			hasPermission = ContextCompat.checkSelfPermission(HeadNewsApplication.getInstance(), Manifest.permission.READ_PHONE_STATE);
			if (hasPermission == PackageManager.PERMISSION_GRANTED) {
				if(readPhoneNumber==0) {
					String phoneNum = ((TelephonyManager) HeadNewsApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
					phoneMsS.edit().putString("TEL",phoneNum).putInt("READ_PHONE_NUMBER",1).commit();
				}
				jumpLogin(requireActivity());
			} else {
				// 为0，表示第一次请求权限申请;
				if(readPhoneNumber==0){
					Intent intent = new Intent(HeadNewsApplication.getInstance(), LoginPermissionActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里的intent是context启动activity必须写的一行
					HeadNewsApplication.getInstance().startActivity(intent);
				} else {
					jumpLogin(requireActivity());
				}
			}
		}
	}

	private long starttime;
	private void verifyLogin() {
		isDealMYLoginFail = false;
		CommonProgressDialog.showProgressDialog(HeadNewsApplication.getContext());
		starttime = System.currentTimeMillis();
		UiSettings.Builder builder = new UiSettings.Builder();
		builder.setSwitchAccText("其他方式登录");
		builder.setLoginBtnTextSize(14);
		builder.setImmersiveTheme(true);
		builder.setImmersiveStatusTextColorBlack(true);
		builder.setCusAgreementNameId1("《用户协议》");
		builder.setCusAgreementUrl1("http://speech.service.example:9001/api/protocoluse666.jsp?company=1&apptype=EnglishDaily");
		builder.setCusAgreementNameId2("《隐私协议》");
		builder.setCusAgreementUrl2("http://speech.service.example:9001/api/protocolpri.jsp?company=1&apptype=EnglishDaily");
		SecVerify.setUiSettings(builder.build());
		// The auth page stays open after verification until the code closes it with
		// finishOAuthPage, which onFailure and goResultActivity both call.
		SecVerify.autoFinishOAuthPage(false);
		SecVerify.verify(new VerifyCallback() {
			@Override
			public void onOtherLogin() {
				startActivity(new Intent(requireActivity(),LoginLibActivity.class));
				CommonProgressDialog.dismissProgressDialog();
			}

			@Override
			public void onUserCanceled() {
				CommonProgressDialog.dismissProgressDialog();
			}

			// tokenToPhone reads the token again from data and encodes it itself, so the local
			// token variable is not what gets sent.
			@Override
			public void onComplete(VerifyResult data) {
				data.getOpToken(); // 运营商（中国移动、中国电信、中国联通） 授权凭证
				String token = data.getToken();
				data.getOperator(); // 运营商（中国移动、中国电信、中国联通）
				try {
					token = URLEncoder.encode(token, "utf-8");
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
				tokenToPhone(data);
			}

			@Override
			public void onFailure(VerifyException data) {
				if (!isDealMYLoginFail) {
					isDealMYLoginFail = true;
					SecVerify.finishOAuthPage();
					CommonProgressDialog.dismissProgressDialog();
					// Error code 6119098 gets a network-error toast. Any other failure opens the
					// password login screen.
					if (6119098 == data.getCode()) {
						Toast.makeText(HeadNewsApplication.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
					} else {
						startActivity(new Intent(requireActivity(), LoginLibActivity.class));
					}
				}
				Log.d("VerifyException", data.getMessage());
			}
		});
	}

	/**
	 * Sends the operator tokens to the mob registration API and hands the result to
	 * goResultActivity. A null body or a network failure passes null, which leads to password
	 * login.
	 */
	private void tokenToPhone(VerifyResult data) {
		if (data != null) {
			Log.e(TAG, "data.getOperator()  " + data.getOperator());
			CommonProgressDialog.showProgressDialog(mContext);
			Map<String, String> params = new HashMap<>();
			params.put("protocol", "10010");
			try {
				// The token is URL-encoded as UTF-8; if encoding throws, the raw token is sent
				// instead.
				params.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				params.put("token", data.getToken());
			}
			params.put("opToken", data.getOpToken());
			params.put("operator", data.getOperator());
			params.put("appId", "240");
			params.put("appkey", "YOUR_MOB_APPKEY");
			HeadNewsRequestFactory.getAuthorApi().registerByMob(params).enqueue(new retrofit2.Callback<RegisterMobResponse>() {
				@Override
				public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
					if (response == null || response.body() == null) {
						Log.e(TAG, "registerByMob onResponse is null. ");
						goResultActivity(null);
						return;
					}
					RegisterMobResponse resp = response.body();
					Log.e(TAG, "registerByMob onResponse result " + resp.isLogin);
					// isLogin 1 means the account already exists. The login screen state is
					// finished, the account refreshed, the user name remembered with an empty
					// password, and a VIpChangeEvent posted so this fragment redraws.
					if (1 == resp.isLogin) {
						goResultActivity(new LoginResult());
						Toast.makeText(HeadNewsApplication.getContext(), "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
						if (resp.userinfo != null) {
							AccountManager.Instace(mContext).Refresh(resp.userinfo);
							ConfigManager.Instance().putString("recentUserName", resp.userinfo.username);
							ConfigManager.Instance().putString("recentUserPwd", "");
						} else {
							Log.e(TAG, "registerByMob onNext response.userinfo is null.");
						}
						EventBus.getDefault().post(new VIpChangeEvent());
					} else {
						// Any other value means a new user. A returned phone leads to
						// registration, and a missing res falls back to password login.
						if (resp.res != null) {
							RegisterMobResponse.MobBean bean = resp.res;
							LoginResult loginResult = new LoginResult();
							loginResult.setPhone(bean.phone);
							goResultActivity(loginResult);
						} else {
							Log.e(TAG, "registerByMob onNext response.res is null.");
							goResultActivity(null);
						}
					}
				}

				@Override
				public void onFailure(Call<RegisterMobResponse> call, Throwable t) {
					if (t != null) {
						Log.e(TAG, "ChangeUserName onFailure " + t.getMessage());
					}
					goResultActivity(null);
				}
			});

		}
	}

	public void showExceptionMsg(VerifyException e) {
		// Error handling for one-tap verification. In dev mode the toast shows the code, the
		// message and the cause. Otherwise the no-SIM, unsupported-operator and cellular-disabled
		// codes show the SDK's message, and every other code shows a generic unstable-network
		// toast.
		if (defaultUi == 1) {
			SecVerify.finishOAuthPage();
		}
		CommonProgressDialog.dismissProgressDialog();
		Log.e(TAG, "verify failed", e);
		int errCode = e.getCode();
		String msg = e.getMessage();
		Throwable cause = e.getCause();
		String causeMsg = null;
		if (cause != null) {
			causeMsg = cause.getMessage();
		}

		String detailMsg = "错误码: " + errCode + "\n错误信息: " + msg;

		if (!TextUtils.isEmpty(causeMsg)) {
			detailMsg += "\n详细信息: " + causeMsg;
		}
		if (Constant.devMode) {
			Toast.makeText(HeadNewsApplication.getContext(), detailMsg, Toast.LENGTH_SHORT).show();
		} else {
			if (errCode == VerifyErr.C_NO_SIM.getCode()
					|| errCode == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
					|| errCode == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
				Toast.makeText(HeadNewsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(HeadNewsApplication.getContext(), "当前网络不稳定", Toast.LENGTH_SHORT).show();
			}
		}


	}

	/**
	 * A null result sends the user to password login. A result with a phone starts registration
	 * with generated credentials. A result without a phone only turns on auto-login. In every case
	 * the auth page and the progress dialog are closed afterwards.
	 */
	public void goResultActivity(LoginResult result) {
		if (result==null){
			Log.e(TAG, "goResultActivity LoginResult is null. ");
			Toast.makeText(HeadNewsApplication.getContext(), "请使用用户名密码登录。", Toast.LENGTH_SHORT).show();
			mContext.startActivity(new Intent(mContext,LoginLibActivity.class));
		}else if (!TextUtils.isEmpty(result.getPhone())){
			SettingConfig.Instance().setAutoLogin(true);
			String str = System.currentTimeMillis() + "";
			// The user name is "learner" followed by the last 4 digits of the current millis and
			// the last 4 of the phone. Millis ending in 0123 and a phone ending in 1234 give
			// "learner01231234". The phone must have at least 4 characters for substring to work.
			String user = "learner" + str.substring(str.length() - 4) + result.getPhone().substring(result.getPhone().length() - 4);
			// The password is a random number below 1000000 padded to six digits, so 42 becomes
			// "000042".
			String pass = String.format("%06d", new SecureRandom().nextInt(1000000));
			Log.e(TAG, "goResultActivity.user  " + user);
			ConfigManager.Instance().putString("recentUserName", user);
			ConfigManager.Instance().putString("recentUserPwd", pass);
			Intent intent = new Intent(mContext,RegistSubmitActivity.class);
			intent.putExtra(RegistSubmitActivity.PhoneNum,result.getPhone());
			intent.putExtra(RegistSubmitActivity.UserName,user);
			intent.putExtra(RegistSubmitActivity.PassWord,pass);
			intent.putExtra(RegistSubmitActivity.RegisterMob,1);
			mContext.startActivity(intent);
		} else {
			SettingConfig.Instance().setAutoLogin(true);
			Log.e(TAG, "goResultActivity LoginResult is ok. ");
		}
		SecVerify.finishOAuthPage();
		CommonProgressDialog.dismissProgressDialog();
	}

	/**
	 * Sets the course library's app id before installing the current user, which the course
	 * screens read.
	 */
	public void initStudy() {
		ImoocManager.appId = "240";
		initMocUser();
	}

	/**
	 * Builds the course-library user from the account. money stays 0 when it is empty or not an
	 * integer; a value like "12.5" fails parseInt and keeps 0.
	 */
	private void initMocUser() {
		if(AccountManager.Instace(mContext).checkUserLogin()){
			User user = new User();
			user.uid = Integer.parseInt(AccountManager.Instace(mContext).userId);
			user.name = AccountManager.Instace(mContext).userName;
			if(AccountManager.Instace(mContext).userInfo!=null){
				user.vipStatus = AccountManager.Instace(mContext).userInfo.vipStatus;
				user.mobile = AccountManager.Instace(mContext).userInfo.mobile;
				user.money = 0;
				if(!TextUtils.isEmpty(AccountManager.Instace(mContext).userInfo.money)){
					try{
						user.money = Integer.parseInt(AccountManager.Instace(mContext).userInfo.money);
					}catch (Exception e){}
				}
				user.iyubiAmount = AccountManager.Instace(mContext).userInfo.amount;
			}
			IyuUserManager.getInstance().setCurrentUser(user);
		}
	}

	/**
	 * Builds a user from ConfigManager values; the stored id must be numeric for parseInt. When
	 * AdTimeCheck.setAd() returns false, the VIP status is forced to "1"; otherwise it is the
	 * stored VIP flag.
	 */
	private void setUser(){
		User user=new User();
		user.vipStatus=ConfigManager.Instance().getIsVip()+"";
		user.name=ConfigManager.Instance().getUserName();
		user.uid=Integer.parseInt(ConfigManager.Instance().getUserId());
		if (!AdTimeCheck.setAd()) {
			user.vipStatus="1";
		} else {
			user.vipStatus=ConfigManager.Instance().getIsVip()+"";
		}
		IyuUserManager.getInstance().setCurrentUser(user);
	}
	
	private void checkIsShowMicoCourse() {
		ExeProtocol.exe(new GetMicoRequest(AccountManager.Instace(getContext()).userId), new ProtocolResponse() {
			@Override
			public void finish(BaseHttpResponse bhr) {
				// The view and the static flag are updated inside runOnUiThread, and a show value
				// of "1" makes the course row visible.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GetMicoResponse micoResponse = (GetMicoResponse)bhr;
						Constant.APP_IS_SHOW_MOC = micoResponse.show.equals("1");
						Log.i(TAG, "isShowCourse: " + micoResponse.show);
						myspace_mico_course.setVisibility(micoResponse.show.equals("1") ? View.VISIBLE : View.GONE);
					}
				});
			}

			@Override
			public void error() {
				Log.e("checkIsShowMicoCourse", "checkIsShowMicoCourse error. ");
			}
		});
	}
}
