package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.ReadEvaActivity;
import com.zaldenix.headnews.adapter.ReadEvaAdapter;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.fragment.ReadEvaFragment;
import com.zaldenix.headnews.model.ArticleEvaluateBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** Job: score my reading of a sentence of an article (ReadEvaActivity, tab "评测"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudScoreTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void recordAndScoreSentence() throws Exception {
        ReadEvaActivity eva = startEva(server);
        RecyclerView list = eva.findViewById(R.id.recyclerview);
        View row = list.getChildAt(0);
        // play the original sentence (0-4 s of the article's audio: its ten words)
        row.findViewById(R.id.sen_play).performClick();
        RoundProgressBar original = row.findViewById(R.id.sen_play);
        assertTrue(waitFor(() -> original.getMax() == 4000, 3000));

        // the first tap asks for the microphone, with the reason shown beside the system request
        row.findViewById(R.id.sen_i_read).performClick();
        settle(100);
        DialogFragment reason = (DialogFragment) eva.getSupportFragmentManager().findFragmentByTag("Permission");
        assertTrue(reason.getDialog().isShowing());
        shadowOf(eva.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        eva.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle(100);
        assertNull(eva.getSupportFragmentManager().findFragmentByTag("Permission"));

        // record, then tap again to stop and have it scored; a recording that caught nothing is refused
        ConfigManager.Instance().setShowTip(true);
        record(eva, 0, "");
        assertTrue(waitFor(() -> "评测失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(server.getServer().user("1001").evals.isEmpty());
        TextView score = readAloud(eva, 0, "my reading of sentence one");
        Map<String, Object> stored = server.getServer().user("1001").evals.get(0);
        int expected = (int) (Double.parseDouble((String) stored.get("score")) * 20);
        assertEquals(String.valueOf(expected), score.getText().toString());
        Spanned words = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.sen_en)).getText();
        assertTrue(words.getSpans(0, words.length(), ForegroundColorSpan.class).length > 0);
        ArticleEvaluateBean local = new ArticleEvaluateDao(eva).findDataById(10111, "1001");
        assertEquals(expected, local.totalscore);
        assertEquals(stored.get("url"), local.audiourl);
        shot(eva, "read_eva_scored");

        // the page's view rebuilt (detached and attached again): it still hears the pause event
        FragmentManager pages = eva.getSupportFragmentManager();
        Fragment page = pages.getFragments().stream().filter(f -> f instanceof ReadEvaFragment).findFirst().get();
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(page));
    }

    /** What the app's players were given to play. */
    static final List<DataSource> PLAYED = new ArrayList<>();

    /** Selects the sentence, records it (the text stands in for the microphone's output, which
     * Robolectric's MediaRecorder does not write), stops and waits for its score. */
    static TextView readAloud(ReadEvaActivity eva, int position, String sound) throws Exception {
        RecyclerView list = record(eva, position, sound);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.sen_read_result).getVisibility() == View.VISIBLE, 10000));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sen_read_result);
    }

    /** Selects the sentence, records it and stops, which sends it to be scored. */
    static RecyclerView record(ReadEvaActivity eva, int position, String sound) throws Exception {
        RecyclerView list = eva.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sen_i_read).performClick();
        ReadEvaAdapter adapter = (ReadEvaAdapter) list.getAdapter();
        assertTrue(adapter.mediaRecordHelper.isRecording);
        Files.write(new File(adapter.cliAudioPath).toPath(), sound.getBytes());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sen_i_read).performClick();
        return list;
    }

    /** Logs the demo user in at start, opens article 101 and its read-aloud screen from the reader's menu. */
    static ReadEvaActivity startEva(ReplacementServerRule server) throws Exception {
        loginToMain();
        ReadActivity read = ReaderDriver.open(server, 101);
        read.findViewById(R.id.titlebar_overflow_button).performClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(4);
        ReadEvaActivity eva = follow(read, ReadEvaActivity.class);
        settle(300);
        return eva;
    }

    /** Logs the demo user in at start (auto-login) and goes to the main screen. */
    static MainContainerActivity loginToMain() throws Exception {
        MainContainerActivity main = startLoggedIn();
        // Robolectric's MediaPlayer plays any address as 20 s of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            PLAYED.add(source);
            return new ShadowMediaPlayer.MediaInfo(20000, 0);
        });
        return main;
    }
}
