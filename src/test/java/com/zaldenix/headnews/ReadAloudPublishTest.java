/*
 * Runs the read-aloud screen of article 101 as user 1001, using ReadAloudScoreTest's helpers to
 * record and score sentences. Each recording is written as plain text bytes, so the composed
 * reading kept by the server can be compared with the sentences' texts joined in order. The
 * assertions read the server's per-user works, recordings and credits and check the labels of the
 * mix and share controls. The second test releases a publish reply only after the screen is
 * destroyed.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.activity.ReadEvaActivity;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.DBHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import server.ReplacementServer;

/** Job: compose my recorded sentences into one reading, listen to it and publish it to the ranking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudPublishTest {
    /**
     * Each test gets a new server, so the works, recordings and credits checked below start empty.
     */
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void composeListenPublish() throws Exception {
        ReadEvaActivity eva = ReadAloudScoreTest.startEva(server);
        shadowOf(eva.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConfigManager.Instance().setShowTip(true);
        TextView mix = eva.findViewById(R.id.tv_read_mix);
        TextView share = eva.findViewById(R.id.tv_read_share);
        ReadAloudScoreTest.readAloud(eva, 0, "first|");
        mix.performClick();
        settle(300);
        // With one scored sentence the mix control keeps its first label; composing needs two.
        assertEquals("合成", mix.getText().toString()); // one sentence is not enough
        ReadAloudScoreTest.readAloud(eva, 1, "second|");
        // one sentence sent on its own to the ranking
        RecyclerView sentences = eva.findViewById(R.id.recyclerview);
        View row = sentences.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.sen_read_send).performClick();
        // After sending, the row's share control appears once the server has answered.
        assertTrue(waitFor(() -> row.findViewById(R.id.sen_read_share).getVisibility() == View.VISIBLE, 10000));
        ReplacementServer.User me = server.getServer().user("1001");
        // The single sentence at position 1 goes up as paraid 2 with type 2, unlike the whole
        // reading's type 4 further down.
        assertEquals(2, me.works.get(0).get("paraid"));
        assertEquals(2, me.works.get(0).get("type"));

        mix.performClick();
        TextView total = eva.findViewById(R.id.tv_read_sore);
        assertTrue(waitFor(() -> "试听".contentEquals(mix.getText()), 10000));
        int sum = 0;
        // The shown total is the integer average of the two sentences' local scores; scores of 80
        // and 91 give 171 / 2 = 85.
        for (Object bean : new ArticleEvaluateDao(eva).findDataByvoaId(101, "1001")) {
            sum += ((com.zaldenix.headnews.model.ArticleEvaluateBean) bean).totalscore;
        }
        assertEquals(String.valueOf(sum / 2), total.getText().toString());
        // The mix is the third upload, after the two sentences; taking index 2 relies on the
        // server's map keeping upload order.
        String mixUrl = new ArrayList<>(me.recordings.keySet()).get(2);
        assertEquals("first|second|", new String(me.recordings.get(mixUrl)));

        mix.performClick();
        // The looper's clock is moved on 300 ms so the player's progress callbacks run and the
        // seek bar moves past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the player's progress ticks
        assertEquals("暂停", mix.getText().toString());
        assertTrue(((SeekBar) eva.findViewById(R.id.imv_seekbar_player)).getProgress() > 0);

        // a publish the server refuses (it no longer holds the mix) closes the waiting dialog
        byte[] kept = me.recordings.remove(mixUrl);
        Dialog before = ShadowDialog.getLatestDialog();
        share.performClick();
        settle(100);
        Dialog waiting = ShadowDialog.getLatestDialog(); // shown while publishing
        // A dialog other than the earlier latest one proves a waiting dialog was opened for this
        // publish.
        assertNotSame(before, waiting);
        assertTrue(waitFor(() -> !waiting.isShowing(), 10000));
        assertEquals("发布", share.getText().toString());
        me.recordings.put(mixUrl, kept);

        int credits = me.credits;
        share.performClick();
        assertTrue(waitFor(() -> "分享".contentEquals(share.getText()), 10000));
        Map<String, Object> work = me.works.get(1);
        assertEquals(mixUrl, work.get("url"));
        assertEquals(4, work.get("type"));
        assertEquals(sum / 2, work.get("score"));
        // A successful publish adds 5 to the user's credits, and the work records the mix's
        // address, type 4 and the averaged score.
        assertEquals(credits + 5, me.credits);

        // the published reading is in the article's ranking
        ((ViewPager) eva.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView ranking = eva.findViewById(R.id.rank_list);
        assertTrue(waitFor(() -> ranking.getChildCount() == 1, 5000));
        assertEquals("句子数:2", ((TextView) ranking.getChildAt(0).findViewById(R.id.rank_user_words)).getText().toString());
        assertEquals("demo", ((TextView) ranking.getChildAt(0).findViewById(R.id.rank_user_name)).getText().toString());
        shot(eva, "read_rank_published");
    }

    @Test
    public void aRewardAnsweredAfterTheScreenClosed() throws Exception {
        // no scores kept from an earlier case: each sentence waits for its own new score
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("voa_evaluate", null, null);
        ReadEvaActivity eva = ReadAloudScoreTest.startEva(server);
        shadowOf(eva.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TextView mix = eva.findViewById(R.id.tv_read_mix);
        ReadAloudScoreTest.readAloud(eva, 0, "first|");
        ReadAloudScoreTest.readAloud(eva, 1, "second|");
        mix.performClick();
        assertTrue(waitFor(() -> "试听".contentEquals(mix.getText()), 10000));
        // the publish earns a red packet, and its answer comes once the screen has closed
        AtomicBoolean answered = new AtomicBoolean();
        // The publish route is replaced by a reply with the ResultCode, AddScore and Reward values
        // set here, and it flags when it has answered.
        server.getServer().route("voa." + ReplacementServer.CN + "/voa/UnicomApi?protocol=60003", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("ResultCode", "501");
            out.addProperty("ShuoshuoId", 1);
            out.addProperty("AddScore", 5);
            out.addProperty("Reward", "150");
            answered.set(true);
            return ReplacementServer.Reply.json(out);
        });
        eva.findViewById(R.id.tv_read_share).performClick();
        // The screen is destroyed right after the tap, so the publish answer arrives once it is
        // gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(eva);
        assertTrue(waitFor(answered::get, 10000));
        // No assertion follows; the case checks only that handling the late reply runs through.
        settle(500);
    }
}
