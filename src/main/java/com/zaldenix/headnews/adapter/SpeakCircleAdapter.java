/*
 * Binds each spoken-recording entry into a RecyclerView row with avatar, name, optional VIP icon,
 * title, score badge, time and agree count, and wires three taps per row. The play tap drives the
 * shared Player, and rebinding the row at clickPosition redraws its spread animation only while
 * that player reports playing. Player callbacks and the row tap post messages to handler, which
 * rebinds the playing row or loads the linked article and opens ReadActivity. The agree tap
 * updates the row at once, sends giveFive, and on success records the agree in CommentAgreeDao.
 * Each bind reads that DAO back through checkAgree to choose the agree icon.
 */
package com.zaldenix.headnews.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.widget.Player;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.CommentAgreeDao;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.BaseBean;
import com.zaldenix.headnews.model.SpeakCircleBean;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.network.SpeakCircleApi;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.util.AnimSpread;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists spoken recordings. All rows share one player, so only one plays at a time; clickPosition
 * tracks the row that started it.
 */
public class SpeakCircleAdapter extends RecyclerView.Adapter<SpeakCircleAdapter.MyViewHolder> {
    private Context mContext;
    private List<SpeakCircleBean.DataBean> list = new ArrayList<>();
    private ImageView tempVoice;
    /**
     * Holds the one topic id that handler message 7 sends in its article request; each row tap
     * clears it and adds a new id before posting.
     */
    private List<Integer> ids = new ArrayList<>();
    private SpeakCircleApi speakCircleApi;
    /**
     * -1 until the first play tap; after that it holds the last row whose play tap started a
     * recording.
     */
    private int clickPosition = -1;
    private Player mediaPlayer;
    private int voiceCount;

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later changes appear
     * once the adapter is notified.
     */
    public SpeakCircleAdapter(Context context, List<SpeakCircleBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
        speakCircleApi = RetrofitUtils.getInstance().getApiService("http://voa." + Constant.ZALDENIX_CN + "voa/", SpeakCircleApi.class);
        initPlayer();
    }

