/*
 * Drives the video lesson screen through Robolectric, from opening it out of its part list to
 * reading every sentence aloud and scoring a spoken answer. open() is the single entry point, and
 * ActivityLuyenNgheTest reuses it together with click(). line() finds a sentence-list row by its
 * text, and click() presses whatever touchable views inside it carry that text. The two tests
 * check the player, the sentence list, full screen, translation, hiding the video, the order of
 * the read-all pass and the speaking panel's record, playback and recogniser result. close() shuts
 * every screen opened through LessonScreens after each test, so no activity carries over between
 * tests.
 */
package english.study.ui.baihoc;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.category.tienganhcoban.FgListPartDetail;

import generalUtils.AudioStorage;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityBaiHocYoutubeTest {

    /**
     * The video part of the part file coban1/<lesson>/<childId>, opened from its part list.
     */
    public static ActivityBaiHocYoutube open(String lesson, int childId, String title) throws Exception {
        // A bare set-up Activity only gives FgListPartDetail.start a context to launch from;
        // next(from) then returns the part list it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FgListPartDetail.start(from, "coban1/" + lesson + "/", childId, "Part");
        Activity parts = next(from);
        RecyclerView rows = list(parts.getWindow().getDecorView());
        // Scrolling to the last position and settling lets the RecyclerView bind the rows at the
        // end of the list before row() looks for the title among them.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        row(rows, title).findViewById(R.id.btnPlayVideo).performClick();
        return (ActivityBaiHocYoutube) next(parts);
    }

    /**
     * The list row that shows the text.
     */
    public static View line(Activity lesson, String text) {
        ListView lv = (ListView) lesson.findViewById(R.id.lv);
        // Only the ListView's attached children are searched, so a row scrolled out of view is not
        // found; if no row matches, an AssertionError naming the text is thrown instead of
        // returning null.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(text)) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static void click(Activity lesson, String text) {
        click(line(lesson, text), text);
    }

    public static void click(View in, String text) {
        // Every touchable whose texts contain the text is clicked, not only the first one, and
        // settle() runs once after all the clicks.
        for (View v : in.getTouchables()) {
            if (texts(v).contains(text)) {
                v.performClick();
            }
        }
        settle();
    }

    private static int image(View row, int id) {
        // Returns the resource id the ImageView's drawable was created from, so tests can compare
        // it with R.drawable ids to tell which icon is showing.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void showsThePlayerAndTheSentencesAndReadsThemAll() throws Exception {
        ActivityBaiHocYoutube lesson = open("1", 3, "Video: Chào hỏi");
        assertTrue(texts(lesson.youTubePlayerView).contains("Video Xk1aB2cD3eF"));
        // The four action rows come first, followed by the lesson's sentences in the order they
        // are listed.
        assertEquals(Arrays.asList("Xem bài dịch", "Ẩn video", "Luyện nghe", "Luyện nói",
                "Good morning!", "How are you?", "Nice to meet you."), texts(lesson.findViewById(R.id.lv)));

        // full screen and back
        click(lesson.youTubePlayerView, "Toàn màn hình");
        // Full screen hides the sentence panel, and the back press then restores it rather than
        // finishing the activity.
        assertFalse(lesson.findViewById(R.id.vListSentence).isShown());
        lesson.onBackPressed();
        assertTrue(lesson.findViewById(R.id.vListSentence).isShown());
        assertFalse(lesson.isFinishing());

        click(lesson, "Xem bài dịch");
        // Opening the translation relabels its row "Đóng bài dịch" and adds each sentence's
        // translation in parentheses.
        assertTrue(texts(lesson.findViewById(R.id.lv)).containsAll(Arrays.asList("Đóng bài dịch", "(Bạn khỏe không?)")));
        click(lesson, "Ẩn video");
        assertFalse(lesson.youTubePlayerView.isShown());
        click(lesson, "Hiện video");
        assertTrue(lesson.youTubePlayerView.isShown());

        // read all: each sentence's play icon lights up in turn
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Each source is given a 500 ms duration with no preparation delay. Empty v1–v3 files are
        // created in the audio folder because AudioPlayer.resolveUrl returns the local folder path
        // once a file exists there, as MediaUtilsTest checks.
        new File(AudioStorage.getAudioFolderPath()).mkdirs();
        for (String audio : new String[]{"v1.mp3", "v2.mp3", "v3.mp3"}) {
            new File(AudioStorage.getAudioFolderPath() + audio).createNewFile();
        }
        lesson.findViewById(R.id.btnAction).performClick();
        List<String> read = new ArrayList<>();
        // 150 steps of 100 ms make 15 s of simulated time, far more than three 500 ms sounds need.
        // Each step records a sentence the first time its play icon shows active, so read ends up
        // in the order the icons lit.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (String s : new String[]{"Good morning!", "How are you?", "Nice to meet you."}) {
                if (image(line(lesson, s), R.id.imvPlayAudio) == R.drawable.ic_play_audio_active && !read.contains(s)) {
                    read.add(s);
                }
            }
        }
        assertEquals(Arrays.asList("Good morning!", "How are you?", "Nice to meet you."), read);
        // Once the pass is over, the read-all button shows its ic_play icon again.
        assertEquals(R.drawable.ic_play, image(lesson.getWindow().getDecorView(), R.id.btnAction));
    }

    @Test
    public void speakingModeRecordsASentenceAndScoresWhatWasSaid() throws Exception {
        ActivityBaiHocYoutube lesson = open("1", 3, "Video: Chào hỏi");
        click(lesson, "Luyện nói");
        assertFalse(lesson.youTubePlayerView.isShown());
        assertTrue(texts(lesson.findViewById(R.id.lv)).contains("Bỏ luyện nói"));
        // The record icon on a sentence row opens the vLuyenNoi panel for that sentence; speaking
        // mode has already hidden the player.
        line(lesson, "How are you?").findViewById(R.id.imvRecord).performClick();
        settle();
        View panel = lesson.findViewById(R.id.vLuyenNoi);
        assertTrue(panel.isShown());
        assertTrue(texts(panel).contains("How are you?"));

        // record, stop, play the recording back
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The first press starts recording and relabels the button "Dừng"; the second stops it,
        // which enables playback of the recording.
        panel.findViewById(R.id.btnRecord).performClick();
        assertTrue(texts(panel).contains("Dừng"));
        panel.findViewById(R.id.btnRecord).performClick();
        assertTrue(panel.findViewById(R.id.btnPlayRecord).isEnabled());
        panel.findViewById(R.id.btnPlayRecord).performClick();
        assertTrue(texts(panel.findViewById(R.id.btnPlayRecord)).contains("Dừng"));

        // the recogniser's answer comes back as the platform hands it
        panel.findViewById(R.id.btnSpeak).performClick();
        // btnSpeak asks for the recogniser with startActivityForResult. The test returns two
        // alternatives through receiveResult, exactly as the platform would deliver them.
        ShadowActivity.IntentForResult asked = shadowOf(lesson).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("how are we", "how are you")));
        shadowOf(lesson).receiveResult(asked.intent, Activity.RESULT_OK, said);
        Activity result = next(lesson);
        List<String> shown = texts(result.getWindow().getDecorView());
        // The expected figures fit the first alternative matching two of the three words of "How
        // are you?": 2/3 truncated gives 66%, and 66% of five stars is 3.3.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Kết quả", "Correct 66%", "how are we", "How are you?")));
        assertEquals(3.3f, ((RatingBar) result.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        result.findViewById(R.id.btnOk).performClick();
        // OK closes the result screen.
        assertTrue(result.isFinishing());
    }
}
