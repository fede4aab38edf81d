/*
 * Shows a comment list with four tabs, and the selected tab decides which request is sent. Three
 * tabs send one comment request with different selfFlag values; the discussion tab also sends
 * shuoshuotype and shows an edit button in the title bar. Tab clicks, the first load and scrolling
 * to the bottom all post codes to one Handler, which runs the requests and applies their results
 * to the shared commentList, adapter, footer and wait dialog. Paging state lives in page,
 * selfFlag, isNote and scorllable, and each response compares them with the values captured when
 * its request began, dropping itself if the tab or page has since moved back.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.CommentAdapter;
import com.zaldenix.headnews.model.Comment;
import com.zaldenix.headnews.protocol.GetCommentRequest;
import com.zaldenix.headnews.protocol.GetCommentResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class CommentCircleActivity extends SwipeBackActivity {

    private Context mContext;
    private List<Comment> commentList;

    private CommentAdapter commentAdapter;

    /**
     * Filled in onCreate from AccountManager and sent as the user id with every request.
     */
    private String uid = "";
    /**
     * Tab code sent with each request: "1" for my comments and for the discussion tab, "2" for
     * friends, "0" for new. Because two tabs share "1", isNote is what tells them apart.
     */
    private String selfFlag = "0";
    /**
     * Extra argument sent only by the discussion-tab request in handler case 3.
     */
    private String shuoshuotype = "10";
    private boolean scorllable = true;// 是否允许滚动到底部加载下一页
    /**
     * 1-based page to load. Every tab switch resets it to 1, the scroll listener raises it, and a
     * failed page request lowers it again.
     */
    private int page;
    /**
     * Page size sent with each request, set to 10 in onCreate; the handler's end-of-data test
     * compares against 10 directly.
     */
    private int pageCount;
    private Dialog waitDialog;

    ImageButton iv_title_back;
    TextView titlebar_title;
    TextView titlebar_edit;
    TextView my_comment; // 我的评论
    TextView friend_comment; // 好友评论
    TextView new_comment;  // 新鲜评论
    TextView my_note;     // 讨论圈
    ListView comment_circle_list;

    private LayoutInflater inflater;
    private View listFooter;

    /**
     * True while the discussion tab is selected. It makes paging post message 3 instead of 0, and
     * each callback uses it to ignore responses from the other kind of request.
     */
    private boolean isNote = false;

    /**
     * Static, so one value is shared by every instance of this activity; each onCreate that takes
     * a theme branch sets it again.
     */
    private static boolean isNight = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //setTheme() 需在 super.onCreate(savedInstanceState) 之前调用

        if (!SettingConfig.Instance().isNight()) {
            Log.e("主题色", ConfigManager.Instance().loadString("skinColor"));
            // Theme chosen from the stored skin color. A value other than these four sets no theme
            // here, and only blue also recolours the status bar.
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_circle);
        mContext = this;
        initView();
        inflater = getLayoutInflater();
        uid = AccountManager.Instace(mContext).userId;
        commentList = new ArrayList<Comment>();

        // One dialog reused for every load: case 0 shows it, and case 1 or 2 dismisses it.
        waitDialog = new WaittingDialog.Builder(mContext).create();
        waitDialog.setTitle("请稍后");

        titlebar_title.setText("评论圈");
        titlebar_edit.setVisibility(View.GONE);

        // The footer is added before any adapter exists, because the adapter is only created when
        // the first page arrives; handler cases 4 and 5 hide or show it.
        listFooter = inflater.inflate(com.zaldenix.lib.R.layout.comment_footer, null);
        comment_circle_list.addFooterView(listFooter);

        // Starts on the my-comments tab: page 1, size 10, selfFlag "1", loaded through message 0.
        my_comment.setSelected(true);
        my_comment.setTextColor(Color.WHITE);
        page = 1;
        pageCount = 10;
        selfFlag = "1";
        handler.sendEmptyMessage(0);

        // 我的评论
        my_comment.setOnClickListener(clickView -> {
            // Clicking the tab that is already selected does nothing, so it never reloads.
            // Otherwise the colours swap (white for the selected tab, 0xFF239BF0 for the rest),
            // page returns to 1 and the first page is fetched. The other tab listeners follow the
            // same pattern.
            if (!my_comment.isSelected()) {
                isNote = false;
                my_comment.setSelected(true);
                my_comment.setTextColor(Color.WHITE);
                friend_comment.setSelected(false);
                friend_comment.setTextColor(0xFF239BF0);
                new_comment.setSelected(false);
                new_comment.setTextColor(0xFF239BF0);
                my_note.setSelected(false);
                my_note.setTextColor(0xFF239BF0);
                titlebar_edit.setVisibility(View.GONE);
                page = 1;
                selfFlag = "1";
                handler.sendEmptyMessage(0);
            }
        });

        // 好友评论
        friend_comment.setOnClickListener(clickView -> {
            if (!friend_comment.isSelected()) {
                isNote = false;
                my_comment.setSelected(false);
                my_comment.setTextColor(0xFF239BF0);
                friend_comment.setSelected(true);
                friend_comment.setTextColor(Color.WHITE);
                new_comment.setSelected(false);
                new_comment.setTextColor(0xFF239BF0);
                my_note.setSelected(false);
                my_note.setTextColor(0xFF239BF0);
                titlebar_edit.setVisibility(View.GONE);
                page = 1;
                selfFlag = "2";
                handler.sendEmptyMessage(0);
            }
        });

        // 新鲜评论
        new_comment.setOnClickListener(clickView -> {
            if (!new_comment.isSelected()) {
                isNote = false;
                my_comment.setSelected(false);
                my_comment.setTextColor(0xFF239BF0);
                friend_comment.setSelected(false);
                friend_comment.setTextColor(0xFF239BF0);
                new_comment.setSelected(true);
                new_comment.setTextColor(Color.WHITE);
                my_note.setSelected(false);
                my_note.setTextColor(0xFF239BF0);
                titlebar_edit.setVisibility(View.GONE);
                page = 1;
                selfFlag = "0";
                handler.sendEmptyMessage(0);
            }
        });

        // 讨论圈
        my_note.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!my_note.isSelected()) {
                    // Discussion tab: same selfFlag as my comments, but isNote is true, the edit
                    // button is shown and the load goes through message 3.
                    isNote = true;
                    my_comment.setSelected(false);
                    my_comment.setTextColor(0xFF239BF0);
                    friend_comment.setSelected(false);
                    friend_comment.setTextColor(0xFF239BF0);
                    new_comment.setSelected(false);
                    new_comment.setTextColor(0xFF239BF0);
                    my_note.setSelected(true);
                    my_note.setTextColor(Color.WHITE);
                    titlebar_edit.setVisibility(View.VISIBLE);
                    page = 1;
                    selfFlag = "1";
                    handler.sendEmptyMessage(3);
                }
            }
        });

        // 编辑和删除
        titlebar_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing to edit until the first result has created the adapter.
                if (commentAdapter == null) {
                    return;
                }
                // Switches delete mode based on the button's own text. "编辑" turns isDelete on and
                // relabels the button "完成"; any other text turns it off. invalidateViews redraws
                // the visible rows so they pick up the flag.
                if (titlebar_edit.getText().equals("编辑")) {
                    titlebar_edit.setText("完成");
                    for (int i = 0; i < commentAdapter.getCount(); i++) {
                        commentAdapter.isDelete = true;
                        comment_circle_list.invalidateViews();
                    }
                } else {
                    titlebar_edit.setText("编辑");
                    commentAdapter.isDelete = false;
                    comment_circle_list.invalidateViews();
                }
            }
        });

        // 返回键
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        comment_circle_list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so this fires when the last position is
                    // visible after scrolling stops. Example: 10 comments plus the footer give a
                    // count of 11, and a last visible position of 10 loads the next page.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // False once a short page has arrived, so no further page is requested
                        // until a tab switch brings back a full first page.
                        if (scorllable == true) {
                            page++;
                            if (isNote) {
                                handler.sendEmptyMessage(3);
                            } else {
                                handler.sendEmptyMessage(0);
                            }

                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initView() {
        my_comment = (TextView) findViewById(R.id.my_comment);
        friend_comment = (TextView) findViewById(R.id.friend_comment);
        new_comment = (TextView) findViewById(R.id.new_comment);
        my_note = (TextView) findViewById(R.id.my_note);
        comment_circle_list = (ListView) findViewById(R.id.comment_circle_list);
        iv_title_back = (ImageButton) findViewById(R.id.iv_title_back);
        titlebar_title = (TextView) findViewById(R.id.titlebar_title);
        titlebar_edit = (TextView) findViewById(R.id.titlebar_edit);
    }

    // 0: 加载评论  1: 刷新列表  2: 关闭等待框  3: 加载讨论圈  4: 隐藏底部  5: 显示底部
    Handler handler = new Handler() {

        // Callbacks do not touch the adapter or footer directly. They post 1, 2, 4 or 5, and those
        // changes run here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    waitDialog.show();
                    // Snapshot taken so the callback can tell, when it completes, whether its
                    // request is still the current one.
                    final int loadPage = page;
                    final String loadFlag = selfFlag;
                    ExeProtocol.exe(new GetCommentRequest(0, page, pageCount, uid, selfFlag),
                            new ProtocolResponse() {

                                @Override
                                public void finish(BaseHttpResponse bhr) {
                                    // Drops a stale result when the discussion tab is now shown, a
                                    // tab switch has reset page below this request's page, or the
                                    // tab code has changed. Example: page 3 is in flight, the user
                                    // switches tab so page becomes 1; 3 > 1, so the result is
                                    // ignored.
                                    if (isNote || loadPage > page || !loadFlag.equals(selfFlag)) {
                                        return;
                                    }
                                    GetCommentResponse response = (GetCommentResponse) bhr;
                                    // Fewer than 10 comments, an empty list included, marks the
                                    // last page: the footer is hidden and paging stops. A full
                                    // page shows the footer and allows the next request.
                                    if (response.comments.size() < 10) {
                                        handler.sendEmptyMessage(4);
                                        scorllable = false;
                                    } else {
                                        handler.sendEmptyMessage(5);
                                        scorllable = true;
                                    }

                                    // Page 1 replaces the list and later pages append to it. Both
                                    // branches then post 1, so the adapter update runs inside
                                    // handleMessage.
                                    if (loadPage == 1) {
                                        commentList.clear();
                                        commentList.addAll(response.comments);
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        commentList.addAll(response.comments);
                                        handler.sendEmptyMessage(1);
                                    }
                                }

                                @Override
                                public void error() {
                                    // Undoes the scroll listener's increment so the same page is
                                    // requested again next time. This only happens while the
                                    // failed request is still current and page is above 1.
                                    // Example: page was raised to 3, the request fails, and page
                                    // returns to 2.
                                    if (!isNote && loadPage == page && loadFlag.equals(selfFlag) && page > 1) {
                                        page--;
                                    }
                                    // Closes the dialog that case 0 opened, even after a stale
                                    // failure.
                                    handler.sendEmptyMessage(2);
                                }
                            });
                    break;
                case 1:
                    // The first result creates the adapter over commentList. Later results hand
                    // the list over again through replaceData and then notify.
                    if (commentAdapter == null) {
                        commentAdapter = new CommentAdapter(mContext, commentList, false);
                        comment_circle_list.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.replaceData(commentList);
                        commentAdapter.notifyDataSetChanged();
                    }

                    waitDialog.dismiss();
                    break;
                case 2:
                    waitDialog.dismiss();
                    break;
                case 3:
                    // Same snapshot as case 0; this request also sends shuoshuotype, and this case
                    // shows no wait dialog.
                    final int notePage = page;
                    final String noteFlag = selfFlag;
                    ExeProtocol.exe(new GetCommentRequest(0, page, pageCount, uid,
                            selfFlag, shuoshuotype), new ProtocolResponse() {

                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            // Mirrors case 0's stale check, but keeps results only while the
                            // discussion tab is shown.
                            if (!isNote || notePage > page || !noteFlag.equals(selfFlag)) {
                                return;
                            }
                            final GetCommentResponse response = (GetCommentResponse) bhr;
                            if (response.comments.size() < 10) {
                                handler.sendEmptyMessage(4);
                                scorllable = false;
                            } else {
                                handler.sendEmptyMessage(5);
                                scorllable = true;
                            }
                            if (notePage == 1) {
                                commentList.clear();
                                commentList.addAll(response.comments);
                                handler.sendEmptyMessage(1);
                            } else {
                                commentList.addAll(response.comments);
                                handler.sendEmptyMessage(1);
                            }

                        }

                        @Override
                        public void error() {
                            // Rolls page back as in case 0. No dialog needs closing, because case
                            // 3 never opens one.
                            if (isNote && notePage == page && noteFlag.equals(selfFlag) && page > 1) {
                                page--;
                            }
                        }
                    });
                    break;
                case 4:
                    listFooter.setVisibility(View.GONE);
                    break;
                case 5:
                    listFooter.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
