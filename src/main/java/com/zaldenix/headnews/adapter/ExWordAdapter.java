package com.zaldenix.headnews.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.widget.Player;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.WordEvalActivity;
import com.zaldenix.headnews.model.SearchBean;

import java.util.List;

/**
 * Lists example sentences, each with a play button that streams its sound and an evaluate button
 * that opens WordEvalActivity with the sentence data. One Player is shared by all rows, and the
 * speaker icon's AnimationDrawable is kept in anim. The player's callbacks start that animation
 * when playback succeeds and reset it when playback completes, so the anim field links each click
 * to those callbacks.
 */
public class ExWordAdapter extends RecyclerView.Adapter<ExWordAdapter.MyViewHolder> {
    private Context mContext;
    private List<SearchBean.TextDataBean> list;
    private Player player;
    /**
     * The animation of the icon last tapped. Player callbacks act on whatever this field holds
     * when they fire.
     */
    private AnimationDrawable anim;
    /**
     * Position of the last row started; -1 means nothing has played yet.
     */
    private int oldPosition=-1;

    public ExWordAdapter(Context context, List<SearchBean.TextDataBean> dataBeanList){
        this.mContext = context;
        this.list = dataBeanList;

        player = new Player(mContext, new OnPlayStateChangedListener() {
            @Override
            public void setPlayTime(String currentTime, String totalTime) {

            }

            @Override
            public void playCompletion() {
                anim.selectDrawable(0);
                anim.stop();
            }

            @Override
            public void playSuccess() {
                anim.start();
            }

            @Override
            public void playFaild() {

            }
        });
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ex_word_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SearchBean.TextDataBean bean = list.get(position);
        // Positions are shown 1-based, so position 0 is shown as "1.".
        holder.tv_index.setText((position + 1) + ".");
        holder.tv_content.setText(test1(bean.getSentence()));
        holder.tv_content_cn.setText(bean.getSentence_cn());
        holder.img_play.setColorFilter(mContext.getResources().getColor(R.color.blue_comment));
        holder.img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the row that is playing pauses it and resets its icon to frame
                // 0. Any other tap stops the previous icon and starts this row instead.
                if (oldPosition == position && player.isPlaying()) {
                    player.pause();
                    anim.selectDrawable(0);
                    anim.stop();
                    return;
                }
                if (anim != null) {
                    anim.selectDrawable(0);
                    anim.stop();
                }
                oldPosition = position;
                // Relies on the play button's drawable being an AnimationDrawable. The animation
                // itself starts only in playSuccess, once playback has actually begun.
                anim = (AnimationDrawable) ((ImageView) v).getDrawable();
                Log.e("ExWordAdapter", "wordPlayer getSoundText " + bean.getSoundText());
                player.playUrl(bean.getSoundText());
            }
        });

        holder.img_eval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WordEvalActivity.class);
                intent.putExtra("content", bean.getSentence());
                intent.putExtra("contentCn", bean.getSentence_cn());
                intent.putExtra("contentUrl", bean.getSoundText());
                // Sends the three fields both as separate extras and inside the whole bean under
                // "DATA".
                intent.putExtra("DATA", bean);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_index,tv_content,tv_content_cn;
        ImageView img_play,img_eval;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_content_cn = itemView.findViewById(R.id.tv_content_cn);
            img_play = itemView.findViewById(R.id.img_play);
            img_eval = itemView.findViewById(R.id.img_eval);
        }
    }

    /**
     * Collapses each run of two or more spaces into one space, then trims the ends. For example, "
     * a   b " becomes " a b " and then "a b".
     */
    private String test1(String str) {
        str = str.replaceAll(" {2,}", " ");
        str = str.trim();
        return str;
    }

    /**
     * Pauses the audio and freezes the icon on its current frame, without resetting it to frame 0
     * as the click handler does.
     */
    public void onPause() {
        if (player.isPlaying()) {
            player.pause();
            anim.stop();
        }
    }
}
