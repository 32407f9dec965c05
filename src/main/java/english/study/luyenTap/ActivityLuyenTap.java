/*
 * Runs a practice session over a list of questions, taken from the intent or from a PartDetail,
 * with ad pages mixed into the list. A background task prepares the list and the two answer
 * sounds, then showQuestion renders the item at currentIndex, which the navigation control, the
 * list dialog result and the question views all move or react to. Question views call back through
 * QuestionCallback: each answer plays a sound, and results update the shown percentage and are
 * saved either to the part or to ScoreStore by file path and id. Finishing posts the part on the
 * event bus.
 */
package english.study.luyenTap;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.question.VQuestionChoiseWords;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.luyenTap.question.VQuestionFindMistake;
import english.study.luyenTap.question.VQuestionGroupWord;
import english.study.luyenTap.question.VQuestionListentAndType;
import english.study.luyenTap.question.VQuestionMatching;
import english.study.luyenTap.utils.QuestionViewFactory;
import english.study.luyenTap.utils.ScoreStore;
import english.study.luyenTap.utils.VControlNavigationWithAudio;
import english.study.luyenTap.utils.VKetQua;
import english.study.luyenTap.utils.dialog.DialogListQuestion;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.BaseQuestionAds;

import english.study.utils.audio.AudioPlayer;
import generalUtils.ads.nativeads.NativeAdLoader;
import generalUtils.core.UiUtils;
import generalUtils.events.SentenceEvent;
import generalUtils.tasks.BackgroundCallback;
import generalUtils.tasks.BackgroundTask;
import generalUtils.tasks.TaskStatus;
import generalUtils.ui.GeneralActionBarActivity;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;

/**
 * Implementing both callback interfaces lets the question views and the navigation control report
 * straight to this activity; currentIndex is the cursor they share.
 */
