/*
 * Shows the details of one word: it reads the word from a local word table and shows it at once if
 * it is there. It then always asks a word web API for the same word and redraws the screen from
 * the reply. currentWord is the state shared by the views, the click handlers and both network
 * callbacks, and it stays null after a local miss until a reply arrives. The collect button
 * toggles the word in a local notebook for the logged-in user and mirrors each toggle to a cloud
 * dictionary endpoint. The speaker button plays the word's audio source through a MediaPlayer.
 */
package com.zaldenix.core.discover.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.core.entity.WordSycnhroResult;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.core.sqlite.op.EGDBOp;
import com.zaldenix.core.sqlite.op.WordDBOp;
import com.zaldenix.core.util.DateFormat;
import com.zaldenix.core.util.ParameterUrl;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.textview.JustifyTextView;
import com.zaldenix.http.LogUtils;
import com.zaldenix.lib.R;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单词详情
 */
public class WordContentActivity extends BaseActivity {
	private final static String TAG="WordContentActivity";

	private String appointWord;
	private TextView key;
	private TextView pron;
	private TextView def;
	private JustifyTextView example;
	private WordDBOp wordSetOp;
	private ImageView speaker;
	private ImageView wordCollect;
	private Context mContext;
	private MediaPlayer player;

	/**
	 * Set when auto-play is on but no audio source is known yet; the web reply callback checks it
	 * and plays once the reply has supplied the audio.
	 */
	private boolean playSound;
	private TextView tv_word_set;
	private WordEntity currentWord;
	private Dialog waittingDialog;
	private boolean collected;// 是否收藏
	/**
	 * Becomes true only after a web reply, so setContent renders the pronunciation with
	 * Html.fromHtml; before that, a locally stored value goes through ParameterUrl.decode.
	 */
	private boolean fromHtml;// 是否是web的返回
	/**
	 * When it equals "wordlist", saveDB also writes the examples back through HeadNewsWordHelper.
	 */
	private String source;

	/**
	 * initViews replaces this with the intent extra; a missing extra gives null, and null does not
	 * equal "", so the collect button is hidden then too.
	 */
	private String type = "";// 非空时隐藏收藏按钮

	/**
	 * The three extras are read back under the same keys in initVariables and initViews.
	 */
	public static void actionStart(Context context, String word, String wordSource, String type) {
		Intent intent = new Intent(context, WordContentActivity.class);
		intent.putExtra("word", word);
		intent.putExtra("source", wordSource);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.act_lib_wordcontent;
	}

