/*
 * Builds the discover tab: it applies a theme from night mode or the saved skin color, inflates a
 * grid of entries, and routes each entry's click through one shared listener that opens an
 * activity or a web page, with many entries gated behind a login check. When login is needed,
 * clickLogin tries one-tap carrier verification through SecVerify if the device supports it and
 * pre-verification has finished; otherwise it posts a LoginEventbus. A verified token goes to the
 * server in tokenToPhone, and goResultActivity then accepts the login, starts registration with a
 * generated username and password, or falls back to password login. The fragment is registered on
 * EventBus from onCreate until onDestroy, so it can open content for search item events. onResume
 * recreates the host activity when night mode or the skin color has changed, and a server request
 * made after the view is built decides whether the course entry stays visible.
 */
package com.zaldenix.headnews.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.activity.me.MessageCenter;
import com.zaldenix.core.discover.activity.AppGround;
import com.zaldenix.core.discover.activity.FriendCircFreshListActivity;
import com.zaldenix.core.discover.activity.Saying;
import com.zaldenix.core.discover.activity.SearchFriend;
import com.zaldenix.core.discover.activity.SearchWord;
import com.zaldenix.core.discover.activity.WordCollectionActivity;
import com.zaldenix.core.discover.activity.mob.SimpleMobClassList;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.GetMicoRequest;
import com.zaldenix.core.protocol.GetMicoResponse;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.teacher.activity.FindTeacherActivity;
import com.zaldenix.core.teacher.activity.TeacherBaseInfo;
import com.zaldenix.core.teacher.activity.TheQuesListActivity;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.BookMarketActivity;
import com.zaldenix.headnews.activity.OrderDetailActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.WriterDisplayActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.manager.NightModeManager;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.widget.CommonProgressDialog;
import com.zaldenix.headnews.widget.LoginResult;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.ui.content.ContentActivity;
import com.zaldenix.imooclib.ui.mobclass.MobClassActivity;
import com.zaldenix.module.headlinesearch.event.HeadlineSearchItemEvent;
import com.zaldenix.module.headlinesearch.ui.MSearchActivity;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.User;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverFragment extends Fragment{
	private static final String TAG = "DiscoverFragment";

	private TextView tv_title;
	private RelativeLayout myspace_study;
	private View news, exam, mob,all;
	private View searchWord,saying,collectWord,findFriend,discover_search_certeacher,discover_search_teacher,vibrate;
	private View discover_search_circlefriend;
	private View latestAc,exGiftAc;
	private View headline;
	private Context mContext;
	private View wbyw_layout;
	private TextView tv_wbyw;
	private View study;
	private View search_search;

    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;
    /**
     * Static, so it is shared by every instance and survives recreation; it records which mode the
     * last applied theme was for, and onResume compares it with the current setting.
     */
    private static boolean isNight = false;

    /**
     * Stays 1 because nothing here reassigns it, so showExceptionMsg always closes the OAuth page.
     */
    private int defaultUi = 1;

	/**
	 * The date is formatted once, when the instance is created, and it keeps that day for the
	 * fragment's lifetime; it feeds the daily part of the gift-page sign.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	private String date = sdf.format(new Date());
    /**
     * Set just before SecVerify.verify and read in the page-opened callback to log how many
     * milliseconds the page took to open.
     */
    private long starttime;

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

    /**
     * The theme has to be set on the context before super.onCreate and before onCreateView
     * inflates the layout, so the inflated views pick up its attributes. A skin color other than
     * the four handled leaves both the theme and isNight unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(!SettingConfig.Instance().isNight()){
            switch (ConfigManager.Instance().loadString("skinColor")){
                case "red":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "black":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
            }
        }else {
            mContext.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        initVariables();
		// This registration is what lets onEvent receive HeadlineSearchItemEvent; onDestroy undoes
		// it.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.act_discover, container, false);
		initview(view);
		// Runs after initview because its callback changes wbyw_layout and reuses the ocl listener
		// that initview set up.
		checkIsShowMicoCourse();
		return view;
	}

	private void initview(View view) {

		// The back arrow is hidden, and its case in ocl does nothing.
		view.findViewById(R.id.iv_title_back).setVisibility(View.GONE);
		view.findViewById(R.id.iv_title_back).setOnClickListener(ocl);
		view.findViewById(R.id.rl_discover_media_book).setOnClickListener(ocl);
		view.findViewById(R.id.rl_discover_order_detail).setOnClickListener(ocl);
		view.findViewById(R.id.myspace_messages).setOnClickListener(ocl);
		view.findViewById(R.id.rl_discover_trans_circle).setOnClickListener(ocl);
		view.findViewById(R.id.rl_discover_gift).setOnClickListener(ocl);
		view.findViewById(R.id.myspace_aandq).setOnClickListener(ocl);
		myspace_study = (RelativeLayout)view.findViewById(R.id.myspace_study);
		myspace_study.setOnClickListener(ocl);
		search_search=view.findViewById(R.id.search_search);
		search_search.setOnClickListener(ocl);
		view.findViewById(R.id.myspace_wbyw).setOnClickListener(ocl);
		// initview shows the course entry unconditionally; checkIsShowMicoCourse may later hide
		// it, depending on the server's answer.
		wbyw_layout = view.findViewById(R.id.wbyw_layout);
			LogUtil.e(TAG, "Course not in main, but in title list.");
			wbyw_layout.setOnClickListener(ocl);
			wbyw_layout.setVisibility(View.VISIBLE);
			view.findViewById(R.id.wbyw_line).setVisibility(View.VISIBLE);

		// The title and more_layout views come from the shared library layout, which is why they
		// use the library's R class.
		tv_title = (TextView) view.findViewById(com.zaldenix.lib.R.id.tv_nav_title);
		view.findViewById(com.zaldenix.lib.R.id.more_layout).setEnabled(false);

		news = view.findViewById(R.id.news);
		news.setOnClickListener(ocl);
		exam = view.findViewById(R.id.exam);
		exam.setOnClickListener(ocl);
		mob = view.findViewById(R.id.mob);
		mob.setOnClickListener(ocl);
		if("240".equals("238")){
			mob.setVisibility(View.GONE);
		}
		all = view.findViewById(R.id.all);
		all.setOnClickListener(ocl);

		searchWord = view.findViewById(R.id.search_word);
		searchWord.setOnClickListener(ocl);

		saying = view.findViewById(R.id.saying);
		saying.setOnClickListener(ocl);

		collectWord = view.findViewById(R.id.collect_word);
		collectWord.setOnClickListener(ocl);

		findFriend = view.findViewById(R.id.discover_search_friend);
		discover_search_certeacher = view.findViewById(R.id.discover_search_certeacher);
		discover_search_circlefriend = view.findViewById(R.id.discover_search_circlefriend);
		discover_search_teacher=view.findViewById(R.id.discover_search_teacher);
		discover_search_circlefriend.setOnClickListener(ocl);
		discover_search_certeacher.setOnClickListener(ocl);
		discover_search_teacher.setOnClickListener(ocl);
		findFriend.setOnClickListener(ocl);
		vibrate = view.findViewById(R.id.discover_vibrate);
		vibrate.setOnClickListener(ocl);

		latestAc = view.findViewById(R.id.discover_latest_activity);
		latestAc.setOnClickListener(ocl);

		exGiftAc = view.findViewById(R.id.discover_exchange_gift);
		exGiftAc.setOnClickListener(ocl);
		if(AccountManager.Instace(mContext).isteacher.equals("1")){
            discover_search_certeacher.setVisibility(View.VISIBLE);
        }else {
            discover_search_certeacher.setVisibility(View.VISIBLE);
        }

		tv_title.setText(getResources().getString(R.string.discover_title));

	}

	/**
	 * One listener serves every entry. The do-while(false) wrapper turns each matched branch's
	 * break into an exit, and an id that matches no branch simply falls out of the loop. The
	 * login-gated branches call clickLogin when no user is signed in.
	 */
	private View.OnClickListener ocl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Two view ids, the menu row and the layout, both start the course screen.
			int id = v.getId(); do {
				if (id == R.id.myspace_wbyw || id == R.id.wbyw_layout) {
					startMocClass();
					break;
				} if (id == R.id.search_search) {
					//跳转到搜索页面
					if(!AccountManager.Instace(mContext).checkUserLogin()){
						ToastUtil.showToast(mContext,"此功能登录后才能使用");
						clickLogin();
						return;
					}
					// These content type keys are handed to the search screen to say which kinds
					// of content it may search.
					String [] type=new String[]{"news","song","voa","bbc","ted","video","class"};
					startActivity(MSearchActivity.buildIntent(getContext(),type));
					break;

				} if (id == R.id.myspace_messages) {// 消息中心item
					if (AccountManager.Instace(mContext).checkUserLogin()) {
						Intent intent = new Intent(mContext, MessageCenter.class);
						startActivity(intent);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.iv_title_back) {
					break;
				} if (id == R.id.rl_discover_trans_circle) {//晒翻译
					if (isUserLogin()) {
						mContext.startActivity(new Intent(mContext, WriterDisplayActivity.class));
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.rl_discover_gift) {//积分兑换
					if (AccountManager.Instace(mContext).checkUserLogin()) {
						Intent intent = new Intent();
						intent.setClass(mContext, Web.class);
						// The sign is the MD5 of the user id, a fixed string and the date field,
						// so it changes each day. The username is run through TextAttr.encode
						// before it goes into the query string.
						String url = "http://vip."
								+Constant.ZALDENIX_CN
								+ "mycode.jsp?uid="
								+ AccountManager.Instace(mContext).userId
								+ "&appid="+ Constant.APPID+"&sign="
								+ MD5.getMD5ofStr(AccountManager.Instace(mContext).userId
								+ "zaldenix240" + date)
								+ "&username="+ TextAttr
								.encode(AccountManager.Instace(getActivity()).userName);
						intent.putExtra("url", url);
						intent.putExtra("title", mContext
								.getString(R.string.discover_gift));
						startActivity(intent);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.myspace_aandq) {
					startActivity(new Intent(mContext, TheQuesListActivity.class));
					break;
				} if (id == R.id.myspace_study) {
					// This opens the course screen with false and no label list, unlike
					// startMocClass, which passes true and a chosen label list.
					startActivity(MobClassActivity.buildIntent(getActivity(), 3,false,null));
					break;
				} if (id == R.id.rl_discover_media_book) {
					startActivity(new Intent(mContext, BookMarketActivity.class));
					break;
				} if (id == R.id.rl_discover_order_detail) {
					if (isUserLogin()) {
						startActivity(new Intent(mContext, OrderDetailActivity.class));
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.news) {
					// The title extra here is a string resource id (an int), not text, so
					// AppGround has to resolve it. The Web branches pass already resolved strings
					// instead.
					Intent intent_news = new Intent(mContext,
							AppGround.class);
					intent_news.putExtra("title",
							com.zaldenix.lib.R.string.discover_news);
					startActivity(intent_news);
					break;
				} if (id == R.id.exam) {
					Intent intent_quiz = new Intent(mContext,
							AppGround.class);
					intent_quiz.putExtra("title",
							com.zaldenix.lib.R.string.discover_exam);
					startActivity(intent_quiz);
					break;
				} if (id == R.id.mob) {
					Intent intent_mob = new Intent(mContext,
							SimpleMobClassList.class);
					intent_mob.putExtra("title",
							com.zaldenix.lib.R.string.discover_mobclass);
					startActivity(intent_mob);
					break;
				} if (id == R.id.all) {
					Intent intent_software = new Intent();
					intent_software.setClass(mContext, Web.class);
					intent_software.putExtra("url", "http://app."
							+ Constant.ZALDENIX_CN + "android");
					intent_software.putExtra("title",
							mContext
									.getString(com.zaldenix.lib.R.string.discover_appall));
					startActivity(intent_software);
					break;

				} if (id == R.id.search_word) {
					Intent intent = new Intent();
					intent.setClass(mContext, SearchWord.class);
					startActivity(intent);
					break;

				} if (id == R.id.saying) {
					Intent intent_saying = new Intent();
					intent_saying.setClass(mContext, Saying.class);
					startActivity(intent_saying);
					break;

				} if (id == R.id.collect_word) {
					Intent intent_collect = new Intent();
					intent_collect.setClass(mContext, WordCollectionActivity.class);
					startActivity(intent_collect);
					break;

				} if (id == R.id.discover_search_friend) {
					if (AccountManager.Instace(mContext).checkUserLogin()) {
						Intent intent_searchfriend = new Intent();
						intent_searchfriend.setClass(mContext, SearchFriend.class);
						startActivity(intent_searchfriend);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.discover_search_teacher) {
					if (AccountManager.Instace(mContext).checkUserLogin()) {
						Intent intent_searchfriend = new Intent();
						intent_searchfriend.setClass(mContext, FindTeacherActivity.class);
						startActivity(intent_searchfriend);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.discover_search_certeacher) {
					if(AccountManager.Instace(mContext).checkUserLogin()){
						// For a logged-in account where AccountManager.isfrist() is true, the
						// dialog explains that a temporary user cannot be certified, and
						// TeacherBaseInfo is not opened.
						if(AccountManager.isfrist()){
						showNormalDialog();
						return;
						}
						Intent intent_certeacher = new Intent();
						intent_certeacher.setClass(mContext, TeacherBaseInfo.class);
						startActivity(intent_certeacher);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.discover_search_circlefriend) {
					if(AccountManager.Instace(mContext).checkUserLogin()){
						Intent intent_friendcircle = new Intent();
						intent_friendcircle.setClass(mContext, FriendCircFreshListActivity.class);
						startActivity(intent_friendcircle);
					} else {
						clickLogin();
					}
					break;

				} if (id == R.id.discover_latest_activity) {
					if(AccountManager.Instace(mContext).checkUserLogin()){
						Intent intent_active = new Intent();
						intent_active.setClass(mContext, Web.class);
						intent_active.putExtra("url", "http://www."
								+Constant.ZALDENIX_CN + "book/book.jsp?uid="
								+ AccountManager.Instace(mContext).userId
								+ "&platform=android&appid=" +Constant.APPID);
						intent_active.putExtra("title",
								mContext.getString(com.zaldenix.lib.R.string.discover_iyubaac));
						startActivity(intent_active);
					} else {
						clickLogin();
					}
					break;
				} if (id == R.id.discover_exchange_gift) {
					if(AccountManager.Instace(mContext).checkUserLogin()){
						Intent intent_gift = new Intent();
						intent_gift.setClass(mContext, Web.class);
						// This sign is the MD5 of a fixed prefix, the user id and a fixed suffix,
						// so it stays the same for a given user on every day, unlike the gift-page
						// sign.
						intent_gift.putExtra("url", "http://m."
								+Constant.ZALDENIX_CN + "mall/index.jsp?&uid="
								+ AccountManager.Instace(mContext).userId
								+ "&sign="
								+ MD5.getMD5ofStr("zaldenix"
								+ AccountManager.Instace(mContext).userId
								+ "camstory") + "&username="
								+ TextAttr.encode(AccountManager.Instace(mContext).userName)
								+ "&platform=android&appid=" +Constant.APPID);
						intent_gift.putExtra("title",
								mContext.getString(com.zaldenix.lib.R.string.discover_exgift));
						startActivity(intent_gift);
					} else {
						clickLogin();
					}
					break;
			} } while (false);
		}
	};

    /**
     * 启动微课
     */
    private void startMocClass() {
		// ImoocManager.appId has to be set before the course screen starts. The list holds the
		// label ids the course screen should show as tabs.
		LogUtil.e(TAG, "Course click, Constant.APPID " + Constant.APPID);
		ImoocManager.appId = Constant.APPID;
		// 微课页面显示的标签
		ArrayList<Integer> showLabelList = new ArrayList<>();
		showLabelList.add(-2);
		showLabelList.add(-1);
		showLabelList.add(2);
		showLabelList.add(3);
		showLabelList.add(4);
		showLabelList.add(7);
		showLabelList.add(8);
		showLabelList.add(9);
		showLabelList.add(21);
		showLabelList.add(22);
		showLabelList.add(28);
		showLabelList.add(52);
		showLabelList.add(52);
		showLabelList.add(91);
		// startActivity only queues the launch, so initMocUser runs before the new activity is
		// created, and the course module already has the current user when it starts.
		startActivity(MobClassActivity.buildIntent(mContext, 3, true, showLabelList));
		initMocUser();
	}

	/**
	 * Copies the logged-in account into the course module's User. A missing userInfo leaves the
	 * VIP, mobile, money and amount fields at their defaults, and money stays 0 when the text is
	 * empty or not a whole number, for example "12.5".
	 */
	private void initMocUser(){
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			User user = new User();
			user.uid = Integer.parseInt(AccountManager.Instace(mContext).userId);
			user.name = AccountManager.Instace(mContext).userName;

			if (AccountManager.Instace(mContext).userInfo != null){
				user.vipStatus = AccountManager.Instace(mContext).userInfo.vipStatus;
				user.mobile = AccountManager.Instace(mContext).userInfo.mobile;
				user.money = 0;
				if(!TextUtils.isEmpty(AccountManager.Instace(mContext).userInfo.money)){
					try {
						user.money = Integer.parseInt(AccountManager.Instace(mContext).userInfo.money);
					}catch (Exception e){
					}
				}
				user.iyubiAmount = AccountManager.Instace(mContext).userInfo.amount;
			}
			IyuUserManager.getInstance().setCurrentUser(user);
		}
	}

	/**
	 * The manager built here is released in onDestroy through nightModeManager.remove().
	 */
	protected void initVariables() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager,mContext);
    }

	/**
	 * Limits the automatic login prompt to one showing per fragment instance.
	 */
	private boolean firstVisible = true;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (this.getUserVisibleHint() && firstVisible
				&& TextUtils.isEmpty(ConfigManager.Instance().getUserId())) {
			clickLogin();
			firstVisible = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        if(AccountManager.Instace(mContext).isteacher.equals("1")){
            discover_search_certeacher.setVisibility(View.VISIBLE);
        }else {
            discover_search_certeacher.setVisibility(View.VISIBLE);
        }
        // Night mode is checked first. Because the second test is an else-if, the isColorChange
        // flag is only read and cleared when night mode is unchanged, and clearing it keeps the
        // color recreate from repeating on every resume.
        if(SettingConfig.Instance().isNight() != isNight){
            getActivity().recreate();
            isNight = SettingConfig.Instance().isNight();
        }else if(ConfigManager.Instance().loadBoolean("isColorChange")){
            getActivity().recreate();
            ConfigManager.Instance().putBoolean("isColorChange",false);
        }
	}


    /**
     * Same result as checkUserLogin, except that it asks through the application context.
     */
    private boolean isUserLogin() {
		if (AccountManager.Instace(mContext.getApplicationContext()).checkUserLogin()) {

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Must run before the fragment goes away, so the night-mode manager is released and
        // EventBus stops delivering events to a dead fragment.
        nightModeManager.remove();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The login button posts LoginEventbus for the login screen; cancel has an empty handler, so
	 * the dialog just closes as AlertDialog buttons do by default.
	 */
	private void showNormalDialog() {
		final AlertDialog.Builder normalDialog =
				new AlertDialog.Builder(mContext);
		normalDialog.setIcon(com.zaldenix.lib.R.drawable.iyubi_icon);
		normalDialog.setTitle("提示！");
		normalDialog.setMessage("临时用户无法认证!");
		normalDialog.setPositiveButton("登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new LoginEventbus());
					}
				});
		normalDialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// 显示
		normalDialog.show();
	}

	/**
	 * Runs on the main thread because it starts activities. Several audio and video types share
	 * the same screen, and any type not listed is ignored. For news and class the id is parsed as
	 * an int, so a non-numeric id throws NumberFormatException.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HeadlineSearchItemEvent event) {
		Headline headline = event.headline;
		switch (headline.type) {
			case "bbc":
			case "voa":
			case "csvoa":
				startActivity(AudioContentActivityNew.getIntent2Me(getContext(), headline));
				break;
			case "ted":
			case "meiyu":
			case "voavideo":
				startActivity(VideoContentActivityNew.getIntent2Me(getContext(), headline));
				break;

			case "bbcwordvideo":
			case "topvideos":
				startActivity(VideoContentActivityNew.getIntent2Me(getContext(), headline));
				break;
			case "song":
				startActivity(AudioContentActivity.getIntent2Me(getContext(), headline));
				break;
			case "news":
				// The news reader is given a fresh Article that carries only the news id.
				Article article = new Article();
				article.setNewsId(Integer.parseInt(headline.id));
				startActivity(new Intent(mContext, ReadActivity.class).putExtra("article", article));
				break;
			case "class":
				int wordId = Integer.parseInt(headline.id);
				startActivity(ContentActivity.buildIntent(getContext(), wordId, headline.description));
				break;
		}
	}

	/**
	 * Any open progress dialog is closed first, so it cannot stay on top of the login screen.
	 * One-tap verification is used only when SecVerify reports support and
	 * Constant.isPreVerifyDone is set; otherwise a LoginEventbus is posted, but only while a
	 * context is attached.
	 */
	void clickLogin() {
		CommonProgressDialog.dismissProgressDialog();
		boolean isRightORIentation = SecVerify.isVerifySupport();
		Log.e(TAG, "SecVerify.isVerifySupport()  " + isRightORIentation);
		if (isRightORIentation && Constant.isPreVerifyDone) {
			verify();
		} else {
			if (mContext != null) {
				EventBus.getDefault().post(new LoginEventbus());
			}
		}
	}

    /**
     * Shows a progress dialog, then registers the OAuth page callbacks. These mostly log events,
     * and only page-close dismisses the dialog. The callbacks must be registered before verify is
     * called. The verify outcomes: other login posts LoginEventbus, a user cancel only closes the
     * page, completion passes the result to tokenToPhone, and failure reports the error and then
     * posts LoginEventbus.
     */
    private void verify() {
		Log.e(TAG, "Verify called");
		CommonProgressDialog.showProgressDialog(mContext);
		//设置授权登录拉起OAuth页面回调，根据返回页面事件类型相应事件
		SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
			@Override
			public void initCallback(OAuthPageEventResultCallback cb) {
				cb.pageOpenCallback(new PageOpenedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " pageOpened");
						Log.e(TAG, (System.currentTimeMillis() - starttime) + "ms is the time pageOpen take ");
					}
				});
				cb.loginBtnClickedCallback(new LoginBtnClickedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
					}
				});
				cb.agreementPageClosedCallback(new AgreementPageClosedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
					}
				});
				cb.agreementPageOpenedCallback(new AgreementClickedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
					}
				});
				cb.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
					}
				});
				cb.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
					}
				});
				cb.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
					@Override
					public void handle(boolean b) {
						Log.i(TAG, System.currentTimeMillis() + " current status is " + b);
					}
				});
				cb.pageCloseCallback(new PageClosedCallback() {
					@Override
					public void handle() {
						Log.i(TAG, System.currentTimeMillis() + " pageClosed");
						CommonProgressDialog.dismissProgressDialog();
					}
				});
			}
		});
		// Recorded right before verify, so the page-opened log measures only the time it takes to
		// open the page.
		starttime = System.currentTimeMillis();
		SecVerify.verify(new VerifyCallback() {
			@Override
			public void onOtherLogin() {
				CommonProgressDialog.dismissProgressDialog();
				Log.e(TAG, "onOtherLogin called");
				EventBus.getDefault().post(new LoginEventbus());
			}

			@Override
			public void onUserCanceled() {
				CommonProgressDialog.dismissProgressDialog();
				SecVerify.finishOAuthPage();
				Log.e(TAG, "onUserCanceled called");
			}

			@Override
			public void onComplete(VerifyResult data) {
				CommonProgressDialog.dismissProgressDialog();
				Log.e(TAG, "onComplete called");
				tokenToPhone(data);
			}

			@Override
			public void onFailure(VerifyException e) {
				CommonProgressDialog.dismissProgressDialog();
				Log.e(TAG, "onFailure called");

				showExceptionMsg(e);
				EventBus.getDefault().post(new LoginEventbus());
			}
		});
	}

	/**
	 * Exchanges the carrier token for an account. The form carries the protocol code, the
	 * URL-encoded token (the raw token if encoding throws), the operator token, the operator name,
	 * the app id and the app key, and it is sent asynchronously with Retrofit. A null result skips
	 * the request and falls back to the regular login screen.
	 */
	private void tokenToPhone(VerifyResult data) {
		if (data != null) {
			Log.e(TAG, "data.getOperator()  " + data.getOperator());
			CommonProgressDialog.showProgressDialog(mContext);
			Map<String,String>getMap = new HashMap<>();
			getMap.put("protocol","10010");
			try {
				getMap.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				getMap.put("token",data.getToken());
			}
			getMap.put("opToken", data.getOpToken());
			getMap.put("operator", data.getOperator());
			getMap.put("appId",Constant.APPID);
			getMap.put("appkey", "YOUR_MOB_APP_KEY");
			HeadNewsRequestFactory.getAuthorApi().registerByMob(getMap).enqueue(new Callback<RegisterMobResponse>() {
				@Override
				public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
					if (response != null && response.body() != null) {
						RegisterMobResponse loginResult = response.body();
						Log.e(TAG, "registerByMob onResponse result " + loginResult.isLogin);
						// An isLogin of 1 means the phone already has an account. Its empty
						// LoginResult takes goResultActivity's auto-login branch, then the account
						// is refreshed from userinfo, the username is remembered with an empty
						// password, and VIpChangeEvent tells listeners the account may have
						// changed.
						if (1 == loginResult.isLogin) {
							LoginResult result = new LoginResult();
							goResultActivity(result);
							Toast.makeText(HeadNewsApplication.getContext(),"您已经登录成功，可以进行学习了。",Toast.LENGTH_SHORT).show();
							if(loginResult.userinfo!=null) {
								AccountManager.Instace(mContext).Refresh(loginResult.userinfo);
								ConfigManager.Instance().putString("recentUserName", loginResult.userinfo.username);
								ConfigManager.Instance().putString("recentUserPwd", "");
							}else{
								Log.e(TAG, "registerByMob onNext response.userinfo is null.");
							}
							EventBus.getDefault().post(new VIpChangeEvent());
						}else{
							// Otherwise, a res carrying a phone number sends the user to
							// registration, and a missing res or body, or a network failure, falls
							// back to username and password login.
							if(loginResult.res!=null){
							    RegisterMobResponse.MobBean res = loginResult.res;
							    LoginResult result = new LoginResult();
							    result.setPhone(res.phone);
								goResultActivity(result);
							}else{
								Log.e(TAG, "registerByMob onNext response.res is null.");
								goResultActivity(null);
							}
						}
					} else {
						Log.e(TAG, "registerByMob onResponse is null. ");
						goResultActivity(null);
					}
				}

				@Override
				public void onFailure(Call<RegisterMobResponse> call, Throwable e) {
					if(e!=null){
						Log.e(TAG, "ChangeUserName onFailure " + e.getMessage());
					}
					goResultActivity(null);
				}
			});
		} else {
			CommonProgressDialog.dismissProgressDialog();
			Log.e(TAG, "tokenToPhone data is null.");
			EventBus.getDefault().post(new LoginEventbus());
		}
	}

    /**
     * Builds an error text from the code, the message and the cause's message, adding the cause's
     * message only when it is non-empty. In dev mode the whole text is shown. Otherwise only the
     * no-SIM, unsupported-operator and cellular-disabled codes show the SDK message, and every
     * other code shows a generic unstable-network message.
     */
    public void showExceptionMsg(VerifyException e){
		if (defaultUi == 1) {
			SecVerify.finishOAuthPage();
		}
		CommonProgressDialog.dismissProgressDialog();
		//解析失败错误码和信息
		Log.e(TAG, "verify failed", e);
		int code = e.getCode();
		String msg = e.getMessage();
		Throwable t = e.getCause();
		String s = null;
		if (t != null) {
			s = t.getMessage();
		}

		String errMsg = "错误码: " + code + "\n错误信息: " + msg;
		if (!TextUtils.isEmpty(s)) {
			errMsg += "\n详细信息: " + s;
		}

		if (Constant.devMode){
			Toast.makeText(HeadNewsApplication.getContext(), errMsg, Toast.LENGTH_SHORT).show();
		}else {
			if (code == VerifyErr.C_NO_SIM.getCode() || code == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
					|| code == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
				Toast.makeText(HeadNewsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(HeadNewsApplication.getContext(), "当前网络不稳定", Toast.LENGTH_SHORT).show();
			}
		}
	}

    /**
     * Three outcomes. A null result falls back to password login. A result with a phone number
     * starts registration with generated credentials. Any other result only turns on auto login.
     * Every path then closes the OAuth page and the progress dialog.
     */
    public void goResultActivity(LoginResult result) {
    	if(result==null){
			Log.e(TAG, "goResultActivity LoginResult is null. ");
			Toast.makeText(HeadNewsApplication.getContext(),
					"请使用用户名密码登录。",Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new LoginEventbus());
		}else if (!TextUtils.isEmpty(result.getPhone())) {
			SettingConfig.Instance().setAutoLogin(true);
			// The username is the fixed prefix, the last four digits of the current milliseconds
			// and the last four digits of the phone. For example, a time ending in 1234 and a
			// phone ending in 5678 give the prefix followed by 12345678.
			String temp = System.currentTimeMillis() + "";
			String user = "zaldenix"+ temp.substring(temp.length()-4)
					+ result.getPhone().substring(result.getPhone().length()-4);
			// nextInt(1000000) gives 0 to 999999, and %06d pads the result to six digits, so 42
			// becomes 000042.
			String pwd = String.format("%06d", new SecureRandom().nextInt(1000000));
			Log.e(TAG, "goResultActivity.user  " +user);
			ConfigManager.Instance().putString("recentUserName", user);
			ConfigManager.Instance().putString("recentUserPwd", pwd);
			Intent intent = new Intent(mContext, RegistSubmitActivity.class);
			intent.putExtra(RegistSubmitActivity.PhoneNum, result.getPhone());
			intent.putExtra(RegistSubmitActivity.UserName, user);
			intent.putExtra(RegistSubmitActivity.PassWord, pwd);
			intent.putExtra(RegistSubmitActivity.RegisterMob, 1);
			mContext.startActivity(intent);
		}else{
    		SettingConfig.Instance().setAutoLogin(true);
			Log.e(TAG, "goResultActivity LoginResult is ok. ");
		}
		SecVerify.finishOAuthPage();
		CommonProgressDialog.dismissProgressDialog();
    }
	/**
     * 检测是否展示微课
     */
    private void checkIsShowMicoCourse() {
        // Asks the server whether the course entry should be shown for this user. The result is
        // written to the global Constant.APP_IS_SHOW_MOC, and the entry is shown only when show
        // equals "1". The answer is dropped if the fragment has no activity by then. On error it
        // is only logged, so the entry stays visible as initview left it.
        ExeProtocol.exe(new GetMicoRequest(AccountManager.Instace(getContext()).userId), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The UI changes run through runOnUiThread because this callback may arrive on
                // another thread; the cast expects the response object that GetMicoRequest
                // produces.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetMicoResponse micoResponse = (GetMicoResponse) bhr;
                        Constant.APP_IS_SHOW_MOC = micoResponse.show.equals("1");
                        Log.i(TAG, "isShowCourse: " + micoResponse.show);
                        wbyw_layout.setVisibility(micoResponse.show.equals("1") ? View.VISIBLE : View.GONE);
                        wbyw_layout.setOnClickListener(ocl);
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
