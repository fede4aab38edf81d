/*
 * Runs a RecyclerView of article sentences for read-aloud practice. Each row shows the English and
 * Chinese text, and the selected row (clilcPosition) opens controls to play that sentence's slice
 * of the article audio, record the user, play the recording back, send the scored recording to a
 * ranking, and share it. onBindViewHolder restores saved scores from ArticleEvaluateDao and stores
 * the selected row's bean, holder and recording path in clicBean, sentenceViewHolder and
 * cliAudioPath, which every listener and the Handler then act on. One Handler re-posts itself
 * every 300 ms to drive the progress rings, and it receives results from background threads and
 * network callbacks by message code. The flags isStopEvaluate, isEvaluating and isUploadVoice
 * block a second recording, evaluation or upload while one is running.
 */
package com.zaldenix.headnews.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.AddCreditsRequest;
import com.zaldenix.core.protocol.AddCreditsResponse;
import com.zaldenix.core.util.CommonStudyRecordUtil;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.Player;
import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headlinelibrary.event.HeadlinePlayEvent;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.NewVipCenterActivity;
import com.zaldenix.headnews.activity.ReadEvaActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.event.PauseMixPlayerEvent;
import com.zaldenix.headnews.event.ReadEvaEvent;
import com.zaldenix.headnews.fragment.ReadEvaFragment;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.model.ArticleEvaluateBean;
import com.zaldenix.headnews.model.EvaluateBean;
import com.zaldenix.headnews.protocol.EvaluateRequset;
import com.zaldenix.headnews.util.MediaRecordHelper;
import com.zaldenix.headnews.util.iflytek.ResultParse;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.LogUtils;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.play.IJKPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

/**
 * 精听评测界面适配器
 */

public class ReadEvaAdapter extends RecyclerView.Adapter<ReadEvaAdapter.SentenceViewHolder> {

    /**
     * Besides inflating views and building dialogs, this is cast to ReadEvaActivity to request the
     * record permission and to refresh data, so those paths need that activity as the context.
     */
    private Context mContext;
    /**
     * Reassigned on every bind, so it holds whichever row was bound last; listeners read clicBean
     * instead.
     */
    private ArticleDetail bean;
    /**
     * Audio of the whole article; each sentence is played by seeking into this one stream.
     */
    private String soundUrl;
    private List<ArticleDetail> searchBeanList = new ArrayList<>();
    /**
     * Index of the expanded row. Only the bind of this position fills clicBean, sentenceViewHolder
     * and cliAudioPath, and values of 5 or more trigger the non-VIP limits.
     */
    public int clilcPosition = 0;//点击位置
    /**
     * Created on the first sentence-play tap and set back to null by stopAllPlayer, so the next
     * tap builds a new one.
     */
    private IJKPlayer sentencePlayer;//句子音频在线音频
    /**
     * Last polled playback position in milliseconds, written by the SENTENCEPLAY_FALG tick and
     * reset to 0 when the selection changes.
     */
    private int currentPlay_sen = 0;
    private Player wordPlayer;//单词播放

    private Player myRecordPlayer;//本地录音播放
    /**
     * Last polled position of the recording. A value above 0 and below the duration makes the play
     * button resume instead of starting over.
     */
    private int currentPlay_record = 0;

    /**
     * Bean of the selected row, captured during its bind; every action, Handler message and upload
     * uses it.
     */
    private ArticleDetail clicBean;
    /**
     * Holder of the selected row. All progress-ring and icon updates from the Handler go to this
     * holder's views.
     */
    private SentenceViewHolder sentenceViewHolder;//点击的itemView
    /**
     * Local store of evaluation results, looked up by an int made from newsId, paraId and idIndex
     * written one after another.
     */
    private ArticleEvaluateDao artRvaDao;
    private ValReadAdapterInteraction valReadAdapterInteraction;//通知activity停止播放
    public MediaRecordHelper mediaRecordHelper;//录音
    /**
     * Built during the selected row's bind as APP_DATA_PATH + userId + "/" + newsId + paraId +
     * idIndex + ".mp4". Recording writes here and playback and evaluation read from here.
     */
    public String cliAudioPath;//本地录音文件的路径

    /**
     * Handler message codes for the two playback ticks; the Handler also uses the plain numbers 2
     * to 20 as other codes.
     */
    private static final int SENTENCEPLAY_FALG = 0;//播放句子音频
    private static final int MYRECORDPLAY_FLAG = 1;//播放录音音频
    /**
     * True from the accepted send tap until the ranking upload callback finishes, so repeated taps
     * only show a toast.
     */
    private boolean isUploadVoice = false;
    /**
     * Kept in a field so the button lambdas can dismiss the same login prompt they belong to.
     */
    private MaterialDialog dialog;
    /**
     * Shown by message 3 and dismissed by message 4 around the ranking upload.
     */
    private Dialog mWaittingDialog;
    /**
     * Set on the background thread just before the evaluation post; while true, switching rows,
     * recording again and submitting again are refused.
     */
    private boolean isEvaluating = false; //true时提示请求中请勿重复提交
    /**
     * True from the start of a recording until dismissDia, pauseAllPlayer, stopAllPlayer or a row
     * switch stops it; the record button uses it to choose between start and stop.
     */
    private boolean isStopEvaluate = false; //true录音中标志

    private boolean isPrepared = false;
    /**
     * paraId + idIndex of the sentence being evaluated. Message 11 compares it with the current
     * selection before saving a result.
     */
    private String flag;

    public ReadEvaFragment readEvaFragment;