	@Override
	protected void initVariables() {
		mContext = this;
		wordSetOp = new WordDBOp(mContext);
		currentWord = new WordEntity();
		// appointWord is the lookup key for the local table, the notebook check, the web request
		// and saveDB.
		appointWord = getIntent().getStringExtra("word");
		source = getIntent().getStringExtra("source");
		playSound = false;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		type = getIntent().getStringExtra("type");
		key = (TextView) findViewById(R.id.word_key);
		pron = (TextView) findViewById(R.id.word_pron);
		def = (TextView) findViewById(R.id.word_def);
		example = (JustifyTextView) findViewById(R.id.example);
		speaker = (ImageView) findViewById(R.id.word_speaker);
		wordCollect = (ImageView) findViewById(R.id.word_collect);
		tv_word_set = (TextView) findView(R.id.tv_web_more);
		if (!"".equals(type)) {
			wordCollect.setVisibility(View.GONE);
		}
		waittingDialog = new CustomDialog(mContext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and frees any player left from playSound so its native resources do not outlive
		// the screen.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	/**
	 * Uses views assigned in initViews, so that hook must already have run; it ends by starting
	 * the lookup in changeUIByPara.
	 */
	@Override
	protected void loadData() {
		speaker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playSound();
			}
		});
		tv_word_set.setText("设置");
		tv_word_set.setVisibility(View.VISIBLE);
		tv_word_set.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, WordSetActivity.class));
			}
		});

		wordCollect.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (AccountManager.Instace(mContext).checkUserLogin()) {
					// Nothing to collect until a lookup has found the word.
					if (currentWord == null) {
						return;
					}
					// Stamps the word with the user id, the current time, viewCount "1" and
					// isDelete "-1" before it is saved locally and sent to the cloud. The icon
					// changes right away, without waiting for the cloud result.
					if (!collected) {
						currentWord.userid = AccountManager.Instace(mContext).userId;
						currentWord.createDate = DateFormat.formatTime(Calendar.getInstance().getTime());
						currentWord.viewCount = "1";
						currentWord.isDelete ="-1";
						wordCollect.setBackgroundResource(R.drawable.word_collect);
						HeadNewsWordHelper.getInstance(mContext).saveData(currentWord);
						synchroYun("insert");
					}else {
						wordCollect.setBackgroundResource(R.drawable.word_uncollect);
						HeadNewsWordHelper.getInstance(mContext).tryToDeleteWord(currentWord.key, AccountManager.Instace(mContext).userId);
						synchroYun("delete");
					}
					// Flips the flag on both paths. A user who is not logged in only triggers the
					// login event, and nothing changes.
					collected = !collected;
				} else {
					EventBus.getDefault().post(new LoginEventbus());
				}

			}
		});

		changeUIByPara();
	}

	/**
	 * 同步至云单词本
	 * 
	 * @param operationType
	 *            操作标志<br /> 增加--insert,删除--delete <br />
	 */
	private void synchroYun(final String operationType) {
		// Callers must make sure currentWord is not null; only the key is checked here.
		if (currentWord.key == null) {
			return;
		}
		final String userid = AccountManager.Instace(mContext).userId;
		new LibRequestFactory();
		Call<WordSycnhroResult> call = LibRequestFactory.getDicUpdateApi().dictUpdateApi("Zaldenix", currentWord.key, operationType, userid);
		call.enqueue(new Callback<WordSycnhroResult>() {
			@Override
			public void onResponse(Call<WordSycnhroResult> call, Response<WordSycnhroResult> response) {
				// Only a body whose result is 1 counts as success; any other result, or no body,
				// is dropped without a message.
				if (response.body() == null || response.body().result != 1) {
					return;
				}
				// Every operationType other than "insert" is handled as a delete.
				if (operationType.equals("insert")) {
					// 在本地本list表中插入单词
					HeadNewsWordHelper.getInstance(mContext).insertWord(currentWord.key, userid);
					ToastUtil.showToast(LibInit.getContext(), "云单词列表已添加该单词");
				} else {
					ToastUtil.showToast(mContext, "单词已经从生词本中删除");
					HeadNewsWordHelper.getInstance(mContext).deleteWord(currentWord.key, userid);
				}
			}

			@Override
			public void onFailure(Call<WordSycnhroResult> call, Throwable t) {
				ToastUtil.showToast(mContext, t.toString());
			}
		});
	}

	/**
	 * 播放单词发音
	 */
	private void playSound() {
		if (currentWord == null) {
			return;
		}
		if (TextUtils.isEmpty(currentWord.audio)) {
			LogUtils.e(TAG, "audio is not exist!!");
			return;
		}
		// Each tap releases the old player and builds a new one, so a second tap restarts the
		// sound and does not overlap it.
		initMediaplayer();
		String soundFile = currentWord.audio;
		LogUtils.e(TAG, "audio:   "+soundFile);
		playMusic(soundFile);
	}

	private void initMediaplayer() {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}

		player = new MediaPlayer();
	}

	private void playMusic(String path) {
		try {
			player.reset();
			// If the source cannot be set, the IOException is only printed and nothing plays.
			player.setDataSource(path);
			// Prepared off the main thread; playback starts once the data source is ready.
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			player.prepareAsync();
			player.setLooping(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void changeUIByPara() {
		tv_nav_title.setText(R.string.word_title);
		tv_word_set.setText(R.string.word_set);
		// 先取生词库中，如果有，直接查出
		currentWord = wordSetOp.findDataByKey(appointWord);
		if (currentWord != null) {
			currentWord.sent = new EGDBOp(mContext).findDataByWord(appointWord);
			if (SettingConfig.Instance().isWordAutoPlay()) {
				// The word is stored locally but has no audio, so playback waits for the reply,
				// which may bring an audio source.
				if (TextUtils.isEmpty(currentWord.audio)) {
					playSound = true;
				} else {
					playSound();
				}
			}
			setContent();
			saveDB();
		} else {
			if (SettingConfig.Instance().isWordAutoPlay()) {
				playSound = true;
			}
			// Shown only on a local miss; both network callbacks dismiss it.
			waittingDialog.show();
		}

		// For a logged-in user the icon and the collected flag come from the notebook; otherwise
		// the word always counts as not collected.
		if (AccountManager.Instace(mContext).checkUserLogin()) {
			com.zaldenix.core.entity.WordCollect.Word wordEntity = HeadNewsWordHelper.getInstance(mContext).findDataByName(appointWord,
					AccountManager.Instace(mContext).userId);
			if (wordEntity != null) {
				collected = true;
				wordCollect.setBackgroundResource(R.drawable.word_collect);
			} else {
				collected = false;
				wordCollect.setBackgroundResource(R.drawable.word_uncollect);
			}
		} else {
			collected = false;
			wordCollect.setBackgroundResource(R.drawable.word_uncollect);
		}
		String userid = null;
		if(AccountManager.Instace(mContext).userId == null){
			userid = "";
		}else {
			userid = AccountManager.Instace(mContext).userId;
		}
		new LibRequestFactory();
		// This request is sent even after a local hit, so fresh server data replaces what was
		// shown.
		final Call<WordEntity> call1 = LibRequestFactory.getWordApi().getWordApi(appointWord, userid, "240", "3");
		call1.enqueue(new Callback<WordEntity>() {
			@Override
			public void onResponse(Call<WordEntity> call, Response<WordEntity> response) {
				if (response.isSuccessful()) {
					fromHtml = true;
					if (waittingDialog.isShowing()) {
						waittingDialog.dismiss();
					}
					WordEntity wordEntity = response.body();
					// A null here means the local lookup missed, so the reply fills a new entity.
					if (currentWord == null) {
						currentWord = new WordEntity();
					}
					currentWord.userid = AccountManager.Instace(mContext).userId == null ? "" : AccountManager
							.Instace(mContext).userId;
					currentWord.key = wordEntity.key;
					currentWord.pron = wordEntity.pron;
					currentWord.audio = wordEntity.audio;
					currentWord.def = wordEntity.def;
					currentWord.viewCount = "1";
					currentWord.isDelete = "0";

					// Builds the examples as HTML. For example, item number 1 with orig "Hi." and
					// trans "你好" gives "1. Hi.<br/>你好<br/>". With no sentences in the reply, the
					// examples keep their earlier value.
					StringBuffer en_cn = new StringBuffer();
					if (response.body().sent != null) {
						for (int i = 0; i < response.body().sent.size(); i++) {
							en_cn.append(response.body().sent.get(i).number + ". ");
							en_cn.append(response.body().sent.get(i).orig + "<br/>");
							en_cn.append(response.body().sent.get(i).trans + "<br/>");
						}
						currentWord.examples = en_cn.toString();
					}
					if (playSound) {
						playSound();
					}
					setContent();
					saveDB();
				} else {
					// A non-2xx reply reuses onFailure with the message "HTTP <code>".
					onFailure(call, new IOException("HTTP " + response.code()));
				}
			}

			@Override
			public void onFailure(Call<WordEntity> call, Throwable t) {
				if (waittingDialog.isShowing()) {
					waittingDialog.dismiss();
				}
				// The error toast shows only when no local entry was found; otherwise the local
				// data stays on screen without a message.
				if (currentWord == null) {
					Log.e("sssssss", t.toString());
					ToastUtil.showToast(mContext, t.toString());
				}
			}
		});

		// This runs right after the request is queued, before any reply, so it sees only the local
		// entry: on a local miss currentWord is null and the word is not added.
		if (SettingConfig.Instance().isWordAutoAdd()) {
			if (AccountManager.Instace(mContext).checkUserLogin()) {
				if (!collected && currentWord != null) {
					currentWord.userid = AccountManager.Instace(mContext).userId != null ? AccountManager
							.Instace(mContext).userId : "";
					currentWord.createDate = DateFormat.formatTime(Calendar.getInstance().getTime());
					currentWord.viewCount = "1";
					currentWord.isDelete = "-1";
					wordCollect.setBackgroundResource(R.drawable.word_collect);
					HeadNewsWordHelper.getInstance(mContext).saveData(currentWord);
					synchroYun("insert");
					collected = !collected;
				}
			}
		}

	}

	private void setContent() {
		// With an empty key it shows the word_null toast and leaves every view unchanged.
		if (!TextUtils.isEmpty(currentWord.key)) {
			key.setText(currentWord.key);
		} else {
			ToastUtil.showToast(mContext, getResources().getString(R.string.word_null));
			return;
		}
		if (!TextUtils.isEmpty(currentWord.pron)) {
			if (fromHtml) {
				pron.setText(Html.fromHtml("[" + currentWord.pron + "]"));
			} else {
				pron.setText(ParameterUrl.decode("[" + currentWord.pron + "]"));
			}
		}
		// The regex "\n" removes newline characters from the definition.
		def.setText(currentWord.def.replaceAll("\\n", ""));
		if (!TextUtils.isEmpty(currentWord.examples)) {
			example.setText(Html.fromHtml(currentWord.examples));
		} else {
			example.setText(R.string.no_word_example);
		}
		// Hides the speaker when there is no audio, so playSound's empty-audio check is reached
		// only through auto-play.
		if (!TextUtils.isEmpty(currentWord.audio)) {
			speaker.setVisibility(View.VISIBLE);
		} else {
			speaker.setVisibility(View.GONE);
		}
	}

	private void saveDB() {
		if ("wordlist".equals(source)) {
			// This write-back only happens for screens opened from the word list. The call below
			// always passes appointWord to wordSetOp.updateWord.
			HeadNewsWordHelper.getInstance(mContext).updateWord(appointWord, currentWord.examples);
		}
		wordSetOp.updateWord(appointWord);
	}
}
