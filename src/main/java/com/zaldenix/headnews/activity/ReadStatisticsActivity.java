/*
 * Shows the signed-in user's reading statistics. onCreate first picks a theme from night mode or
 * the saved skin color, then starts a chain of three requests that runs through the handler:
 * recent read info for the line chart, proportions for the pie chart, then the user's totals, WPM
 * and ranking. Each response fills string fields, and checkData sends message 0 once all six are
 * non-empty. That message hides the loading view, fills the text views and loads chart.html into
 * two WebViews, which then call drawChart. Every error or unsuccessful response sends message 1,
 * which hides the loading view and shows a toast.
 */
package com.zaldenix.headnews.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.Category;
import com.zaldenix.headnews.model.ReadInfo;
import com.zaldenix.headnews.protocol.GetProportionRequest;
import com.zaldenix.headnews.protocol.GetProportionResponse;
import com.zaldenix.headnews.protocol.GetRecentReadInfoRequest;
import com.zaldenix.headnews.protocol.GetRecentReadInfoResponse;
import com.zaldenix.headnews.protocol.GetUserReadInfoRequest;
import com.zaldenix.headnews.protocol.GetUserReadInfoResponse;
import com.zaldenix.headnews.view.LoadingCircle;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ReadStatisticsActivity extends SwipeBackActivity{

	private Context mContext;
	private TextView titleTv;
	
	WebView webview_pie;
	WebView webview_line;
	TextView readed_article_sum_tv;
	TextView readed_article_word_sum_tv;
	TextView total_wpm_tv;
	TextView ranking_tv;
	
	/**
	 * An empty string means "not loaded yet", and checkData relies on that. The data fields hold
	 * JavaScript array text and the option fields hold JavaScript object literals, both spliced
	 * into a javascript: URL.
	 */
	private String data_line = "";
	private String option_line = "";
	private String data_pie = "";
	private String option_pie = "";
	private String data_ranking = "";
	private String data_wpm = "";
	private String data_article_sum = "";
	private String data_words_sum = "";
	
	LoadingCircle loading_circle;
	View loading_layout;
	
	private String uid;
	private Animation rotate;
	
	private WindowManager mWindowManager;
	
	private static final String TAG = "ReadStatisticsActivity";
	private ImageButton back_btn;
	private ImageButton overflow_btn;
	/**
	 * Static, so it is shared by every instance. It records whether the theme applied in the last
	 * onCreate was the night theme, and onResume compares it with the current setting.
	 */
	private static boolean isNight;
	private SwipeBackLayout mSwipeBackLayout;
	private int edgeFlag;
	
	@Override
	protected void onCreate(Bundle arg0) {
		if(!SettingConfig.Instance().isNight()){
			String color = ConfigManager.Instance().loadString("skinColor");
			// A color outside these four cases applies no theme here and leaves isNight unchanged.
			switch (color) {
				case "red":
					setTheme(com.zaldenix.lib.R.style.ThemeRed);
					isNight = false;
					break;
				case "blue":
					setTheme(com.zaldenix.lib.R.style.ThemeDefault);
					isNight = false;
					// Only the blue theme also sets the status bar color explicitly.
					getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
					break;
				case "green":
					setTheme(com.zaldenix.lib.R.style.ThemeGreen);
					isNight = false;
					break;
				case "black":
					setTheme(com.zaldenix.lib.R.style.ThemeBlack);
					isNight = false;
					break;
			}
		}else{
			setTheme(com.zaldenix.lib.R.style.ThemeNight);
			isNight = true;
		}

		// The theme must be set before super.onCreate and setContentView so the inflated views
		// pick up its style.
		super.onCreate(arg0);
		
		mContext = this;
		Log.v(TAG, "1");
		setContentView(R.layout.activity_readstatistics);
		Log.v(TAG, "2");
		CrashApplication.getInstance().addActivity(this);
		
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Views must be looked up before the loading animation starts and before any response
		// callback touches them.
		initView();
		Log.v(TAG, "3");
		initTitlebar();
		this.rotate = AnimationUtils.loadAnimation(mContext, com.zaldenix.lib.R.anim.loading_rotate);
		loading_circle.startAnimation(rotate);
		Log.v(TAG, "7");
		initData();
		Log.v(TAG, "8");

		mSwipeBackLayout = getSwipeBackLayout();
		// Swipe-to-go-back is tracked only from the left edge.
		edgeFlag = SwipeBackLayout.EDGE_LEFT;
		mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
		Log.v(TAG, "9");
	}
	
	private void initView(){
		loading_circle = findViewById(R.id.loading_circle);
		loading_layout = findViewById(R.id.loading_layout);
		readed_article_sum_tv = findViewById(R.id.readed_article_sum_tv);
		readed_article_word_sum_tv = findViewById(R.id.readed_article_word_sum_tv);
		total_wpm_tv = findViewById(R.id.total_wpm_tv);
		ranking_tv = findViewById(R.id.ranking_tv);
		webview_line=findViewById(R.id.webview_line);
		webview_pie=findViewById(R.id.webview_pie);
	}
	
	private void initTitlebar(){
		Log.v(TAG, "4");
		titleTv = findViewById(R.id.titlebar_title);
		titleTv.setText(getResources().getString(R.string.readstatistics));
		back_btn=findViewById(R.id.iv_title_back);
		back_btn.setImageResource(R.drawable.return02);
		Log.v(TAG, "5");
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		overflow_btn=findViewById(R.id.titlebar_overflow_button);
		overflow_btn.setVisibility(View.GONE);
		Log.v(TAG, "6");
	}
	
	@SuppressLint("SetTextI18n")
	private void initview(){
		String article_sum = readed_article_sum_tv.getText().toString();
		readed_article_sum_tv.setText(data_article_sum + "\u7bc7");
		String article_word_sum = readed_article_word_sum_tv.getText().toString();
		readed_article_word_sum_tv.setText(data_words_sum + "\u8bcd");
		String wpm = total_wpm_tv.getText().toString();
		total_wpm_tv.setText(data_wpm + "\u8bcd/\u5206" );
		String ranking = ranking_tv.getText().toString();
		ranking_tv.setText(data_ranking + "\u540d");
		// Set up the drawing area info
		webview_line.getSettings().setJavaScriptEnabled(true);  
		webview_line.setWebChromeClient(new WebChromeClient());  
		// The drawChart call has to wait for chart.html to finish loading, because the function
		// exists only after the page runs. The extra brackets wrap the series in an array:
		// data_line "[[1,230],[2,310]]" becomes javascript:drawChart([[[1,230],[2,310]]],{...}).
		webview_line.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webview_line.loadUrl("javascript:drawChart" + "([" + data_line + "]," + option_line + ")");  
			}
		});
		// we use a local html to draw the charts  
		webview_line.loadUrl("file:///android_asset/chart.html"); 
		
		
		webview_pie.getSettings().setJavaScriptEnabled(true);  
		webview_pie.setWebChromeClient(new WebChromeClient());  
		webview_pie.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// data_pie is already a comma-joined list of series objects, so wrapping it in []
				// produces an array of series.
				webview_pie.loadUrl("javascript:drawChart" + "([" + data_pie + "]," + option_pie + ")");  
			}
		});
		webview_pie.loadUrl("file:///android_asset/chart.html"); 
	}
	
	private void initData(){
		// These options are fixed rather than taken from the server. The line chart's y axis is
		// capped at 600.
		option_line = "{ xaxis: {tickDecimals: 'no'}, yaxis: { max: 600}, mouse: {track: true}}";
		option_pie = "{ HtmlText : false, shadowSize : 0, grid : {verticalLines : false, horizontalLines : false}, xaxis : {showLabels : false}, yaxis : {showLabels : false}, pie : {show : true, explode : 4}, legend : {position: 'se', backgroundColor : '#d2e8ff'}}";
		uid = AccountManager.Instace(mContext).userId;
		Log.e(TAG, "initData0");
		ExeProtocol.exe(
				new GetRecentReadInfoRequest(uid, 100),
				new ProtocolResponse() {
					
					@Override
					public void finish(BaseHttpResponse bhr) {

					    try {
							// Delays processing of this response by 700 ms on whatever thread
							// delivers the callback.
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						
						GetRecentReadInfoResponse response = (GetRecentReadInfoResponse)bhr;
						// With no read info the chain stops here, and the later requests are never
						// sent.
						if (response.hasReadInfo()) {
							data_line = dealLineData(response.infos);
							// checkData is called after each field is set and sends message 0 only
							// once every field is filled, so these early calls normally send
							// nothing.
							checkData();
							handler.sendEmptyMessage(2);
						}
						else {
							handler.sendEmptyMessage(1);
						}
						
					}
					
					@Override
					public void error() {
						Log.e("GetRecentReadInfo", "Server sucks!");
						handler.sendEmptyMessage(1);
					}
				});
	}
	
	// Loads the statistics step by step: 2 = proportion, 3 = user info, 1 = no data, 0 = show
	Handler handler = new Handler(new Handler.Callback() {
		
		// The Handler is created while the activity is constructed, so it is bound to that
		// thread's looper. Cases 0 and 1 therefore touch views there, even though the messages are
		// sent from response callbacks.
		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case  0:
				loading_circle.clearAnimation();
				loading_layout.setVisibility(View.GONE);
				initview();
				break;
			case  1:
				loading_layout.setVisibility(View.GONE);
				CustomToast.showToast(HeadNewsApplication.getContext(), R.string.no_data);
				break;
			case  2:
				Log.e(TAG, "initData1");
				// Each stage is started only by the previous stage's success message, so the three
				// requests run strictly one after another.
				ExeProtocol.exe(
						new GetProportionRequest(uid),
						new ProtocolResponse() {
							
							@Override
							public void finish(BaseHttpResponse bhr) {

							    try {
									Thread.sleep(700);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								GetProportionResponse response = (GetProportionResponse)bhr;
								if (response.isResponseSuccess()) {
									data_pie = dealPieData(response.categories);
									checkData();
									handler.sendEmptyMessage(3);
								}
								else {
									handler.sendEmptyMessage(1);
								}
								
							}
							
							@Override
							public void error() {
								Log.e("GetProporttionRequest", "Server sucks!");
								handler.sendEmptyMessage(1);
							}
						});
				break;
			case  3:
				Log.e(TAG, "initData2");
				ExeProtocol.exe(
						new GetUserReadInfoRequest(uid),
						new ProtocolResponse() {
							
							@Override
							public void finish(BaseHttpResponse bhr) {

								GetUserReadInfoResponse response = (GetUserReadInfoResponse)bhr;
								// Success sends no message of its own. Display happens only
								// through checkData, so if any of these four values arrives as an
								// empty string, message 0 is never sent and the loading view stays
								// visible.
								if (response.isRequestSuccess()) {
									data_article_sum = response.essaycount;
									data_words_sum = response.wordcount;
									data_wpm = response.wpm;
									data_ranking = response.ranking;
									checkData();
								}
								else {
									handler.sendEmptyMessage(1);
								}
								
							}
							
							@Override
							public void error() {
								Log.e("GetUserReadInfoRequest", "Server sucks!");
								handler.sendEmptyMessage(1);
							}
						});
				break;
			}
			
			return true;
		}
	}); 
	 
	/**
	 * Builds a JavaScript array of [x, wpm] points with a 1-based x taken from list order. Two
	 * entries with WPM 230 and 310 give "[[1,230],[2,310]]". An empty list gives "[]", which is
	 * non-empty, so checkData counts it as loaded.
	 */
	private String dealLineData(List<ReadInfo> list){
		StringBuilder sb = new StringBuilder("[");
		String s1 = "[";
		String s2 = ",";
		String s3 = "]";
		for (int i = 1; i <= list.size(); i++) {
			if(i == 1){
				sb.append(s1).append(i).append(s2).append(list.get(i-1).getWpm()).append(s3);
			}
			else {
				sb.append(s2).append(s1).append(i).append(s2).append(list.get(i-1).getWpm()).append(s3);
			}
		}
		sb.append(s3);
		String s = sb.toString();
		return s;
	}
	
	/**
	 * Builds one pie series object per category, with the count as the slice value at x 0. A count
	 * of 5 and label Tech gives "{ data : [[0, 5]], label : 'Tech' }", with objects joined by
	 * commas. An empty list gives "", which checkData treats as not loaded.
	 */
	private String dealPieData(List<Category> list){
		StringBuilder sb = new StringBuilder();
		String s1 = "{ data : [[0, ";
		String s2 = "]], label : '";
		String s3 = "' }";
		String s4 = ",";
		for (int i = 1; i <= list.size(); i++) {
			Category category = list.get(i-1);
			// the label goes into a quoted JavaScript string
			String label = String.valueOf(category.getCategory()).replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");
			if (i == 1) {
				sb.append(s1).append(category.getCatcount()).append(s2).append(label).append(s3);
			}
			else {
				sb.append(s4).append(s1).append(category.getCatcount()).append(s2).append(label).append(s3);
			}
		}
		String ss = sb.toString();
		return ss;
	}
	
	/**
	 * synchronized serializes the calls made from the three response callbacks. Message 0 is sent
	 * on every call that finds all six fields non-empty.
	 */
	private synchronized void checkData(){
		if(!data_line.equals("") && !data_pie.equals("") && !data_article_sum.equals("")
				&& !data_words_sum.equals("") && !data_wpm.equals("") && !data_ranking.equals("")){
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // recreate reruns onCreate with the new theme, which also resets isNight.
        if (SettingConfig.Instance().isNight()!=isNight){
            recreate();
            isNight = SettingConfig.Instance().isNight();
        }else if (ConfigManager.Instance().loadBoolean("isColorChange")){
            recreate();
            // The flag is cleared so the next resume does not recreate the activity again.
            ConfigManager.Instance().putBoolean("isColorChange",false);
        }
    }
}