public class ActivityLuyenTap extends GeneralActionBarActivity implements QuestionCallback,
        VControlNavigationWithAudio.NavigationListener {

    @InjectView(R.id.tvCurrentQuestion)
    TextView tvCurrentQuestion;
    @InjectView(R.id.tvComplete)
    TextView tvComplete;
    @InjectView(R.id.adsLayout)
    FrameLayout adsLayout;
    @InjectView(R.id.vControl)
    VControlNavigationWithAudio vControl;
    @InjectView(R.id.layoutContent)
    FrameLayout layoutContent;
    @InjectView(R.id.layoutTop)
    LinearLayout layoutTop;
    @InjectView(R.id.btnClose)
    ImageView btnClose;
    /***
     * for result
     */
    private final int requestCode = 888;
    private PartDetail partDetail;
    private int currentIndex;
    /**
     * Holds the questions plus inserted BaseQuestionAds entries, so its size, indexes and the
     * counter all count ad pages.
     */
    private ArrayList<BaseQuestion> questions;
    /**
     * Set to null while an ad page is shown, so later instanceof checks see no question view.
     */
    private View currentQuestionView;
    private MediaPlayer correctPlayer;
    private MediaPlayer failPlayer;
    /**
     * When non-null, onResult saves scores to ScoreStore under this path and dataId instead of
     * writing progress to the part.
     */
    private String filePath;
    /**
     * Falls back to 0 when the intent carries no ID extra.
     */
    private int dataId;

    /**
     * The plain part entry point; onCreate reads the part from "DATA" and builds the question list
     * from it later.
     */
    public static void startWithPart(Activity activity, PartDetail data) {
        Intent intent = new Intent(activity, ActivityLuyenTap.class);
        intent.putExtra("DATA", data);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    public static void startWithPartFile(Activity activity, PartDetail data, String file, int id) {
        Intent intent = new Intent(activity, ActivityLuyenTap.class);
        intent.putExtra("DATA", data);
        intent.putExtra("FILE_PATH", file);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    /**
     * Passing a question list under "DATA1" makes onCreate use it directly; the part stays null,
     * so progress is not written to any part.
     */
    public static void startWithQuestions(Activity activity, ArrayList<BaseQuestion> data) {
        Intent intent = new Intent(activity, ActivityLuyenTap.class);
        intent.putParcelableArrayListExtra("DATA1", data);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    /**
     * The file variants add FILE_PATH and ID, which switch result saving over to ScoreStore.
     */
    public static void startWithQuestionsFile(Activity activity, ArrayList<BaseQuestion> data, String file, int id) {
        Intent intent = new Intent(activity, ActivityLuyenTap.class);
        intent.putParcelableArrayListExtra("DATA1", data);
        intent.putExtra("FILE_PATH", file);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake and hides the status bar for the whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_luyen_tap);
        ButterKnife.inject(this);
        partDetail = getIntent().getParcelableExtra("DATA");
        filePath = getIntent().getStringExtra("FILE_PATH");
        dataId = getIntent().getIntExtra("ID", 0);
        // Either DATA1 or a part must be supplied; when DATA1 is absent the list stays null until
        // the background task fills it from the part.
        questions = getIntent().getParcelableArrayListExtra("DATA1");

        // The list and the sound players are prepared off the UI thread, and the first question is
        // shown only in onFinished, once the list exists.
        new BackgroundTask(this, new BackgroundCallback() {
            @Override
            public boolean doInBackground(BackgroundTask task) throws Exception {
                if (questions == null) {
                    questions = partDetail.getQuestions();
                }
                // an ad page every six positions, and one at the end unless the last one is close to it
                int adInterval = 6;
                int insertIndex = 0;
                // Example: 11 questions get one ad at index 6 (size 12); the next step would need
                // 12 < 12, so the loop stops with insertIndex 6.
                while (insertIndex + adInterval < questions.size()) {
                    insertIndex += adInterval;
                    questions.add(insertIndex, new BaseQuestionAds());
                }
                // After the loop size is at most insertIndex + 6, so this appends only when no ad
                // went in or exactly six items follow the last one; for the 11-question example 6
                // < 12 - 5 holds and an ad is added, size 13.
                if (insertIndex == 0 || insertIndex < questions.size() - 5)
                    questions.add(new BaseQuestionAds());
                // Each session starts at the first item, including the first ad-free stretch.
                currentIndex = 0;
                correctPlayer = MediaPlayer.create(ActivityLuyenTap.this, R.raw.click_correct);
                failPlayer = MediaPlayer.create(ActivityLuyenTap.this, R.raw.clickfail);
                correctPlayer.setVolume(0.2f, 0.2f);
                failPlayer.setVolume(0.2f, 0.2f);
                return true;
            }

            @Override
            public void onFinished(boolean success, TaskStatus status) throws Exception {
                showQuestion(true);
            }
        }, true).start(TaskStatus.DEFAULT);

        MyApplication.getInstance().onScreenOpened();
    }

    /**
     * Clears the content area, adds either an ad page or a factory-built question view for the
     * current item, updates the counter, then shows or hides the controls; autoPlay is handed on
     * to the navigation control.
     */
    private void showQuestion(boolean autoPlay) {
        // An empty list renders nothing and leaves the counter and controls as they were.
        if (questions.size() == 0) return;

        BaseQuestion question = questions.get(currentIndex);
        layoutContent.removeAllViews();
        //ads
        if (question instanceof BaseQuestionAds) {
            showAd();
        } else {
            currentQuestionView = QuestionViewFactory.createQuestionView(this, this, question);
            layoutContent.addView(currentQuestionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The counter is index + 1 over the full list size, ads included; index 0 of 7 items reads
        // as 1/7.
        tvCurrentQuestion.setText(String.format("%s %d/%d", getString(R.string.cau), currentIndex + 1, questions.size()));
        if (questions.size() == 1 && (currentQuestionView instanceof VQuestionGroupWord || currentQuestionView instanceof VQuestionFillContent
                || currentQuestionView instanceof VQuestionMatching || currentQuestionView instanceof VQuestionChoiseWords
                || currentQuestionView instanceof VQuestionFindMistake)) {
            setControlsHidden(true);
        } else {
            setControlsHidden(false);
            // The control is bound only while the controls are visible; it gets the current
            // question, its index and the list size.
            vControl.bindQuestion(question, currentIndex, questions.size(), autoPlay);
        }
    }

    /**
     * Shows a placeholder text when no ad has loaded yet, then adds a full-size container with an
     * 80dp bottom margin and asks NativeAdLoader to fill it; the container is added last, so it is
     * drawn above the placeholder.
     */
    private void showAd() {
        currentQuestionView = null;
        if (!NativeAdLoader.hasLoadedAd()) {
            TextView tv = new TextView(this);
            tv.setText("  Quảng cáo ... ");
            layoutContent.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = UiUtils.dpToPx(80.0f);
        layoutContent.addView(layout, params);
        NativeAdLoader.showAd(this, layout, false, true);
    }

    // true hides the top bar, the navigation control and the close button
    private void setControlsHidden(boolean hidden) {
        if (hidden) {
            layoutTop.setVisibility(View.GONE);
            vControl.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        } else {
            layoutTop.setVisibility(View.VISIBLE);
            vControl.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums correct and total counts over every list entry and shows an integer percentage, e.g. 7
     * of 9 gives 700 / 9 = 77%.
     */
    private void updateProgress() {
        int correct = 0;
        int total = 0;
        for (BaseQuestion q : questions) {
            correct += q.getCorrectCount();
            total += q.getTotalCount();
        }
        int percent = correct * 100 / total;
        tvComplete.setText(percent + "%");
        if (partDetail != null) {
            // The part stores the raw correct count, not the percentage.
            partDetail.setProgress(correct);
            // Reaching 80% on a part not yet done marks it done and shows the pass toast.
            if (percent >= 80) {
                if (!partDetail.isDone()) {
                    partDetail.markDone();
                    UiUtils.showToastResource(R.string.pass_notifi);
                }
            }
        }
    }

    @Override
    public void onResult(VKetQua.Score result) {
        if (layoutTop.getVisibility() == View.VISIBLE)
            updateProgress();
        // With a file path, totals are recomputed over the whole list, the total and the score are
        // stored under path and dataId, and event code 24 with dataId is posted; the part branch
        // is skipped entirely.
        if (filePath != null) {
            int correct = 0;
            int total = 0;
            for (BaseQuestion q : questions) {
                correct += q.getCorrectCount();
                total += q.getTotalCount();
            }
            ScoreStore.setTotalScore(filePath, dataId, total);
            ScoreStore.trySaveScore(filePath, dataId, correct);
            de.greenrobot.event.EventBus.getDefault().post(new SentenceEvent(24, dataId));
        } else if (result != null && partDetail != null) {
            partDetail.setProgress(result.correct);
        }
    }

    @Override
    public void onCorrectnessChanged(boolean isCorrect) {
        // An IllegalStateException from a player in the wrong state is printed rather than thrown,
        // so a sound failure does not break the answer flow.
        try {
            if (isCorrect)
                correctPlayer.start();
            else
                failPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnClose, R.id.btnList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnList:
                // Opens the question list for a result; the index picked there comes back as the
                // resultCode.
                DialogListQuestion.start(this, partDetail, questions, requestCode);
                break;
            case R.id.btnClose:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is used as the new index, so any non-negative value jumps straight to
        // that item and shows it with autoplay.
        if (requestCode == this.requestCode && resultCode >= 0) {
            currentIndex = resultCode;
            showQuestion(true);
        }
    }

    /**
     * Does nothing on the last item; otherwise steps forward, clamps the index into 0..size-1 and
     * shows the new item.
     */
    @Override
    public void btnNextClick(View v) {
        if (currentIndex != questions.size() - 1) {
            currentIndex += 1;
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (currentIndex >= questions.size()) {
                currentIndex = questions.size() - 1;
            }
            showQuestion(true);
            // The keyboard is toggled only when a view is passed, and only for a listen-and-type
            // question that is not yet submitted.
            if (v != null) {
                BaseQuestion question = questions.get(currentIndex);
                if (currentQuestionView instanceof VQuestionListentAndType && !question.submitted)
                    UiUtils.toggleKeyboardCompat(this);
            }
        }
    }

    @Override
    public void btnPrevClick(View v) {
        // Unlike next there is no last-item guard; at index 0 the clamp keeps 0 and the same item
        // is shown again.
        currentIndex -= 1;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex >= questions.size()) {
            currentIndex = questions.size() - 1;
        }
        showQuestion(true);
        if (v != null) {
            BaseQuestion question = questions.get(currentIndex);
            if (currentQuestionView instanceof VQuestionListentAndType && !question.submitted)
                UiUtils.toggleKeyboardCompat(this);
        }
    }

    @Override
    public void finish() {
        // Stops shared audio and posts the part, if it was started with one, before finishing;
        // the exit slide mirrors the entry animation.
        AudioPlayer.stopPlayback(false);
        if (partDetail != null)
            de.greenrobot.event.EventBus.getDefault().post(new SentenceEvent(23, partDetail));
        super.finish();
        // Runs after super.finish so the exit uses no_anim in and slide_out_right out.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Releases both players; any exception, including a null player when the task has not
        // created them yet, is printed and destruction goes on.
        try {
            failPlayer.release();
            correctPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
