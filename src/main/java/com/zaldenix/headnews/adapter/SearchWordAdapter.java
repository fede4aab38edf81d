/*
 * Drives a RecyclerView of mixed search results: word entries, example sentences, article cards
 * and section headers, with the view type chosen per row from each item's data type. Word rows
 * show phonetics, play pronunciation audio and add or remove the search word in the local and
 * server word lists. Article rows open the reader, and header rows can open the full article or
 * sentence result screens. Only one sentence row is expanded at a time; binding it stores its
 * holder and data in sentenceViewHolder and clicBean, which the click listeners and the
 * main-thread handler use to play the original audio slice, record the user, post the recording
 * for scoring and post the score to the rank list. Background threads and network callbacks report
 * back through numbered handler messages, and setSentence must run before any recording path is
 * built because it sets the shared index.
 */
package com.zaldenix.headnews.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.news.WordUpdateRequest;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.RxTimer;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.Player;
import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headlinelibrary.event.HeadlinePlayEvent;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ArticleSearchActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.SentenceSearchActivity;
import com.zaldenix.headnews.activity.WordDetailActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.NewsDBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.iflytek.ise.result.Result;
import com.zaldenix.headnews.iflytek.ise.result.entity.Sentence;
import com.zaldenix.headnews.iflytek.ise.result.entity.Word;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.EvaluateBean;
import com.zaldenix.headnews.model.RecycleViewItemData;
import com.zaldenix.headnews.model.SearchBean;
import com.zaldenix.headnews.model.Type;
import com.zaldenix.headnews.protocol.EvaluateRequset;
import com.zaldenix.headnews.util.MediaRecordHelper;
import com.zaldenix.headnews.util.iflytek.IseManager;
import com.zaldenix.headnews.util.iflytek.ResultParse;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.headnews.widget.SoundDialog;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.play.IJKPlayer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 搜索页面adapter
 *
 */