    /**
     * searchBeans must not be empty, because the first item's newsId is read here to start the
     * study record.
     */
    public ReadEvaAdapter(Context context, String url, List<ArticleDetail> searchBeans, ValReadAdapterInteraction interaction) {
        this.mContext = context;
        this.soundUrl = url;
        this.searchBeanList = searchBeans;
        this.valReadAdapterInteraction = interaction;
        mWaittingDialog = new WaittingDialog.Builder(context).create();
        mediaRecordHelper = new MediaRecordHelper();
        artRvaDao = new ArticleEvaluateDao(context);

        //开始学习进行记录
        CommonStudyRecordUtil.groundRecordStart(searchBeans.get(0).getNewsId());
    }


    @Override
    public SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SentenceViewHolder holder = new SentenceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_sentence, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final SentenceViewHolder holder, final int position) {
        // Sets the shared bean field; everything below works on the row at this position.
        bean = searchBeanList.get(position);

        // The number shown is one-based, so position 0 displays "1".
        holder.text_index.setText(position + 1 + "");
        holder.sen_en.setText(bean.getSentence().trim());
        holder.sen_zh.setText(bean.getSentence_cn().trim());


        // An end time that is empty or "0.0" means the sentence has no audio slice. Such rows hide
        // the Chinese line too, and sentence playback for them is refused further down.
        if (!"".equals(bean.getEndTime()) && !"0.0".equals(bean.getEndTime())) {
            //有中文和音频
            holder.sen_zh.setVisibility(View.VISIBLE);
        } else {
            //没有音频和中文
            holder.sen_zh.setVisibility(View.GONE);
        }


        //分享按钮未显示
        holder.sen_read_share.setVisibility(View.GONE);

        //获取本地录音
        ArticleEvaluateBean articleEvaluateBean = artRvaDao.findDataById(
                Integer.parseInt(bean.getNewsId() + "" + bean.getParaId() + bean.getIdIndex()), ConfigManager.Instance().getUserId());

        // The lookup above parses the digits of newsId, paraId and idIndex written together, e.g.
        // 123, 2 and 4 give 12324. A result counts as saved only when it has a non-empty audio
        // URL.
        if (articleEvaluateBean != null && articleEvaluateBean.audiourl != null && !"".equals(articleEvaluateBean.audiourl)) {
            LogUtils.e("单句===" + articleEvaluateBean.audiourl);
            bean.setRead(true);
            // Word scores are stored as one comma-separated string. The trailing comma written by
            // message 11 is dropped by String.split, leaving one entry per word.
            if (!TextUtils.isEmpty(articleEvaluateBean.wordscore)) {
                String[] wordsscore = articleEvaluateBean.wordscore.split(",");
                bean.setWordscores(wordsscore);
            }
            // totalscore is the 0-100 value saved by message 11, not the raw service score.
            bean.setScore(articleEvaluateBean.totalscore);

            // Without this object, the later calls to getEvaluateBean().getURL() when playing,
            // sending or sharing would fail with a null pointer.
            bean.setEvaluateBean(new EvaluateBean());//不创建对象 空指针
            bean.getEvaluateBean().setURL(articleEvaluateBean.audiourl);
        }


        // The shared selection fields are refreshed only here, so they stay correct only after a
        // notifyDataSetChanged has rebound the new selected position.
        if (clilcPosition == position) {//对应点击的position
            sentenceViewHolder = holder;//holder
            clicBean = bean;
            cliAudioPath = Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId()
                    + "/" + clicBean.getNewsId() + clicBean.getParaId() + clicBean.getIdIndex() + ".mp4";
            // Resets the selected row's ring. Its icon stays as it was, so an icon already
            // switched to stop is kept.
            holder.sen_play.setProgress(0);
            holder.bottom_view.setVisibility(View.VISIBLE);
            holder.sep_line.setVisibility(View.VISIBLE);
        } else {
            //底部图标重置
            holder.bottom_view.setVisibility(View.GONE);
            holder.sep_line.setVisibility(View.GONE);
            // Holders are recycled, so rows that are not selected need their play icons and rings
            // reset, or an old row would still look like it is playing.
            holder.sen_play.setBackgroundResource(R.drawable.sen_play);
            holder.sen_play.setProgress(0);

            holder.sen_read_play.setBackgroundResource(R.drawable.play_ok);
            holder.sen_read_play.setProgress(0);
        }

        //显示录音的播放、发送、分数按钮
        if (bean.isRead()) {
            holder.sen_read_play.setVisibility(View.VISIBLE);
            holder.sen_read_send.setVisibility(View.VISIBLE);
            holder.sen_read_result.setVisibility(View.VISIBLE);

            //判断单词发音正确与否，如果错误，红色标注
            holder.sen_en.setText(ResultParse.getSenResultLocal(bean.getWordscores(), bean.getSentence()));
            holder.sen_en.setTypeface(Typeface.DEFAULT_BOLD);

            // Picks the score badge text and background from the 0-100 score.
            setReadScoreViewContent(holder, bean.getScore());

            //分享按钮显示
            if (bean.getShuoshuoId() != 0) {
                holder.sen_read_share.setVisibility(View.VISIBLE);
            }
        } else {
            holder.sen_read_play.setVisibility(View.GONE);
            holder.sen_read_send.setVisibility(View.GONE);
            holder.sen_read_result.setVisibility(View.GONE);

            holder.sen_en.setTypeface(Typeface.DEFAULT);
        }

        /**
         * 整个条目点击事件---获取点击条目的bean
         */
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so its playback and
                // recording keep going.
                if (clilcPosition == holder.getAdapterPosition()) {
                    return;
                }

                Log.e("ReadEvaAdapter", "rootView isEvaluating " + isEvaluating);
                Log.e("ReadEvaAdapter", "rootView isStopEvaluate " + isStopEvaluate);
                // Switching rows is blocked while recording or waiting for an evaluation, because
                // the result is written into clicBean and sentenceViewHolder.
                if (isEvaluating || isStopEvaluate) {
                    CustomToast.showToast(HeadNewsApplication.getContext(), "正在评测中，请完成后再选择其它条目", 1000);
                    return;
                }

                // Clears the saved positions so the new row's playback starts from the beginning
                // instead of resuming the old row's offset.
                currentPlay_sen = 0;
                currentPlay_record = 0;

                clilcPosition = holder.getAdapterPosition();
                Log.e("tag", holder.getAdapterPosition() + "");
                // Pausing and removing the tick here stops the Handler from driving the old
                // holder's ring once the selection moves.
                if (sentencePlayer != null && sentencePlayer.isPlaying()) {
                    sentencePlayer.pause();
                    handler.removeMessages(SENTENCEPLAY_FALG);
                }

                if (myRecordPlayer != null && myRecordPlayer.isPlaying()) {
                    myRecordPlayer.pause();
                    handler.removeMessages(MYRECORDPLAY_FLAG);
                }

                // An unfinished recording is dropped without being submitted. The pending
                // auto-stop message 2 stays queued, but dismissDia does nothing once
                // isStopEvaluate is false.
                if(mediaRecordHelper!=null&& mediaRecordHelper.isRecording){
                    mediaRecordHelper.stop_record();
                    handler.removeMessages(16);
                    sentenceViewHolder.sen_i_read.setProgress(0);
                    sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
                    isStopEvaluate=false;
                }

                // Rebinding every row lets the new selected position fill clicBean,
                // sentenceViewHolder and cliAudioPath, and collapses the old row.
                notifyDataSetChanged();
            }
        });


        /**
         * 播放句子音频
         * */
        holder.sen_play.setOnClickListener(view -> {

            // Without VIP only the first five rows (positions 0 to 4) may play their sentence
            // audio.
            if (clilcPosition >= 5 && ConfigManager.Instance().getIsVip() < 1) {
                ToastUtil.showToast(HeadNewsApplication.getContext(), "升级VIP后可播放更多句子");
                return;
            }

            // Code 1 leaves the sentence player alone so that the branches below can toggle it
            // themselves.
            pauseAllPlayer(1);

            if (TextUtils.isEmpty(clicBean.getEndTime()) || "0.0".equals(clicBean.getEndTime())) {
                ToastUtil.showToast(HeadNewsApplication.getContext(), "暂无本句音频");
                return;
            }

            // First play: prepare the whole article stream. Once prepared, it seeks to the
            // sentence start in milliseconds (timing "12.5" gives 12500) and starts the tick,
            // which stops at the end time.
            if (sentencePlayer == null) {
                CommonStudyRecordUtil.recordStop("zaldenix", "0");
                sentencePlayer = new IJKPlayer();
                sentencePlayer.initialize(soundUrl);
                sentencePlayer.prepareAndPlay();
                sentencePlayer.setOnPreparedListener(iMediaPlayer -> {
                    Log.e("ReadEvaAdapter", "ijkPlayer initialize is setOnPreparedListener ");
                    if (sentencePlayer != null && clicBean != null) {
                        sentencePlayer.seekTo((int) (Float.parseFloat(clicBean.getTiming()) * 1000));
                    }
                    handler.sendEmptyMessage(SENTENCEPLAY_FALG);
                });

            } else if (sentencePlayer.isPlaying() && sentencePlayer.getMediaPlayer().isPlaying()) {
                CommonStudyRecordUtil.recordStop("zaldenix", "0");
                sentencePlayer.pause();
                resetStateSenPlay();
            } else {
                //音频是否获取结束，获取结束才能seek,start精准播放
                if (sentencePlayer.isAlreadyGetPrepared()) {
                    int time = (int) (Float.parseFloat(clicBean.getTiming()) * 1000);
                    sentenceViewHolder.sen_play.setBackgroundResource(R.drawable.sen_stop);
                    sentencePlayer.seekTo(time);
                    sentencePlayer.start();
                    handler.sendEmptyMessage(SENTENCEPLAY_FALG);
                } else {
                    sentencePlayer.initialize(soundUrl);
                    sentencePlayer.prepareAndPlay();
                    sentencePlayer.setOnPreparedListener(iMediaPlayer -> {
                        Log.e("ReadEvaAdapter", "ijkPlayer prepareAndPlay is setOnPreparedListener ");
                        if (sentencePlayer != null && clicBean != null) {
                            sentencePlayer.seekTo((int) (Float.parseFloat(clicBean.getTiming()) * 1000));
                        }
                        handler.sendEmptyMessage(SENTENCEPLAY_FALG);
                    });
                }
            }
        });

        //播放本地录音
        holder.sen_read_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 leaves the recording player alone so this tap can toggle it.
                pauseAllPlayer(2);
                // The player is created once and reused. playSuccess starts the ring tick and
                // playCompletion resets the icon and ring.
                if (myRecordPlayer == null) {
                    myRecordPlayer = new Player(mContext, new OnPlayStateChangedListener() {
                        @Override
                        public void setPlayTime(String type, String text) {

                        }

                        @Override
                        public void playSuccess() {
                            handler.sendEmptyMessage(MYRECORDPLAY_FLAG);

                        }

                        @Override
                        public void playFaild() {

                        }

                        @Override
                        public void playCompletion() {
                            resetStateSenReadPlay();
                        }
                    });
                }

                if (myRecordPlayer.isPlaying()) {
                    myRecordPlayer.pause();
                    resetStateSenReadPlay();
                } else {
                    // Resumes only a recording stopped partway through. At 0, or once the position
                    // reaches the duration, it falls through and loads the file again.
                    if (currentPlay_record > 0 && currentPlay_record < myRecordPlayer.getDuration()) {
                        sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.sen_stop);
                        myRecordPlayer.start();
                        handler.sendEmptyMessage(MYRECORDPLAY_FLAG);
                    } else {
                        // A local recording from this device is used first. Otherwise the server
                        // copy is played, using the relative URL kept in the evaluation bean.
                        File myRecordFile = new File(cliAudioPath);
                        if (myRecordFile.exists() && myRecordFile.isFile()) {
                            myRecordPlayer.playUrl(cliAudioPath);
                        } else {
                            // 播放网络的
                            String url = "http://voa." + Constant.ZALDENIX_CN + "voa/" + clicBean.getEvaluateBean().getURL();
                            myRecordPlayer.playUrl(url);
                        }
                    }
                }
            }
        });

        //录制
        holder.sen_i_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只有登录后才能使用录音功能
                if (!AccountManager.Instace(mContext).checkUserLogin()) {
                    dialog = new MaterialDialog(mContext)
                            .setTitle("提示")
                            .setMessage("登录注册后才能使用此功能")
                            .setNegativeButton("取消", view -> dialog.dismiss())
                            .setPositiveButton("确定", view -> {
                                AccountManager.Instace(mContext).clickLogin();
                                dialog.dismiss();
                            });
                    dialog.show();
                    return;
                }
                // Without the microphone permission, the activity asks for it and this tap ends,
                // so the user has to tap again.
                if (!PermissionUtils.hasSelfPermissions(mContext, "android.permission.RECORD_AUDIO")) {
                    ((ReadEvaActivity) mContext).requstPerssiion();
                    return;
                }

                // The non-VIP limit applies only to rows from position 5 on that have not been
                // evaluated yet; rows already evaluated can be recorded again.
                if (!clicBean.isRead() && clilcPosition >= 5 && ConfigManager.Instance().getIsVip() < 1) {
                    final MaterialDialog materialDialog = new MaterialDialog(mContext);
                    materialDialog.setTitle("提醒");
                    materialDialog.setMessage("升级VIP后可评测更多句子");
                    materialDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                        }
                    });
                    materialDialog.setPositiveButton("去开通", view -> {
                        Intent intent = new Intent(mContext, NewVipCenterActivity.class);
                        intent.putExtra("userid", ConfigManager.Instance().loadString("userId"));
                        intent.putExtra("username", AccountManager.Instace(mContext).userName);
                        mContext.startActivity(intent);
                        materialDialog.dismiss();
                    });
                    materialDialog.show();
                    return;
                }

                // Code 3 keeps an active recording going so this same tap can stop it in the else
                // branch below.
                pauseAllPlayer(3);
                //显示提示
                showTipDialog();

                if (isEvaluating) { //上次提交评测数据中
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "提交数据中，请稍后");//不能评测
                    return;
                }

                if (!isStopEvaluate) { //开始录音
                    isStopEvaluate = true;
                    holder.sen_i_read.setBackgroundResource(R.drawable.sen_i_stop);
                    // Starts the ring tick (message 16), which shows the microphone level every
                    // 300 ms.
                    handler.sendEmptyMessage(16);                     //录音圆环刷新

                    // Makes sure the user folder exists before the recorder writes cliAudioPath
                    // into it.
                    makeRootDirectory(Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId() + "/");

                    //最长录音时间：句子时长的2.5倍，无音频时40秒
                    int timeRange = 40000;
                    if (!TextUtils.isEmpty(clicBean.getEndTime()) && !"0.0".equals(clicBean.getEndTime())) {
                        int time = (int) (Float.parseFloat(clicBean.getTiming()) * 1000);
                        int endTime = (int) (Float.parseFloat(clicBean.getEndTime()) * 1000);
                        timeRange = (int) ((endTime - time) * 2.5);
                    }

                    Timber.e("录音 地址" + cliAudioPath);
                    mediaRecordHelper.setFilePath(cliAudioPath);
                    mediaRecordHelper.recorder_Media();

                    Log.e("评测时间", timeRange + "");

                    // Message 2 calls dismissDia after timeRange, which stops the recording and
                    // submits it just like a second tap.
                    handler.sendEmptyMessageDelayed(2, timeRange);

                } else { //录音Stop 隐藏录音对话框,点击停止按钮
                    // Stopping by hand removes the pending auto-stop so dismissDia does not run a
                    // second time.
                    handler.removeMessages(2);
                    dismissDia();
                }

            }
        });


        //发送评测
        holder.sen_read_send.setOnClickListener(view -> {
            if (!AccountManager.Instace(mContext).checkUserLogin()) {
                ToastUtil.showToast(HeadNewsApplication.getContext(), "请登录后在发送");
                return;
            }
            // The send runs only if an evaluation URL exists for this sentence; otherwise nothing
            // happens.
            submitEvalute();
        });

        //分享
        holder.sen_read_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRecord();
            }
        });

    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    /**
     * 停止所有播放
     */
    public void stopAllPlayer() {
        // Unlike pauseAllPlayer, this releases the players and sets them to null, and it drops an
        // active recording without submitting it.
        CommonStudyRecordUtil.recordStop("zaldenix", "0");
        if (wordPlayer != null) {
            wordPlayer.stop();
            wordPlayer = null;
        }

        if (sentencePlayer != null) {
            sentencePlayer.stopPlay();
            handler.removeMessages(SENTENCEPLAY_FALG);
            sentencePlayer = null;
        }

        if (myRecordPlayer != null) {
            myRecordPlayer.stop();
            handler.removeMessages(MYRECORDPLAY_FLAG);
            myRecordPlayer = null;
        }

        if(mediaRecordHelper!=null&& mediaRecordHelper.isRecording){
            mediaRecordHelper.stop_record();
            handler.removeMessages(16);
            handler.removeMessages(2);
            sentenceViewHolder.sen_i_read.setProgress(0);
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
            isStopEvaluate=false;
        }
    }

    /***
     * 暂停所有播放
     * 参数：1 句子播放、2 录音播放、3 录音，对应的一项不暂停
     * */
    public void pauseAllPlayer(int minImoocConstant) {

        EventBus.getDefault().post(new HeadlinePlayEvent());
        EventBus.getDefault().post(new PauseMixPlayerEvent());

        if (wordPlayer != null && wordPlayer.isPlaying()) {
            wordPlayer.pause();
        }

        // Resetting right after the pause removes the tick message, so the ring does not keep
        // updating on a stopped player.
        if (sentencePlayer != null && sentencePlayer.isPlaying() && minImoocConstant != 1) {
            sentencePlayer.pause();
            resetStateSenPlay();
        }

        if (myRecordPlayer != null && myRecordPlayer.isPlaying() && minImoocConstant != 2) {
            myRecordPlayer.pause();
            resetStateSenReadPlay();
        }

        // Stopping the recorder here does not submit it; only dismissDia sends a recording for
        // evaluation.
        if(mediaRecordHelper!=null&& mediaRecordHelper.isRecording && minImoocConstant != 3){
            mediaRecordHelper.stop_record();
            handler.removeMessages(16);
            handler.removeMessages(2);
            sentenceViewHolder.sen_i_read.setProgress(0);
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
            isStopEvaluate=false;
        }
    }


    /**
     * Without an explicit Looper, this Handler runs on the thread that builds the adapter.
     * Background threads and network callbacks post here to touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //播放句子音频
                case SENTENCEPLAY_FALG:
                    // startTime is read from getEndTime and endTime from getTiming, so progress is
                    // the slice length. For timing 10.0 and end 14.0: startTime 14000, endTime
                    // 10000, max 4000, and position 11200 shows 1200.
                    int startTime = (int) (Float.parseFloat(clicBean.getEndTime()) * 1000);
                    int endTime = (int) (Float.parseFloat(clicBean.getTiming()) * 1000);
                    int progress = startTime - endTime;
                    if (sentencePlayer != null) {
                        currentPlay_sen = sentencePlayer.getCurrentPosition();
                    }

                    // Keeps ticking every 300 ms until the position passes the sentence end, then
                    // pauses and resets the ring, so only the one sentence is heard.
                    if (currentPlay_sen < startTime) {
                        sentenceViewHolder.sen_play.setBackgroundResource(R.drawable.sen_stop);
                        sentenceViewHolder.sen_play.setMax(progress);
                        sentenceViewHolder.sen_play.setProgress(Math.max((currentPlay_sen - endTime), 0));
                        handler.sendEmptyMessageDelayed(SENTENCEPLAY_FALG, 300);
                    } else {
                        if (sentencePlayer != null) {
                            sentencePlayer.pause();
                        }
                        resetStateSenPlay();
                    }
                    break;
                //播放句子录音
                case MYRECORDPLAY_FLAG:
                    CommonStudyRecordUtil.recordStop("zaldenix", "0");
                    // The ring runs from 0 to 100: 1500 ms of a 6000 ms recording shows 25. The
                    // tick keeps re-posting until resetStateSenReadPlay removes it.
                    currentPlay_record = myRecordPlayer.getCurrDuration();
                    sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.sen_stop);
                    sentenceViewHolder.sen_read_play.setProgress(currentPlay_record * 100 / myRecordPlayer.getDuration());
                    handler.sendEmptyMessageDelayed(MYRECORDPLAY_FLAG, 300);
                    break;
                // Auto-stop timer set when recording began.
                case 2:
                    dismissDia();
                    break;
                //显示等待对话框
                case 3:
                    if (mWaittingDialog != null && !mWaittingDialog.isShowing()) {
                        mWaittingDialog.show();
                    }
                    break;
                case 4:
                    if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                //评测发布成功
                case 10:
                    String score = String.valueOf(msg.arg1);
                    //显示分享按钮
                    sentenceViewHolder.sen_read_share.setVisibility(View.VISIBLE);
                    ((ReadEvaActivity) mContext).refreshData();
                    if (score.equals("5")) {
                        String toastString = "语音成功发送至排行榜，恭喜您获得了" + score + "分";
                        CustomToast.showToast(HeadNewsApplication.getContext(), toastString, 3000);
                    } else {
                        CustomToast.showToast(HeadNewsApplication.getContext(), "语音成功发送至排行榜", 3000);
                    }
                    break;
                // Sent when the recording file is missing at submit time.
                case 13:
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "录音文件不存在，请稍后再试");
                    break;
                // EvaluateRequset reports a failed evaluation with 14; later ones are allowed again.
                case 14:
                    isEvaluating = false;
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "评测失败，请稍后再试");
                    break;
                // Parses the evaluation JSON into the selected bean, then message 11 applies it.
                case 15:
                    String result = (String) msg.obj;
                    Log.e("sendRank", result);
                    isEvaluating = false;
                    // 成功，更新状态数据
                    //原文消失，出现评测内容
                    clicBean.setEvaluateBean(GsonUtils.toObject(result, EvaluateBean.class));
                    handler.sendEmptyMessage(11);
                    break;
                case 11:
                    // If the selection no longer matches the submitted paraId + idIndex, the
                    // result is not saved or shown.
                    if (!flag.equals("" + clicBean.getParaId() + clicBean.getIdIndex())) {
                        return true;
                    }
                    // Turns the service score into 0-100 by multiplying by 20; e.g. "3.9" becomes
                    // 78, which gets the middle badge.
                    double scoreTmp0 = Double.parseDouble(clicBean.getEvaluateBean().getTotal_score());
                    clicBean.setScore((int) (scoreTmp0 * 20));
                    clicBean.setRead(true);
                    CustomToast.showToast(HeadNewsApplication.getContext(), "评测成功", 1000);
                    CommonStudyRecordUtil.recordStop("zaldenix", "0");

                    valReadAdapterInteraction.setDefault();
                    String sourceScore0 = "";
                    // Builds "s1,s2,s3," from the word scores in order, the same format the bind
                    // splits back into an array.
                    for (int i = 0; i < clicBean.getEvaluateBean().getWords().size(); i++) {
                        EvaluateBean.WordsBean wordsBean = clicBean.getEvaluateBean().getWords().get(i);
                        sourceScore0 = String.format("%s%s,", sourceScore0, wordsBean.getScore());
                    }

                    // Saved under the same concatenated key used for the lookup in
                    // onBindViewHolder, together with the local path and the server audio URL.
                    artRvaDao.updateWordScore(ConfigManager.Instance().getUserId(), clicBean.getNewsId(), sourceScore0,
                            clicBean.getScore(),
                            cliAudioPath,
                            Integer.parseInt("" + clicBean.getNewsId() + clicBean.getParaId() + clicBean.getIdIndex()),
                            clicBean.getSentence(),
                            clicBean.getEvaluateBean().getURL());
                    // The rebind shows the score badge, the colored words and the play and send
                    // buttons for this row.
                    notifyDataSetChanged();
                    break;
                // The record ring follows the microphone level from MediaRecordHelper and
                // refreshes every 300 ms until message 16 is removed.
                case 16://录音时的圆环
                    sentenceViewHolder.sen_i_read.setProgress(mediaRecordHelper.getDB());
                    handler.sendEmptyMessageDelayed(16, 300);
                    break;
                //分享通知
                case 17:
                    ExeProtocol.exe(new AddCreditsRequest(ConfigManager.Instance().loadString("userId"),
                            clicBean.getNewsId() + "", "7"), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            AddCreditsResponse response = (AddCreditsResponse) bhr;
                            if (response.result == 200) {
                                if (Integer.parseInt(response.addcredit) > 0) {
                                    Message msg = Message.obtain();
                                    msg.obj = response;
                                    msg.what = 20;
                                    handler.sendMessage(msg);
                                }
                            } else {
                                handler.sendEmptyMessage(18);
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });
                    break;
                case 18:
                    Toast.makeText(HeadNewsApplication.getContext(), "分享成功！", Toast.LENGTH_SHORT).show();
                    break;
                // Same flow as message 17, but passes "19" instead of "7" to AddCreditsRequest for
                // the second group of platforms.
                case 19:
                    ExeProtocol.exe(new AddCreditsRequest(ConfigManager.Instance().loadString("userId"),
                            clicBean.getNewsId() + "", "19"), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            AddCreditsResponse response = (AddCreditsResponse) bhr;
                            if (response.result == 200) {
                                if (Integer.parseInt(response.addcredit) > 0) {
                                    Message msg = Message.obtain();
                                    msg.obj = response;
                                    msg.what = 20;
                                    handler.sendMessage(msg);
                                }
                            } else {
                                handler.sendEmptyMessage(18);
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });
                    break;
                case 20:
                    AddCreditsResponse creditsResponse = (AddCreditsResponse) msg.obj;
                    Toast.makeText(HeadNewsApplication.getContext(), "分享成功！+" +
                                    creditsResponse.addcredit + "分！您当前总积分:" + creditsResponse.totalcredit,
                            Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false has no effect here, because the Handler is not subclassed.
            return false;
        }
    });

    /**
     * 点击暂停进行的操作
     */
    private void resetStateSenReadPlay() {
        // Removing the tick first stops a queued MYRECORDPLAY_FLAG from setting the stop icon
        // again after the reset.
        handler.removeMessages(MYRECORDPLAY_FLAG);
        sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.play_ok);
        sentenceViewHolder.sen_read_play.setProgress(0);
    }

    private void resetStateSenPlay() {
        handler.removeMessages(SENTENCEPLAY_FALG);
        sentenceViewHolder.sen_play.setBackgroundResource(R.drawable.sen_play);
        sentenceViewHolder.sen_play.setProgress(0);
    }

    /**
     * Under 50 shows no number; above 80 uses the higher background; 50 through 80 uses the middle
     * one. E.g. 40 is blank, 78 is middle, 85 is high.
     */
    private void setReadScoreViewContent(SentenceViewHolder holder, int readScore) {
        if (readScore < 50) {
            holder.sen_read_result.setText("");
            holder.sen_read_result.setBackgroundResource(R.drawable.sen_score_lower60);
        } else if (readScore > 80) {
            holder.sen_read_result.setText(readScore + "");
            holder.sen_read_result.setBackgroundResource(R.drawable.sen_score_higher_80);
        } else {
            holder.sen_read_result.setText(readScore + "");
            holder.sen_read_result.setBackgroundResource(R.drawable.sen_score_60_80);
        }
    }


    /*********************
     * 分享
     *************/
    private void shareRecord() {

        // The addr parameter is added only when the evaluation has a server audio URL.
        String uuid = "";
        if (clicBean.getEvaluateBean() != null && clicBean.getEvaluateBean().getURL() != null) {
            uuid = "&addr=" + clicBean.getEvaluateBean().getURL();
        }
        String url = "http://voa." + Constant.ZALDENIX_CN + "voa/play.jsp?id=" + clicBean.getShuoshuoId() + "&apptype=headline" + uuid;
        String imgUrl = Constant.logoUrl;

        // Uses the user id when the user name is empty.
        String title = TextUtils.isEmpty(AccountManager.Instace(mContext).userName) ?
                "[" + AccountManager.Instace(mContext).userId + "]在乐学坊语音评测中获得了" + clicBean.getScore() + "分" : "[" + AccountManager.Instace(mContext).userName + "]在乐学坊语音评测中获得了" + clicBean.getScore() + "分";

        // The share sheet hides the Sina Weibo entry and turns off SSO when authorizing.
        OnekeyShare oks = new OnekeyShare();
        //隐藏新浪微博平台，关闭sso授权
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用，否则可以不提供
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用，否则可以不提供
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段   ---分享评测内容
        oks.setText(clicBean.getSentence());

        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(imgUrl);// logo

        // url仅在微信（包括好友和朋友圈）中使用，否则可以不提供
        oks.setUrl(url);//评测web 地址
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用，否则可以不提供
        oks.setComment("乐学坊的这款应用" + Constant.APPName + "真的很不错啊~推荐！");

        // site是分享此内容的网站名称，仅在QQ空间使用，否则可以不提供
        oks.setSite(Constant.APPName);

        // siteUrl是分享此内容的网站地址，仅在QQ空间使用，否则可以不提供
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("okCallbackonError", "onError");

                Log.e("--分享失败===", throwable.toString());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("okCallbackonComplete", "onComplete");
                // With no user id, any completed share shows only the plain toast (18), and no
                // credits are requested.
                if (ConfigManager.Instance().getUserId() != null) {
                    Message msg = new Message();
                    msg.obj = platform.getName();
                    // QQ, Wechat and WechatFavorite go to message 17; QZone, WechatMoments,
                    // SinaWeibo and TencentWeibo go to message 19; any other gets the plain toast, 18.
                    if (platform.getName().equals("QQ") /*QQ分享*/
                            || platform.getName().equals("Wechat") /*微信分享*/
                            || platform.getName().equals("WechatFavorite")/*微信收藏*/) {
                        msg.what = 17;
                    } else if (platform.getName().equals("QZone")  /*QQ空间分享*/
                            || platform.getName().equals("WechatMoments")/*微信朋友圈分享*/
                            || platform.getName().equals("SinaWeibo")  /*新浪分享*/
                            || platform.getName().equals("TencentWeibo")/*腾讯微博分享*/) {
                        msg.what = 19;
                    } else {
                        msg.what = 18;
                    }
                    // The message carries the platform name in obj, but the handlers for 17 and 19
                    // do not read it.
                    handler.sendMessage(msg);

                } else {
                    handler.sendEmptyMessage(18);
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("okCallbackonCancel", "onCancel");
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * 网络请求评测结果
     */
    private void setRequest() {
        // A missing login shows the login dialog instead of submitting; a submit already running
        // only shows a toast.
        if (AccountManager.Instace(mContext).checkUserLogin()) {

            if (isEvaluating) {//提示
                CustomToast.showToast(HeadNewsApplication.getContext(), "正在评测中，请不要重复提交", 1000);
                return;
            }

            new Thread() {
                @Override
                public void run() {
                    super.run();

                    // Form fields for EvaluateRequset; the recording file is passed separately by
                    // its path.
                    Map<String, String> map = new HashMap<>();

                    File myRecordFile = new File(cliAudioPath);
                    map.put("type", Constant.TOPIC);
                    map.put("userId", AccountManager.Instace(mContext).userId);
                    map.put("newsId", clicBean.getNewsId() + "");
                    map.put("paraId", clicBean.getParaId() + "");
                    map.put("IdIndex", clicBean.getIdIndex() + "");
                    // Every '+' in the encoded sentence is replaced with %20 before it is sent.
                    String sentence = TextAttr.encode(clicBean.getSentence()).replaceAll("\\+", "%20");
                    map.put("sentence", sentence);

                    Log.e("sentence", clicBean.getSentence());

                    // isEvaluating is set from this background thread. While it is true, item
                    // switching, new recordings and new submissions are refused. It is cleared in
                    // message 15 or 14, or here on an exception or a missing file.
                    if (myRecordFile.exists()) {
                        // 评测
                        try {
                            isEvaluating = true;
                            // 这里面的方法涉及到网络请求：
                            flag = clicBean.getParaId() + "" + clicBean.getIdIndex();
                            // Runs on this worker thread, and results come back through the
                            // Handler passed in.
                            EvaluateRequset.post(Constant.EVALUATE_URL, map, cliAudioPath, handler);
                        } catch (Exception e) {
                            isEvaluating = false;
                            handler.sendEmptyMessage(14);
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                        }
                    } else { //录音文件没找到，提示错误
                        // Nothing is submitted; message 13 tells the user the file is missing.
                        isEvaluating = false;
                        handler.sendEmptyMessage(13);
                    }
                }
            }.start();
        } else {
            dialog = new MaterialDialog(mContext)
                    .setTitle("提示")
                    .setMessage("登录注册后才能使用此功能")
                    .setNegativeButton("取消", view -> dialog.dismiss())
                    .setPositiveButton("确定", view -> {
                        AccountManager.Instace(mContext).clickLogin();
                        dialog.dismiss();
                    });
            dialog.show();
        }
    }

    /**
     * 停止录音，发送数据
     */
    public void dismissDia() {
        // Runs from the manual stop tap and from the auto-stop message 2. Once isStopEvaluate is
        // false, later calls do nothing.
        if (isStopEvaluate) {
            mediaRecordHelper.stop_record();
            isStopEvaluate = false;    //手动为false，进行下一次选择准备
            handler.removeMessages(16);//圆形无法归零
            sentenceViewHolder.sen_i_read.setProgress(0);

            //发送提交服务器，评测数据
            setRequest();
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
        }
    }


    /***
     * 判断传入的path是否存在，不存在则创建
     * */
    public static void makeRootDirectory(String directory) {

        // The result of mkdirs is not checked; a failure shows up later as a missing recording
        // file.
        File myRecordDir = null;
        try {
            myRecordDir = new File(directory);
            if (!myRecordDir.exists()) {
                myRecordDir.mkdirs();
            }
        } catch (Exception arg2) {
            Log.i("error:", arg2 + "");
        }

    }

    /**
     * Called by message 11 after a successful evaluation so the host can go back to its default
     * state.
     */
    public interface ValReadAdapterInteraction {
        /**
         * 设置默认
         */
        void setDefault();
    }

    /**
     * Shown on every record tap until the user presses OK once; that choice is stored through
     * setShowTip.
     */
    private void showTipDialog() {
        if (ConfigManager.Instance().isShowTip()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("再次点击即可停止录音，完成评测");
        builder.setPositiveButton(com.zaldenix.lib.R.string.alert_btn_ok, (dialogInterface, i) ->
                ConfigManager.Instance().setShowTip(true));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /***
     * 发送评测结果
     * */
    private void submitEvalute() {
        // isUploadVoice stops a second upload while one is pending, whether it has succeeded or
        // failed yet.
        if (isUploadVoice) {
            CustomToast.showToast(HeadNewsApplication.getContext(), "评测发送中，请不要重复提交", 1000);
            return;
        }

        if (clicBean.getEvaluateBean() != null && clicBean.getEvaluateBean().getURL() != null &&
                !"".equals(clicBean.getEvaluateBean().getURL())) {
            isUploadVoice = true;
            // Message 3 shows the wait dialog; every callback result below ends by sending message
            // 4 to hide it.
            handler.sendEmptyMessage(3);

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A GET request whose query holds the user, the sentence keys, the 0-100 score
                    // and the evaluation URL as content; only the user name is encoded.
                    String jsonObjectRoot = "http://voa." + Constant.ZALDENIX_CN + "voa/UnicomApi?topic=" + Constant.TOPIC + "&platform=android&format=json&protocol=60003&userid=" + AccountManager.Instace(mContext).userId +
                            "&username=" + TextAttr.encode(AccountManager.Instace(mContext).userName) + "&voaid=" + clicBean.getNewsId() + "&paraid="
                            + clicBean.getParaId() + "&idIndex=" + clicBean.getIdIndex() + "&score="
                            + clicBean.getScore() + "&shuoshuotype=2&content="
                            + clicBean.getEvaluateBean().getURL();
                    Log.e("jsonObjectRoot", jsonObjectRoot);

                    // Short 5 s timeouts; a timeout reaches onFailure, which frees the flag and
                    // hides the dialog.
                    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .build();

                    // Sends an empty header set.
                    Map<String, String> parem = new HashMap<String, String>();
                    Headers requestHead = Headers.of(parem);
                    Request request = new Request.Builder()
                            .headers(requestHead)
                            .url(jsonObjectRoot)
                            .build();

                    // This is already set when the tap is accepted, and is cleared on every callback
                    // outcome, including parse errors.
                    isUploadVoice = true;
                    // The callbacks run on the HTTP client's thread, so the UI is only changed
                    // through Handler messages.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            isUploadVoice = false;
                            handler.sendEmptyMessage(4);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            String jsonString;
                            try {
                                jsonString = response.body().string().toString();
                                isUploadVoice = false;
                                JSONObject jsonObject = new JSONObject(jsonString);
                                Log.e("jsonObjectRoot", jsonString);
                                // getString and getInt throw if a key is missing, which goes to
                                // the catch block and still hides the wait dialog.
                                String ResultCode = jsonObject.getString("ResultCode");
                                //获取成功, 刷新发送按钮为分享
                                clicBean.setShuoshuoId(jsonObject.getInt("ShuoshuoId"));
                                String AddScore = jsonObject.getInt("AddScore") + "";//添加的积分
                                // "501" is the code treated as success here: it shows the success
                                // toast through message 10 and posts ReadEvaEvent to other
                                // listeners.
                                if (ResultCode.equals("501")) {
                                    handler.sendEmptyMessage(4);
                                    Message msg = handler.obtainMessage();
                                    msg.what = 10;
                                    msg.arg1 = Integer.parseInt(AddScore);
                                    handler.sendMessage(msg);

                                    EventBus.getDefault().post(new ReadEvaEvent());
                                } else {
                                    handler.sendEmptyMessage(4);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                isUploadVoice = false;
                                handler.sendEmptyMessage(4);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Holds the row views by id from item_search_sentence; the three RoundProgressBar views serve
     * as both buttons and progress rings.
     */
    class SentenceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        TextView text_index;
        TextView sen_en;
        TextView sen_zh;
        RoundProgressBar sen_play;
        LinearLayout bottom_view;
        RoundProgressBar sen_read_play;
        ImageView sep_line;
        RoundProgressBar sen_i_read;
        TextView sen_read_result;
        ImageView sen_read_send;
        ImageView sen_read_share;

        public SentenceViewHolder(View view) {
            super(view);
            rootView = (LinearLayout) view.findViewById(R.id.ll_root);
            text_index = (TextView) view.findViewById(R.id.text_index);
            sen_en = (TextView) view.findViewById(R.id.sen_en);
            sen_zh = (TextView) view.findViewById(R.id.sen_zh);
            sen_play = (RoundProgressBar) view.findViewById(R.id.sen_play);
            bottom_view = (LinearLayout) view.findViewById(R.id.bottom_view);
            sen_read_play = (RoundProgressBar) view.findViewById(R.id.sen_read_play);
            sep_line = (ImageView) view.findViewById(R.id.sep_line);
            sen_i_read = (RoundProgressBar) view.findViewById(R.id.sen_i_read);
            sen_read_result = (TextView) view.findViewById(R.id.sen_read_result);
            sen_read_send = (ImageView) view.findViewById(R.id.sen_read_send);
            sen_read_share = (ImageView) view.findViewById(R.id.sen_read_share);
        }
    }

}
