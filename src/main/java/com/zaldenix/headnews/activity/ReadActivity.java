/*
 * Resolves the incoming article in steps: onCreate wires the views, then the title comes from the
 * intent, the ArticleDao cache or the ids request, and every path ends in showArticle, which fills
 * the shared details list from ArticleDetailDao or the detail request. Playback borrows the
 * MediaPlayer held by PlayerService through HeadNewsApplication; once it is prepared, the progress
 * runnable polls it every half second to move the seek bar and the highlighted sentence.
 * finishReading reads the same details list to count words, and onDestroy stops the polling and
 * the event subscription.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.DetailAdapter;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.ArticleDetailDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.databinding.ReadActivityBinding;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.event.PlayStateChange;
import com.zaldenix.headnews.event.WpmChangeEvent;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.model.NewsStudyRecord;
import com.zaldenix.headnews.protocol.GetArticleDetailResponse;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.utils.NewsStudyRecordUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The article reader. Takes the extra "article" (at least its NewsId): loads the title from the
 * local cache or the server, the sentences from the local cache or the server (then caches them),
 * shows them in English or English/Chinese, plays the article's audio in PlayerService (the playing
 * sentence highlighted), and opens its comments.
 * A tapped word is shown on the WordCard; the overflow menu changes the font size and opens the
 * comments, a note and the error report; "读完了" marks the article read, records the reading speed
 * and opens the share card.
 */
public class ReadActivity extends FragmentActivity {

    /** The sentences of one article. */
    static class GetArticleDetailRequest extends BaseJSONRequest {
        /**
         * NewsId is the only variable part of the URL, so the base domain comes from
         * Constant.ZALDENIX_CN as it stands when the request is built.
         */
        GetArticleDetailRequest(int newsId) {
            setAbsoluteURI("http://cms." + Constant.ZALDENIX_CN + "newsApi/getNewsDetail.jsp?NewsId=" + newsId + "&format=json");
            setMethod(GET);
        }

        @Override
        public BaseHttpResponse createResponse() {
            // The object made here is what the finish callback in showArticle casts to
            // GetArticleDetailResponse.
            return new GetArticleDetailResponse();
        }
    }