public class SearchWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 更多文章
     */
    public static final int articleMore = 1;

    /**
     * 更多句子
     */
    public static final int sentencMore = 3;

    /**
     * The values article, articleMore, sentence and sentencMore are the payload of a header row,
     * read from its getT() in onBindViewHolder. They overlap numerically with the ITEM_TYPE
     * view-type constants but are a separate set. Only the two More values show the arrow image
     * and react to a tap.
     */
    public static final int sentence = 2;

    /**
     * Plain article header: the title text is shown, the arrow is hidden and a tap only pauses
     * audio.
     */
    public static final int article = 0;

    /**
     * 搜索单词
     */
    public static final int ITEM_TYPE_WORD = 0;

    /**
     * 搜索句子
     */
    public static final int ITEM_TYPE_SENTENCE = 1;

    /**
     * 搜索文章
     */
    public static final int ITEM_TYPE_ARTICLE = 2;

    /**
     * 更多
     */
    public static final int ITEM_TYPE_MORE = 3;

    /**
     * Main-thread dispatcher for the adapter's asynchronous work. It is built with the no-argument
     * Handler constructor during field initialisation, so it binds to the Looper of the thread
     * that constructs the adapter, and that must be the UI thread. Codes 0 and 1 are
     * self-rescheduling progress polls, 2 and 16 draw microphone level, 3/4 and 7/8 show and hide
     * the waiting and recording dialogs, 10 reports a posted recording, 15 and 11 apply a server
     * evaluation, 13 and 14 report failures, and 6 applies an iseManager result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Started by the prepared listener in the sen_play click. It reposts itself every
                // 300 ms until the player position reaches the end timing, then pauses the player
                // and calls resetStateSenPlay, which also removes any pending poll.
                case SENTENCEPLAY_FALG:
                    //这个是句子列表  播放音频
                    int timeEnd = (int) (1000 * Float.parseFloat(clicBean.getEndTiming()));
                    // Timing strings are seconds. With timing "1.5" and end timing "4.2" the slice
                    // runs from 1500 to 4200 ms, so the bar max is 2700, and a player position of
                    // 2000 gives progress 500. Positions before the start, as while seeking, clamp
                    // to 0.
                    int timeStart = (int) (1000 * Float.parseFloat(clicBean.getTiming()));
                    int progressMax = timeEnd - timeStart;


                    if (sentencePlayer != null) {
                        currentPlay_sen = sentencePlayer.getCurrentPosition();
                    }
                    Log.e("SearchActivity", "" + currentPlay_sen + "总时间" + sentencePlayer.getDuration());
                    if (currentPlay_sen < timeEnd) {
                        sentenceViewHolder.sen_play.setBackgroundResource(R.drawable.sen_stop);
                        sentenceViewHolder.sen_play.setMax(progressMax);
                        int realProgress = currentPlay_sen - timeStart;
                        sentenceViewHolder.sen_play.setProgress(Math.max(realProgress, 0));
                        handler.sendEmptyMessageDelayed(SENTENCEPLAY_FALG, 300);
                    } else {
                        sentencePlayer.pause();
                        resetStateSenPlay();
                    }

                    break;
                // Progress of the user's own recording as a percentage of its duration: 1500 ms
                // into a 6000 ms clip gives 25. This poll has no end test of its own; it keeps
                // reposting until resetStateSenReadPlay removes it on completion or pause.
                case MYRECORDPLAY_FLAG:

                    currentPlay_record = myRecordPlayer.getCurrDuration();
                    Log.e("time", "" + currentPlay_record + "总时间" + myRecordPlayer.getDuration());
                    sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.sen_stop);
                    sentenceViewHolder.sen_read_play.setProgress(currentPlay_record * 100 / myRecordPlayer.getDuration());
                    handler.sendEmptyMessageDelayed(MYRECORDPLAY_FLAG, 300);
                    break;

                // Microphone level arrives in arg1. The ring button shows it directly on a 0–100
                // scale, and the dialog image uses volume / 3 as a step: 0 to 5 map to mic_1, 14
                // gives step 4 and mic_4, 30 to 32 give mic_10. From 33 upward no case matches and
                // the previous image stays. Work is done only while the recording dialog is
                // visible, and any exception is only logged.
                case 2://用户说话成功的回调
                    try {
                        if (soundDialog != null && soundDialog.isShowing()) {
                            int volume = msg.arg1;
                            sentenceViewHolder.sen_i_read.setCricleProgressColor(0xff87c973);
                            sentenceViewHolder.sen_i_read.setMax(100);
                            sentenceViewHolder.sen_i_read.setProgress(volume);
                            switch (volume / 3) {
                                case 0:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_1);
                                    break;
                                case 1:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_1);
                                    break;
                                case 2:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_2);
                                    break;
                                case 3:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_3);
                                    break;
                                case 4:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_4);
                                    break;
                                case 5:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_5);
                                    break;
                                case 6:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_6);
                                    break;
                                case 7:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_7);
                                    break;
                                case 8:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_8);
                                    break;
                                case 9:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_9);
                                    break;
                                case 10:
                                    SoundDialog.soundImage
                                            .setImageResource(R.drawable.mic_10);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("val", "handler.case2");
                    }
                    break;

                // Codes 3 and 4 show and hide the waiting dialog around the post in submitEvalute;
                // the isShowing checks make repeated messages harmless.
                case 3:
                    if (mWaittingDialog != null
                            && !mWaittingDialog.isShowing()) {
                        mWaittingDialog.show();
                    }
                    break;

                case 4:
                    if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                // Codes 7 and 8 do the same for the recording dialog; case 6 sends 8 to close it.
                case 7:
                    if (soundDialog != null && !soundDialog.isShowing()) {
                        soundDialog.show();
                    }
                    break;
                case 8:
                    if (soundDialog != null && soundDialog.isShowing()) {
                        soundDialog.dismiss();
                    }
                    break;
                // Sent from the submitEvalute response when the server code is 501, with the
                // points awarded in arg1. The share button on the expanded row appears at once; a
                // value of exactly 5 puts the points into the toast, any other value gets the
                // plain message.
                case 10:
                    String addScore = String.valueOf(msg.arg1);
                    sentenceViewHolder.sen_read_share.setVisibility(View.VISIBLE);
                    if (addScore.equals("5")) {
                        String text = "语音成功发送至排行榜，恭喜您获得了" + addScore
                                + "分";
                        CustomToast.showToast(HeadNewsApplication
                                        .getContext(),
                                text, 3000);
                    } else {
                        CustomToast.showToast(HeadNewsApplication
                                        .getContext(),
                                "语音成功发送至排行榜", 3000);
                    }
                    break;

                // Applies a finished server evaluation. indexflag holds the row that was expanded
                // when the request was sent; if another row has been expanded since, the result is
                // dropped, and because the return leaves before notifyDataSetChanged, the list is
                // not redrawn either.
                case 11: {
                    soundDialog.dismiss();


                    if (indexflag != clilcPosition) {
                        return;
                    }
                    // The server total is multiplied by 20 and truncated: "4.1" gives 82, "2.45"
                    // gives 49. A non-numeric string makes parseDouble throw inside the handler.
                    double score1 = Double.parseDouble(clicBean.getEvaluateBean().getTotal_score());
                    clicBean.setScore((int) (score1 * 20));
                    // Marking the bean read makes the next bind show its score, per-word colouring
                    // and the playback button.
                    clicBean.setRead(true);
                    List<Integer> list = new ArrayList<>();
                    if (mContext instanceof SearchActivity) {
                        // Evaluated sentences are collected only when hosted by SearchActivity,
                        // and the list is later handed to SentenceSearchActivity. The replace
                        // branch overwrites the entry of detailList with the same realPostion.
                        if (detailList.size() > 0) {
                            // list mirrors detailList index for index, so indexOf on a realPostion
                            // gives the matching slot in detailList.
                            for (int j = 0; j < detailList.size(); j++) {
                                list.add(detailList.get(j).getRealPostion());
                            }
                            if (list.contains(clicBean.getRealPostion())) {
                                detailList.set(list.indexOf(clicBean.getRealPostion()), clicBean);
                            } else {
                                detailList.add(clicBean);
                            }
                        } else {
                            detailList.add(clicBean);
                        }

                    }
                    Log.e("传数据", "" + detailList.size());

                    CustomToast.showToast(HeadNewsApplication
                                    .getContext(),
                            "评测成功", 1000);
                }
                // Rebinds every row so the expanded sentence shows its new score.
                notifyDataSetChanged();
                break;

                // Code 13 is sent by setRequest when the recording file does not exist;
                // isEvaluating was already cleared there, so only the dialog closes.
                case 13: {
                    soundDialog.dismiss();
                    ToastUtil.showToast(HeadNewsApplication
                            .getContext(), "录音失败，请稍后再试");
                }
                break;

                // Code 14 clears the busy flag so the user can record and submit again.
                case 14: {
                    isEvaluating = false;
                    soundDialog.dismiss();
                    ToastUtil.showToast(HeadNewsApplication
                            .getContext(), "评测失败，请稍后再试");
                }
                break;

                // Code 15 carries the server's JSON reply as a String in obj. It is parsed into an
                // EvaluateBean on clicBean and then re-sent as 11, which does the scoring and
                // redraw; isEvaluating is cleared first so a new recording is accepted.
                case 15: {
                    String result = (String) msg.obj;
                    Log.e("sendRank", result);
                    isEvaluating = false;
                    clicBean.setEvaluateBean(GsonUtils.toObject(result, EvaluateBean.class));
                    handler.sendEmptyMessage(11);
                }
                break;
                // Repeats every 300 ms while recording, feeding the recorder's level to the ring
                // button; dismissDia and the row click remove it when recording stops.
                case 16:// display the db
                    sentenceViewHolder.sen_i_read.setProgress(mediaRecordHelper.getDB());
                    handler.sendEmptyMessageDelayed(16, 300);
                    break;
                // Code 6 applies a result from iseManager: arg1 is the score and obj is a Boolean
                // that is true when the input was rejected. It first sends 8 to close the
                // recording dialog.
                case 6:
                    handler.sendEmptyMessage(8);
                    sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
                    int score = msg.arg1;
                    int id = msg.arg2;
                    clicBean.setScore(score);

                    boolean flag = (boolean) msg.obj;

                    evaluateResult = iseManager.getResultEva();

                    // On rejection the .pcm file named by SentenceId under Constant.videoAddr is
                    // deleted if it is a regular file; otherwise the row is marked read and
                    // redrawn, and the per-word scores are walked.
                    if (flag) {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "语音异常，请重新录入!");
                        sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
                        String path = Constant.videoAddr + SentenceId + ".pcm";
                        File file2 = new File(path);
                        if (!(file2.isFile() && file2.exists())) {
                            return;
                        }
                        file2.delete();
                    } else {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "评测成功");
                        clicBean.setRead(true);
                        notifyDataSetChanged();
                        if (evaluateResult != null) {
                            Log.e("句子的长度", "" + evaluateResult.content);

                            String arrs = "";
                            String evaluateWrong = "";
                            List<Sentence> mList = evaluateResult.sentences;
                            // Walks every word of every sentence with a non-zero word count. arrs
                            // gathers all word scores as "s1,s2,", and evaluateWrong gathers,
                            // comma-separated, the words scoring above 0 and below 3; two words
                            // "the" and "cat" scoring 2 and 1 give "the,cat".
                            for (int p = 0; p < mList.size(); ++p) {
                                Sentence sentence = mList.get(p);
                                if (sentence.word_count != 0) {
                                    ArrayList<Word> mWords = sentence.words;

                                    Log.e("句子的长度", "" + mWords.size());

                                    for (int s = 0; s < mWords.size(); s++) {
                                        Word word = mWords.get(s);
                                        arrs += word.total_score + ",";
                                        if ((word.total_score < 3) && (word.total_score > 0)) {
                                            if (evaluateWrong == "") {
                                                evaluateWrong = word.content;
                                            } else {
                                                evaluateWrong += "," + word.content;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Host context; its class also decides who is asked for permissions and whether evaluated
     * sentences are collected into detailList.
     */
    private Context mContext;
    /**
     * Rows to display. The constructor keeps the caller's list object itself, so the caller can
     * change it and then notify the adapter.
     */
    private List<RecycleViewItemData> searchBeanList = new ArrayList<>();
    /**
     * Working variable reassigned on every sentence bind; the expanded row's data is kept in
     * clicBean.
     */
    private SearchBean.TextDataBean bean;
    private Dialog mWaittingDialog;
    /**
     * Records the user's reading to the .mp4 path built from clicBean and index; its getDB value
     * feeds the level poll.
     */
    public MediaRecordHelper mediaRecordHelper;
    /**
     * Playback position of the user's recording in ms, set by the poll. A value between 0 and the
     * duration makes the play button resume instead of restarting; it is reset to 0 when another
     * row is expanded.
     */
    private int currentPlay_record = 0;
    /**
     * Adapter position of the expanded sentence row, or -1 before any row has been expanded; bind
     * compares each position with it.
     */
    public int clilcPosition = -1;
    /**
     * Guard for submitEvalute: true from an accepted tap until a network callback finishes.
     */
    private boolean isUploadVoice = false;

    private Result evaluateResult;// 评测结果
    /**
     * Names the .pcm file removed when message 6 reports rejected input.
     */
    private int SentenceId;// 句子id

    /**
     * Copy of clilcPosition taken when an evaluation request is posted, so message 11 can tell
     * whether the same row is still expanded.
     */
    private int indexflag;

    /**
     * Sentences evaluated on this screen, one entry per realPostion; the sentence More header
     * passes it to SentenceSearchActivity.
     */
    private List<SearchBean.TextDataBean> detailList = new ArrayList<>();

    /**
     * True from the moment a recording is posted for evaluation until a reply or failure; blocks
     * new recordings and duplicate requests.
     */
    private boolean isEvaluating = false;

    private UserWPMDao userWPMDao;
    /**
     * Holder of the expanded sentence row, set by bind; the handler and players draw progress on
     * it. After a row tap it still points at the previous row until notifyDataSetChanged rebinds.
     */
    private SentenceViewHolder sentenceViewHolder;

    /**
     * Index of the sub-sentence picked by setSentence. It is part of the recording file name and
     * the request parameters. It is 0 when setSentence does not split the text.
     */
    private int index;
    /**
     * Recording dialog, replaced on every sentence-row bind by SoundDialog.showDialog with this
     * adapter.
     */
    private CustomDialog soundDialog;
    /**
     * Plays the user's own recording; created by the first tap on its button with a listener that
     * drives the progress poll.
     */
    private Player myRecordPlayer;
    /**
     * Handler codes for the two progress polls; the numbered cases in the handler switch must not
     * reuse 0 or 1, since switch labels have to be distinct.
     */
    private static final int SENTENCEPLAY_FALG = 0;
    private static final int MYRECORDPLAY_FLAG = 1;
    /**
     * Created on first need to look up an article's audio path when a sentence has no sound URL of
     * its own.
     */
    private ArticleDao adao;
    /**
     * Formats handed to getCreatTimeInFormat for article times. SimpleDateFormat is not
     * thread-safe, so these shared static instances belong to the UI thread only.
     */
    private static final SimpleDateFormat today = new SimpleDateFormat(
            "HH:mm");
    private static final SimpleDateFormat before = new SimpleDateFormat(
            "yyyy.MM.dd");
    private ArticleEvaluateDao evaluateDao;
    /**
     * Category list read once in the constructor and matched against each article's category
     * string.
     */
    private ArrayList<Type> mTypes;
    private IseManager iseManager;
    private String keyWord;
    /**
     * True while the microphone is recording: a tap on the record button starts recording when
     * false, and stops and submits when true.
     */
    private boolean isStopEvaluate = false;
    /**
     * Data of the expanded sentence row, set by bind; every sentence action, handler case and
     * upload reads or updates it.
     */
    private SearchBean.TextDataBean clicBean;
    /**
     * Created on the first pronunciation tap, shared by all word rows, and dropped by
     * stopAllPlayer.
     */
    private Player wordPlayer;
    /**
     * Plays the original audio of the expanded sentence; created on the first play tap and dropped
     * by stopAllPlayer.
     */
    private IJKPlayer sentencePlayer;
    /**
     * Last polled position of the sentence player in ms.
     */
    private int currentPlay_sen = 0;

    /**
     * Builds the waiting dialog, recorder and DAOs from the context and reads the category list
     * from the database at once, so construction does database work on the calling thread.
     */
    public SearchWordAdapter(Context context, List<RecycleViewItemData> searchBeans) {
        this.mContext = context;
        searchBeanList = searchBeans;
        mWaittingDialog = new WaittingDialog.Builder(context).create();
        mediaRecordHelper = new MediaRecordHelper();
        userWPMDao = new UserWPMDao(context);
        evaluateDao = new ArticleEvaluateDao(context);
        mTypes = NewsDBHelper.getInstance(mContext).getTypeList();
    }

    /**
     * Inflates the layout for the view type given by getItemViewType; a type outside 0 to 3 gets
     * null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_WORD:
                return new WordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_word_search, parent, false));
            case ITEM_TYPE_SENTENCE:
                return new SentenceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_sentence, parent, false));
            case ITEM_TYPE_ARTICLE:
                return new ArticleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false));
            case ITEM_TYPE_MORE:
                return new MoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more_search, parent, false));

        }
        return null;
    }

    /**
     * Dispatches on the holder class. Listeners are set again on every bind and capture that row's
     * data, so a recycled holder acts on the item last bound to it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WordViewHolder) {
            // The icon reflects whether keyWord, not the row's own word, is stored in the local
            // word list for the current user.
            if (isCollect()) {
                ((WordViewHolder) holder).collect.setImageResource(com.zaldenix.lib.R.drawable.headline_collect);
            } else {
                ((WordViewHolder) holder).collect.setImageResource(com.zaldenix.lib.R.drawable.headline_collect_not);
            }
            com.zaldenix.headnews.model.Word word = (com.zaldenix.headnews.model.Word) searchBeanList.get(position).getT();
            // An empty American phonetic hides that row, and a decode failure hides it too instead
            // of showing broken text; the British row below follows the same rule.
            if (TextUtils.isEmpty(word.getPh_am())) {
                ((WordViewHolder) holder).ll_am_word.setVisibility(View.GONE);
            } else {
                try {
                    String am = TextAttr.decode(word.getPh_am());
                    ((WordViewHolder) holder).ll_am_word.setVisibility(View.VISIBLE);
                    ((WordViewHolder) holder).am_pron_right.setText("美[" + am
                            + "]");
                } catch (Exception e) {
                    ((WordViewHolder) holder).ll_am_word.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(word.getPh_en())) {
                ((WordViewHolder) holder).ll_en_word.setVisibility(View.GONE);
            } else {
                try {
                    ((WordViewHolder) holder).ll_en_word.setVisibility(View.VISIBLE);
                    String en;
                    en = TextAttr.decode(word.getPh_en());
                    ((WordViewHolder) holder).en_pron.setText("英[" + en + "]");
                } catch (Exception e) {
                    ((WordViewHolder) holder).ll_en_word.setVisibility(View.GONE);
                }
            }


            ((WordViewHolder) holder).word_key.setText(word.getWord());
            ((WordViewHolder) holder).word_def.setText(""
                    + word.getWordCn().trim());

            ((WordViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses every player (argument 0) before leaving for the word detail page.
                    pauseAllPlayer(0);

                    Intent wordIntent = new Intent(mContext,
                            WordDetailActivity.class);
                    wordIntent.putExtra("keyWord", word.getWord());
                    wordIntent.putExtra("word", word);
                    mContext.startActivity(wordIntent);
                }
            });

            ((WordViewHolder) holder).ll_en_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty British mp3 URL only shows a toast; otherwise the shared player
                    // streams the URL.
                    if (wordPlayer == null) {
                        wordPlayer = new Player(mContext, null);
                    }
                    if (TextUtils.isEmpty(word.getPh_en_mp3())) {
                        ToastUtil.showToast(HeadNewsApplication
                                .getContext(), "本单词暂无音频");
                        return;
                    }
                    Log.e("SearchActivity", "wordPlayer getPh_am_mp3 " + word
                            .getPh_en_mp3());
                    wordPlayer.playUrl(word.getPh_en_mp3());
                }
            });

            ((WordViewHolder) holder).ll_am_word.setOnClickListener((v) -> {
                // American row: same flow as the British row, using the American mp3 URL.
                if (wordPlayer == null) {
                    wordPlayer = new Player(mContext, null);
                }
                if (TextUtils.isEmpty(word.getPh_am_mp3())) {
                    ToastUtil.showToast(HeadNewsApplication
                            .getContext(), "本单词暂无音频");
                    return;
                }
                Log.e("SearchActivity", "wordPlayer getPh_am_mp3 " + word
                        .getPh_en_mp3());
                wordPlayer.playUrl(word.getPh_am_mp3());
            });

            // Only row 0 auto-plays, 200 ms after binding, by simulating a tap on the British row,
            // and only when the auto-play setting is on; rebinding row 0 plays it again.
            if (position == 0) {
                if (SettingConfig.Instance().isWordAutoPlay()) {
                    RxTimer.timer(200L, (aLong) -> {
                        ((WordViewHolder) holder).ll_en_word.performClick();
                    });
                }
            }
            ((WordViewHolder) holder).collect.setOnClickListener((v) -> {
                // A user id of "0" counts as not logged in even if the account manager reports a
                // login; the posted login event asks the host to show login.
                if (!AccountManager.Instace(mContext).checkUserLogin() || "0".equals(ConfigManager.Instance().getUserId())) {
                    EventBus.getDefault().post(new LoginEventbus());
                    CustomToast.showToast(HeadNewsApplication
                            .getContext(),
                            "登录注册后才能收藏单词！", 1000);
                } else {
                    if (isCollect()) {
                        // Database writes go to the application's sub-handler, off the main
                        // thread; the icon and toast change at once without waiting for them.
                        HeadNewsApplication.getSubHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                HeadNewsWordHelper.getInstance(mContext).deleteWord(keyWord, ConfigManager.Instance().getUserId());
                            }
                        });
                        CustomToast.showToast(HeadNewsApplication
                                        .getContext(),
                                "单词已从生词本中删除！", 1000);
                        ((WordViewHolder) holder).collect.setImageResource
                                (com.zaldenix.lib.R.drawable.headline_collect_not);
                        // The server copy is removed as well; no callback is passed, so the
                        // outcome is not observed here.
                        deleteNetwordWord(keyWord);
                    } else {
                        // Adding needs a non-empty keyWord; otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(keyWord)) {
                            final WordEntity selectCurrWordTemp = new WordEntity();
                            selectCurrWordTemp.key = keyWord;
                            selectCurrWordTemp.userid = ConfigManager.Instance().getUserId();
                            selectCurrWordTemp.isDelete = "0";
                            selectCurrWordTemp.def = word.getWordCn();
                            HeadNewsApplication.getSubHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // An entry stored under user id "0" for the same word is
                                    // removed before the entry is saved under the current user.
                                    if (HeadNewsWordHelper.getInstance(mContext).findDataByName(keyWord, "0") != null) {
                                        HeadNewsWordHelper.getInstance(mContext).deleteWord(keyWord, "0");
                                    }
                                    HeadNewsWordHelper.getInstance(mContext).saveData(selectCurrWordTemp);
                                }
                            });
                            CustomToast.showToast(HeadNewsApplication
                                            .getContext(),
                                    "成功加入生词本！", 1000);
                            ((WordViewHolder) holder).collect.setImageResource(com.zaldenix.lib.R.drawable
                                    .headline_collect);
                            // Mirrors the local save on the server, again without observing the
                            // result.
                            addNetwordWord(selectCurrWordTemp.key);
                        }
                    }
                }
            });
        }
        if (holder instanceof ArticleViewHolder) {
            SearchBean.TitleDataBean titleDataBean = (SearchBean.TitleDataBean) searchBeanList.get(position).getT();
            ((ArticleViewHolder) holder).tv_Title.setText(titleDataBean.getTitle());
            ((ArticleViewHolder) holder).tv_Title_cn.setText(titleDataBean.getTitle_Cn());
            ((ArticleViewHolder) holder).tv_createtime.setText(titleDataBean.getCreatTimeInFormat(today, before));
            ((ArticleViewHolder) holder).news_read_num.setText(titleDataBean.getReadCount());
            ((ArticleViewHolder) holder).newsSource.setText(titleDataBean.getCreatTimeInFormat(today, before));

            // Reading speed stored for this article and user. Absent means no WPM yet: "WPM: 0" in
            // the holder's original colour and a plain title; present means primary colour and a
            // bold title. In both cases tv_Title_cn is overwritten with the English title.
            String wpm = userWPMDao.findDataById(titleDataBean.getNewsId(), ConfigManager.Instance().getUserId());
            if (TextUtils.isEmpty(wpm)) {
                ((ArticleViewHolder) holder).newsInfo.setText("WPM: 0");
                ((ArticleViewHolder) holder).newsInfo.setTextColor(((ArticleViewHolder) holder).newsInfoColor);
                ((ArticleViewHolder) holder).tv_Title_cn.setText(titleDataBean.getTitle());
            } else {
                ((ArticleViewHolder) holder).newsInfo.setText(String.format("WPM: %s", wpm));
                ((ArticleViewHolder) holder).newsInfo.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                ((ArticleViewHolder) holder).tv_Title_cn.setText(Html.fromHtml("<b>" + titleDataBean.getTitle() + "</b>"));
            }

            // 没有匹配的分类时显示默认名称
            boolean typeFound = false;
            // Linear search comparing the category string with category_id as text, so "3" matches
            // id 3; null entries and an empty category never match.
            for (Type type : mTypes) {
                if (type != null && !TextUtils.isEmpty(titleDataBean.getCategory())
                        && titleDataBean.getCategory().equals(String.valueOf(type.category_id))) {
                    ((ArticleViewHolder) holder).news_type.setText(type.newsName);
                    typeFound = true;
                    break;
                }
            }
            if (!typeFound) {
                ((ArticleViewHolder) holder).news_type.setText("晨星号");
            }

            // Flag 3 marks a video item; any other flag gets the speaker icon.
            if (titleDataBean.getFlag() != 3) {
                ((ArticleViewHolder) holder).iv_video_flag.setImageResource(R.drawable.icon_speak);
            } else {
                ((ArticleViewHolder) holder).iv_video_flag.setImageResource(R.drawable.icon_video);
            }

            // The image URL is Constant.imageUrl followed by the picture name; failed_image is the
            // fallback.
            String imgurl = Constant.imageUrl + titleDataBean.getPic();
            GitHubImageLoader.Instace(mContext).setRawPic(imgurl, ((ArticleViewHolder) holder).ntImageView, R.drawable.failed_image);
            if ("0".equals(titleDataBean.getAuid()) || "928".equals(titleDataBean.getAuid())) {
                ((ArticleViewHolder) holder).iv_Pic_play.setVisibility(View.GONE);
            } else {
                ((ArticleViewHolder) holder).iv_Pic_play.setVisibility(View.GONE);
            }
            ((ArticleViewHolder) holder).newsSource.setVisibility(View.GONE);
            ((ArticleViewHolder) holder).news_degree.setVisibility(View.GONE);

            ((ArticleViewHolder) holder).iv_more.setVisibility(View.GONE);
            /**
             * 设置点击事件
             */
            ((ArticleViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the search result into an Article for the reader. Integer.parseInt
                    // and Double.parseDouble need numeric news id, category, read count, word
                    // count and hard weight strings; a non-numeric one throws and the reader is
                    // not opened.
                    pauseAllPlayer(0);
                    Article article = new Article();
                    article.setNewsId(Integer.parseInt(titleDataBean.getNewsId()));
                    article.setAuid(titleDataBean.getAuid());
                    article.setCategory(Integer.parseInt(titleDataBean.getCategory()));
                    article.setReadCount(Integer.parseInt(titleDataBean.getReadCount()));
                    article.setPic(titleDataBean.getPic());
                    article.setTitle(titleDataBean.getTitle());
                    article.setTitle_cn(titleDataBean.getTitle_Cn());
                    article.setCreatTime(titleDataBean.getCreateTime());
                    article.setDescCn(titleDataBean.getTitle_Cn());
                    article.setFlag(titleDataBean.getFlag());
                    article.setSound(titleDataBean.getSound());
                    article.setVideo(titleDataBean.getVideo());
                    article.setWordCount(Integer.parseInt(titleDataBean.getWordCount()));
                    article.UserName = titleDataBean.getUserName();
                    article.setSource(titleDataBean.getSource());
                    article.Auname = titleDataBean.getAuname();
                    article.setHardWeight(Double.parseDouble(titleDataBean.getHardWeight()));
                    Log.e("AUID", titleDataBean.getAuid());
                    mContext.startActivity(new Intent(mContext, ReadActivity.class).putExtra("article", article));
                }
            });
        }

        if (holder instanceof MoreViewHolder) {
            // Header rows carry one of the article…sentencMore Integer constants as their payload.
            int currentType = (int) searchBeanList.get(position).getT();
            switch (currentType) {
                case article:
                    ((MoreViewHolder) holder).type_text.setText("精彩文章");
                    ((MoreViewHolder) holder).image_more.setVisibility(View.GONE);
                    break;
                case articleMore:
                    ((MoreViewHolder) holder).type_text.setText("精彩文章");
                    ((MoreViewHolder) holder).image_more.setVisibility(View.VISIBLE);
                    break;
                case sentence:
                    ((MoreViewHolder) holder).type_text.setText("精彩句子");
                    ((MoreViewHolder) holder).image_more.setVisibility(View.GONE);
                    break;
                case sentencMore:
                    ((MoreViewHolder) holder).type_text.setText("精彩句子");
                    ((MoreViewHolder) holder).image_more.setVisibility(View.VISIBLE);
                    break;
            }
            ((MoreViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseAllPlayer(0);
                    // Only the More variants navigate. The sentence screen also receives
                    // detailList as a Serializable extra, so its elements must be serializable.
                    if (currentType == articleMore) {
                        Intent intent = new Intent(mContext,
                                ArticleSearchActivity.class);
                        intent.putExtra("keyword", keyWord);
                        mContext.startActivity(intent);
                    } else if (currentType == sentencMore) {
                        Intent intent = new Intent(mContext,
                                SentenceSearchActivity.class);
                        intent.putExtra("keyword", keyWord);
                        intent.putExtra("list", (Serializable) detailList);
                        mContext.startActivity(intent);
                    }
                }
            });
        }


        if (holder instanceof SentenceViewHolder) {
            // Each sentence bind recreates the recording dialog tied to this adapter.
            soundDialog = SoundDialog.showDialog(mContext, this);
            //数据
            bean = (SearchBean.TextDataBean) searchBeanList.get(position).getT();
            // realPostion 0 is treated as absent, so the 1-based adapter position is shown
            // instead: position 4 shows "5".
            if (bean.getRealPostion() != 0) {
                ((SentenceViewHolder) holder).text_index.setText(bean.getRealPostion() + "");
            } else {
                ((SentenceViewHolder) holder).text_index.setText(position + 1 + "");
            }

            ((SentenceViewHolder) holder).sen_en.setText(setSentence(bean.getSentence().trim()));
            ((SentenceViewHolder) holder).sen_zh.setText(bean.getSentence_cn().trim());
            ((SentenceViewHolder) holder).sen_zh.setVisibility(View.GONE);
            ((SentenceViewHolder) holder).sen_read_share.setVisibility(View.GONE);

            // The expanded row publishes its holder and data to sentenceViewHolder and clicBean;
            // collapsed rows reset both play buttons to idle with zero progress.
            if (clilcPosition == position) {
                sentenceViewHolder = ((SentenceViewHolder) holder);
                clicBean = bean;
                ((SentenceViewHolder) holder).sen_play.setProgress(0);
                ((SentenceViewHolder) holder).bottom_view.setVisibility(View.VISIBLE);
                ((SentenceViewHolder) holder).sep_line.setVisibility(View.VISIBLE);
            } else {
                ((SentenceViewHolder) holder).bottom_view.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).sep_line.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).sen_play.setBackgroundResource(R.drawable.sen_play);
                ((SentenceViewHolder) holder).sen_play.setProgress(0);
                ((SentenceViewHolder) holder).sen_read_play.setBackgroundResource(R.drawable.play_ok);
                ((SentenceViewHolder) holder).sen_read_play.setProgress(0);
            }

            // Read rows show the score and the sentence coloured word by word from the evaluation,
            // so the evaluation bean must be set before isRead becomes true.
            if (bean.isRead()) {
                ((SentenceViewHolder) holder).sen_read_play.setVisibility(View.VISIBLE);
                ((SentenceViewHolder) holder).sen_read_send.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).sen_read_result.setVisibility(View.VISIBLE);
                // Colouring uses the same setSentence excerpt that was shown, recorded and posted,
                // so the word list lines up with the text.
                CharSequence evenying = ResultParse.getSenResultEvaluate(bean.getEvaluateBean().getWords(), setSentence(bean.getSentence()));
                ((SentenceViewHolder) holder).sen_en.setText(evenying);
                // A non-zero shuoshuo id, set after a successful post, keeps the share button
                // visible on later binds.
                setReadScoreViewContent(((SentenceViewHolder) holder), bean.getScore());


                int shuoshuoId = bean.getShuoshuoId();
                if (shuoshuoId != 0) {
                    ((SentenceViewHolder) holder).sen_read_share.setVisibility(View.VISIBLE);
                }
            } else {
                ((SentenceViewHolder) holder).sen_read_play.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).sen_read_send.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).sen_read_result.setVisibility(View.GONE);
            }

            ((SentenceViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the expanded row does nothing. Tapping another row first stops
                    // playback and recording tied to the old row, then rebinds so the new row
                    // becomes the expanded one.
                    if (clilcPosition == holder.getAdapterPosition()) {
                        return;
                    }
                    currentPlay_sen = 0;
                    currentPlay_record = 0;
                    clilcPosition = holder.getAdapterPosition();
                    Log.e("tag", "" + holder.getAdapterPosition());
                    if (sentencePlayer != null && sentencePlayer.isPlaying()) {
                        sentencePlayer.pause();
                        handler.removeMessages(SENTENCEPLAY_FALG);
                    }

                    if (myRecordPlayer != null && myRecordPlayer.isPlaying()) {
                        myRecordPlayer.pause();

                        handler.removeMessages(MYRECORDPLAY_FLAG);
                    }
                    // An unfinished recording is discarded: the recorder stops and isStopEvaluate
                    // is cleared without calling setRequest. sentenceViewHolder still refers to
                    // the old row at this point.
                    if (mediaRecordHelper != null && mediaRecordHelper.isRecording) {

                        mediaRecordHelper.stop_record();
                        handler.removeMessages(16);
                        sentenceViewHolder.sen_i_read.setProgress(0);
                        sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
                        isStopEvaluate = false;
                    }
                    notifyDataSetChanged();
                }
            });

            ((SentenceViewHolder) holder).sen_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses other audio but leaves the sentence player alone (argument 1) so the
                    // code below can toggle it.
                    pauseAllPlayer(1);
                    // Without a per-sentence URL, the article's audio path is read from the local
                    // article table by voaId and cached in clicBean. voaId must be numeric; a
                    // missing article or sound ends with a toast.
                    if (TextUtils.isEmpty(clicBean.getSoundText())) {
                        if (adao == null) {
                            adao = new ArticleDao(HeadNewsApplication.getContext());
                        }
                        Article article = adao.getArticle(Integer.parseInt(clicBean.getVoaId()));
                        if (article == null || TextUtils.isEmpty(article.getSound())) {
                            ToastUtil.showToast(HeadNewsApplication
                                    .getContext(), "暂无本句音频");
                            return;
                        }
                        Log.e("SearchActivity", "getIdDetail getSound " + Constant.SOUND_ADDRESS + article.getSound());

                        clicBean.setSoundText(Constant.SOUND_ADDRESS + article.getSound());
                    }

                    // First use creates the player; once prepared it seeks to the sentence start
                    // and sends SENTENCEPLAY_FALG, whose poll stops playback at the end timing.
                    if (sentencePlayer == null) {
                        sentencePlayer = new IJKPlayer();
                        sentencePlayer.initialize(clicBean.getSoundText());
                        sentencePlayer.prepareAndPlay();
                        sentencePlayer.setOnPreparedListener((iMediaPlayer) -> {
                            Log.e("SearchActivity", "ijkPlayer initialize is setOnPreparedListener ");
                            sentencePlayer.seekTo((int) (1000 * Float.parseFloat(clicBean.getTiming())));
                            handler.sendEmptyMessage(0);
                        });
                        return;
                    }
                    // A playing player is paused. Otherwise both branches initialise with the
                    // sentence URL again and seek to its start, so playback restarts at the
                    // sentence start rather than resuming.
                    if (sentencePlayer.isPlaying() && sentencePlayer.getMediaPlayer().isPlaying()) {
                        sentencePlayer.pause();
                        resetStateSenPlay();
                    } else {
                        if(sentencePlayer.isAlreadyGetPrepared()) {
                            sentencePlayer.initialize(clicBean.getSoundText());
                            sentencePlayer.prepareAndPlay();
                            sentencePlayer.setOnPreparedListener((iMediaPlayer) -> {
                                Log.e("SearchActivity", "ijkPlayer isAlreadyGetPrepared is setOnPreparedListener ");
                                sentencePlayer.seekTo((int) (1000 * Float.parseFloat(clicBean.getTiming())));
                                handler.sendEmptyMessage(0);
                            });
                        }else {
                            sentencePlayer.initialize(clicBean.getSoundText());
                            sentencePlayer.prepareAndPlay();
                            sentencePlayer.setOnPreparedListener((iMediaPlayer) -> {
                                Log.e("SearchActivity", "ijkPlayer prepareAndPlay is setOnPreparedListener ");
                                sentencePlayer.seekTo((int) (1000 * Float.parseFloat(clicBean.getTiming())));
                                handler.sendEmptyMessage(0);
                            });
                        }
                    }
                }
            });

            ((SentenceViewHolder) holder).sen_read_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses other audio but leaves the recording player alone (argument 2).
                    pauseAllPlayer(2);
                    if (myRecordPlayer == null) {
                        // playSuccess starts the progress poll and playCompletion resets the
                        // button and removes it.
                        myRecordPlayer = new Player(mContext, new OnPlayStateChangedListener() {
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

                            @Override
                            public void setPlayTime(String s, String s1) {

                            }
                        });
                    }

                    if (myRecordPlayer.isPlaying()) {
                        myRecordPlayer.pause();
                        resetStateSenReadPlay();
                    } else {
                        // A partial position resumes the same clip. Otherwise the recording for
                        // this sentence is played from its file if it exists, and nothing happens
                        // if it does not.
                        if (currentPlay_record > 0 && currentPlay_record < myRecordPlayer.getDuration()) {
                            sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.sen_stop);
                            myRecordPlayer.start();
                            handler.sendEmptyMessage(MYRECORDPLAY_FLAG);
                        } else {
                            // Refreshes index so the path matches the one used when recording.
                            setSentence(clicBean.getSentence());
                            // Path is data folder, user id, then voaId, paraId and index joined
                            // without separators: voaId "5210", paraId "3" and index 1 give
                            // ".../<userId>/521031.mp4".
                            File f = new File(Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId() + "/" + clicBean.getVoaId() + clicBean.getParaId() + index + ".mp4");
                            if (f.exists()) {
                                myRecordPlayer.playUrl(Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId() + "/" + clicBean.getVoaId() + clicBean.getParaId() + index + ".mp4");
                            }
                        }
                    }
                }
            });


            ((SentenceViewHolder) holder).sen_i_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stops the original audio before recording.
                    if (sentencePlayer != null) {
                        sentencePlayer.pause();
                        resetStateSenPlay();
                    }

                    // From Android 11 only the microphone permission is checked; below that,
                    // storage write is needed too. A missing permission is delegated to
                    // SearchActivity or SentenceSearchActivity and the tap ends; another host gets
                    // no request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                            if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).requstPerssiion();
                            } else if (mContext instanceof SentenceSearchActivity) {
                                ((SentenceSearchActivity) mContext).requstPerssiion();
                            }
                            return;
                        }
                    } else {
                        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED || mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).requstPerssiion();
                            } else if (mContext instanceof SentenceSearchActivity) {
                                ((SentenceSearchActivity) mContext).requstPerssiion();
                            }
                            return;
                        }
                    }

                    // The one-time hint is shown before the busy and login checks, so it can
                    // appear even when the tap is then refused.
                    showTipDialog();
                    if (isEvaluating) {
                        ToastUtil.showToast(HeadNewsApplication
                                .getContext(), "提交数据中，请稍后");
                        return;
                    }
                    if (!AccountManager.Instace(mContext).checkUserLogin()) {
                        EventBus.getDefault().post(new LoginEventbus());
                        return;
                    }
                    // First tap: starts recording and the level poll, creates the user folder and
                    // sets the output path from voaId, paraId and the index setSentence has just
                    // computed. Second tap: dismissDia stops recording and submits it.
                    if (!isStopEvaluate) {
                        isStopEvaluate = true;
                        SoundDialog.soundText.setText("正在录音");
                        ((SentenceViewHolder) holder).sen_i_read.setBackgroundResource(R.drawable.sen_i_stop);
                        handler.sendEmptyMessage(16);
                        makeRootDirectory(Constant.APP_DATA_PATH
                                + ConfigManager.Instance().getUserId() + "/");
                        setSentence(clicBean.getSentence());
                        mediaRecordHelper.setFilePath(Constant.APP_DATA_PATH
                                + ConfigManager.Instance().getUserId() + "/" + clicBean.getVoaId() + clicBean.getParaId()
                                + index + ".mp4");
                        mediaRecordHelper.recorder_Media();
                    } else {
                        dismissDia();
                    }
                }
            });

            ((SentenceViewHolder) holder).sen_read_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the scored recording to the rank list; a logged-out user only gets a
                    // toast.
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        submitEvalute();
                    } else {
                        ToastUtil.showToast(HeadNewsApplication
                                .getContext(), "请登录后在发送");
                    }
                }
            });

            ((SentenceViewHolder) holder).sen_read_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareRecord();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each item's data type is used directly as the view type and must be one of
        // ITEM_TYPE_WORD to ITEM_TYPE_MORE.
        return searchBeanList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    /**
     * Views of a word row; the two phonetic rows also act as play buttons.
     */
    class WordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView, ll_am_speaker, ll_en_speaker;
        TextView word_key, word_def, en_pron, am_pron_right, am_pron;
        ImageView en_speaker, am_speaker, collect;
        RoundTextView pron_type;
        LinearLayout ll_en_word, ll_am_word;

        public WordViewHolder(View itemView) {
            super(itemView);
            ll_en_word = itemView.findViewById(R.id.ll_en_word);
            ll_am_word = itemView.findViewById(R.id.ll_am_word);
            word_key = itemView.findViewById(R.id.word_key);
            word_def = itemView.findViewById(R.id.word_def);
            pron_type = itemView.findViewById(R.id.pron_type);
            ll_en_speaker = itemView.findViewById(R.id.ll_en_speaker);
            en_speaker = itemView.findViewById(R.id.en_speaker);
            en_pron = itemView.findViewById(R.id.en_pron);
            rootView = itemView.findViewById(R.id.re_root);
            am_pron_right = itemView.findViewById(R.id.am_pron_right);
            collect = itemView.findViewById(R.id.collect);
        }
    }


    /**
     * Views of a sentence row. The three RoundProgressBar views act as buttons whose ring shows
     * playback progress or microphone level.
     */
    class SentenceViewHolder extends RecyclerView.ViewHolder {

        TextView text_index, sen_en, sen_zh, sen_read_result;
        RoundProgressBar sen_i_read, sen_play, sen_read_play;
        LinearLayout rootView, bottom_view;
        ImageView sen_read_share, sen_read_send, sep_line;

        public SentenceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_root);
            text_index = itemView.findViewById(R.id.text_index);
            sen_en = itemView.findViewById(R.id.sen_en);
            sen_zh = itemView.findViewById(R.id.sen_zh);
            sen_play = itemView.findViewById(R.id.sen_play);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            sen_read_play = itemView.findViewById(R.id.sen_read_play);
            sep_line = itemView.findViewById(R.id.sep_line);
            sen_i_read = itemView.findViewById(R.id.sen_i_read);
            sen_read_result = itemView.findViewById(R.id.sen_read_result);
            sen_read_send = itemView.findViewById(R.id.sen_read_send);
            sen_read_share = itemView.findViewById(R.id.sen_read_share);
        }
    }

    /**
     * Views of a section header: the section title and the arrow shown for More variants.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView type_text;
        ImageView image_more;

        public MoreViewHolder(View itemView) {
            super(itemView);
            type_text = itemView.findViewById(R.id.type_text);
            image_more = itemView.findViewById(R.id.image_more);

        }
    }

    /**
     * Views of an article card shared with the news list layout; bind hides source, degree, the
     * play overlay and the more button.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Title, tv_Title_cn, tv_createtime, newsInfo;
        int newsInfoColor;
        ImageView ntImageView, iv_Pic_play, iv_video_flag, iv_more;
        TextView newsSource;
        TextView news_degree;
        TextView news_read_num;
        TextView news_type;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            tv_Title = itemView.findViewById(R.id.tv_Title);
            tv_Title_cn = itemView.findViewById(R.id.tv_Title_cn);
            tv_createtime = itemView.findViewById(R.id.tv_createtime);
            ntImageView = itemView.findViewById(R.id.iv_Pic);
            newsInfo = itemView.findViewById(R.id.news_info);
            // Default text colour taken from the layout, so bind can restore it on rows without a
            // WPM after a recycled holder showed one in colour.
            newsInfoColor = newsInfo.getCurrentTextColor();
            iv_Pic_play = itemView.findViewById(R.id.iv_Pic_play);
            iv_video_flag = itemView.findViewById(R.id.iv_video_flag);
            iv_more = itemView.findViewById(R.id.iv_more);

            newsSource = itemView.findViewById(R.id.news_source);

            news_degree = itemView.findViewById(R.id.news_degree);
            news_read_num = itemView.findViewById(R.id.news_read_num);
            news_type = itemView.findViewById(R.id.news_type);
        }
    }

    /**
     * keyWord drives setSentence, isCollect, the collect button and the More intents; it must be
     * set before sentence rows of more than 20 words are bound.
     */
    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Stops and releases all three players and removes their polls; the null fields make the next
     * tap create fresh players. Also cancels an evaluation running in iseManager.
     */
    public void stopAllPlayer() {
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
        if (iseManager != null && iseManager.isEvaluating()) {
            iseManager.cancelEvaluate(true);
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
        }
    }

    /**
     * number picks which player keeps running: 0 pauses all, 1 spares the sentence player, 2
     * spares the recording player. The word player is paused in every case, and an event is posted
     * first.
     */
    public void pauseAllPlayer(int number) {
        EventBus.getDefault().post(new HeadlinePlayEvent());

        if (wordPlayer != null && wordPlayer.isPlaying()) {
            wordPlayer.pause();
        }
        if (sentencePlayer != null && sentencePlayer.isPlaying()) {
            if (number != 1) {
                sentencePlayer.pause();
                resetStateSenPlay();
            }
        }
        if (myRecordPlayer != null && myRecordPlayer.isPlaying()) {
            if (number != 2) {
                myRecordPlayer.pause();
                resetStateSenReadPlay();
            }
        }
        if (iseManager != null && iseManager.isEvaluating()) {
            iseManager.cancelEvaluate(true);
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
        }
    }

    /**
     * Stops the recording progress poll and returns its button to the idle icon with zero
     * progress.
     */
    private void resetStateSenReadPlay() {
        handler.removeMessages(MYRECORDPLAY_FLAG);
        sentenceViewHolder.sen_read_play.setBackgroundResource(R.drawable.play_ok);
        sentenceViewHolder.sen_read_play.setProgress(0);
    }

    /**
     * Same reset for the original-audio button and its poll.
     */
    private void resetStateSenPlay() {
        handler.removeMessages(SENTENCEPLAY_FALG);
        sentenceViewHolder.sen_play.setBackgroundResource(R.drawable.sen_play);

        sentenceViewHolder.sen_play.setProgress(0);
    }

    /**
     * Below 50 shows no number on the low background; 50 to 80 inclusive show the number on the
     * middle background; above 80 the high one. For example 49 is blank, 80 is middle, 82 is high.
     */
    private void setReadScoreViewContent(SentenceViewHolder viewHolder, int score) {
        if (score < 50) {
            viewHolder.sen_read_result.setText("");
            viewHolder.sen_read_result.setBackgroundResource(R.drawable.sen_score_lower60);
        } else if (score <= 80) {
            viewHolder.sen_read_result.setText("" + score);
            viewHolder.sen_read_result.setBackgroundResource(R.drawable.sen_score_60_80);
        } else {
            viewHolder.sen_read_result.setText("" + score);
            viewHolder.sen_read_result.setBackgroundResource(R.drawable.sen_score_higher_80);
        }
    }

    /**
     * Shares a link to the posted recording; it needs clicBean to hold the shuoshuo id from
     * submitEvalute.
     */
    private void shareRecord() {
        String ampflag2 = "";
        // The addr parameter is added only when an evaluation URL exists.
        if (clicBean.getEvaluateBean() != null && clicBean.getEvaluateBean().getURL() != null) {
            ampflag2 = "&addr=" + clicBean.getEvaluateBean().getURL();
        }

        String url = "http://voa." + Constant.ZALDENIX_CN + "voa/play.jsp?id=" + clicBean.getShuoshuoId() + "&apptype=headline" + ampflag2;
        String iconUrl = Constant.logoUrl;
        String titleString = "";

        // An empty user name falls back to the user id in the brackets.
        if ("".equals(ConfigManager.Instance().getUserName())) {
            titleString = "[" + ConfigManager.Instance().getUserId() + "]"
                    + "在晨星语音评测中获得了" + clicBean.getScore() + "分";
        } else {
            titleString = "[" + ConfigManager.Instance().getUserName()
                    + "]" + "在晨星语音评测中获得了" + clicBean.getScore() + "分";
        }

        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(titleString);
        oks.setTitleUrl(url);
        oks.setText(setSentence(clicBean.getSentence()));
        oks.setImageUrl(iconUrl);

        oks.setUrl(url);

        oks.setComment("晨星的这款应用" + Constant.APPName + "真的很不错啊~推荐！");
        oks.setSite(Constant.APPName);
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Log.e("okCallbackonError", "onError");
                Log.e("--分享失败===", arg2.toString());
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                Log.e("okCallbackonComplete", "onComplete");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Log.e("okCallbackonCancel", "onCancel");
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Looks up keyWord for the current user in the local word table; any stored entry counts as
     * collected.
     */
    private boolean isCollect() {
        com.zaldenix.core.entity.WordCollect.Word wordEntity = HeadNewsWordHelper.getInstance(mContext).findDataByName(keyWord, ConfigManager.Instance().getUserId());
        if (wordEntity != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null words are skipped; the request runs with no callback.
     */
    private void addNetwordWord(String word) {
        if (word == null) {
            return;
        }
        ExeProtocol.exe(new WordUpdateRequest(ConfigManager.Instance().getUserId(), "insert", word), null);
    }

    private void deleteNetwordWord(String word) {
        ExeProtocol.exe(new WordUpdateRequest(ConfigManager.Instance().getUserId(), "delete", word), null);
    }


    /**
     * Posts the latest recording for server scoring on a new thread. Logged-out users get the
     * login event, and a running evaluation only gets a toast.
     */
    private void setRequest() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            if (isEvaluating) {
                CustomToast.showToast(HeadNewsApplication
                                .getContext(),
                        "正在评测中，请不要重复提交", 1000);
            } else {
                new Thread() {
                    public void run() {

                        Map<String, String> params = new HashMap<String, String>();
                        // setSentence runs before the file is built so index matches the file
                        // written during recording.
                        setSentence(clicBean.getSentence());
                        File f = new File(Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId() + "/" + clicBean.getVoaId() + clicBean.getParaId() + index + ".mp4");
                        params.put("type", Constant.TOPIC);
                        params.put("userId", AccountManager.Instace(mContext).userId);
                        params.put("newsId", clicBean.getVoaId());
                        params.put("paraId", clicBean.getParaId());
                        params.put("IdIndex", "" + index);
                        params.put("username", TextAttr.encode(ConfigManager.Instance().getUserName()));
                        // The text is encoded with TextAttr.encode and every '+' in the result
                        // becomes %20, so an encoded "I+am" is sent as "I%20am".
                        params.put("sentence", TextAttr.encode(setSentence(clicBean.getSentence()))
                                .replaceAll("\\+", "%20"));
                        Log.e("sentence", setSentence(clicBean.getSentence()));

                        if (f.exists()) {
                            try {
                                // isEvaluating and indexflag are set before the post so message 11
                                // can later check that the same row is still expanded.
                                isEvaluating = true;
                                indexflag = clilcPosition;
                                EvaluateRequset.post(Constant.EVALUATE_URL,
                                        params, Constant.APP_DATA_PATH + ConfigManager.Instance().getUserId() + "/" + clicBean.getVoaId() + clicBean.getParaId() + index + ".mp4",
                                        handler);
                            } catch (Exception e) {
                                isEvaluating = false;
                                e.printStackTrace();
                                Log.e("Exception", e.toString());

                            }

                        } else {
                            // A missing file clears the busy flag here and lets message 13 close
                            // the dialog on the main thread.
                            isEvaluating = false;
                            handler.sendEmptyMessage(13);
                        }
                    }
                }.start();
            }
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Acts only while recording: stops the recorder and level poll, switches the dialog text,
     * resets the button and hands the file to setRequest.
     */
    public void dismissDia() {
        if (isStopEvaluate) {
            mediaRecordHelper.stop_record();
            isStopEvaluate = false;
            handler.removeMessages(16);
            SoundDialog.soundText.setText("正在评测");
            sentenceViewHolder.sen_i_read.setProgress(0);
            setRequest();
            sentenceViewHolder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
        }
    }


    /**
     * Creates the folder and any missing parents; an existing folder is left as is and exceptions
     * are only logged.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * Posts the scored recording to the rank list. It needs the evaluation URL from an earlier
     * server score; without one the tap is ignored silently.
     */
    private void submitEvalute() {
        if (isUploadVoice) {
            CustomToast.showToast(HeadNewsApplication.getContext(), "评论发送中，请不要重复提交", 1000);
            return;
        }
        if (clicBean.getEvaluateBean() == null || clicBean.getEvaluateBean().getURL() == null
                || "".equals(clicBean.getEvaluateBean().getURL())) {
            return;
        }
        // The flag is set and the waiting dialog shown before the thread starts, so a second tap
        // in between is refused.
        isUploadVoice = true;
        handler.sendEmptyMessage(3);
        new Thread() {
            public void run() {
                setSentence(clicBean.getSentence());
                // The score and the evaluation URL travel as query parameters, with index
                // refreshed by setSentence just before.
                String sendShuoshou = "http://voa." + Constant.ZALDENIX_CN + "voa/UnicomApi?topic="
                        + Constant.TOPIC + "&platform=android&format=json&"
                        + "protocol=60003&userid="
                        + AccountManager.Instace(mContext).userId
                        + "&voaid=" + clicBean.getVoaId()
                        + "&paraid=" + clicBean.getParaId() + "&idIndex=" + index
                        + "&score=" + clicBean.getScore()
                        + "&shuoshuotype=2&content=" + clicBean.getEvaluateBean().getURL();
                Log.e("jsonObjectRoot", sendShuoshou);
                // Connect, read and write each time out after 5 seconds, and a timeout ends in
                // onFailure.
                OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                        .connectTimeout(5L, TimeUnit.SECONDS)
                        .readTimeout(5L, TimeUnit.SECONDS)
                        .writeTimeout(5L, TimeUnit.SECONDS).build();
                //创建一个Request
                Request request = new Request.Builder()
                        .headers(new Headers.Builder().build())
                        .url(sendShuoshou)
                        .build();
                // The flag is already set when the tap is accepted. Both paths of the response
                // handler clear it again.
                isUploadVoice = true;
                //new call
                Call call = mOkHttpClient.newCall(request);
                //请求加入调度
                call.enqueue(new Callback() {

                    @Override
                    public void onResponse(Call arg0, Response arg1) {
                        try {
                            // The busy flag is cleared once the body is read. A missing
                            // ResultCode, ShuoshuoId or AddScore key makes the JSON getters throw
                            // and lands in the catch.
                            String secFurl = arg1.body().string().toString();
                            isUploadVoice = false;
                            JSONObject jsonObjectRoot = new JSONObject(secFurl);

                            Log.e("jsonObjectRoot", secFurl);
                            String result = jsonObjectRoot.getString("ResultCode");
                            clicBean.setShuoshuoId(jsonObjectRoot.getInt("ShuoshuoId"));
                            String addScore = "" + jsonObjectRoot.getInt("AddScore");

                            // "501" is the success code here: the waiting dialog closes and
                            // message 10 carries the points awarded.
                            if (result.equals("501")) {
                                handler.sendEmptyMessage(4);

                                Message msg1 = handler.obtainMessage();
                                msg1.what = 10;
                                msg1.arg1 = Integer.parseInt(addScore);
                                handler.sendMessage(msg1);
                            } else {
                                handler.sendEmptyMessage(4);
                                // OkHttp runs enqueue callbacks off the main thread, so the toast
                                // is posted to the handler.
                                handler.post(() -> ToastUtil.showToast(HeadNewsApplication
                                        .getContext(), "语音发送失败，请稍后再试"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isUploadVoice = false;
                            handler.sendEmptyMessage(4);
                        }

                    }

                    @Override
                    public void onFailure(Call arg0, IOException arg1) {
                        // Network failure clears the guard and closes the waiting dialog before
                        // the toast.
                        isUploadVoice = false;
                        handler.sendEmptyMessage(4);
                        handler.post(() -> ToastUtil.showToast(HeadNewsApplication
                                .getContext(), "语音发送失败，请稍后再试"));
                    }

                });
            }
        }.start();
    }

    /**
     * Returns at once after the user has confirmed the hint once; tapping OK stores that, while
     * dismissing the dialog any other way keeps it coming back.
     */
    private void showTipDialog() {
        if (ConfigManager.Instance().isShowTip()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("再次点击即可停止录音，完成评测");
        builder.setPositiveButton(com.zaldenix.lib.R.string.alert_btn_ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigManager.Instance().setShowTip(true);
                    }
                });

        builder.create().show();
    }

    // 句子超过20个词时，只取包含关键字的那一句
    private String setSentence(String sentence) {
        // Resets index to 0 on every call, so the value set by the last call wins; callers build
        // paths and parameters right after calling it.
        String showSentence = sentence;
        index = 0;
        // Words are counted by single spaces; with 20 or fewer the whole text is returned and
        // index stays 0.
        String[] words = sentence.split(" ");
        if (words.length > 20) {
            // Splitting on ". " drops that separator from every piece; for a 25-word text "A b.
            // The key c. D e." with keyWord "key", pieces are "A b", "The key c", "D e.", so "The
            // key c" is returned with index 1.
            String[] sentences = showSentence
                    .split("\\. ");

            for (int i = 0; i < sentences.length; i++) {
                String tmpSentence = sentences[i];

                // The match is a case-insensitive substring test, so "key" also matches
                // "keyboard"; keyWord must not be null on this path.
                if (tmpSentence.toLowerCase().contains(
                        keyWord.toLowerCase())) {
                    showSentence = tmpSentence;
                    index = i;
                    break;
                }

            }
        }
        // If no piece contains the keyword, the full text is returned and index stays 0.
        return showSentence;
    }
}
