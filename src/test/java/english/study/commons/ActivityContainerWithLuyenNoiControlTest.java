package english.study.commons;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.category.tienganhcoban.FgListPartDetail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityContainerWithLuyenNoiControlTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void recordsAWordOfAVocabularyPartAndScoresIt() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FgListPartDetail.start2(from, "coban1/1/", 3, "Từ vựng và video");
        Activity parts = next(from);
        row(list(parts.getWindow().getDecorView()), "friend").findViewById(R.id.imvRecord).performClick();
        settle();
        View panel = parts.findViewById(R.id.vLuyenNoi);
        assertTrue(panel.isShown());
        assertTrue(texts(panel).contains("friend"));

        panel.findViewById(R.id.btnSpeak).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(parts).getNextStartedActivityForResult();
        shadowOf(parts).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Friend"))));
        assertTrue(texts(next(parts).getWindow().getDecorView()).contains("Correct 100%"));

        parts.onBackPressed();
        settle();
        assertFalse(panel.isShown());
        assertFalse(parts.isFinishing());
    }
}
