/*
 * Shows a ranked list of comments, each with its index, avatar, name, score, date and either text
 * or a compose image, and plays the item's audio when its speaker icon is tapped. A single Player
 * is shared by all rows, and only one icon animates at a time. The animation runs on the handler
 * by reposting message 1 every 500 ms, and the icon last started is kept in tempVoice. Clicks,
 * playback completion and stopPLayer all cancel those messages through the same handler, so the
 * animation always stops through it.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.widget.Player;
import com.zaldenix.headnews.model.ReadAudioBean;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CommentRankAdapter extends RecyclerView.Adapter<CommentRankAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list directly and
     * getItemCount reflects any later change to it.
     */
    private List<ReadAudioBean.DataBean> list = new ArrayList<>();
    private Player mediaPlayer;
    /**
     * The speaker icon most recently animated; a new click resets it to its idle frame before
     * another icon starts.
     */
    private ImageView tempVoice;
    /**
     * Frame counter read modulo 3 by the handler; it is reset to 0 each time an animation starts,
     * so every animation begins on frame f1.
     */
    private int voiceCount;

    public CommentRankAdapter(Context context, List<ReadAudioBean.DataBean> list){
        mContext = context;
        this.list = list;
        if (mediaPlayer==null){
            // Field initializers run before this constructor body, so handler already exists when
            // playCompletion uses it to stop the animation.
            mediaPlayer = new Player(mContext, new OnPlayStateChangedListener() {
                @Override
                public void setPlayTime(String currentTime, String totalTime) {

                }

                @Override
                public void playCompletion() {
                    handler.removeMessages(1);
                }

                @Override
                public void playSuccess() {

                }

                @Override
                public void playFaild() {

                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(com.zaldenix.headnews.R.layout.item_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ReadAudioBean.DataBean dataBean = list.get(position);
        // Adding "" forces string concatenation so the int is shown as text; setText with an int
        // would be treated as a resource id.
        holder.sen_index.setText(dataBean.getRealIndex()+"");
        GitHubImageLoader.Instace(mContext).setPic(dataBean.getUid(),holder.comment_image);
        // An empty user name falls back to the uid; a null name is not equal to "" and is set as
        // is.
        if ("".equals(dataBean.getUserName())){
            holder.comment_name.setText(dataBean.getUid());
        }else holder.comment_name.setText(dataBean.getUserName());

        // Type 4 items show only the compose image and hide the text and the sen_re block; every
        // other type shows the text. Both branches set all three views because recycled rows keep
        // their old visibility.
        if (dataBean.getShuoshuotype()==4){
            holder.compose_image.setVisibility(View.VISIBLE);
            holder.comment_text.setVisibility(View.GONE);
            holder.sen_re.setVisibility(View.GONE);
        }else {
            holder.compose_image.setVisibility(View.GONE);
            holder.comment_text.setVisibility(View.VISIBLE);
            holder.comment_text.setText(dataBean.getContent());
            holder.sen_re.setVisibility(View.VISIBLE);
        }

        holder.comment_score.setText(dataBean.getScore()+"分");
        holder.comment_time.setText(dataBean.getCreateDate());
        holder.audio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    // The shared player is reset before each new URL, so a tap on any row cuts off
                    // whatever was playing.
                    mediaPlayer.reset();
                }
                if (tempVoice!=null){
                    // removeMessages without an object cancels every pending frame, not only the
                    // previous icon's.
                    handler.removeMessages(1);
                    tempVoice.setImageResource(R.drawable.chatfrom_voice_playing_new_f3);
                }

                // The audio address is built from a fixed host prefix, the configured domain
                // constant and the item's getShuoShuo path.
                mediaPlayer.playUrl("http://voa."+ Constant.ZALDENIX_CN +"voa/"+dataBean.getShuoShuo());
                // v is the audio_image itself, and findViewById checks the view it is called on
                // first, so this returns the tapped icon.
                voiceAnimation(v.findViewById(com.zaldenix.headnews.R.id.audio_image));

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment_score,comment_text,comment_time,comment_name,sen_index;
        RelativeLayout sen_re;
        ImageView comment_image,compose_image,audio_image;
        public MyViewHolder(View itemView) {
            super(itemView);
            comment_score=itemView.findViewById(com.zaldenix.headnews.R.id.comment_score);
            comment_text=itemView.findViewById(com.zaldenix.headnews.R.id.comment_text);
            comment_time=itemView.findViewById(com.zaldenix.headnews.R.id.comment_time);
            sen_re=itemView.findViewById(com.zaldenix.headnews.R.id.sen_re);
            sen_index=itemView.findViewById(com.zaldenix.headnews.R.id.sen_index);
            comment_image=itemView.findViewById(com.zaldenix.headnews.R.id.comment_image);
            comment_name=itemView.findViewById(com.zaldenix.headnews.R.id.comment_name);
            compose_image=itemView.findViewById(com.zaldenix.headnews.R.id.compose_image);
            audio_image=itemView.findViewById(com.zaldenix.headnews.R.id.audio_image);
        }
    }

    /**
     * Each message 1 sets one frame of the icon in msg.obj and queues the next one 500 ms later.
     * For example, voiceCount 0, 1, 2, 3 gives f1, f2, f3, f1, so the loop continues until its
     * messages are removed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (voiceCount % 3 == 0) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.chatfrom_voice_playing_new_f1);
                    } else if (voiceCount % 3 == 1) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.chatfrom_voice_playing_new_f2);
                    } else if (voiceCount % 3 == 2) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.chatfrom_voice_playing_new_f3);
                    }
                    voiceCount++;
                    handler.sendMessageDelayed(handler.obtainMessage(1, msg.obj), 500);
                    break;
            }
        }

    };
    private void voiceAnimation(View v) {
        // Cancels only messages whose obj is this view, then sends the first frame right away
        // instead of waiting 500 ms.
        voiceStopAnimation(v);
        voiceCount = 0;
        tempVoice = (ImageView) v;
        handler.obtainMessage(1, v).sendToTarget();
    }
    private void voiceStopAnimation(View v) {
        handler.removeMessages(1, v);
    }

    /**
     * Stops playback and cancels all pending frames. The icon keeps whichever frame it last
     * showed.
     */
    public void stopPLayer() {
        mediaPlayer.stop();
        handler.removeMessages(1);
    }
}
