/*
 * Login screen that fills in the last saved name and password, checks the input locally, then
 * hands it to AccountManager.newlogin and drives the UI from the callback through a Handler.
 * Handler codes 1, 2 and 3 show the waiting dialog, show an error and dismiss the dialog, and open
 * the optional target activity before finishing. On success the credentials are saved to
 * ConfigManager, and a user flagged as new is sent to ImproveUserActivity. The login callback
 * reaches the views only by posting messages to the handler.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.lib.R;

public class LoginActivity extends BasisActivity {
	private Context mContext;
	private EditText userNameET, userPwdET;
	private Button backBtn, loginBtn;
	private TextView registBtn, findPassword, log_error_msg, tvContact;
	private ImageView ivSwitchPwd;
	private String userName, userPwd;
	private Dialog cd;
	/**
	 * Fully qualified class name from the "targetActivity" extra, opened by reflection after a
	 * successful login; null when the extra is absent or not a String.
	 */
	private String targetActivityName;
	private String wxMiniToken;
	private boolean isShowPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		getWindow().setStatusBarColor(Color.WHITE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		CrashApplication.getInstance().addActivity(this);
		mContext = this;

		try {
			// getCharSequenceExtra returns a CharSequence, so the cast throws if the sender put a
			// non-String such as a SpannableString; the catch then treats that as no target.
			targetActivityName = (String) getIntent().getCharSequenceExtra("targetActivity");
		} catch (Exception e) {
			targetActivityName = null;
		}
		// Built up front; handler case 1 rebuilds it only if it is still null.
		cd = new WaittingDialog.Builder(mContext)
				.setMessage(mContext.getString(R.string.login_logging))
				.create();

		log_error_msg = findViewById(R.id.error_msg);
		userNameET = findViewById(R.id.editText_userId);
		userPwdET = findViewById(R.id.editText_userPwd);
		ivSwitchPwd = findViewById(R.id.iv_swich_passwrod);
		tvContact = findViewById(R.id.tv_contact);
		userName = ConfigManager.Instance().loadString("recentUserName");
		userPwd = ConfigManager.Instance().loadString("recentUserPwd");
		// The saved password is restored only when a saved user name exists.
		if (!TextUtils.isEmpty(userName)) {
			userNameET.setText(userName);
			userPwdET.setText(userPwd);
		}

		ivSwitchPwd.setOnClickListener(v -> {
			isShowPwd = !isShowPwd;
			ivSwitchPwd.setImageResource(isShowPwd ? R.drawable.ic_pwd_visible : R.drawable.ic_pwd_invisible);
			userPwdET.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() :
					PasswordTransformationMethod.getInstance());
		});

		backBtn = findViewById(R.id.button_back);
		backBtn.setOnClickListener(v -> finish());


		SpannableString spannableString = new SpannableString("遇到问题？联系我们");
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				try {
					// Falls back to a fixed number when no contact is configured. startActivity
					// throws when no app handles the mqqwpa scheme, and the catch turns that into
					// a toast.
					String qq = ConfigManager.Instance().getQQEditor();
					if (TextUtils.isEmpty(qq)) {
						qq = "123456789";
					}
					Intent inten = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
					startActivity(inten);
				} catch (Exception e) {
					Toast.makeText(mContext, "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
				}

			}
		};
		// Indices 5 to 9 cover the last four characters of the nine-character text, so only that
		// part is clickable.
		spannableString.setSpan(clickableSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContact.setText(spannableString);
		// LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
		tvContact.setMovementMethod(LinkMovementMethod.getInstance());
		tvContact.setLongClickable(false);

		loginBtn = findViewById(R.id.button_login);
		loginBtn.setOnClickListener(v -> {
			// verification also copies the field text into userName and userPwd, which newlogin
			// and the success callback then read.
			if (verification()) {
				handler.sendEmptyMessage(1);
                AccountManager.Instace(mContext).newlogin(userName, userPwd, new OperateCallBack() {

                    @Override
                    public void success(String result) {
						Log.e("Login", "success result== " + result);
						ConfigManager.Instance().putString("recentUserName", userName);
						ConfigManager.Instance().putString("recentUserPwd", userPwd);
						AccountManager.Instace(mContext).saveUserNameAndPwd(userName, userPwd);
						String userId = AccountManager.Instace(mContext).userId;
						Log.e("Login", "onResponse userId== " + userId);
						if (!TextUtils.isEmpty(userId)) {
							// A missing key defaults to true, so ImproveUserActivity is skipped
							// only when false has been stored under "userId_" plus the id.
							boolean is = ConfigManager.Instance().loadBoolean("userId_" + userId, true);
							if (is) {
								Intent intent = new Intent(mContext, ImproveUserActivity.class);
								intent.putExtra("regist", false);
								startActivity(intent);
							}
						}
						// Message 2 carries no obj, so the error text is cleared and the dialog
						// dismissed. Message 3 then opens the target and finishes, and the message
						// queue keeps the two in this order.
						handler.sendEmptyMessage(2);
						handler.sendEmptyMessage(3);
					}

					@Override
					public void fail(String result) {
						Log.e("Login", "fail message== " + result);
						// The failure text travels in obj so that case 2 can show it.
						Message message = Message.obtain();
						message.what = 2;
						message.obj = result;
						handler.sendMessage(message);
					}
                });
			}
		});

		registBtn = findViewById(R.id.button_regist);
		registBtn.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.setClass(mContext, RegistNewActivity.class);
			startActivity(intent);
			// The login screen closes once registration opens.
			finish();
		});

		findPassword = findViewById(R.id.find_password);
		findPassword.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Uri url = Uri.parse("http://m.example/m_login/inputPhonefp.jsp");
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(url);
						startActivity(intent);
					}
				}
		);

	}

	/**
	 * Created without a Looper, so it binds to the looper of the thread that builds the activity,
	 * the main thread. The runOnUiThread call in case 1 therefore runs at once.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Refills both inputs from the userName and userPwd fields.
				case 0:
					userNameET.setText(userName);
					userPwdET.setText(userPwd);
					break;
				case 1:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (cd == null) {
								cd = new WaittingDialog.Builder(mContext)
										.setMessage(mContext.getString(R.string.login_logging))
										.create();
							}
							cd.show();
						}
					});
					break;
				case 2:
					log_error_msg.setText((String) msg.obj);
					if (cd != null) {
						cd.dismiss();
					}
					break;
				case 3:
					// 跳转页面前的一些事宜
					if (targetActivityName != null) {
						try {
							Intent intent = new Intent();
							// Class.forName needs the fully qualified name. A bad name only prints
							// the stack trace, and the activity still finishes below.
							intent.setClass(mContext, Class.forName(targetActivityName));
							startActivity(intent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
					LoginActivity.this.finish();
					break;
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Checks run in order and stop at the first failure, setting both the field error and the
	 * error_msg text: name at least 3 characters, password not empty, then password length 6 to
	 * 20. For example, name "ab" fails the first check, and "alice" with "abc12" fails the length
	 * check.
	 */
	public boolean verification() {

		userName = userNameET.getText().toString();
		userPwd = userPwdET.getText().toString();

		if (TextUtils.isEmpty(userName) || userName.length() < 3) {
			userNameET.setError(getResources().getString(R.string.login_check_effective_user_id));
			log_error_msg.setText(getResources().getString(R.string.login_check_effective_user_id));
			return false;
		}
		Log.v("Login", "1");
		if (TextUtils.isEmpty(userPwd)) {
			userPwdET.setError(getResources().getString(R.string.login_check_user_pwd_null));
			log_error_msg.setText(getResources().getString(R.string.login_check_user_pwd_null));
			return false;
		}
		Log.v("Login", "2");

		if (!checkUserPwd(userPwd)) {
			userPwdET.setError(getResources().getString(R.string.login_check_user_pwd_constraint));
			log_error_msg.setText(getResources().getString(R.string.login_check_user_pwd_constraint));
			return false;
		}
		Log.v("Login", "3");
		return true;
	}

	/**
	 * Both bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 fail.
	 */
	public boolean checkUserPwd(String s) {
		if (s.length() < 6 || s.length() > 20)
			return false;
		return true;
	}
}
