/*
 * Shows a personal study page whose entries open message, comment-circle, question-list,
 * question-notice, profile, learning-goal and result screens. Each resume re-fetches the user's
 * detail info and sets two static flags. One flag records whether the profile is complete, the
 * other whether the learning goal is complete. onClick reads those flags to decide whether a gated
 * entry opens its screen, posts a prompt dialog through the handler, or shows the login dialog.
 * Because the fetch is asynchronous, a tap right after resume sees the flags from the previous
 * fetch, or false if no fetch has succeeded yet.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zaldenix.core.activity.me.InfoFullFillActivity;
import com.zaldenix.core.activity.me.MessageCenter;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.message.RequestUserDetailInfo;
import com.zaldenix.core.protocol.message.ResponseUserDetailInfo;
import com.zaldenix.core.teacher.activity.QuestionNotice;
import com.zaldenix.core.teacher.activity.TheQuesListActivity;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.module.intelligence.ui.LearnResultActivity;
import com.zaldenix.module.intelligence.ui.LearningGoalActivity;
import com.zaldenix.module.intelligence.ui.TestResultActivity;
import com.zaldenix.module.intelligence.ui.WordResultActivity;

public class MyDynamicActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * and the dialogs are shown there. Code 6 asks the user to complete personal info first, code
     * 7 asks for a learning goal first, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlertDialog.Builder builder;
            switch (msg.what) {
                case 6:
                    builder = new AlertDialog.Builder(mContext);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setTitle("提示");
                    builder.setMessage("亲,请先完善个人信息~");
                    builder.setPositiveButton("确定", null);
                    builder.create().show();
                    break;

                case 7:
                    builder = new AlertDialog.Builder(mContext);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setTitle("提示");
                    builder.setMessage("亲,请先补充您的学习目标~");
                    builder.setPositiveButton("确定", null);
                    builder.create().show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Static, so both flags are shared by every instance and outlive the activity; they start
     * false and change only when a detail-info response with result "211" arrives.
     */
    private static boolean bInfoFullFill = false;
    private static boolean bLearnTarget = false;
    /**
     * Replaced by the latest response whose result is "211"; until then it is an empty response
     * object.
     */
    private ResponseUserDetailInfo userDetailInfo = new ResponseUserDetailInfo();
    private TextView titlebar_title;

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_headnews_mydynamic;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every entry shares this activity's onClick, which branches on the view id.
        findViewById(R.id.myspace_messages).setOnClickListener(this);
        findViewById(R.id.myspace_circle).setOnClickListener(this);
        findViewById(R.id.myspace_aandq).setOnClickListener(this);
        findViewById(R.id.discover_myq).setOnClickListener(this);
        findViewById(R.id.discover_mysub).setOnClickListener(this);
        // 问答通知
        findViewById(R.id.discover_qnotice).setOnClickListener(this);
        // 完善个人信息
        findViewById(R.id.ll_intel_userinfo).setOnClickListener(this);
        // 学习目标
        findViewById(R.id.intel_goal).setOnClickListener(this);
        findViewById(R.id.intel_result).setOnClickListener(this);
        findViewById(R.id.intel_test_result).setOnClickListener(this);
        findViewById(R.id.intel_word_result).setOnClickListener(this);

        // loadData writes the title into this field, so initViews must have run before loadData.
        titlebar_title = (TextView) findView(R.id.titlebar_title);
    }

    @Override
    protected void loadData() {
        // 对用户信息和学习目标进行校验
        verifyUsrInfoAndTarget();
        titlebar_title.setText(getResources().getString(R.string.study_info));
    }

    @Override
    public void onClick(View v) {
        // Entries fall into three groups: messages checks login through AccountManager, circle and
        // the plain question list open with no login check, and the rest use isUserLogin and
        // otherwise show LoginDialog tagged with this class name.
        int id = v.getId();
        if (id == R.id.myspace_messages) {
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                startActivity(new Intent(mContext, MessageCenter.class));
            }

        } else if (id == R.id.myspace_circle) {
            Intent intent = new Intent();
            intent.setClass(mContext, CommentCircleActivity.class);
            startActivity(intent);

        } else if (id == R.id.myspace_aandq) {
            Intent intent = new Intent();
            intent.setClass(mContext, TheQuesListActivity.class);
            startActivity(intent);

        } else if (id == R.id.discover_myq) {
            if (isUserLogin() == true) {
                Intent intent = new Intent();
                intent.setClass(mContext, TheQuesListActivity.class);
                // The utype extra selects what TheQuesListActivity lists: this entry passes "2",
                // the next one passes "4", and the plain question-list entry passes none.
                intent.putExtra("utype", "2");
                startActivity(intent);
            } else
                LoginDialog.showDialog(mContext, "MyDynamicActivity");

        } else if (id == R.id.discover_mysub) {
            if (isUserLogin() == true) {
                Intent intent = new Intent();
                intent.setClass(mContext, TheQuesListActivity.class);
                intent.putExtra("utype", "4");
                startActivity(intent);
            } else
                LoginDialog.showDialog(mContext, "MyDynamicActivity");

        } else if (id == R.id.discover_qnotice) {
            if (isUserLogin() == true) {
                Intent intent = new Intent();
                intent.setClass(mContext, QuestionNotice.class);
                startActivity(intent);
            } else
                LoginDialog.showDialog(mContext, "MyDynamicActivity");

        } else if (id == R.id.ll_intel_userinfo) {
            if (isUserLogin() == true) {
                Intent intent = new Intent();
                intent.setClass(mContext, InfoFullFillActivity.class);
                startActivity(intent);
            } else
                LoginDialog.showDialog(mContext, "MyDynamicActivity");

        } else if (id == R.id.intel_goal) {
            // Three outcomes: logged in with a complete profile opens the goal screen, logged in
            // with an incomplete profile posts code 6, and not logged in shows the login dialog.
            // For example, a logged-in user whose graduateschool is empty gets the
            // complete-your-info prompt.
            if (isUserLogin() == true && bInfoFullFill == true) {
                Intent intent = LearningGoalActivity.buildIntent(mContext);
                startActivity(intent);
            } else if (isUserLogin() == true)
                handler.sendEmptyMessage(6);
            else
                LoginDialog.showDialog(mContext, "MyDynamicActivity");

        } else if (id == R.id.intel_result) {
            // The three result entries share this gate on bLearnTarget and post code 7 when the
            // goal is incomplete; they do not check bInfoFullFill.
            if (isUserLogin() == true && bLearnTarget == true) {
                Intent intent = LearnResultActivity.buildIntent(mContext);
                startActivity(intent);
            } else if (isUserLogin() == true) {
                handler.sendEmptyMessage(7);
            } else {
                LoginDialog.showDialog(mContext, "MyDynamicActivity");
            }

        } else if (id == R.id.intel_test_result) {
            if (isUserLogin() == true && bLearnTarget == true) {
                Intent intent = TestResultActivity.buildIntent(mContext);
                startActivity(intent);
            } else if (isUserLogin() == true) {
                handler.sendEmptyMessage(7);
            } else {
                LoginDialog.showDialog(mContext, "MyDynamicActivity");
            }

        } else if (id == R.id.intel_word_result) {
            if (isUserLogin() == true && bLearnTarget == true) {
                Intent intent = WordResultActivity.buildIntent(mContext);
                startActivity(intent);
            } else if (isUserLogin() == true) {
                handler.sendEmptyMessage(7);
            } else {
                LoginDialog.showDialog(mContext, "MyDynamicActivity");
            }
        }

    }

    /**
     * 对用户信息和目标进行校验
     */
    private void verifyUsrInfoAndTarget() {
        // Asynchronous: the call returns at once and finish or error runs later, so both flags
        // keep their old values until a response arrives.
        ExeProtocol.exe(new RequestUserDetailInfo(AccountManager.Instace(mContext).userId),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse response) {
                        ResponseUserDetailInfo detailInfo = (ResponseUserDetailInfo) response;
                        // Any other result leaves both flags and userDetailInfo untouched.
                        if (detailInfo.result.equals("211")) {
                            userDetailInfo = detailInfo;


                            // 判断用户信息完善情况
                            if (userDetailInfo.gender.isEmpty() || userDetailInfo.birthday.isEmpty()
                                    || userDetailInfo.resideLocation.isEmpty() || userDetailInfo.occupation.isEmpty()
                                    || userDetailInfo.education.isEmpty() || userDetailInfo.graduateschool.isEmpty()) {
                                // All six profile fields must be non-empty; a single empty field
                                // marks the profile incomplete.
                                bInfoFullFill = false;
                            } else {
                                bInfoFullFill = true;
                            }

                            // 判断学习目标完善情况
                            if (userDetailInfo.editUserInfo.getPlevel().isEmpty()
                                    || userDetailInfo.editUserInfo.getPtalklevel().isEmpty()
                                    || userDetailInfo.editUserInfo.getPreadlevel().isEmpty()
                                    || userDetailInfo.editUserInfo.getGlevel().isEmpty()
                                    || userDetailInfo.editUserInfo.getGtalklevel().isEmpty()
                                    || userDetailInfo.editUserInfo.getGreadlevel().isEmpty()) {
                                // The same rule applies to the six goal levels read from
                                // editUserInfo: a single empty level marks the goal incomplete.
                                bLearnTarget = false;
                            } else {
                                bLearnTarget = true;
                            }
                        }
                    }

                    // A failed request changes nothing, so the flags keep their previous values,
                    // which are false if no fetch has succeeded yet.
                    @Override
                    public void error() {
                    }
                });
    }
}
