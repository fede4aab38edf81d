/*
 * Lets a signed-in user write a text note for one article and upload it through the
 * comment-sending protocol. onCreate picks the theme, wires the title bar, and reads the article
 * id and user id that the send request needs. The overflow button checks the text and the login
 * before it fires the request. The network callback only posts message 0 or 1 to the handler,
 * which dismisses the waiting dialog and then shows either a success dialog or a failure toast.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.protocol.SendCommentRequest;
import com.zaldenix.headnews.protocol.SendCommentResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class CloudNoteActivity extends SwipeBackActivity {
    private Context mContext;
    private Dialog waittingDialog;
    ImageButton iv_title_back;
    TextView titlebar_title;
    TextView titlebar_overflow_button;
    EditText cloud_note;

    private String uid = "";
    private int articleId;
    /**
     * Static, so the value is shared by every instance of this activity; onCreate sets it whenever
     * it applies one of the listed day themes or the night theme.
     */
    private static boolean isNight=false;

    private void initView(){
        titlebar_title = findViewById(R.id.titlebar_title);
        titlebar_overflow_button = findViewById(R.id.titlebar_overflow_button);
        iv_title_back = findViewById(R.id.iv_title_back);
        cloud_note = findViewById(R.id.cloud_note);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        //判断当前日夜间模式
        if (!SettingConfig.Instance().isNight()) {
            switch (ConfigManager.Instance().loadString("skinColor")){
                case "red":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight=false;
                    break;

                case "blue":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight=false;
                    break;

                case "black":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight=false;
                    break;
                case "green":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight=false;
                    break;
            }
        } else {
            this.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight=true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_note);
        mContext = this;
        initView();
        // Falls back to 0 when the launching intent carries no article id.
        articleId = getIntent().getIntExtra("articleId", 0);
        uid = AccountManager.Instace(mContext).userId;
        titlebar_title.setText("笔记");
        // Created once here and reused for every send; both handler branches dismiss it after each
        // attempt.
        waittingDialog = new WaittingDialog.Builder(mContext).create();
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titlebar_overflow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is checked, so a note of only spaces counts as empty and only
                // produces the warning dialog; the same trimmed text is what gets sent.
                if (cloud_note.getText().toString().trim().equals("")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    dialog.setTitle("提示");
                    dialog.setMessage("笔记不能为空");
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else if (isLogin()) {
                    waittingDialog.show();
                    ExeProtocol.exe(new SendCommentRequest(uid, articleId, cloud_note.getText().toString().trim(), "10"),
                            new ProtocolResponse() {
                                @Override
                                public void finish(BaseHttpResponse bhr) {
                                    // The response is cast without a check, so the protocol layer
                                    // must hand back a SendCommentResponse for this request type.
                                    SendCommentResponse response = (SendCommentResponse) bhr;
                                    if (response.isSendingCommentSuccess()) {
                                        // Callbacks only post messages; all dialog and toast work
                                        // runs in the handler, on the thread that owns it.
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        handler.sendEmptyMessage(1);
                                    }
                                }

                                @Override
                                public void error() {
                                    // A transport error is reported to the user the same way as a
                                    // rejected send.
                                    handler.sendEmptyMessage(1);
                                }
                            }
                    );


                }
            }
        });
    }

    /**
     * Built with the no-argument constructor during field initialisation, so it uses the Looper of
     * the thread that constructs the activity. Message 0 means the note was stored and 1 means
     * failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    waittingDialog.dismiss();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    dialog.setTitle("笔记添加成功");
                    dialog.setMessage("1.笔记已上传云服务器，您可以在评论区中查看所有笔记。\n2.同一篇文章可以添加多次笔记。");
                    // Both buttons close this screen; this one first opens the comment circle,
                    // where the text says the notes are listed.
                    dialog.setNegativeButton("前往评论圈", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CommentCircleActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.setPositiveButton("返回上级页面", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            finish();
                        }
                    });
                    dialog.show();
                    break;
                case 1:
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "发表失败，请检查网络。");
                    waittingDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * Reads the id from ConfigManager and treats "0" as signed out: it toasts a prompt and returns
     * false, so the click sends nothing.
     */
    private boolean isLogin() {
        String userid = ConfigManager.Instance().getUserId();
        if ("0".equals(userid)) {
            ToastUtil.showToast(HeadNewsApplication.getContext(),
                    "请登录后再进行操作");
            return false;
        }

        return true;
    }
}
