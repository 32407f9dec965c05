/*
 * Checks that VPlayAudio's play button comes back when a source fails to load, and stays visible
 * when the view is pointed at a new source while an old one is still loading. The create listener
 * records each ShadowMediaPlayer as it is made. Index 0 is the player for the first setPlayAudio
 * call, and index 1 is the one that pressing play builds after the error.
 */
package english.study.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import english.ngu.phap.practivce.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VPlayAudioTest {

    @Test
    public void audioThatFailsToLoadOrIsReplacedWhileLoadingLeavesThePlayButton() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source gets a 1000 ms duration and a preparation delay of -1, so preparation does
        // not finish by itself and the view stays in its loading state until the test changes it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VPlayAudio vPlayAudio = new VPlayAudio(activity);
        activity.setContentView(vPlayAudio);
        vPlayAudio.setPlayAudio("http://127.0.0.1:8000/data/resource/lesson.mp3", false, true);
        View play = vPlayAudio.findViewById(R.id.btnPlay);
        // While the first source is loading, the play button is hidden.
        assertFalse(play.isShown());

        // Firing the error on player 0 must bring the button back. Pressing it then builds a
        // second player, which starts preparing again.
        players.get(0).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertTrue(play.isShown());
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(1).getState());
        // reused for another sound while this one still loads
        vPlayAudio.setPlayAudio("http://127.0.0.1:8000/data/resource/other.mp3", false);
        // The two-argument setPlayAudio call arrives while player 1 is still preparing. The button
        // must stay shown for the new source rather than stay hidden by the old load.
        assertTrue(play.isShown());
    }
}
