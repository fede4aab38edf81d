/*
 * Shows an article's sentences for reading evaluation and lets the user merge their recorded
 * sentences into one clip, play it back, publish it and share it. The sentence list and article
 * data come from the host ReadEvaActivity's intent; the adapter plays single sentences, while this
 * fragment owns a separate mix player. The mix button's label acts as its state: "合成" (compose)
 * calls audioCompose, whose success stores mixUrl and switches to "试听" (listen), and playback
 * switches it to "暂停" (pause) while message 3 on the handler polls progress every 100 ms.
 * Publishing needs a successful compose; a publish answer of "501" turns the share button from
 * "发布" (publish) to "分享" (share), which opens one-key sharing and then credit requests. setDefault
 * puts the labels back so the cycle can start again.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.listener.OnPlayStateChangedListener;
import com.zaldenix.core.protocol.AddCreditsRequest;
import com.zaldenix.core.protocol.AddCreditsResponse;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.Player;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headlinelibrary.event.HeadlinePlayEvent;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadEvaActivity;
import com.zaldenix.headnews.adapter.ReadEvaAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.event.PauseMixPlayerEvent;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.model.ArticleEvaluateBean;
import com.zaldenix.headnews.model.EvaMixBean;
import com.zaldenix.headnews.model.EvaSendBean;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.LogUtils;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's interaction interface and also hands itself to the adapter through a
 * public field, so the adapter can reach the fragment in both ways.
 */
public class ReadEvaFragment extends BaseFragment implements ReadEvaAdapter.ValReadAdapterInteraction{
  private static final String TAG = "ReadEvaFragment";

  RecyclerView recyclerview;
  /**
   * The list actually displayed; setSentence replaces it, and the adapter gets this very instance,
   * so it must be set before the adapter is built.
   */
  private List<ArticleDetail> detailList = new ArrayList<>();
  private ReadEvaAdapter readEvaAdapter;
  private View parent;
  private int newsId;
  private String title;
  TextView tv_read_mix;
  TextView tv_read_share;
  TextView imv_current_time;
  TextView imv_total_time;
  TextView tv_read_sore;
  private Context mContext;
  /**
   * Shown and hidden only through handler messages 0 and 1, so that publish callbacks change it on
   * the handler's thread.
   */
  private Dialog mWaittingDialog;
  private ArticleEvaluateDao arEvaDao;
  /**
   * mixUrl is the path the compose service returns; it is appended to the play URL, sent when
   * publishing and put into the share link. shuoshuoId comes from the publish answer and is used
   * only in the share link.
   */
  private String mixUrl, shuoshuoId;
  private String imageurl;
  private Boolean isMix = false, isSendSound = false;
  private long mp3TotalTime = 0;
  /**
   * Integer mean of the stored sentence scores, set before each compose request, then shown,
   * published and used in the share title.
   */
  private int totalScore;
  SeekBar imv_seekbar_player;
  /**
   * False means the next listen press must load mixUrl with playUrl; true means the clip is loaded
   * and is resumed with start(). setDefault clears it.
   */
  private boolean isMixPlay = false;
  /**
   * Created on the first mix button click and stopped and released in onDestroy.
   */
  private Player mixPlayer;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Binds the views that initview attaches listeners to, so it has to run first.
   */
  private void initView(View v) {
    recyclerview = (RecyclerView)v.findViewById(R.id.recyclerview);
    tv_read_mix = (TextView)v.findViewById(R.id.tv_read_mix);
    tv_read_share = (TextView)v.findViewById(R.id.tv_read_share);
    imv_current_time = (TextView)v.findViewById(R.id.imv_current_time);
    imv_total_time = (TextView)v.findViewById(R.id.imv_total_time);
    tv_read_sore = (TextView)v.findViewById(R.id.tv_read_sore);
    imv_seekbar_player = (SeekBar)v.findViewById(R.id.imv_seekbar_player);
  }