    private ReadActivityBinding binding;
    private Article article;
    /**
     * The same list object is read by sentenceAt, showMenu and finishReading, and handed to the
     * adapter; showDetails refills it in place rather than replacing it.
     */
    private final List<ArticleDetail> details = new ArrayList<>();
    private DetailAdapter adapter;
    /**
     * Null until the first play tap; it is the PlayerService's MediaPlayer, borrowed rather than
     * owned by this screen.
     */
    private MediaPlayer player;
    /**
     * Set only in onPrepared; until then the seek bar, the progress poll and the play button leave
     * the player alone.
     */
    private boolean prepared;
    /** The sentence highlighted for the audio's position. */
    private int light;
    /** When the reader opened, for the reading speed. */
    private final Date begin = new Date();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Started once, from onPrepared, and stopped only in onDestroy. Example: at position 12345 ms
     * the seek bar gets 12345, the label "00:12", and the highlight goes to sentenceAt(12.345).
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                int at = player.getCurrentPosition();
                binding.readSbAudio.setProgress(at);
                binding.readCurrentTime.setText(format(at));
                int line = sentenceAt(at / 1000f);
                // The adapter is told only when the sentence changes, not on every half-second
                // tick.
                if (line != light) {
                    light = line;
                    adapter.setLightPosition(line);
                }
            }
            // Reposts itself on every run, prepared or not, so the loop keeps going until
            // onDestroy removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the audio plays in PlayerService, which keeps playing when the reader is left
        if (service() == null) {
            // When HeadNewsApplication holds no service yet, it is started here; until one is
            // held, togglePlay only shows a toast.
            startService(new Intent(this, PlayerService.class));
        }
        // Paired with the unregister in onDestroy; event() receives PlayStateChange.
        EventBus.getDefault().register(this);
        binding = ReadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent must carry an "article" extra with at least a NewsId, since the code below
        // reads it without a null check.
        article = (Article) getIntent().getExtras().get("article");

        binding.wordcard.setVisibility(View.GONE);
        binding.youdaoAd.setVisibility(View.GONE);
        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new DetailAdapter(this, word -> binding.wordcard.searchWord(word));
        binding.lvDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.lvDetails.setNestedScrollingEnabled(false);
        binding.lvDetails.setAdapter(adapter);
        // 英文 / 中英 切换
        binding.readAudioMode.setText(R.string.title_english);
        binding.readAudioMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the mode being switched to: from MODE_ENG it goes to MODE_CHNENG
                // with title_chinese, otherwise back to MODE_ENG with title_english.
                boolean toBoth = adapter.getShowMode() == DetailAdapter.MODE_ENG;
                adapter.setShowMode(toBoth ? DetailAdapter.MODE_CHNENG : DetailAdapter.MODE_ENG);
                binding.readAudioMode.setText(toBoth ? R.string.title_chinese : R.string.title_english);
            }
        });
        binding.titlebarOverflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        binding.readLlFooter.btFoot.setText("读完了");
        binding.readLlFooter.btFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishReading();
            }
        });
        binding.readLlFooter.btMoreComment.setText("查看评论");
        binding.readLlFooter.btMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReadActivity.this, CommentActivityNew.class)
                        .putExtra("articleId", article.getNewsId()));
            }
        });
        binding.readPlaySound.setImageResource(R.drawable.image_play);
        binding.readPlaySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        binding.readSbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Only drags by the user seek, so the poll's own setProgress calls cause no seek;
                // the value is in milliseconds because the maximum is set to the duration.
                if (fromUser && player != null && prepared) {
                    player.seekTo(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // An empty title means only the id came in: the local cache is tried first, then the
        // server.
        if (TextUtils.isEmpty(article.getTitle())) {
            Article cached = new ArticleDao(this).getArticle(article.getNewsId());
            if (cached != null && !TextUtils.isEmpty(cached.getTitle())) {
                article = cached;
                showArticle();
            } else {
                loadArticle();
            }
        } else {
            showArticle();
        }
    }

    /** Fetches the article's title, audio and picture when only its id came in. */
    private void loadArticle() {
        // The request is built from the single id as a string. Both callbacks end in showArticle,
        // so after a failure the screen still opens, with the article holding only what the intent
        // gave.
        ExeProtocol.exe(new GetArticlesByIdsRequest(String.valueOf(article.getNewsId())), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                final GetArticlesByIdsResponse res = (GetArticlesByIdsResponse) response;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (res.hasLegalData() && res.articles.size() > 0) {
                            article = res.articles.get(0);
                            // Caching the fetched articles lets the next open of this id take the
                            // ArticleDao path.
                            new ArticleDao(getApplicationContext()).insertAndRefreshArticles(res.articles);
                        }
                        showArticle();
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showArticle();
                    }
                });
            }
        });
    }

    private void showArticle() {
        binding.titlebarTitle.setText(article.getTitle());
        // Without a sound name the whole play and seek area is hidden.
        binding.readPlaySeekbar.setVisibility(TextUtils.isEmpty(article.getSound()) ? View.GONE : View.VISIBLE);
        final ArticleDetailDao dao = new ArticleDetailDao(this);
        List<ArticleDetail> cached = dao.getArticleDetails(article.getNewsId());
        // An empty cached list counts as missing, so the server is asked.
        if (cached != null && !cached.isEmpty()) {
            showDetails(cached);
            return;
        }
        ExeProtocol.exe(new GetArticleDetailRequest(article.getNewsId()), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                final GetArticleDetailResponse res = (GetArticleDetailResponse) response;
                // Only a successful reply is cached, but res.details is shown either way, and
                // showDetails accepts null.
                if (res.isResponseSuccess()) {
                    // The database write happens in the callback, before the hop to the UI thread.
                    dao.insertOrUpdateDetails(res.details);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDetails(res.details);
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing null empties the list, which brings up the empty view.
                        showDetails(null);
                        ToastUtil.showToast(ReadActivity.this, "网络错误，请稍后再试");
                    }
                });
            }
        });
    }

    private void showDetails(List<ArticleDetail> list) {
        details.clear();
        if (list != null) {
            details.addAll(list);
        }
        boolean empty = details.isEmpty();
        // Exactly one of the empty view and the sentence list is visible.
        binding.llEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.lvDetails.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            adapter.setData(details, article);
            adapter.notifyDataSetChanged();
        }
    }

    private void showMenu() {
        // The dialog's index follows this array's order; index 4, the read-aloud test, falls to
        // the last branch.
        String[] items = {"字体大小", "评论", "笔记", "纠错", "朗读评测"};
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            if (which == 0) {
                adapter.changeFontSize();
            } else if (which == 1) {
                startActivity(new Intent(this, CommentActivityNew.class).putExtra("articleId", article.getNewsId()));
            } else if (which == 2) {
                startActivity(new Intent(this, CloudNoteActivity.class).putExtra("articleId", article.getNewsId()));
            } else if (which == 3) {
                ErrorReportActivity.actionStart(this, article.getTitle());
            } else {
                // the read-aloud screen scores the sentences and plays the audio of this article
                ArrayList<ArticleDetail> sentences = new ArrayList<>();
                // Only sentences with text are passed; the ArrayList is sent as a Serializable
                // extra.
                for (ArticleDetail detail : details) {
                    if (!TextUtils.isEmpty(detail.getSentence())) {
                        sentences.add(detail);
                    }
                }
                startActivity(new Intent(this, ReadEvaActivity.class).putExtra("newsid", article.getNewsId())
                        .putExtra("list", sentences).putExtra("imageurl", Constant.imageUrl + article.getPic())
                        .putExtra("title", article.getTitle()).putExtra("soundurl", Constant.SOUND_ADDRESS + article.getSound()));
            }
        }).show();
    }

    /**
     * Marks the article read today (Have_Read, IsRead 1), keeps the reading speed (words a minute
     * since the reader opened) locally and on the server, and opens the share card.
     */
    private void finishReading() {
        AccountManager account = AccountManager.Instace(this);
        // Users who are not logged in are recorded under the id "0".
        String uid = account.checkUserLogin() ? account.userId : "0";
        Date end = new Date();
        // At least one second, so the speed division below never divides by zero when the reader
        // is closed within the first second.
        int seconds = (int) Math.max(1, (end.getTime() - begin.getTime()) / 1000);
        int words = 0;
        for (ArticleDetail detail : details) {
            if (!TextUtils.isEmpty(detail.getSentence())) {
                // Trimming first keeps a leading space from adding an empty token; "  The cat sat
                // " counts as 3 words.
                words += detail.getSentence().trim().split("\\s+").length;
            }
        }
        // Integer arithmetic rounds down: 300 words in 150 s gives 300 * 60 / 150 = 120.
        int wpm = words * 60 / seconds;
        SQLiteDatabase db = DBHelper.getInstance(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("NewsId", article.getNewsId());
        values.put("Date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end));
        values.put("IsRead", 1);
        values.put("UserId", uid);
        // On a conflict with an existing row, the row is replaced rather than the insert failing,
        // so finishing again rewrites the record.
        db.insertWithOnConflict("Have_Read", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        new UserWPMDao(this).updateData(uid, String.valueOf(article.getNewsId()), String.valueOf(wpm));
        // Tells any subscribed screen that the stored reading speeds changed.
        EventBus.getDefault().post(new WpmChangeEvent());
        // The study record goes to the server only for a logged-in user, and its result is not
        // awaited, since the callback is null.
        if (account.checkUserLogin()) {
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            NewsStudyRecord record = new NewsStudyRecord();
            record.uid = uid;
            record.lesson = article.getTitle();
            record.lesson_id = article.getNewsId();
            record.begintime = time.format(begin);
            record.endtime = time.format(end);
            record.endFlag = 1;
            record.wordcount = words;
            record.categoryid = article.getCategory();
            NewsStudyRecordUtil.sendToNet(record, null);
        }
        // The time string splits seconds into minutes and seconds: 125 s gives "2分5秒".
        startActivity(new Intent(this, ReadShareActivity.class)
                .putExtra("article", article)
                .putExtra("timestr", seconds / 60 + "分" + seconds % 60 + "秒")
                .putExtra("readspeed", wpm + "词/分钟"));
    }

    private PlayerService service() {
        return ((HeadNewsApplication) getApplication()).getPlayerService();
    }

    /** The last sentence that starts at or before the second. */
    private int sentenceAt(float second) {
        // Starts at 0, so the first sentence stays lit before any timing is reached. Each
        // non-empty timing is expected to be a number of seconds. Example: timings "0", "4.5" and
        // "9" at second 6 give 1.
        int line = 0;
        for (int i = 0; i < details.size(); i++) {
            String timing = details.get(i).getTiming();
            if (!TextUtils.isEmpty(timing) && Float.parseFloat(timing) <= second) {
                line = i;
            }
        }
        return line;
    }

    private void togglePlay() {
        final PlayerService service = service();
        if (service == null) {
            ToastUtil.showToast(this, "播放器正在启动，请稍后再试");
            return;
        }
        if (player == null) {
            // The service's player is reset, which stops whatever it was playing, and is then
            // pointed at this article's audio.
            player = service.getmPlayer().getMediaPlayer();
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // If the source cannot be set, player goes back to null so the next tap starts
                // over.
                player.setDataSource(Constant.SOUND_ADDRESS + article.getSound());
            } catch (Exception e) {
                ToastUtil.showToast(this, "暂无音频");
                player = null;
                return;
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    binding.readSbAudio.setMax(mp.getDuration());
                    binding.readAllTime.setText(format(mp.getDuration()));
                    mp.start();
                    service.playState = PlayerService.STATE_PLAY;
                    service.initNotification(article);
                    showPlayState();
                    // The reader may have closed while the audio prepared; its handler is cleared.
                    if (!isDestroyed()) {
                        // Without this check the polling loop could be posted after onDestroy has
                        // cleared the handler, and would then run forever.
                        handler.post(progress);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    service.playState = PlayerService.STATE_PAUSE;
                    showPlayState();
                }
            });
            // Preparation runs asynchronously; taps before it finishes do nothing, because player
            // is set but prepared is still false.
            player.prepareAsync();
        } else if (prepared) {
            // Playback state is mirrored into service.playState so the notification agrees with
            // this screen.
            if (player.isPlaying()) {
                player.pause();
                service.playState = PlayerService.STATE_PAUSE;
            } else {
                player.start();
                service.playState = PlayerService.STATE_PLAY;
            }
            showPlayState();
        }
    }

    private void showPlayState() {
        // The icon follows the player's real state, not the last button pressed.
        boolean playing = player != null && prepared && player.isPlaying();
        binding.readPlaySound.setImageResource(playing ? R.drawable.image_pause : R.drawable.image_play);
    }

    /** The notification's play / pause buttons. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PlayStateChange change) {
        // Notification buttons change the player outside this screen, so the icon is re-read here.
        showPlayState();
    }

    private static String format(int ms) {
        // Milliseconds to mm:ss: 125000 gives "02:05"; past 99 minutes the minutes simply get
        // wider.
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop so it no longer touches this screen's views; the audio itself
        // keeps playing in the service.
        handler.removeCallbacksAndMessages(null);
        // Without this the bus would keep a reference to the closed screen and keep calling
        // event().
        EventBus.getDefault().unregister(this);
    }
}
