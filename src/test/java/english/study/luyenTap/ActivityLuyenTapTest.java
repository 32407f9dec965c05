/*
 * Runs the practice screen over real part files, one part per question type. Answers are given
 * through the views, and each test checks that the same score appears in three places: the
 * question models, ScoreStore under folder and child id, and the question-list dialog. open loads
 * a part with PartListLoader, starts the screen from a host activity's captured intent and
 * settles. The loaded part stays in the part field, where assertScore and pick read it. The
 * helpers tap, find, place and drag work the screen by visible text rather than by ids.
 */
package english.study.luyenTap;

import static english.study.Screens.settle;
import static english.study.Screens.start;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import english.ngu.phap.practivce.R;
import english.study.category.parts.PartListLoader;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.luyenTap.question.VQuestionFindMistake;
import english.study.luyenTap.question.fillContent.VQuestionFillContentChild;
import english.study.luyenTap.utils.ScoreStore;
import english.study.luyenTap.utils.dialog.DialogListQuestion;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.QuestionChonDapAn;
import english.study.nguPhap.ActivityGramarPracticeMenu;

import generalUtils.AudioStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import resourceserver.ResourceServer;

/**
 * The practice session: from the grammar-practice home, and one part of lesson coban1/3 per
 * question type, loaded as FgListBaiHocChild loads it, answered right and wrong through the views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ActivityLuyenTapTest {
    /**
     * Lesson folder for every part opened by open; ScoreStore is queried with it and the child id.
     */
    private static final String FOLDER = "coban1/3/";
    /**
     * Set by open; assertScore sums its questions and pick finds the current question in it.
     */
    private PartDetail part;
    /**
     * The screen under test; each open replaces it, so the helpers always act on the latest one.
     */
    private ActivityLuyenTap activity;

    @Before
    public void offline() {
        // media named in the data is not fetched here; sounds and prompts prepare at once
        ImageLoader.getInstance().denyNetworkDownloads(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void grammarPartIsAnsweredScoredListedAndJumped() {
        ActivityGramarPracticeMenu home = Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup().get();
        settle();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        // Gets the pager's first page fragment to reach the list of grammar parts inside its view.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView parts = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        parts.getChildAt(0).performClick();
        // Screens.start sends the captured intent through a Parcel before starting the practice
        // screen.
        activity = start(ActivityLuyenTap.class, shadowOf(home).getNextStartedActivity());

        option("goes").performClick();
        // One right answer out of four questions gives 25%.
        assertEquals("25%", text(R.id.tvComplete));
        activity.findViewById(R.id.btnNext).performClick();
        option("drink").performClick();
        assertTrue(shown().contains("He/She/It + V-s/es"));
        // The wrong pick shows the rule text but does not raise the completion above 25%.
        assertEquals("25%", text(R.id.tvComplete));
        assertEquals("1/4", ScoreStore.getScore("gammar_practice/1/", 1) + "/" + ScoreStore.getTotalScore("gammar_practice/1/", 1));
        // Settles so the home's parts list can show the stored score on its first row.
        settle();
        assertTrue(texts(parts.getChildAt(0)).contains("Score: 1 / 4"));

        DialogListQuestion list = openList(1);
        // Two questions answered, of which openList has just checked that one is right.
        assertTrue(texts(list.getWindow().getDecorView()).contains("Số câu đã trả lời: 2/4"));
        ListView rows = (ListView) list.findViewById(R.id.lv);
        // Clicking the row at index 3 chooses the fourth question.
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        // Delivers the dialog's result code to the practice screen as the result of the activity
        // it started for a result; no data intent goes with it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), shadowOf(list).getResultCode(), null);
        assertEquals("Câu 4/5", text(R.id.tvCurrentQuestion));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imvAnswer1).getVisibility());
    }

    @Test
    public void choiceGroupAndImageChoices() {
        open(1);
        option("studies").performClick();
        option("plays").performClick();
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        // Part 1 totals three answers; one of the two picks made here is right.
        assertScore(1, 1, 3);
        activity.findViewById(R.id.btnNext).performClick();
        // Next then Prev must lead back to the first question and show its text again.
        activity.findViewById(R.id.btnPrev).performClick();
        settle();
        assertTrue(shown().toString(), shown().contains("Question 1: She ___ English every day."));

        // the first picture question's sound is still playing when the second, soundless one opens
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the test can ask whether any is
        // still playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // A 60-second clip keeps the first picture question's sound playing through the rest of
        // the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPlayButton).getVisibility());
        assertTrue(players.stream().anyMatch(MediaPlayer::isPlaying));
        pick(true);
        activity.findViewById(R.id.btnNext).performClick();
        // Moving on to the soundless question left none of the collected players playing.
        assertFalse(players.stream().anyMatch(MediaPlayer::isPlaying));
        pick(false);
        assertScore(2, 1, 2);
    }

    @Test
    public void blankRows() {
        open(3);
        // find returns fields in layout order, so index 0 is the first blank row.
        List<EditText> fields = find(activity.findViewById(R.id.layoutContent), EditText.class);
        fields.get(0).setText("Goes.");
        fields.get(1).setText("likes");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        assertScore(3, 1, 2);
    }

    @Test
    public void fillBlanksTypedAndChosen() {
        open(4);
        List<VQuestionFillContentChild> rows = find(activity.findViewById(R.id.layoutContent), VQuestionFillContentChild.class);
        // Row 1 is answered before row 0, so answers need not follow the row order.
        rows.get(1).findViewById(R.id.tvQuestion).performClick();
        fill(" are ");
        rows.get(0).findViewById(R.id.tvQuestion).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPrev).getVisibility());
        fill("is");
        // Two fills in a row land in the two blanks of row 0, as the are(am) result shows:
        // btnDongY submits each and moves on.
        fill("are");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        settle();
        // Found again after the results are shown, so the check reads the views now on screen.
        rows = find(activity.findViewById(R.id.layoutContent), VQuestionFillContentChild.class);
        // A wrong answer is shown with the right one in brackets after it: are(am).
        assertTrue(texts(rows.get(0)).toString(), texts(rows.get(0)).contains("My name is Lan and I are(am) from Viet Nam."));
        // Three blanks: " are " after trimming and "is" are right, "are" where am belongs is
        // wrong, giving 2/3.
        assertScore(4, 2, 3);

        open(5);
        rows = find(activity.findViewById(R.id.layoutContent), VQuestionFillContentChild.class);
        rows.get(0).findViewById(R.id.tvQuestion).performClick();
        View panel = activity.findViewById(R.id.vInputAndChooseContent);
        // In part 5 answers are chosen by tapping a word in the choice panel, each confirmed with
        // btnDongY.
        tap(panel, "get");
        activity.findViewById(R.id.btnDongY).performClick();
        tap(panel, "goes");
        activity.findViewById(R.id.btnDongY).performClick();
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        assertScore(5, 1, 3);
    }

    @Test
    public void choiceWordsAndMistakes() {
        open(6);
        View content = activity.findViewById(R.id.layoutContent);
        // tap climbs to the nearest ancestor with a click listener, so words inside plain labels
        // still register.
        tap(content, "run");
        tap(content, "eat");
        tap(content, "quickly");
        tap(content, "Xem kết quả");
        assertScore(6, 1, 2);

        open(7);
        content = activity.findViewById(R.id.layoutContent);
        tap(content, "go");
        tap(content, "very");
        tap(content, "Xem kết quả");
        assertScore(7, 1, 2);
    }

    @Test
    public void groupWordsByDragAndDrop() {
        open(8);
        ViewGroup columns = (ViewGroup) activity.findViewById(R.id.layoutVocasSeparate);
        // Each drag drops a tile on the first column; of the eight answers scored, one is right.
        drag("book", columns.getChildAt(0));
        drag("read", columns.getChildAt(0));
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        assertScore(8, 1, 8);
    }

    @Test
    public void matchingPairs() {
        open(9);
        View content = activity.findViewById(R.id.layoutContent);
        // a change of mind: the first partner is paired again elsewhere, the new pair stays
        tap(content, "How are you?");
        tap(content, "My name is Nam.");
        tap(content, "How are you?");
        tap(content, "I'm fine.");
        tap(content, "What's your name?");
        tap(content, "My name is Nam.");
        tap(content, "Xem kết quả");
        // Two of the four pairs end up right after the change of mind.
        assertScore(9, 2, 4);
    }

    @Test
    public void wordsAndLettersReordered() {
        open(10);
        // Each tile is tapped in turn, so the answer is built in tap order.
        place("She", "is", "reading", "a", "book");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        activity.findViewById(R.id.btnNext).performClick();
        // Out of order, so this question is wrong and the part scores 1 of 2.
        place("go", "We", "to", "school", "every", "day");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        assertScore(10, 1, 2);

        open(11);
        place("C", "A", "T");
        // Letters are shown lower-cased and separated by spaces as they are placed.
        assertEquals("c a t", text(R.id.tvUserAnswer));
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        activity.findViewById(R.id.btnNext).performClick();
        place("B", "K", "O", "O");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        assertScore(11, 1, 2);
    }

    @Test
    public void aWordDroppedOnAFilledSlotSendsItsWordBack() {
        open(10);
        place("She");
        // The first answer slot, just filled with She by the tap above.
        View slot = ((ViewGroup) activity.findViewById(R.id.layoutVocasDes)).getChildAt(0);
        drag("is", slot);
        // The slot shows only the dropped word afterwards.
        assertEquals("[is]", texts(slot).toString());
        // The displaced word is back among the tiles still to place.
        assertTrue(texts(activity.findViewById(R.id.layoutVocasBegin)).contains("She"));
    }

    @Test
    public void imageChoicesDownloadAFifthOption() throws Exception {
        String setting = System.getProperty("resource.server");
        // Port 0 lets the system choose a free port, read back from the server's address.
        HttpServer server = ResourceServer.start(0);
        // The property is replaced for the download and set back in finally, so later tests see
        // the previous value.
        System.setProperty("resource.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            QuestionChonDapAn question = new QuestionChonDapAn();
            question.choiceImg = true;
            question.optionE = "bird.png-ok";
            question.prepare();
            // prepare must have saved the fifth option's image as bird.png in the audio folder.
            assertTrue(new File(AudioStorage.getAudioFolderPath() + "bird.png").isFile());
        } finally {
            server.stop(0);
            System.setProperty("resource.server", setting);
        }
    }

    @Test
    public void listenAndTypeMovesOnWhenRight() {
        open(12);
        ((EditText) activity.findViewById(R.id.editAnswer)).setText("I like  apples");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        settle();
        assertEquals("Câu 2/3", text(R.id.tvCurrentQuestion));
        ((EditText) activity.findViewById(R.id.editAnswer)).setText("See you today");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        // A wrong answer leaves the field disabled.
        assertFalse(activity.findViewById(R.id.editAnswer).isEnabled());
        tap(activity.findViewById(R.id.layoutContent), "Xem đáp án");
        assertTrue(shown().contains("See you tomorrow"));
        assertScore(12, 1, 2);
    }

    @Test
    public void mixedPartShowsEachTypeInTurn() {
        open(13);
        assertTrue(shown().contains("Water ___ at 100 degrees."));
        pick(true);
        activity.findViewById(R.id.btnNext).performClick();
        // The second question has no sound, so its play button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPlayButton).getVisibility());
        ((EditText) activity.findViewById(R.id.edtAnswer)).setText("is");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting "is" shows "am" as the answer, so this answer is wrong.
        assertEquals("am", text(R.id.tvAnswer));
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(((ViewGroup) activity.findViewById(R.id.layoutContent)).getChildAt(0) instanceof VQuestionFillContent);
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(((ViewGroup) activity.findViewById(R.id.layoutContent)).getChildAt(0) instanceof VQuestionFindMistake);
        tap(activity.findViewById(R.id.layoutContent), "have");
        tap(activity.findViewById(R.id.layoutContent), "Xem kết quả");
        // Six answers across the mixed part, two of them right.
        assertScore(13, 2, 6);
    }

    private void open(int childId) {
        // A plain host Activity whose only role is to capture the intent startWithPartFile sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        part = PartListLoader.loadPartDetail(FOLDER, childId);
        ActivityLuyenTap.startWithPartFile(host, part, FOLDER, childId);
        // Built from the captured intent directly, without the Parcel round trip of Screens.start.
        activity = Robolectric.buildActivity(ActivityLuyenTap.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
    }


    private DialogListQuestion openList(int correct) {
        activity.findViewById(R.id.btnList).performClick();
        // peek leaves the request queued instead of taking it.
        ShadowActivity.IntentForResult list = shadowOf(activity).peekNextStartedActivityForResult();
        // Screens.start parcels the intent, so the dialog receives the questions as they would
        // arrive between real screens.
        DialogListQuestion dialog = start(DialogListQuestion.class, list.intent);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Số câu trả lời đúng: " + correct));
        return dialog;
    }

    /**
     * The part's questions, the ScoreStore totals under the file and the list dialog agree.
     */
    private void assertScore(int childId, int correct, int total) {
        // Model totals are summed over every question of the part.
        int modelCorrect = 0;
        int modelTotal = 0;
        for (BaseQuestion question : part.getQuestions()) {
            modelCorrect += question.getCorrectCount();
            modelTotal += question.getTotalCount();
        }
        assertEquals(correct + "/" + total, modelCorrect + "/" + modelTotal);
        assertEquals(correct + "/" + total, ScoreStore.getScore(FOLDER, childId) + "/" + ScoreStore.getTotalScore(FOLDER, childId));
        // The part's progress must equal its correct count.
        assertEquals(correct, part.getProgress());
        // The list dialog must agree as well; openList asserts the correct count it shows.
        openList(correct);
    }

    private List<String> shown() {
        return texts(activity.findViewById(R.id.layoutContent));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RadioButton option(String answer) {
        for (RadioButton button : find(activity.findViewById(R.id.layoutContent), RadioButton.class)) {
            // Matches a label ending in ") goes" for answer goes, so the option is found without
            // knowing its letter.
            if (button.getText().toString().endsWith(") " + answer)) return button;
        }
        throw new AssertionError("no option " + answer);
    }

    /**
     * Picks the right or a wrong option of the standalone choice question on screen.
     */
    private void pick(boolean right) {
        String label = text(R.id.tvCurrentQuestion);
        // Worked case: "Câu 4/5" gives substring(4, 5) = "4", so index 3 of the part's questions.
        QuestionChonDapAn question = (QuestionChonDapAn) part.getQuestions().get(Integer.parseInt(label.substring(4, label.indexOf('/'))) - 1);
        // Only options A to C are tried, one for each of the three answer buttons.
        String[] options = {question.optionA, question.optionB, question.optionC};
        int[] ids = {R.id.answers01, R.id.answers02, R.id.answers03};
        for (int i = 0; i < options.length; i++) {
            // The first option whose correctness equals the wanted outcome is clicked; if none
            // matches, nothing is clicked.
            if (question.isCorrectOption(options[i]) == right) {
                activity.findViewById(ids[i]).performClick();
                return;
            }
        }
    }

    /**
     * Types into the fill-in panel and presses its Next/Submit button.
     */
    private void fill(String answer) {
        ((EditText) activity.findViewById(R.id.edtAnswer)).setText(answer);
        activity.findViewById(R.id.btnDongY).performClick();
    }

    private void place(String... tiles) {
        // Taps each tile's text in the pool of unplaced tiles, in the order given.
        for (String tile : tiles) tap(activity.findViewById(R.id.layoutVocasBegin), tile);
    }

    private void drag(String word, View column) {
        // The parent of the matching TextView is the tile that gets dragged.
        View tile = (View) find(activity.findViewById(R.id.layoutVocasBegin), TextView.class).stream()
                .filter(tv -> tv.getText().toString().equals(word)).findFirst().get().getParent();
        // The tile is touched down first; then the column gets a drag start and a drop, both
        // carrying the tile as local state.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            column.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(tile).build());
        }
    }

    /**
     * Clicks the shown text, or the nearest enclosing view that takes clicks.
     */
    private static void tap(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // isShown checks visibility up the tree, so hidden copies of the same text are
            // skipped.
            if (view.isShown() && view.getText().toString().equals(text)) {
                View target = view;
                while (!target.hasOnClickListeners()) target = (View) target.getParent();
                target.performClick();
                return;
            }
        }
        // The visible texts of the root are put in the message, so a failure shows what was there.
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The view itself is checked before its children, depth-first, so results follow layout
        // order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
