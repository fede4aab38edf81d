package com.zaldenix.headnews.activity;

import android.content.Intent;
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
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.DetailAdapter;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.ArticleDetailDao;
import com.zaldenix.headnews.databinding.ReadActivityBinding;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.protocol.GetArticleDetailResponse;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * The article reader. Takes the extra "article" (at least its NewsId): loads the title from the
 * local cache or the server, the sentences from the local cache or the server (then caches them),
 * shows them in English or English/Chinese, plays the article's audio, and opens its comments.
 */
public class ReadActivity extends FragmentActivity {

    /** The sentences of one article. */
    static class GetArticleDetailRequest extends BaseJSONRequest {
        GetArticleDetailRequest(int newsId) {
            setAbsoluteURI("http://cms." + Constant.ZALDENIX_CN + "newsApi/getNewsDetail.jsp?NewsId=" + newsId + "&format=json");
            setMethod(0);
        }

        @Override
        public BaseHttpResponse createResponse() {
            return new GetArticleDetailResponse();
        }
    }

    private ReadActivityBinding binding;
    private Article article;
    private final List<ArticleDetail> details = new ArrayList<>();
    private DetailAdapter adapter;
    private MediaPlayer player;
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                binding.readSbAudio.setProgress(player.getCurrentPosition());
                binding.readCurrentTime.setText(format(player.getCurrentPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        article = (Article) getIntent().getExtras().get("article");

        binding.wordcard.setVisibility(View.GONE);
        binding.youdaoAd.setVisibility(View.GONE);
        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // a tapped word is looked up on the search screen, as the app does for WordSearchEvent
        adapter = new DetailAdapter(this, word -> EventBus.getDefault().post(new WordSearchEvent(word)));
        binding.lvDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.lvDetails.setNestedScrollingEnabled(false);
        binding.lvDetails.setAdapter(adapter);
        // 英文 / 中英 切换
        binding.readAudioMode.setText(R.string.title_english);
        binding.readAudioMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toBoth = adapter.getShowMode() == DetailAdapter.MODE_ENG;
                adapter.setShowMode(toBoth ? DetailAdapter.MODE_CHNENG : DetailAdapter.MODE_ENG);
                binding.readAudioMode.setText(toBoth ? R.string.title_chinese : R.string.title_english);
            }
        });
        binding.titlebarOverflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReadActivity.this, CommentActivityNew.class)
                        .putExtra("articleId", article.getNewsId()));
            }
        });
        binding.readPlaySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        binding.readSbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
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
        ExeProtocol.exe(new GetArticlesByIdsRequest(String.valueOf(article.getNewsId())), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                final GetArticlesByIdsResponse res = (GetArticlesByIdsResponse) response;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (res.hasLegalData() && res.articles.size() > 0) {
                            article = res.articles.get(0);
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
        binding.readPlaySeekbar.setVisibility(TextUtils.isEmpty(article.getSound()) ? View.GONE : View.VISIBLE);
        final ArticleDetailDao dao = new ArticleDetailDao(this);
        List<ArticleDetail> cached = dao.getArticleDetails(article.getNewsId());
        if (cached != null && !cached.isEmpty()) {
            showDetails(cached);
            return;
        }
        ExeProtocol.exe(new GetArticleDetailRequest(article.getNewsId()), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse response) {
                final GetArticleDetailResponse res = (GetArticleDetailResponse) response;
                if (res.isResponseSuccess()) {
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
        binding.llEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.lvDetails.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            adapter.setData(details, article);
            adapter.notifyDataSetChanged();
        }
    }

    private void togglePlay() {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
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
                    binding.readPlaySound.setImageResource(R.drawable.image_pause);
                    handler.post(progress);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    binding.readPlaySound.setImageResource(R.drawable.image_play);
                }
            });
            player.prepareAsync();
        } else if (prepared) {
            if (player.isPlaying()) {
                player.pause();
                binding.readPlaySound.setImageResource(R.drawable.image_play);
            } else {
                player.start();
                binding.readPlaySound.setImageResource(R.drawable.image_pause);
            }
        }
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            binding.readPlaySound.setImageResource(R.drawable.image_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
