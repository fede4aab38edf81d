/*
 * Binds a shared list of Comment beans into RecyclerView rows: author name, a photo or a coloured
 * initial badge, VIP mark, time, text, agree count and the first reply. Each bind wires click,
 * long-click, agree and translate handlers. Agree and translate calls go through two Retrofit
 * services built in the constructor, and delete goes through ExeProtocol. Agree state is looked up
 * in a local CommentAgreeDao store keyed by comment id and user id, so a later bind shows the
 * filled icon. When the context is a ReadActivity, replies are hidden and a tap opens
 * CommentActivityNew instead of calling the CommentCallBack.
 */
package com.zaldenix.headnews.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.CommentActivityNew;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.CommentAgreeDao;
import com.zaldenix.headnews.model.BaseBean;
import com.zaldenix.headnews.model.Comment;
import com.zaldenix.headnews.model.TranslateBean;
import com.zaldenix.headnews.network.ArticleCommentApi;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.network.TranslateApi;
import com.zaldenix.headnews.protocol.NoteDeleteRequest;
import com.zaldenix.headnews.protocol.NoteDeleteResponse;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter keeps the caller's list itself, so a delete here removes the item from the caller's
 * list as well, and getItemCount follows any outside change to it.
 */
public class ReadCommentAdapter extends RecyclerView.Adapter<ReadCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<Comment> list;
    private ArticleCommentApi commentApi;
    private TranslateApi translateApi;
    /**
     * pattern and matcher are scratch state for getFirstChar only, replaced for every character it
     * tests.
     */
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Must be set through setCommentCallBack before a row is tapped outside ReadActivity, because
     * the click handler calls it directly.
     */
    private CommentCallBack commentCallBack;

    /**
     * mContext must be an Activity, because the delete and translate callbacks cast it to
     * Activity. Both API services are created once per adapter here.
     */
    public ReadCommentAdapter(List<Comment> list, Context mContext) {

        this.list = list;
        this.mContext = mContext;
        commentApi = RetrofitUtils.getInstance().getApiService("http://daxue." + Constant.ZALDENIX_CN + "appApi/", ArticleCommentApi.class);
        translateApi = RetrofitUtils.getInstance().getApiService("http://speech.example:9001/test/", TranslateApi.class);
    }

    public void setCommentCallBack(CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.article_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        // The visible name falls back to the user id when the user name is null or empty, and the
        // badge initial below is taken from this same name.
        final Comment bean = list.get(position);
        String name;
        if (TextUtils.isEmpty(bean.getUserName())) {
            name = bean.getUserid();
        } else {
            name = bean.getUserName();
        }
        viewHolder.tv_f_name.setText(name);
        // When the image source equals the server's default no-avatar image, a one-character text
        // badge replaces the photo. getImgSrc must not be null here.
        if (bean.getImgSrc().equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
            viewHolder.img_f_user.setVisibility(View.GONE);
            viewHolder.tv_f_user.setVisibility(View.VISIBLE);
            // The badge colour depends on the character getFirstChar picks. For example, "bob"
            // gives "b", a letter, so the badge is blue. "7up" gives "7" and a Chinese name gives
            // its first character, and both get the green background.
            String s = getFirstChar(name);
            Pattern pattern1 = Pattern.compile("[a-zA-Z]");
            if (pattern1.matcher(s).matches()) {
                viewHolder.tv_f_user.setBackgroundResource(R.drawable.rank_blue);
                viewHolder.tv_f_user.setText(s);

            } else {
                viewHolder.tv_f_user.setBackgroundResource(R.drawable.rank_green);
                viewHolder.tv_f_user.setText(s);
            }
        } else {
            viewHolder.img_f_user.setVisibility(View.VISIBLE);
            viewHolder.tv_f_user.setVisibility(View.GONE);
            Glide.with(mContext).asBitmap().load(bean.getImgSrc())
                    .placeholder(com.zaldenix.lib.R.drawable.defaultavatar).error(com.zaldenix.lib.R.drawable.defaultavatar)
                    .dontAnimate().into(viewHolder.img_f_user);
        }

        // The VIP mark shows for any non-empty value other than "0". For example, "1" shows it,
        // while "0", "" or null hide it.
        if (!"0".equals(bean.getVip()) && !TextUtils.isEmpty(bean.getVip())) {
            viewHolder.img_f_vip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_f_vip.setVisibility(View.GONE);
        }
        // getCreateDate must not be null, since it is trimmed before display.
        viewHolder.tv_f_time.setText(bean.getCreateDate().trim());
        viewHolder.tv_f_comment.setText(bean.getShuoShuo());
        viewHolder.tv_f_num.setText(String.valueOf(bean.getAgreeCount()));
        // Only a return of 1 counts as agreed. The bean's agree flag is overwritten from the local
        // store on every bind, so the store wins over any value from the server.
        if (checkAgree(bean.getId(), ConfigManager.Instance().getUserId() + "") == 1) {
            bean.setAgree(true);
            viewHolder.img_f_agree.setImageResource(R.drawable.agreed);
        } else {
            bean.setAgree(false);
            viewHolder.img_f_agree.setImageResource(R.drawable.agree);
        }
        // backList is a JSON element. The reply block shows only when it is an array with at least
        // one entry and the screen is not a ReadActivity, and then only the first reply is shown.
        // An empty array or any non-array hides it.
        if (bean.getBackList().isJsonArray() && !isReadActivity()) {
            List<Comment> backLists = GsonUtils.toObjectList(bean.getBackList().toString(), Comment.class);
            if (backLists.size() > 0) {
                viewHolder.ll_reply_user.setVisibility(View.VISIBLE);
                Comment backBean = backLists.get(0);
                if (TextUtils.isEmpty(backBean.getUserName())) {
                    viewHolder.tv_reply_user.setText(String.format("@%s", backBean.getUserid()));
                } else {
                    viewHolder.tv_reply_user.setText(String.format("@%s", backBean.getUserName()));
                }
                viewHolder.tv_reply_content.setText(backBean.getShuoShuo());
                viewHolder.tv_reply_time.setText(backBean.getCreateDate());
            } else {
                viewHolder.ll_reply_user.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_reply_user.setVisibility(View.GONE);
        }

        // In ReadActivity a tap opens the full comment screen for the article. topicId must be
        // numeric, or Integer.parseInt throws. Elsewhere a tap on the user's own comment does
        // nothing, and any other tap hands the author id, name and comment id to the callback.
        viewHolder.itemView.setOnClickListener((View v) -> {
            if (isReadActivity()) {
                Intent intent = new Intent(mContext, CommentActivityNew.class);
                intent.putExtra("articleId", Integer.parseInt(bean.getTopicId()));
                mContext.startActivity(intent);
                return;
            }
            if (bean.getUserid().equals(ConfigManager.Instance().getUserId())) {
                return;
            }
            commentCallBack.myItemClicK(bean.getUserid(), bean.getUserName(), bean.getId());
        });

        // The delete dialog opens only when the current user id equals one fixed value. The
        // handler returns true in every case, so the long press is always consumed.
        viewHolder.itemView.setOnLongClickListener((View v) -> {
            if ("5605699".equals(ConfigManager.Instance().getUserId())) {
                new AlertDialog.Builder(mContext).setTitle("提醒").setMessage("是否删除此条评论?").setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    // The finish callback may run off the main thread, so the list change is
                    // posted with runOnUiThread. Only a result of "1" counts as success. Other
                    // results and error() leave the list as it is.
                    ExeProtocol.exe(new NoteDeleteRequest(bean.getId()), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            NoteDeleteResponse noteDeleteResponse = (NoteDeleteResponse) bhr;
                            if (noteDeleteResponse.result.equals("1")) {
                                ((Activity) mContext).runOnUiThread(() -> {
                                    ToastUtil.showToast(HeadNewsApplication.getContext(), "删除成功");

                                    // The bean is removed by object, not by position, and the
                                    // whole list is refreshed because the positions of all later
                                    // rows shift.
                                    list.remove(bean);
                                    notifyDataSetChanged();

                                });
                            }

                        }

                        @Override
                        public void error() {
                        }
                    });
                }).setNegativeButton("取消", (DialogInterface dialog, int which) -> {

                }).show();
            }
            return true;
        });

        // The tap is handled only if the comment is not yet agreed, no agree is pending, and the
        // user id is not "0". The isClick flag is set first, so repeated taps while the request is
        // in flight are ignored.
        viewHolder.img_f_agree.setOnClickListener((View v) -> {
            String userId = ConfigManager.Instance().getUserId();
            Comment data = list.get(position);
            if (!data.isAgree() && !data.isClick() && !"0".equals(userId)) {
                data.setClick(true);
                // The new count comes from the displayed text and is kept in the bean. For example,
                // "12" is shown as 13.
                int num = Integer.parseInt(viewHolder.tv_f_num.getText().toString().trim()) + 1;

                viewHolder.tv_f_num.setText(String.valueOf(num));
                data.setAgreeCount(num);
                // The icon shrinks to zero over 500 ms. When that ends it swaps to the filled icon
                // and bounces back to full size. The listener is cleared before the grow animation
                // so its own end does not run this handler again.
                viewHolder.img_f_agree.animate().scaleY(0).scaleX(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // If the request fails before the shrink finishes, onFailure has already
                        // cleared isClick, so the outline icon is kept.
                        if (data.isClick()) {
                            viewHolder.img_f_agree.setImageResource(R.drawable.agreed);
                        }
                        viewHolder.img_f_agree.animate().setListener(null).scaleX(1).scaleY(1).setDuration(500).setInterpolator(new BounceInterpolator());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The user id is sent as an int. This call follows the earlier "0" check, so any
                // id that reaches it must be numeric for the parse to succeed.
                commentApi.giveFive(ArticleCommentApi.protocol_give_five, bean.getId(), Integer.parseInt(userId)).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                        // The local record is written in any response callback. That record is
                        // what makes checkAgree return 1 on later binds. On failure nothing is
                        // stored, isClick is cleared and the row is rebound.
                        try {
                            CommentAgreeDao commentAgreeDao = new CommentAgreeDao(mContext);
                            commentAgreeDao.saveData(bean.getId(), userId, "agree");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // The count goes back to its old value, and the rebind redraws the text
                        // and icon from the bean. With no local agree record, checkAgree returns
                        // something other than 1, so the outline icon comes back.
                        data.setClick(false);
                        data.setAgreeCount(num - 1);
                        notifyItemChanged(position);
                    }
                });
            }


        });

        // Holders are recycled, so the icon and flag are reset to the untranslated state on every
        // bind.
        viewHolder.img_f_trans.setImageResource(R.drawable.img_en_ch);
        bean.setTrans(false);
        // If the row is showing a translation, a tap restores the original text with no network
        // call. Otherwise a tap asks the translate service for a Chinese version of the comment.
        viewHolder.img_f_trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isTrans()) {
                    viewHolder.img_f_trans.setImageResource(R.drawable.img_en_ch);
                    viewHolder.tv_f_comment.setText(bean.getShuoShuo());
                    bean.setTrans(false);
                } else {
                    translateApi.getTranslate(bean.getShuoShuo(), "tochinese")
                            .enqueue(new Callback<TranslateBean>() {
                                @Override
                                public void onResponse(Call<TranslateBean> call, Response<TranslateBean> response) {
                                    // The response is applied only if the activity is still alive
                                    // and the holder still shows this bean. For example, a bean at
                                    // index 3 whose holder has been recycled to index 10 gives 3
                                    // against 10, so the late result is dropped.
                                    if (!((Activity) mContext).isDestroyed() && list.indexOf(bean) == viewHolder.getAdapterPosition()) {
                                        // trans is set to true even when the result is not "1", so
                                        // the next tap takes the restore branch and shows the
                                        // original text again.
                                        bean.setTrans(true);
                                        TranslateBean body = response.body();
                                        if (body != null && "1".equals(body.getResult())) {
                                            viewHolder.img_f_trans.setImageResource(R.drawable.img_ch_en);
                                            viewHolder.tv_f_comment.setText(body.getSen());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<TranslateBean> call, Throwable t) {
                                    // This return stops a toast from showing once the activity has
                                    // been destroyed.
                                    if (((Activity) mContext).isDestroyed()) {
                                        return;
                                    }
                                    bean.setTrans(false);
                                    ToastUtil.showToast(HeadNewsApplication.getContext(), mContext.getString(com.zaldenix.lib.R.string.network_error));
                                }
                            });
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The screen mode is decided only by the concrete type of the context given to the
     * constructor.
     */
    private boolean isReadActivity() {
        return mContext instanceof ReadActivity;
    }

    /**
     * Each call creates a new DAO and runs a lookup, so every bind makes one local store query for
     * its row.
     */
    private int checkAgree(String topicid, String userid) {
        CommentAgreeDao commentAgreeDao = new CommentAgreeDao(mContext);
        int i = commentAgreeDao.findDataByAll(topicid, userid);
        return i;
    }

    /**
     * 得到该字符串的第一个数字，字母，汉字
     * 如果都不匹配，输出的是"A"
     *
     * @param str : 输入的字符串
     * @return ：string
     */
    private String getFirstChar(String str) {
        // Trace: for "_x", "_" matches none of the three patterns, so c is reset to "A" and the
        // loop goes on, then "x" matches a letter and is returned. For "__", or an empty string
        // where the loop never runs, the result is "A".
        String c = "A";
        for (int i = 0; i < str.length(); i++) {
            c = str.substring(i, i + 1);
            // Each substring is one character long, so "[0-9]*" matches exactly one digit here.
            pattern = Pattern.compile("[0-9]*");
            matcher = pattern.matcher(c);
            if (matcher.matches()) {
                break;
            }
            pattern = Pattern.compile("[a-zA-Z]");
            matcher = pattern.matcher(c);
            if (matcher.matches()) {
                break;
            }
            // This range covers the main CJK Unified Ideographs block, so rarer ideographs outside
            // it fall through to "A".
            pattern = Pattern.compile("[\u4E00-\u9FA5]");
            matcher = pattern.matcher(c);
            if (matcher.matches()) {
                break;
            } else c = "A";
        }
        return c;
    }


    /**
     * Each view is looked up once when the row layout is inflated, and recycled holders reuse
     * these references on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_f_user;
        TextView tv_f_user;
        ImageView img_f_vip;
        TextView tv_f_name;
        ImageView img_f_agree;
        TextView tv_f_num;
        TextView tv_f_comment;
        TextView tv_f_time;
        RelativeLayout rl_f_comment;
        ImageView img_f_trans;
        TextView tv_reply_user;
        TextView tv_reply_content;
        TextView tv_reply_time;
        LinearLayout ll_reply_user;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_f_user = itemView.findViewById(R.id.img_f_user);
            tv_f_user = itemView.findViewById(R.id.tv_f_user);
            img_f_vip = itemView.findViewById(R.id.img_f_vip);
            tv_f_name = itemView.findViewById(R.id.tv_f_name);
            img_f_agree = itemView.findViewById(R.id.img_f_agree);
            tv_f_num = itemView.findViewById(R.id.tv_f_num);
            tv_f_comment = itemView.findViewById(R.id.tv_f_comment);
            tv_f_time = itemView.findViewById(R.id.tv_f_time);
            rl_f_comment = itemView.findViewById(R.id.rl_f_comment);
            img_f_trans = itemView.findViewById(R.id.img_f_trans);
            tv_reply_user = itemView.findViewById(R.id.tv_reply_user);
            tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
            tv_reply_time = itemView.findViewById(R.id.tv_reply_time);
            ll_reply_user = itemView.findViewById(R.id.ll_reply_user);
        }
    }

    /**
     * Implemented by the hosting screen. It receives the author id, author name and comment id
     * when a user taps another user's comment outside ReadActivity.
     */
    public interface CommentCallBack {
        void myItemClicK(String userId, String userName, String commentId);
    }
}
