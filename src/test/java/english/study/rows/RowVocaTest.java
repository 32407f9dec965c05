/*
 * Robolectric test of a vocabulary part's content screen. It goes from the vocabulary home through
 * tab 1 to the "Vật nuôi" part and checks the two row kinds. The media player info provider
 * records every data source that a player opens. The test then checks that tapping words, sample
 * buttons and phrases plays the expected files, and that the show/hide button collapses the list
 * and restores it.
 */
package english.study.rows;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.tuVung.ActivityTuvungMenu;
import english.study.utils.audio.AudioPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RowVocaTest {
    /**
     * The sounds the players were handed.
     */
    private final List<DataSource> played = new ArrayList<>();

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    /**
     * resolveUrl turns the file name into the source that the players get, so the check matches
     * sources whether they are URLs or paths.
     */
    private void assertPlayed(String name) {
        assertTrue(name, played.contains(DataSource.toDataSource(AudioPlayer.resolveUrl(name))));
    }

    @Test
    public void aVocabularyPartShowsItsWordsPlaysThemAndHidesThem() throws Exception {
        ImageLoader.getInstance().denyNetworkDownloads(true);
        // Installed before the screens start. Every data source a player prepares is recorded,
        // with a 1000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        ActivityTuvungMenu home = LessonScreens.start(ActivityTuvungMenu.class, null);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        // Tab 1 holds the animal lessons, including the "Vật nuôi" part.
        Fragment lesson = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        row(list(lesson.getView()), "Vật nuôi").performClick();
        Activity content = next(home);
        // The content screen's list is found from the window's decor view, because it is not taken
        // from a fixed id.
        RecyclerView rows = list(content.getWindow().getDecorView());
        // words with two samples each (RowVoca), words with a picture only (RowVocaImage)
        View dog = row(rows, "dog: con chó");
        assertTrue(texts(dog).containsAll(Arrays.asList("a small dog", "We have a small dog.",
                "(Chúng tôi có một con chó nhỏ.)", "walk the dog", "I walk the dog every morning.")));
        // A picture-only word row shows exactly three texts, in order: word, pronunciation and
        // meaning.
        assertEquals(Arrays.asList("fish", "/fɪʃ/", "con cá"), texts(row(rows, "fish")));

        // Four different controls each start a sound: the word's play button, sample 1's play
        // button, sample 2's phrase text and the picture row's word text.
        dog.findViewById(R.id.imvPlayVoca).performClick();
        dog.findViewById(R.id.vSample1).findViewById(R.id.imvPlayAudio).performClick();
        dog.findViewById(R.id.vSample2).findViewById(R.id.tvPhrases).performClick();
        row(rows, "fish").findViewById(R.id.tvVoca).performClick();
        assertPlayed("dog.mp3");
        assertPlayed("dog_s1.mp3");
        assertPlayed("walk_the_dog.mp3");
        assertPlayed("fish.mp3");

        // The full item count is kept so the second toggle can be checked against it.
        int count = rows.getAdapter().getItemCount();
        row(rows, "Từ mới: vật nuôi").findViewById(R.id.btnShowHide).performClick();
        settle();
        // Hiding leaves only the header row, whose texts are its title and two button labels.
        assertEquals(Arrays.asList("Từ mới: vật nuôi", "Ôn từ", "Hiện"), texts(rows));
        row(rows, "Từ mới: vật nuôi").findViewById(R.id.btnShowHide).performClick();
        settle();
        // The second press must bring back every row that was hidden.
        assertEquals(count, rows.getAdapter().getItemCount());
    }
}
