/*
 * Tests the static AudioPlayer against Robolectric's shadow media players with timed preparation.
 * The first test checks that a sound prefetched as "next" and still preparing plays once it is
 * ready and fires the completion listener. The second checks that starting a new sound releases a
 * player still preparing the previous one. stop() halts playback after each test.
 */
package english.study.utils.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import english.ngu.phap.practivce.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @After
    public void stop() {
        // AudioPlayer is used through static calls, so stopping playback here keeps one test's
        // player out of the next.
        AudioPlayer.stopPlayback(false);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theNextSentencePrefetchedButStillPreparingPlaysWhenReady() {
        // Players fail on calls made in the wrong state, as on a device; 500 ms sounds, the second
        // takes 300 ms to prepare.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
        });
        // Media info is keyed by the URL resolveUrl produces, which is the data source AudioPlayer
        // hands the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioPlayer.resolveUrl("s1.mp3")), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioPlayer.resolveUrl("s2.mp3")), new ShadowMediaPlayer.MediaInfo(500, 300));
        // s1 plays with s2 as the sound to prefetch; after 100 ms, s2 is still in its 300 ms
        // preparation.
        AudioPlayer.play("s1.mp3", "s2.mp3", new ImageView(RuntimeEnvironment.getApplication()));
        idle(100);

        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        final boolean[] played = {false};
        // Asking for s2 while its prefetch is still preparing lights the icon at once. After 1000
        // ms, enough for the remaining preparation plus 500 ms of sound, the listener has run and
        // the icon is normal again.
        AudioPlayer.play("s2.mp3", null, icon, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                played[0] = true;
            }
        });
        assertEquals(R.drawable.ic_play_audio_active, shadowOf(icon.getDrawable()).getCreatedFromResId());
        idle(1000);
        assertTrue(played[0]);
        assertEquals(R.drawable.ic_play_audio_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNewSoundReleasesTheOneStillPreparing() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Shadows are collected in creation order, so index 0 is the player created for s1.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioPlayer.resolveUrl("s1.mp3")), new ShadowMediaPlayer.MediaInfo(500, 300));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioPlayer.resolveUrl("s2.mp3")), new ShadowMediaPlayer.MediaInfo(500, 0));
        AudioPlayer.play("s1.mp3", null);
        AudioPlayer.play("s2.mp3", null);
        // s1's player, still inside its 300 ms preparation, ends up released when s2 is played.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
