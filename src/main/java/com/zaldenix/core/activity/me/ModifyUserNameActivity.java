/*
 * Lets the user change their display name. The save button checks the typed name and then sends
 * message 0 to a Handler, which sends a rename request carrying the user id, the old name and the
 * new name. The network callback only turns the server's result code into a message number and
 * posts it back to the same Handler. That Handler shows a toast and, on success, updates the
 * cached account data and the stored "userName" setting before closing. The skin or night theme is
 * picked from settings before the layout is built.
 */
package com.zaldenix.core.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.ModifyUserNameRequest;
import com.zaldenix.core.protocol.ModifyUserNameResponse;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.lib.R;

public class ModifyUserNameActivity extends BasisActivity {

	private Button saveBtn, backBtn;
	private EditText editUserName;
	private Context mContext;
	private String userName, oldName;
	private WaittingDialog waittingDialog;
	private static boolean isNight = false;

	/**
	 * Message codes are 0 to start the request, 1 for success, 2 for a name already in use and 3
	 * for any other failure; any other code is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String uid = AccountManager.Instace(mContext).userId;
				ExeProtocol.exe(new ModifyUserNameRequest(uid, oldName, userName), new ProtocolResponse() {
					@Override
					public void finish(BaseHttpResponse bhr) {
						ModifyUserNameResponse mResponse = (ModifyUserNameResponse) bhr;
						Log.e("result", mResponse.result);
						// The result "121" maps to 1 and "000" maps to 2; every other string maps
						// to 3.
						if (mResponse.result.equals("121")) {
							handler.sendEmptyMessage(1);
						} else {
							if (mResponse.result.equals("000")) {
								handler.sendEmptyMessage(2);
							} else {
								handler.sendEmptyMessage(3);
							}
						}
					}

					@Override
					public void error() {
						// A request error is reported the same way as an unrecognised result code.
						handler.sendEmptyMessage(3);
					}
				});
				break;
			case 1:// success
				Toast.makeText(mContext, "修改成功！", Toast.LENGTH_SHORT).show();
				// The name field and the cached UserInfo are both updated, and the config copy is
				// written, so all three hold the new name.
				AccountManager.Instace(mContext).userName = userName;
				UserInfo info = AccountManager.Instace(mContext).userInfo;
				info.username = userName;
				AccountManager.Instace(mContext).userInfo = info;
				ConfigManager.Instance().putString("userName", userName);
				finish();
				break;
			case 2:
				Toast.makeText(mContext, "该用户名已经被使用！", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate and setContentView so the theme applies to this
		// layout; a skin value other than the four listed keeps the default theme.
		boolean night = SettingConfig.Instance().isNight();
		if (!night) {
			String currentSkin = ConfigManager.Instance().loadString("skinColor");
			switch (currentSkin) {
			case "red":
				setTheme(R.style.ThemeRed);
				isNight = false;
				break;
			case "blue":
				setTheme(R.style.ThemeDefault);
				isNight = false;
				break;
			case "green":
				setTheme(R.style.ThemeGreen);
				isNight = false;
				break;
			case "black":
				setTheme(R.style.ThemeBlack);
				isNight = false;
				break;
			default:
				break;
			}
		} else {
			setTheme(R.style.ThemeNight);
			isNight = true;
		}
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.edit_user_name);
		
		mContext = this;
		waittingDialog = new WaittingDialog();
		saveBtn = (Button) findViewById(R.id.editinfo_save_btn);
		backBtn = (Button) findViewById(R.id.button_back);
		editUserName = (EditText) findViewById(R.id.user_new_name);
		// The name being replaced comes from the launching intent's "userName" extra and is sent
		// with the request.
		oldName = getIntent().getStringExtra("userName");
		saveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				userName = editUserName.getText().toString();
				// Only the length is checked: "abc" (3) is rejected with a toast and "abcd" goes
				// on; the input is not trimmed, so spaces count.
				if (userName.length() < 4) {
					Toast.makeText(mContext, "您的昵称太短啦", Toast.LENGTH_SHORT).show();
					return;
				}
				handler.sendEmptyMessage(0);
			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
