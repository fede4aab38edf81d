package com.zaldenix.headnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.activity.PlayerService;
import com.zaldenix.headnews.activity.ReadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Job: hear an article: play / pause, seek bar, times and highlighted sentence follow the player; the notification and a phone call pause it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleAudioTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void hearTheAudio() {
        ReaderDriver.start(false);
        // Robolectric's MediaPlayer plays what it is told of: the seed article's audio lasts 22 s
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.SOUND_ADDRESS + "101.wav"),
                new ShadowMediaPlayer.MediaInfo(22000, 0));
        ReadActivity read = ReaderDriver.open(server, 101);
        // the reader started the player service; the system creates it
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().get();

        read.findViewById(R.id.read_play_sound).performClick();
        idle(Duration.ofMillis(5200));
        MediaPlayer player = service.getmPlayer().getMediaPlayer();
        assertTrue(player.isPlaying());
        SeekBar bar = read.findViewById(R.id.read_sb_audio);
        assertEquals(22000, bar.getMax());
        assertTrue(bar.getProgress() >= 4500);
        assertEquals("00:22", ((TextView) read.findViewById(R.id.read_all_time)).getText().toString());
        assertEquals("00:05", ((TextView) read.findViewById(R.id.read_current_time)).getText().toString());
        // the first sentence (11 words) lasts 4.4 s: the second is highlighted now
        RecyclerView list = read.findViewById(R.id.lv_details);
        int first = ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tp_Sentence)).getCurrentTextColor();
        int second = ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tp_Sentence)).getCurrentTextColor();
        assertEquals(read.getResources().getColor(R.color.colorPrimary), second);
        assertNotEquals(first, second);

        // seek by hand
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 15000, true);
        idle(Duration.ofMillis(600));
        assertTrue(player.getCurrentPosition() >= 15000);

        // the notification names the article; its pause and play buttons work the reader's player
        Notification note = shadowOf(service).getLastForegroundNotification();
        assertEquals("Bees Can Count to Four", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("iyuhead.pause"));
        idle(Duration.ofMillis(100));
        assertFalse(player.isPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("iyuhead.play"));
        idle(Duration.ofMillis(100));
        assertTrue(player.isPlaying());
        assertEquals(PlayerService.STATE_PLAY, service.playState);

        // a call pauses it
        shadowOf(service.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(Duration.ofMillis(100));
        assertFalse(player.isPlaying());
        assertEquals(PlayerService.STATE_PAUSE, service.playState);
    }

    @Test
    public void aReaderClosedWhileTheAudioPreparesLetsItGo() {
        ReaderDriver.start(false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.SOUND_ADDRESS + "101.wav"),
                new ShadowMediaPlayer.MediaInfo(22000, 1000));
        ReadActivity read = ReaderDriver.open(server, 101);
        PlayerService service = Robolectric.buildService(PlayerService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().get();
        read.findViewById(R.id.read_play_sound).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(read);
        // the sound still plays from the service, but the closed reader's bar is no longer driven
        idle(Duration.ofMillis(3000));
        assertTrue(service.getmPlayer().getMediaPlayer().isPlaying());
        assertEquals(0, ((SeekBar) read.findViewById(R.id.read_sb_audio)).getProgress());
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
