package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.VideoTabsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Job: the headline content screens show the item tapped in the video tab and play its audio or video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentScreensTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    private static final String MEDIA = "http://static1.zaldenix.cn/headline/";

    /** Opens row i of the video tab and follows it to the screen it starts. */
    private static <T extends Activity> T openRow(int row, Class<T> screen) {
        MainContainerActivity main = startToMain();
        main.findViewById(R.id.altv_table_video).performClick();
        listOf(page(main, 1)).getChildAt(row).performClick();
        T content = follow(main, screen);
        assertTrue("the item's text arrives", waitFor(() -> hasText(content.getWindow().getDecorView(), "\n"), 10000));
        return content;
    }

    private static boolean hasText(View view, String part) {
        if (view instanceof TextView && !(view instanceof Button) && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    private static Button button(Activity screen, String label) {
        List<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("a " + label + " button", found.isEmpty());
        return (Button) found.get(0);
    }

    @Test
    public void audioItemShowsAndPlays() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + "bbc/6101.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 500));
        AudioContentActivityNew audio = openRow(0, AudioContentActivityNew.class);
        View page = audio.getWindow().getDecorView();
        assertTrue(hasText(page, "Six Minute English: Sleep"));
        assertTrue(hasText(page, "六分钟英语"));
        assertNotNull(find(page, ImageView.class));
        shot(audio, "content_audio");

        button(audio, "播放").performClick();
        // a second tap while the sound still prepares starts it over, with no second player beside it
        button(audio, "暂停").performClick();
        assertTrue(waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying(), 5000));
        assertEquals(1, players.stream().filter(p -> ((ShadowMediaPlayer) Shadow.extract(p)).getState()
                == ShadowMediaPlayer.State.STARTED).count());
        MediaPlayer playing = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(MEDIA + "bbc/6101.mp3"), ((ShadowMediaPlayer) Shadow.extract(playing)).getDataSource());
        button(audio, "暂停").performClick();
        assertFalse(playing.isPlaying());
    }

    @Test
    public void videoItemShowsAndPlays() {
        VideoContentActivityNew video = openRow(1, VideoContentActivityNew.class);
        View page = video.getWindow().getDecorView();
        assertTrue(hasText(page, "Spring Festival Around the World"));
        shot(video, "content_video");
        button(video, "播放").performClick();
        VideoView view = find(page, VideoView.class);
        assertEquals(MEDIA + "voavideo/5301.mp4", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
    }
}