    /**
     * Creates the shared player only when none exists, so the repeat call in each play tap leaves
     * the current player and its playback alone.
     */
    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new Player(mContext, new OnPlayStateChangedListener() {
                @Override
                public void setPlayTime(String times, String timeTotle) {
                }

                @Override
                public void playSuccess() {

                }

                // Failure takes the same message-0 path as completion, so a URL that fails to play
                // also clears the row's animation.
                @Override
                public void playFaild() {
                    handler.sendEmptyMessage(0);

                }

                @Override
                public void playCompletion() {
                    // Completion goes through handler message 0, which rebinds the row that
                    // started playback so its spread animation is cleared.
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }

    @NonNull
    @Override
    public SpeakCircleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_speak_circle, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holders are recycled, so every branch below sets both states of its view rather than only
     * the non-default one.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SpeakCircleBean.DataBean data = list.get(position);
        holder.sen_index.setText(data.getIdIndex() + "");
        GitHubImageLoader.Instace(mContext).setPic(data.getUserid(), holder.comment_image);
        // Only the exact string "0" hides the VIP icon; any other value shows it.
        if (data.getVip().equals("0")) {
            holder.comment_name.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_speak_vip);
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.comment_name.setCompoundDrawables(null, null, drawable, null);
        }

        // Falls back to the user id when the name is empty or is the literal text "null".
        if (TextUtils.isEmpty(data.getUserName()) || "null".equals(data.getUserName())) {
            holder.comment_name.setText(data.getUserid());
        } else {
            holder.comment_name.setText(data.getUserName());
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            holder.ll_title.setVisibility(View.VISIBLE);
            holder.comment_text.setText(data.getTitle());
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }
        holder.tv_num_agree.setText(data.getAgreeCount());
        // The DAO result also overwrites isAgree on every bind, so the agreed state follows the
        // local record; a result of 1 means agreed.
        int result = checkAgree(data.getId(), "" + ConfigManager.Instance().getUserId());
        if (result == 1) {
            data.setAgree(true);
            holder.image_comment_agree.setImageResource(R.drawable.icon_speak_agree);
            holder.tv_num_agree.setTextColor(Color.parseColor("#333333"));
        } else {
            data.setAgree(false);
            holder.image_comment_agree.setImageResource(R.drawable.icon_speak_unagree);
            holder.tv_num_agree.setTextColor(Color.parseColor("#CACCD7"));
        }
        if (data.getShuoShuoType() == 4) {
            holder.compose_image.setVisibility(View.GONE);
        } else {
            holder.compose_image.setVisibility(View.GONE);
        }
        // Scores above 50 show the number on the pass background; e.g. 51 shows "51", while 50
        // shows an empty badge on the fail background.
        if (data.getScore() > 50) {
            holder.comment_score.setBackground(mContext.getResources().getDrawable(R.drawable.icon_speak_score_bg));
            holder.comment_score.setText(data.getScore() + "");
        } else {
            holder.comment_score.setBackground(mContext.getResources().getDrawable(R.drawable.icon_speak_score_fail_bg));
            holder.comment_score.setText("");
        }
        // Clears the animation first so a recycled holder never keeps it; it is turned back on
        // only for the row that started playback, and only while the player is playing.
        holder.anim_spread.setIsDraw(false);
        holder.comment_time.setText(data.getCreateDate().trim());
        if (clickPosition == position) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                holder.anim_spread.setIsDraw(true);
            }
        }

        holder.audio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPlayer();
                // A second tap on the playing row pauses it; any other case, including a tap on a
                // paused row, calls playUrl again.
                if (clickPosition == position && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    holder.anim_spread.setIsDraw(false);
                } else {
                    if (clickPosition != position) {
                        // The rebind runs after clickPosition has already moved to this row, so
                        // the old row binds with its animation off.
                        notifyItemChanged(clickPosition);
                    }
                    clickPosition = position;
                    mediaPlayer.playUrl("http://voa." + Constant.ZALDENIX_CN + "voa/" + data.getShuoShuo());
                    holder.anim_spread.setIsDraw(true);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.clear();
                // Replaces ids with this row's topic id; the request itself is built later when
                // handler handles message 7.
                ids.add(Integer.valueOf(data.getTopicid()));
                handler.sendEmptyMessage(7);
            }
        });
        holder.image_comment_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = ConfigManager.Instance().getUserId();
                SpeakCircleBean.DataBean dataBean = list.get(position);
                // Agreeing works only once: not when the DAO already shows an agree, not while an
                // earlier tap's request is pending (isClick), and not when the user id is "0".
                if (!dataBean.isAgree() && !dataBean.isClick() && !"0".equals(userId)) {
                    //显示数字，并修改图片
                    dataBean.setClick(true);
                    // The new count comes from the text on screen plus one, e.g. "12" becomes 13,
                    // and is stored in the bean so a later rebind shows it.
                    int agreeNum = Integer.parseInt(holder.tv_num_agree.getText().toString().trim()) + 1;
                    holder.tv_num_agree.setText(String.valueOf(agreeNum));
                    dataBean.setAgreeCount(String.valueOf(agreeNum));
                    // The icon shrinks to zero over 500 ms, then swaps to the agreed image and
                    // bounces back.
                    holder.image_comment_agree.animate().scaleY(0).scaleX(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.image_comment_agree.setImageResource(R.drawable.icon_speak_agree);
                            holder.tv_num_agree.setTextColor(Color.parseColor("#333333"));
                            // The listener is cleared because the animator keeps it across
                            // animate() calls; otherwise this grow step's end would call this
                            // method again without end.
                            holder.image_comment_agree.animate().setListener(null).scaleX(1).scaleY(1).setDuration(500).setInterpolator(new BounceInterpolator());

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    //访问网络
                    speakCircleApi.giveFive("61001", data.getId(), Integer.parseInt(userId)).enqueue(new retrofit2.Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            // Any response, whatever its body, saves the agree locally, and later
                            // binds then show it through checkAgree. DAO errors are only printed.
                            try {
                                CommentAgreeDao commentAgreeDao = new CommentAgreeDao(mContext);
                                commentAgreeDao.saveData(data.getId(), userId, "agree");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            // Undoes the count and the pending flag, e.g. 13 back to 12, then
                            // rebinds the row; the icon goes back to the un-agreed image because
                            // no DAO record was saved.
                            dataBean.setClick(false);
                            dataBean.setAgreeCount(String.valueOf(agreeNum - 1));
                            notifyItemChanged(position);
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
     * After pausing, isPlaying is false, so rebinding the last started row turns its animation
     * off.
     */
    public void stopPLayer() {
        mediaPlayer.pause();
        notifyItemChanged(clickPosition);
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the adapter,
     * so the view updates posted from player and network callbacks run there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message codes: 7 opens the article for ids, 0 means playback finished or failed, and
            // 9 shows the failure toast.
            switch (msg.what) {
                case 7:
                    //原文被点击
                    ExeProtocol.exe(new GetArticlesByIdsRequest(ids), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            GetArticlesByIdsResponse response = (GetArticlesByIdsResponse) bhr;
                            if (response.articles != null && response.articles.size() > 0) {
                                Article article = response.articles.get(0);
                                Intent intent = new Intent(mContext, ReadActivity.class);
                                intent.putExtra("article", article);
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
                case 0:
                    // Rebinding that row checks isPlaying again, so after completion or failure
                    // its animation is drawn off.
                    notifyItemChanged(clickPosition);
                    break;
                case 9:
                    CustomToast.showToast(HeadNewsApplication.getContext(), "获取原文失败");
                    break;
            }
        }
    };

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sen_index;
        public RelativeLayout sen_re;
        public TextView comment_time;
        public TextView comment_text;
        public TextView comment_score;
        public ImageView compose_image;
        public ImageView audio_image;
        public ImageView image_comment_agree;
        public CircleImageView comment_image;
        public TextView tv_num_agree;
        public AnimSpread anim_spread;
        public LinearLayout ll_title;
        public TextView comment_name;

        public MyViewHolder(View view) {
            super(view);
            // Looks each child view up once per holder so binds don't search the layout again.
            tv_num_agree = view.findViewById(R.id.tv_num_agree);
            sen_re = view.findViewById(R.id.sen_re);
            ll_title = view.findViewById(R.id.ll_title);
            anim_spread = view.findViewById(R.id.anim_spread);
            comment_score = view.findViewById(R.id.comment_score);
            comment_text = view.findViewById(R.id.comment_text);
            comment_time = view.findViewById(R.id.comment_time);
            image_comment_agree = view.findViewById(R.id.image_comment_agree);
            sen_index = view.findViewById(R.id.sen_index);
            comment_image = view.findViewById(R.id.comment_image);
            comment_name = view.findViewById(R.id.comment_name);
            compose_image = view.findViewById(R.id.compose_image);
            audio_image = view.findViewById(R.id.audio_image);
        }
    }

    //查找自己是否点赞过
    private int checkAgree(String id, String userId) {
        // Opens a new DAO on each call, so each bind does one lookup for this entry and the
        // current user.
        CommentAgreeDao commentAgreeDao = new CommentAgreeDao(mContext);
        return commentAgreeDao.findDataByAll(id, userId);
    }
}