  @Override
  public View onCreateView(@NonNull  LayoutInflater inflater,  ViewGroup container,
                           @Nullable  Bundle savedInstanceState) {
    // The inflated view is cached, so a later onCreateView returns the same view and skips setup;
    // the adapter, DAO, dialog and EventBus registration thus happen once per fragment instance.
    if (parent == null){
      parent = inflater.inflate(R.layout.fragment_read_eva,null);
      // The host activity; initview casts it to ReadEvaActivity, so the fragment needs that
      // activity as host.
      mContext =getActivity();
      initView(parent);
      lazyload();
      initview();
      arEvaDao = new ArticleEvaluateDao(mContext);
      mWaittingDialog = new WaittingDialog.Builder(mContext).create();
      EventBus.getDefault().register(this);
    }
    return parent;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebinds every row when the fragment comes back; the null check covers a resume before the
    // view was built.
    if (readEvaAdapter!=null){
      readEvaAdapter.notifyDataSetChanged();
    }
  }

  private void initview() {
    // Reads the sentence list, article id (default 0), image URL, title and sentence sound URL
    // from the host's intent extras.
    List<ArticleDetail> detailList = (List<ArticleDetail>) ((ReadEvaActivity) mContext).getIntent().getSerializableExtra("list");
    newsId = ((ReadEvaActivity) mContext).getIntent().getIntExtra("newsid",0);
    imageurl = ((ReadEvaActivity) mContext).getIntent().getStringExtra("imageurl");
    title = ((ReadEvaActivity) mContext).getIntent().getStringExtra("title");
    String soundurl = ((ReadEvaActivity) mContext).getIntent().getStringExtra("soundurl");
    // Must run before the adapter is created, because the adapter receives this.detailList as set
    // here.
    setSentence(detailList);
    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    // 设置分隔线
    recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    readEvaAdapter = new ReadEvaAdapter(mContext,soundurl,this.detailList,this);
    readEvaAdapter.readEvaFragment = this;
    recyclerview.setAdapter(readEvaAdapter);
    imv_seekbar_player.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; the setProgress calls from message 3 arrive with fromUser
        // false and so never loop back into seekTo. Example: progress 40 on a 200000 ms clip seeks
        // to 80000 ms.
        if (fromUser){
          if (mixPlayer!=null){
            mixPlayer.seekTo((int)((progress*1.0/100) * mixPlayer.getDuration()));
          }
        }
      }
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });

    tv_read_mix.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {//合成
        // Stops sentence playback first so a sentence and the mix never play at the same time.
        readEvaAdapter.stopAllPlayer();
        if(mixPlayer==null){
          mixPlayer = new Player(mContext, new OnPlayStateChangedListener() {
            @Override
            public void playSuccess() {
              tv_read_mix.setText("试听");
              handler.sendEmptyMessageDelayed(3, 100);//控制播放进度、暂停
            }

            @Override
            public void playCompletion() {
            }

            @Override
            public void playFaild() {
            }

            @Override
            public void setPlayTime(String s, String s1) {
            }
          });
        }
        // The label text picks the action, so any change to these strings must match setDefault
        // and the handler.
        if (tv_read_mix.getText().toString().equals("合成")){
          List<ArticleEvaluateBean> evaluateBeans = arEvaDao.findDataByvoaId(newsId, ConfigManager.Instance().getUserId());
          // At least two stored evaluations for this article and the current user are needed; with
          // fewer, a toast is shown and nothing is sent.
          if (evaluateBeans.size() <= 1) {
            ToastUtil.showToast(HeadNewsApplication.getContext(), "至少读两句方可合成！");
            return;
          }
          totalScore = 0;
          mp3TotalTime = 0;
          String audio = "";
          // Builds a comma-separated list of audio URLs with a trailing comma and sums the scores.
          // Example: scores 80, 90 and 75 give 245, and 245 / 3 is 81 by integer division.
          for (int i = 0; i < evaluateBeans.size(); i++) {
            ArticleEvaluateBean evaluateBean = evaluateBeans.get(i);
            audio = audio + ((ArticleEvaluateBean) evaluateBeans.get(i)).audiourl + ",";
            totalScore += evaluateBean.totalscore;
          }
          totalScore = totalScore/evaluateBeans.size();
          audioCompose(audio);
        } else if (tv_read_mix.getText().toString().equals("试听")) {//合成试听
          EventBus.getDefault().post(new HeadlinePlayEvent());
          // The first press loads the clip and polling starts from playSuccess; later presses
          // resume and restart polling at once.
          if (isMixPlay) {
            mixPlayer.start();
            handler.sendEmptyMessage(3);
          }else {
            mixPlayer.playUrl("http://voa." + Constant.ZALDENIX_CN + "voa/"+mixUrl);
            isMixPlay = true;
          }
        } else if ("暂停".equals(tv_read_mix.getText().toString())){
          tv_read_mix.setText("试听");
          handler.removeMessages(3);
          mixPlayer.pause();
        }
      }
    });


    tv_read_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //先停止 我自己的播放 再动作
        readEvaAdapter.stopAllPlayer();
        // The label is "发布" until a publish succeeds and message 2 changes it to "分享", after which
        // presses open sharing.
        if(tv_read_share.getText().equals("发布")){
          if (!isMix){
            ToastUtil.showToast(HeadNewsApplication.getContext(),"请先合成后再发布");
            return;
          }
          sendsong();
        }else {
          showShareSound();
        }
      }
    });

  }

  private void setSentence(List<ArticleDetail> detailList) {
    this.detailList = new ArrayList<>();
    // Sentences are split only when the list is empty or the first entry's end time is "0.0".
    // Entries of more than 20 space-separated words are split on ". " into new entries with the
    // same news and paragraph ids and idIndex 1 to n, and the split drops those periods. Example:
    // a 30-word entry holding two ". " becomes three entries, idIndex 1, 2 and 3.
    if (detailList.size() == 0 || "0.0".equals(detailList.get(0).getEndTime())) {
      for (int i = 0; i < detailList.size(); i++) {
        ArticleDetail articleDetail = detailList.get(i);
        if (articleDetail.getSentence().split(" ").length > 20) {
          String[] sen = articleDetail.getSentence().split("\\. ");
          for (int i1 = 0; i1 < sen.length; i1++) {
            ArticleDetail detail = new ArticleDetail();
            detail.setNewsId(articleDetail.getNewsId());
            detail.setParaId(articleDetail.getParaId());
            detail.setSentence(sen[i1]);
            detail.setIdIndex(i1 + 1);
            this.detailList.add(detail);
          }
        } else {
          this.detailList.add(articleDetail);
        }
      }
    } else {
      // Timed lists are used as given, the same instance the intent delivered.
      this.detailList = detailList;
    }
  }

  //合成API
  private void audioCompose(String ids) {
    // Sends the comma-joined audio list and Constant.TOPIC to the merge endpoint; Retrofit on
    // Android delivers enqueue callbacks on the main thread, so the views are updated directly.
    Call<EvaMixBean> call = HeadNewsRequestFactory.getAudioComposeApi().audioComposeApi("http://speech.example:9001/test/merge/",
            ids,Constant.TOPIC);
    call.enqueue(new Callback<EvaMixBean>() {
      @Override
      public void onResponse(Call<EvaMixBean> call, Response<EvaMixBean> response) {
        if (response.isSuccessful()){
          LogUtils.e("返回数据=="+response.body());
          EvaMixBean mixBean = response.body();
          // Result "1" means success: the clip path is stored, the averaged score is shown, the
          // button moves to listen, publishing is unlocked and the bar is reset.
          if ("1".equals(mixBean.getResult())){
            mixUrl = mixBean.getURL();
            tv_read_sore.setVisibility(View.VISIBLE);
            tv_read_sore.setText(""+totalScore);
            tv_read_mix.setText("试听");
            isMix = true;
            Log.e("时间",""+mp3TotalTime);
            imv_seekbar_player.setProgress(0);
          }else {
            ToastUtil.showToast(HeadNewsApplication.getContext(),"合成失败，请稍后再试");
          }
        }else {
          ToastUtil.showToast(HeadNewsApplication.getContext(),"合成失败，请稍后再试");
        }
      }

      @Override
      public void onFailure(Call<EvaMixBean> call, Throwable t) {
        ToastUtil.showToast(HeadNewsApplication.getContext(),"合成失败，请稍后再试");
      }
    });
  }

  private void sendsong() {
    // Shows the waiting dialog; every answer and failure below sends message 1 to close it.
    handler.sendEmptyMessage(0);
    // Sends the user id, URL-style encoded user name, article id, averaged score and mixUrl
    // together with the fixed literal arguments as they stand.
    Call<EvaSendBean> call = HeadNewsRequestFactory.getAudioSendApi().audioSendApi(Constant.TOPIC, "android", "json",
            "60003", ConfigManager.Instance().getUserId(),
            TextAttr.encode(ConfigManager.Instance().getUserName()), "" + newsId, "" + totalScore, "4",
            mixUrl,1, Integer.parseInt("240"));
    call.enqueue(new Callback<EvaSendBean>() {
      @Override
      public void onResponse(Call<EvaSendBean> call, Response<EvaSendBean> response) {
        // The dialog is closed first, whatever the answer.
        handler.sendEmptyMessage(1);
        if (response.isSuccessful()){
          EvaSendBean sendBean = response.body();
          shuoshuoId = ""+sendBean.getShuoshuoId();
          // Only result code "501" leads on to message 2; any other code just closes the dialog
          // without a message.
          if (sendBean.getResultCode().equals("501")) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = sendBean;
            handler.sendMessage(message);
          }
        }else {
          ToastUtil.showToast(HeadNewsApplication.getContext(), "发布失败");
        }
      }
      @Override
      public void onFailure(Call<EvaSendBean> call, Throwable t) {
        handler.sendEmptyMessage(1);
      }
    });
  }

  /**
   * Created without a Looper, so it runs on the thread that builds the fragment. Codes: 0 and 1
   * show and hide the dialog, 2 handles a publish, 3 polls the mix, 4 shows the finished state, 12
   * and 14 request share credits, 13 and 15 show share toasts.
   */
  private final Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          if (mWaittingDialog != null && !mWaittingDialog.isShowing())
            mWaittingDialog.show();
          break;
        case 1:
          if (mWaittingDialog != null && mWaittingDialog.isShowing())
            mWaittingDialog.dismiss();
          break;
        case 2:
          // After a publish the button switches to sharing and the host activity is told to
          // refresh before any reward or points message.
          tv_read_share.setText("分享");
          EvaSendBean evaSendBean = (EvaSendBean) msg.obj;
          final String addScore = "" + evaSendBean.getAddScore();
          int reward = 0;
          ((ReadEvaActivity)mContext).refreshData();
          // The reward is counted in hundredths: "150" shows as 1.5 through "#.##". The dialog
          // needs the fragment to be attached, since requireActivity throws otherwise.
          if (!evaSendBean.getReward().equals("0")) {//Reward是红包
            reward = Integer.parseInt(evaSendBean.getReward());
            if (reward != 0 && isAdded()) {
              DecimalFormat df = new DecimalFormat("#.##");
              new AlertDialog.Builder(requireActivity())
                      .setTitle("恭喜您！")
                      .setMessage("本次学习获得" + df.format(reward / 100f) + "元红包奖励，" + "已自动存入您的钱包账户。"
                              + "\n" + "红包可在【乐学坊】微信公众号提现，继续学习领取更多红包奖励吧！")
                      .setPositiveButton("好的", (dialog, which) -> dialog.dismiss())
                      .show();
            }
          } else { //发布成功后提示所得积分
            // Only an added score of "5" is named in the toast; any other value gets the plain
            // message.
            if (addScore.equals("5")) {
              String sound4 = "语音成功发送至排行榜，恭喜您获得了" + addScore + "分";
              CustomToast.showToast(HeadNewsApplication.getContext(), sound4, 3000);
            } else {
              CustomToast.showToast(HeadNewsApplication.getContext(), "语音成功发送至排行榜", 3000);
            }
          }
          break;
        case 3: //mix
          // Progress is shown in percent: 30000 ms of 120000 ms gives 25. Polling goes on every
          // 100 ms until the position reaches the duration or the player stops, and then message 4
          // shows the end state.
          if (mixPlayer.isPlaying()) {
            tv_read_mix.setText("暂停");
            imv_total_time.setText(getDurationInFormat(mixPlayer.getDuration()));
            imv_seekbar_player.setMax(100);
            imv_seekbar_player.setProgress((int) ((mixPlayer.getCurrDuration()*1.0/mixPlayer.getDuration())*100));
            Log.e("播放时间",""+mixPlayer.getCurrDuration() + mixPlayer.getDuration()+(int) ((mixPlayer.getCurrDuration()/mixPlayer.getDuration())*100));
            if (mixPlayer.getCurrDuration()<mixPlayer.getDuration()){
              imv_current_time.setText(getDurationInFormat(mixPlayer.getCurrDuration()));
              handler.sendEmptyMessageDelayed(3, 100);
            }else {
              tv_read_mix.setText("试听");
              handler.sendEmptyMessage(4);
              handler.removeMessages(3);
            }
          } else {
            tv_read_mix.setText("试听");
            handler.sendEmptyMessage(4);
            handler.removeMessages(3);
          }
          break;
        case 4:
          // Shows the clip as finished: full bar, current time equal to total time, and the mix
          // button enabled.
          imv_seekbar_player.setMax(100);
          imv_seekbar_player.setProgress(100);
          imv_current_time.setText(getDurationInFormat(mixPlayer.getDuration()));//刷新播放
          tv_read_mix.setEnabled(true);
          break;
        case 12:
          Log.v("执行12", "执行12");
          // Both credit requests differ only in their third argument. A 200 result with a positive
          // credit leads to message 15, a 200 result with zero credit shows nothing, and any other
          // result leads to message 13.
          AddCreditsRequest addCreditsRequest = new AddCreditsRequest(ConfigManager.Instance().loadString("userId"), newsId + "", "7");
          ExeProtocol.exe(addCreditsRequest, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
              AddCreditsResponse addCreditsResponse = (AddCreditsResponse) bhr;
              if (addCreditsResponse.result == 200) {
                if (Integer.parseInt(addCreditsResponse.addcredit) > 0) {
                  Message message = Message.obtain();
                  message.obj = addCreditsResponse;
                  message.what = 15;
                  handler.sendMessage(message);
                }
              } else {
                handler.sendEmptyMessage(13);
              }
            }

            @Override
            public void error() {
              handler.sendEmptyMessage(3);
            }
          });

          break;
        case 14:
          Log.v("执行14", "执行14");
          AddCreditsRequest addCreditsRequest2 = new AddCreditsRequest(ConfigManager.Instance().loadString("userId"), newsId + "", "19");
          ExeProtocol.exe(addCreditsRequest2, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
              AddCreditsResponse addCreditsResponse = (AddCreditsResponse) bhr;
              if (addCreditsResponse.result == 200) {
                if (Integer.parseInt(addCreditsResponse.addcredit) > 0) {
                  Message message = Message.obtain();
                  message.obj = addCreditsResponse;
                  message.what = 15;
                  handler.sendMessage(message);
                }
              } else {
                handler.sendEmptyMessage(13);
              }
            }

            @Override
            public void error() {
              handler.sendEmptyMessage(3);
            }
          });
          break;
        case 13:
          Toast.makeText(HeadNewsApplication.getContext(), "分享成功！", Toast.LENGTH_SHORT).show();
          break;
        case 15:
          AddCreditsResponse response = (AddCreditsResponse) msg.obj;
          Toast.makeText(HeadNewsApplication.getContext(), "分享成功！" + "+" + response.addcredit + "分！您当前总积分:" + response.totalcredit, Toast.LENGTH_SHORT).show();
          break;
        default:
          break;
      }
      return false;
    }
  });


  /**
   * Turns milliseconds into "mm:ss", dropping the remainder below a second. Example: 125500 gives
   * 125 s and "02:05"; minutes never get truncated, so 6000000 gives "100:00".
   */
  private String getDurationInFormat(int duration) {
    StringBuffer sb = new StringBuffer("");
    duration = duration / 1000;
    String minute = String.valueOf((duration / 60));
    if (minute.length() == 1) {
      minute = "0" + minute;
    }
    String second = String.valueOf(duration % 60);
    if (second.length() == 1) {
      second = "0" + second;
    }
    sb.append(minute).append(":").append(second);
    return sb.toString();
  }

  /**
   * The link carries the publish id and, when a clip exists, its path; the share title shows the
   * averaged score and the text is the article title field, not the local title.
   */
  private void showShareSound() {
    String addr = "";
    if (mixUrl != null) {
      addr = "&addr=" + mixUrl;
    }
    final String url = "http://voa." + Constant.ZALDENIX_CN + "voa/play.jsp?id=" + shuoshuoId + addr + "&apptype=headline";
    String title = "我在乐学坊语音评测中获得了" + totalScore + "分";
    final String imageUrl = imageurl;

    // Clears the stored Sina Weibo account and asks ShareSDK to drop cookies on authorization, and
    // disableSSOWhenAuthorize turns off single sign-on, so each share authorizes again.
    ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
    ShareSDK.removeCookieOnAuthorize(true);
    final OnekeyShare oks = new OnekeyShare();
    oks.disableSSOWhenAuthorize();
    oks.setTitle(title);
    oks.setTitleUrl(url);
    oks.setText(this.title);
    oks.setImageUrl(imageUrl);
    oks.setUrl(url);
    oks.setComment("乐学坊的这款应用" + Constant.APPName + "真的很不错啊~推荐！");
    oks.setSite(Constant.APPName);
    oks.setSiteUrl(url);
    oks.setCallback(new PlatformActionListener() {
      @Override
      public void onError(final Platform platform, int i, Throwable throwable) {
        Log.e("okCallbackonError", "onError");
        Log.e("--分享失败===", throwable.toString());

      }

      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Log.e("okCallbackonComplete", "onComplete");

        // Only a user with an id gets credit requests; every result goes through the handler so
        // requests and toasts run on its thread.
        if (ConfigManager.Instance().getUserId() != null) {
          Message message = new Message();
          message.obj = platform.getName();
          // The platform name selects the credit request: direct shares go to message 12, and feed
          // or weibo style shares go to message 14, and any other gets the plain toast, 13.
          if (platform.getName().equals("QQ") || platform.getName().equals("Wechat") || platform.getName().equals("WechatFavorite")) {
            message.what = 12;
          } else if (platform.getName().equals("QZone") || platform.getName().equals("WechatMoments") || platform.getName().equals("SinaWeibo") || platform.getName().equals("TencentWeibo")) {
            message.what = 14;
          } else {
            message.what = 13;
          }
          handler.sendMessage(message);
        } else {
          handler.sendEmptyMessage(13);
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {
        Log.e("okCallbackonCancel", "onCancel");

      }
    });
    oks.show(mContext);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Lets the host stop sentence playback from outside the fragment.
   */
  public void stopAllVoice(){
    readEvaAdapter.stopAllPlayer();
  }

  /**
   * Pauses sentences and the mix the same way the pause press does, removing polling first so the
   * bar is not set to finished.
   */
  public void pauseAllVoice(){
    readEvaAdapter.pauseAllPlayer(0);
    if(mixPlayer!=null && mixPlayer.isPlaying()){
      tv_read_mix.setText("试听");
      handler.removeMessages(3);
      mixPlayer.pause();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistered with the fragment, as the cached view registers only once.
    EventBus.getDefault().unregister(this);
    readEvaAdapter.stopAllPlayer();
    if (mixPlayer!=null){
      mixPlayer.stop();
      mixPlayer.release();
    }
    if (handler!=null){
      handler.removeCallbacksAndMessages(null);
    }
    if (mWaittingDialog != null && mWaittingDialog.isShowing())
      mWaittingDialog.dismiss();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void event(PauseMixPlayerEvent event) {
    if(mixPlayer!=null && mixPlayer.isPlaying()){
      tv_read_mix.setText("试听");
      handler.removeMessages(3);
      mixPlayer.pause();
    }
  }

  @Override
  protected void lazyload() {
  }

  @Override
  public void setDefault() {
    tv_read_mix.setText("合成");
    isMixPlay = false;
    tv_read_share.setText("发布");
    imv_current_time.setText("00:00");
    imv_total_time.setText("00:00");
    tv_read_sore.setVisibility(View.GONE);
    imv_seekbar_player.setProgress(0);
  }
}
