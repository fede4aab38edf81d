/*
 * Binds a list of comments, each with its nested replies, to list rows, and handles likes, note
 * deletion and opening the source article. getView fills each row from mDatas, flattens the
 * comment's replies with convert, and add builds the nested reply views recursively. Network
 * callbacks never touch views directly: they post numbered messages to the main-looper handler,
 * which shows toasts, refreshes the list or updates views. Some state is shared between a click
 * and the handler: ids must be filled before message 7, and agrText/agrImage must be set before
 * message 6. The local like record, read through checkAgree, decides whether a like click sends a
 * request at all.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.CommentAgreeDao;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.Comment;
import com.zaldenix.headnews.protocol.AgreeAgainstRequest;
import com.zaldenix.headnews.protocol.AgreeAgainstResponse;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.protocol.NoteDeleteRequest;
import com.zaldenix.headnews.protocol.NoteDeleteResponse;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.http.BaseHttpRequest;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.ClientSession;
import com.zaldenix.http.IResponseReceiver;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends BaseAdapter {
    private static final String TAG = "CommentAdapter";
    /**
     * Read on each getView call to show or hide every row's delete icon, so a change shows only
     * after the rows are bound again, for example after notifyDataSetChanged.
     */
    public boolean isDelete = false;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing rows, one Comment per row; getView, the delete handler (message 8) and the like
     * callbacks all index into it by list position.
     */
    private List<Comment> mDatas = new ArrayList<Comment>();
    /**
     * Fixed for the adapter's lifetime. It picks the row layout, picks which view serves as
     * floorNumber, and decides whether that view is hidden, so recycled rows always match the
     * current layout.
     */
    boolean rvComment = false;
    private Matcher matcher;
    /**
     * Reply arrays of the row currently being bound; getView replaces it on every call.
     */
    private Map<String, Object> lastConverted
            ;
    private Pattern pattern;

    /**
     * Target views for message 6. A reply's like callback assigns both fields just before it sends
     * that message, because the handler has no other way to reach the reply's views.
     */
    private TextView agrText;
    private ImageView agrImage;

    /**
     * Filled by addData and replaceData with one convert result per added comment; getView
     * converts each comment again instead of reading it.
     */
    private List<Map<String, Object>> convertedItems = null;
    /**
     * Article ids for the message 7 request; a title click clears it and adds one topic id before
     * sending the message.
     */
    private List<Integer> ids;
    /**
     * Read once in the constructor, so like lookups and saves keep using this id even if the
     * signed-in account changes later.
     */
    private String uid;
    /**
     * Records the id of each top-level comment liked in this session, mapped to "1".
     */
    private Map<String, String> map;

    private int newsId;
    /**
     * Shown when a deletion is confirmed; dismissed by message 8 on success or by
     * onNoteDeleteFailed on failure.
     */
    private CustomDialog waitDialog;

    /**
     * Runs on the main looper so that UI work requested from network callbacks happens on the UI
     * thread. Codes: 0 refresh, 2 network toast, 3 already-liked toast, 4 and 5 like results, 6
     * reply count update, 7 fetch article, 8 deletion done, 9 article fetch failed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    notifyDataSetChanged();
                    break;
                case 2:
                    CustomToast.showToast(HeadNewsApplication.getContext(),
                            R.string.check_network);
                    break;
                case 3:
                    CustomToast.showToast(HeadNewsApplication.getContext(),
                            R.string.comment_already);
                    break;
                case 4:
                    CustomToast.showToast(HeadNewsApplication.getContext(),
                            R.string.comment_agree);
                    break;
                case 5:
                    CustomToast.showToast(HeadNewsApplication.getContext(),
                            R.string.comment_disagree);
                    break;
                // arg1 already holds the new count (the bound count plus one); the icon switches
                // to the liked image on whichever views were last stored in the fields.
                case 6:
                    agrText.setText(String.valueOf(msg.arg1));
                    agrImage.setImageResource(com.zaldenix.headnews.R.drawable.agreed);
                    break;
                case 7:
                    // Fetches the articles in ids and opens ReadActivity with the first one; an
                    // empty or missing result and a request error both end in message 9.
                    ExeProtocol.exe(new GetArticlesByIdsRequest(ids), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse response) {
                            GetArticlesByIdsResponse res = (GetArticlesByIdsResponse) response;
                            if (res.articles != null && res.articles.size() > 0) {
                                Article artice = res.articles.get(0);
                                Intent intent = new Intent(mContext,
                                        ReadActivity.class);
                                intent.putExtra("article", artice);
                                mContext.startActivity(intent);
                            } else {
                                handler.sendEmptyMessage(9);
                            }
                        }

                        @Override
                        public void error() {
                            handler.sendEmptyMessage(9);
                        }
                    });
                    break;
                case 8:
                    waitDialog.dismiss();
                    CustomToast.showToast(HeadNewsApplication.getContext(),
                            "删除成功");
                    // arg1 carries the row position captured when the delete icon was bound, so
                    // the comment removed is whatever sits at that index now.
                    int position = msg.arg1;
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    break;
                case 9:
                    CustomToast.showToast(HeadNewsApplication.getContext(), "获取原文失败");
                    break;
            }

        }
    };

    /**
     * Copies the given comments into mDatas but does not fill convertedItems; only addData and
     * replaceData do that.
     */
    public CommentAdapter(Context context, List<Comment> comments,
                          boolean rvComment) {
        this.mContext = context;
        this.rvComment = rvComment;
        mDatas.addAll(comments);
        ids = new ArrayList<Integer>();
        convertedItems = new ArrayList<Map<String, Object>>();
        lastConverted = new HashMap<String, Object>();
        map = new HashMap<String, String>();
        waitDialog = new CustomDialog(mContext);
        waitDialog.setTitle("请稍后");
        uid = ConfigManager.Instance().getUserId();
    }

    /**
     * Appends the comments and their converted reply maps without notifying; the list shows them
     * once notifyDataSetChanged is called.
     */
    public void addData(List<Comment> list) {
        this.mDatas.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            convertedItems.add(convert(list.get(i)));
        }
    }

    /**
     * Clears and refills both mDatas and convertedItems in step; like addData, it leaves the
     * refresh to the caller.
     */
    public void replaceData(List<Comment> list) {
        mDatas.clear();
        mDatas.addAll(list);

        convertedItems.clear();
        for (int i = 0; i < list.size(); i++) {
            convertedItems.add(convert(list.get(i)));
        }
    }

    /**
     * An empty list yields a fresh Comment rather than null, so callers can read fields without a
     * null check.
     */
    public Comment getFirstItem() {
        if (getCount() > 0) {
            return (Comment) mDatas.get(0);
        } else {
            return new Comment();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever rows are removed.
        return position;
    }

    /*
     * 点评列表的视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        mInflater = LayoutInflater.from(mContext);
        final Comment curComment = (Comment) getItem(position);
        // A view is inflated only when none is recycled; one layout is chosen per adapter, so
        // recycled views always fit.
        if (convertView == null) {
            if (rvComment) {
                convertView = mInflater.inflate(com.zaldenix.headnews.R.layout.comment_item, null);
            } else {
                convertView = mInflater.inflate(com.zaldenix.headnews.R.layout.comment_circle_item,
                        null);
            }

        }
        Log.e(TAG,
                curComment.getUserName() + "_______" + curComment.getUserid());
        // A blank user name is replaced by the user id on the stored Comment itself, so later
        // bindings and the avatar letter use the id.
        if (curComment.getUserName() == null
                || "".equals(curComment.getUserName())) {
            curComment.setUserName(curComment.getUserid());
        }
        String firstChar = getFirstChar(curComment.getUserName());
        CircleImageView userImg = (CircleImageView) ViewHolder.get(
                convertView, com.zaldenix.headnews.R.id.comment_item_user_image);
        final TextView userImgLetter = (TextView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.user_image_text);
        TextView userName = (TextView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.comment_item_username);
        TextView sendTime = (TextView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.comment_item_sendtime);
        TextView comment = (TextView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.comment_item_content);
        final ImageView agrImage = (ImageView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.agree);
        final TextView agrText = (TextView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.agreed_text);
        final ImageView vip = (ImageView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.comment_user_vip);

        ImageView deleteNote = (ImageView) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.decrease_note);

        // Content color follows night mode: black on the day theme, white on the night theme.
        if (!SettingConfig.Instance().isNight()) {
            comment.setTextColor(Color.BLACK);
        } else {
            comment.setTextColor(Color.WHITE);
        }

        TextView floorNumber;
        if (rvComment) {
            floorNumber = (TextView) ViewHolder.get(convertView, com.zaldenix.headnews.R.id.floor_no);
        } else {
            floorNumber = (TextView) ViewHolder.get(convertView,
                    com.zaldenix.headnews.R.id.origin_title);
        }

        final LinearLayout reply = (LinearLayout) ViewHolder.get(convertView,
                com.zaldenix.headnews.R.id.comment_reply);
        // Opening a profile requires a logged-in account, otherwise the login dialog appears; the
        // user id is parsed with Integer.parseInt and must be a decimal integer string.
        userImg.setOnClickListener(v -> {
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                mContext.startActivity(PersonalHomeActivity.buildIntent(
                        mContext, Integer.parseInt(curComment.getUserid()), curComment.getUserName(), 0));
            } else {
                LoginDialog.showDialog(mContext);
            }
        });
        userImgLetter.setOnClickListener(v -> {
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                mContext.startActivity(PersonalHomeActivity.buildIntent(
                        mContext, Integer.parseInt(curComment.getUserid()), curComment.getUserName(), 0));
            } else {
                LoginDialog.showDialog(mContext);
            }
        });
        userName.setText(curComment.getUserName());
        Log.e("commentAdapter-username", curComment.getUserName());
        sendTime.setText(curComment.getCreateDate());
        comment.setText(curComment.getShuoShuo());

        // Only "0" and "1" change the VIP badge; any other value leaves whatever visibility the
        // recycled view last had.
        if (curComment.getVip().equals("0")) {
            vip.setVisibility(View.INVISIBLE);
        }
        if (curComment.getVip().equals("1")) {
            vip.setVisibility(View.VISIBLE);
        }

        // The default no-avatar URL switches to a letter badge: blue when the first usable
        // character is a Latin letter, for example "Tom" gives "T", and green for a digit or CJK
        // character. The fallback "A" also gets blue.
        if (curComment.getImgSrc().equals(
                "http://static1." + Constant.ZALDENIX_CN
                        + "uc_server/images/noavatar_middle.jpg")) {
            userImg.setVisibility(View.INVISIBLE);
            userImgLetter.setVisibility(View.VISIBLE);
            pattern = Pattern.compile("[a-zA-Z]");
            matcher = pattern.matcher(firstChar);
            if (matcher.matches()) {
                userImgLetter.setBackgroundResource(com.zaldenix.headnews.R.drawable.rank_blue);
                userImgLetter.setText(firstChar);
            } else {
                userImgLetter.setBackgroundResource(com.zaldenix.headnews.R.drawable.rank_green);
                userImgLetter.setText(firstChar);
            }
        } else {
            userImg.setVisibility(View.VISIBLE);
            userImgLetter.setVisibility(View.INVISIBLE);
            GitHubImageLoader.Instace(mContext).setRawPic(
                    curComment.getImgSrc(), userImg, R.drawable.noavatar_small);
        }

        // A result of 1 shows the liked icon, 2 leaves the icon unchanged, and any other value
        // shows the unliked icon.
        if (checkAgree(curComment.getId(), uid) == 1) {
            agrImage.setImageResource(com.zaldenix.headnews.R.drawable.agreed);
        } else if (checkAgree(curComment.getId(), uid) == 2) {

        } else {
            agrImage.setImageResource(com.zaldenix.headnews.R.drawable.agree);
        }
        if (this.isDelete) {
            deleteNote.setVisibility(View.VISIBLE);
        } else {
            deleteNote.setVisibility(View.GONE);
        }
        // After confirmation, deletes the note at the bound position. A result of "1" sends
        // message 8 carrying that position; any other result, or a request error, goes through
        // onNoteDeleteFailed so the wait dialog is always closed.
        deleteNote.setOnClickListener(v -> {
            new AlertDialog.Builder(mContext).setTitle("提醒")
                    .setMessage("是否删除此条笔记?")
                    .setPositiveButton("确定",
                            (dialog, which) -> {
                                waitDialog.show();
                                ExeProtocol.exe(new NoteDeleteRequest(mDatas.get(position)
                                        .getId()), new ProtocolResponse() {

                                    @Override
                                    public void finish(BaseHttpResponse bhr) {
                                        NoteDeleteResponse response = (NoteDeleteResponse) bhr;
                                        if (response.result.equals("1")) {
                                            Message msg = handler
                                                    .obtainMessage(8);
                                            msg.arg1 = position;
                                            msg.sendToTarget();
                                        } else {
                                            onNoteDeleteFailed();
                                        }

                                    }

                                    @Override
                                    public void error() {
                                        onNoteDeleteFailed();
                                    }
                                });
                            })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        });

        agrText.setText(String.valueOf(curComment.getAgreeCount()));
        // A request goes out only when the local record shows no like (checkAgree returns 0);
        // otherwise message 3 reports the comment was already liked.
        agrImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkAgree(curComment.getId(), uid) == 0) {
                    ClientSession.getInstance().asynGetResponse(
                            new AgreeAgainstRequest("61001", curComment.getId()),
                            new IResponseReceiver() {
                                @Override
                                public void onResponse(BaseHttpResponse response,
                                                       BaseHttpRequest absRequest, int rspCookie) {
                                    AgreeAgainstResponse agreeVoaResponse = (AgreeAgainstResponse) response;
                                    // "001" means success: the like is saved locally, the stored
                                    // count rises by one and message 0 redraws the row. "000"
                                    // shows the network toast, and any other result does nothing.
                                    if (agreeVoaResponse.result.equals("001")) {
                                        handler.sendEmptyMessage(4);
                                        new CommentAgreeDao(mContext).saveData(
                                                curComment.getId(), uid, "agree");
                                        if (mDatas.get(position) == null) {
                                            mDatas.get(position)
                                                    .setAgreeCount(0);
                                        } else {
                                            mDatas.get(position)
                                                    .setAgreeCount(
                                                            mDatas.get(position)
                                                                    .getAgreeCount() + 1);
                                        }
                                        map.put(mDatas.get(position).getId(),
                                                "1");
                                        handler.sendEmptyMessage(0);
                                    } else if (agreeVoaResponse.result
                                            .equals("000")) {
                                        handler.sendEmptyMessage(2);
                                    }
                                }
                            });

                } else {
                    handler.sendEmptyMessage(3);
                }

            }
        });

        // In rvComment mode the title view is hidden, though it still gets text and a click
        // listener below.
        if (rvComment) {
            floorNumber.setVisibility(View.GONE);
        }
        floorNumber.setText("原文:" + mDatas.get(position).getTitle());

        // The topic id is parsed with Integer.valueOf and must be numeric; the fetch itself starts
        // from the handler on the main thread through message 7.
        floorNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ids.clear();
                ids.add(Integer.valueOf(mDatas.get(position).getTopicId()));
                handler.sendEmptyMessage(7);
            }
        });

        // convert returns an empty map for a comment without replies, so name is null and the
        // reply block is hidden.
        lastConverted.clear();
        lastConverted = convert(curComment);
        String[] name = (String[]) lastConverted.get("name");
        String[] comment_ = (String[]) lastConverted.get("comment");
        String[] imgSrc = (String[]) lastConverted.get("imgSrc");
        String[] time = (String[]) lastConverted.get("time");
        String[] agreeCount = (String[]) lastConverted.get("agreeCount");
        String[] commentId = (String[]) lastConverted.get("commentId");
        String[] vips = (String[]) lastConverted.get("commentVip");
        // Clears replies left over from the row this view showed before.
        reply.removeAllViews();
        if (name != null) {
            reply.setVisibility(View.VISIBLE);
            // Starts from the last reply index; add recurses down to index 0, nesting each earlier
            // reply inside the later one's container.
            reply.addView(add(mContext, name.length - 1, pad, imgSrc, name,
                    comment_, time, agreeCount, commentId, vips));
        } else
            reply.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Builds the view for reply i, then, unless i is 0, appends a divider and the container built
     * for i-1. With three replies, add(2) holds reply 2 labeled F1, then reply 1 labeled F2, then
     * reply 0 labeled F3, each one padding step deeper.
     */
    private LinearLayout add(final Context context, final int i, int pad,
                             String[] imgSrc, String[] name, String[] shuoshuo, String[] time,
                             String[] agreeCount, String[] commentId, String[] commentVip) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(context)
                .inflate(com.zaldenix.headnews.R.layout.comment_item, null);
        item.setBackgroundResource(com.zaldenix.headnews.R.color.transparent);
        CircleImageView userImage = (CircleImageView) item.findViewById(com.zaldenix.headnews.R.id.comment_item_user_image);

        TextView userName = (TextView) item.findViewById(com.zaldenix.headnews.R.id.comment_item_username);
        TextView sendTime = (TextView) item.findViewById(com.zaldenix.headnews.R.id.comment_item_sendtime);
        TextView content = (TextView) item.findViewById(com.zaldenix.headnews.R.id.comment_item_content);
        ImageView vip = (ImageView) item.findViewById(com.zaldenix.headnews.R.id.comment_user_vip);
        ImageView agree = (ImageView) item.findViewById(com.zaldenix.headnews.R.id.agree);
        TextView agrText = (TextView) item.findViewById(com.zaldenix.headnews.R.id.agreed_text);
        TextView floorText = (TextView) item.findViewById(com.zaldenix.headnews.R.id.floor_no);

        // The layout is freshly inflated, so only "0" needs handling; any other value keeps the
        // badge visible.
        if (commentVip[i].equals("0")) {
            vip.setVisibility(View.GONE);
        }
        GitHubImageLoader.Instace(mContext).setRawPic(imgSrc[i], userImage, com.zaldenix.headnews.R.drawable.userimg);
        userName.setText(name[i]);
        content.setText(shuoshuo[i]);
        sendTime.setText(time[i]);

        //检测评论是否已点赞
        if (checkAgree(commentId[i], uid) == 1) {
            agree.setImageResource(com.zaldenix.headnews.R.drawable.agreed);
        } else if (checkAgree(commentId[i], uid) == 2) {

        } else {
            agree.setImageResource(com.zaldenix.headnews.R.drawable.agree);
        }
        agrText.setText(String.valueOf(agreeCount[i]));
        agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same result codes as a top-level like. On success it updates the stored reply's
                // count, then sends message 6 with the bound count plus one; for example "4"
                // becomes 5.
                if (checkAgree(commentId[i], uid) == 0) {
                    ClientSession.getInstance().asynGetResponse(
                            new AgreeAgainstRequest("61001", commentId[i]),
                            new IResponseReceiver() {
                                @Override
                                public void onResponse(BaseHttpResponse response,
                                                       BaseHttpRequest absRequest, int rspCookie) {
                                    AgreeAgainstResponse agreeVoaResponse = (AgreeAgainstResponse) response;
                                    if (agreeVoaResponse.result.equals("001")) {
                                        handler.sendEmptyMessage(4);
                                        new CommentAgreeDao(mContext).saveData(
                                                commentId[i], uid, "agree");
                                        increaseReplyAgreeCount(commentId[i]);
                                        // Stores this reply's views in the shared fields before
                                        // message 6 is sent, because the handler reads them when
                                        // it runs.
                                        CommentAdapter.this.agrText = agrText;
                                        agrImage = agree;
                                        Message msg = new Message();
                                        msg.arg1 = Integer
                                                .valueOf(agreeCount[i]) + 1;
                                        msg.what = 6;
                                        handler.sendMessage(msg);
                                        handler.sendEmptyMessage(0);
                                    } else if (agreeVoaResponse.result
                                            .equals("000")) {
                                        handler.sendEmptyMessage(2);
                                    }
                                }
                            });

                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        });

        // Floors count down from the last array entry: with name.length 3, i=2 gives "F1" and i=0
        // gives "F3".
        floorText.setText("F" + String.valueOf(name.length - i));
        ImageView line = new ImageView(mContext);
        line.setImageResource(com.zaldenix.headnews.R.drawable.list_gray_line);
        LinearLayout re = new LinearLayout(context);
        re.setOrientation(LinearLayout.VERTICAL);
        // Day and night themes each get their own fixed background for every nesting level.
        if (!SettingConfig.Instance().isNight()) {
            re.setBackgroundColor(0xfffffff7);
        } else {
            re.setBackgroundColor(0xff404040);
        }
        // Each nested container adds pad pixels on every side, so deeper replies are inset
        // progressively.
        re.setPadding(pad, pad, pad, pad);
        re.addView(item);
        // Recursion stops at index 0, so the divider appears only between entries and never after
        // the last one.
        if (i != 0) {
            re.addView(line);
            re.addView(add(context, i - 1, pad, imgSrc, name, shuoshuo, time,
                    agreeCount, commentId, commentVip));
        }
        return re;
    }

    private void onNoteDeleteFailed() {
        // Posting to the handler moves the dismiss and the toast onto the main thread, whichever
        // thread the failure callback runs on.
        handler.post(() -> {
            waitDialog.dismiss();
            CustomToast.showToast(HeadNewsApplication.getContext(), "删除失败");
        });
    }

    /**
     * Scans the replies of every comment and increments the first one whose id, as a string,
     * equals replyId, then stops. When no reply matches, nothing changes.
     */
    private void increaseReplyAgreeCount(String replyId) {
        for (Comment item : mDatas) {
            for (int j = 0; j < item.backListComment.size(); j++) {
                if (String.valueOf(item.backListComment.get(j).getId()).equals(replyId)) {
                    item.backListComment.get(j).setAgreeCount(
                            item.backListComment.get(j).getAgreeCount() + 1);
                    return;
                }
            }
        }
    }

    /**
     * Opens a new DAO on each call and returns its stored state for this comment and user: 0 lets
     * a like click send a request, 1 shows the liked icon.
     */
    private int checkAgree(String commentId, String uid) {
        CommentAgreeDao commentAgreeDao = new CommentAgreeDao(mContext);
        return commentAgreeDao.findDataByAll(commentId, uid);

    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    /**
     * Padding in pixels for each nested reply container built by add.
     */
    private int pad = 2; // padding

    /**
     * Flattens a comment's replies into parallel String arrays under fixed keys, so index i in
     * every array describes reply i. Two replies give arrays of length 2. No replies give an empty
     * map. The "last*" entries copy the parent comment's own fields.
     */
    private Map<String, Object> convert(Comment convertItemRes) {
        Map<String, Object> convert = new HashMap<String, Object>();
        String[] imgSrc = null;
        if (convertItemRes.backListComment.size() == 0) {
            return convert;
        }
        imgSrc = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            imgSrc[i] = convertItemRes.backListComment.get(i).getImgSrc();
        }
        convert.put("imgSrc", imgSrc);
        String[] name = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            name[i] = convertItemRes.backListComment.get(i).getUserName();
        }
        convert.put("name", name);
        String[] comment = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            comment[i] = convertItemRes.backListComment.get(i).getShuoShuo();
        }
        convert.put("comment", comment);
        String[] time = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            time[i] = convertItemRes.backListComment.get(i).getCreateDate();
        }
        convert.put("time", time);
        String[] agreeCount = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            agreeCount[i] = String.valueOf(convertItemRes.backListComment
                    .get(i).getAgreeCount());
        }
        convert.put("agreeCount", agreeCount);
        String[] commentId = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            commentId[i] = String.valueOf(convertItemRes.backListComment.get(i)
                    .getId());
        }
        convert.put("commentId", commentId);
        String[] commentVip = new String[convertItemRes.backListComment.size()];
        for (int i = 0; i < convertItemRes.backListComment.size(); i++) {
            commentVip[i] = String.valueOf(convertItemRes.backListComment
                    .get(i).getVip());
        }
        convert.put("commentVip", commentVip);
        convert.put("lastImgSrc", convertItemRes.getImgSrc());
        convert.put("lastUserName", convertItemRes.getUserName());
        convert.put("lastTime", convertItemRes.getCreateDate());
        convert.put("lastAgreeAcount", convertItemRes.getAgreeCount());
        convert.put("lastComment", convertItemRes.getShuoShuo());
        return convert;
    }

    /**
     * Returns the first character that is a digit, a Latin letter or a CJK ideograph in the range
     * U+4E00 to U+9FA5, or "A" when none is found. For example "_张三" gives "张", and "__" or an
     * empty string gives "A".
     */
    private String getFirstChar(String s) {
        String firstChar = "A";
        // Steps through UTF-16 units one at a time, so temp is always exactly one unit.
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            // Because temp is a single character, "[0-9]*" here matches exactly one digit.
            pattern = Pattern.compile("[0-9]*");
            matcher = pattern.matcher(temp);
            if (matcher.matches()) {
                firstChar = temp;
                break;
            }
            pattern = Pattern.compile("[a-zA-Z]");
            matcher = pattern.matcher(temp);
            if (matcher.matches()) {
                firstChar = temp;
                break;
            }
            pattern = Pattern.compile("[\u4e00-\u9fa5]");
            matcher = pattern.matcher(temp);
            if (matcher.matches()) {
                firstChar = temp;
                break;
            }
        }
        return firstChar;
    }
}
