/*
 * Runs a single typed-answer question that can play the question's audio and checks the text typed
 * into the answer box. setData binds the question and callback, plays the audio when there is any,
 * and then either restores a submitted question's result or enables the answer box. getScore
 * checks the typed text and marks it correct or wrong; on a correct answer it schedules a move to
 * the next question after one second. onDetachedFromWindow cancels that pending move.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.luyenTap.utils.VKetQua;
import english.study.luyenTap.utils.VKetQua.ResultListener;
import english.study.luyenTap.utils.VKetQua.Score;
import english.study.model.questions.QuestionSentenceReorder;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

public class VQuestionListentAndType extends BaseQuestionView implements ResultListener{
    @InjectView(R.id.tvHuongDan)
    TextView tvHuongDan;
    @InjectView(R.id.imvQuesIcon)
    ImageView imvQuesIcon;
    @InjectView(R.id.imvCorrectStatus)
    ImageView imvCorrectStatus;
    @InjectView(R.id.imvPlayAudioQues)
    ImageView imvPlayAudioQues;
    @InjectView(R.id.editAnswer)
    public EditText editAnswer;
    @InjectView(R.id.tvDapAn)
    TextView tvDapAn;
    @InjectView(R.id.vKetQua)
    VKetQua vKetQua;

    private QuestionSentenceReorder question;

    /**
     * Moves on to the next question only when the view's context is an ActivityLuyenTap; in any
     * other context it does nothing.
     */
    private Runnable autoNextTask = new Runnable() {
        @Override
        public void run() {
            if (getContext() instanceof ActivityLuyenTap){
                ((ActivityLuyenTap)getContext()).btnNextClick(null);
            }
        }
    };
    public VQuestionListentAndType(Context context) {
        super(context);
    }

    public VQuestionListentAndType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionListentAndType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.v_question_listen_and_type, this);
        ButterKnife.inject(this);
        tvHuongDan.setText(R.string.huong_dan_listent_type);
        vKetQua.btnClose.setVisibility(GONE);
        vKetQua.setResultListener(this);
        editAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard clicks the result view's check button, so the
                // keyboard and the button take the same path.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    vKetQua.btnXemKetQua.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    public void setData(QuestionSentenceReorder question, QuestionCallback callback) {
        this.question = question;
        this.resultListener = callback;
        bindQuestion();
        // Audio plays automatically each time data is bound, submitted or not, as long as the
        // question has audio.
        if (imvPlayAudioQues.getVisibility() == View.VISIBLE)
            imvPlayAudioQues.performClick();
        // A submitted question is shown read-only with its stored result, scored one out of one or
        // zero out of one.
        if (this.question.submitted){
            tvDapAn.setVisibility(View.VISIBLE);
            imvCorrectStatus.setVisibility(View.VISIBLE);
            editAnswer.setEnabled(false);
            Score score = null;
            if (this.question.correct){
                score = new Score(1, 1);
                imvCorrectStatus.setImageResource(R.drawable.correct);
            } else {
                score = new Score(0, 1);
                imvCorrectStatus.setImageResource(R.drawable.incorect);
            }
            vKetQua.showResult(score);
        } else {
            editAnswer.setEnabled(true);
            editAnswer.requestFocus();
            imvCorrectStatus.setVisibility(View.GONE);
        }

    }

    private void bindQuestion() {
        tvDapAn.setText(question.getDisplayText());
        imvQuesIcon.setVisibility(GONE);
        // The play button is shown only when the question has an audio reference.
        if (TextUtils.isEmpty(question.audio)){
            imvPlayAudioQues.setVisibility(View.GONE);
        } else {
            imvPlayAudioQues.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imvPlayAudioQues)
    void clickImvPlayAudioQues(){
        AudioPlayer.play(question.getAudio(), null, imvPlayAudioQues);
    }

    @Override
    public Score getScore() {
        // Normalises the input before checking: "  Hello  World " becomes "Hello  World" after
        // trim, "Hello World" after the space replacement and "hello world" after lower-casing.
        String userAnswer = editAnswer.getText().toString().trim().replace("  ", " ").toLowerCase();
        imvCorrectStatus.setVisibility(View.VISIBLE);
        Score score;
        if (question.checkAnswer(userAnswer)){
            score  = new Score(1,1);
            imvCorrectStatus.setImageResource(R.drawable.correct);
            // The next question follows one second after a correct answer; the posted task is
            // removed again if the view is detached first.
            MyApplication.getHandler().postDelayed(autoNextTask, 1000);
            resultListener.onCorrectnessChanged(true);
        } else {
            score  = new Score(0,1);
            imvCorrectStatus.setImageResource(R.drawable.incorect);
            // A wrong answer locks the box and hides the keyboard, so the answer cannot be changed
            // after checking.
            editAnswer.setEnabled(false);
            UiUtils.hideKeyboard(getContext(), editAnswer);
            resultListener.onCorrectnessChanged(false);
        }
        // The callback gets null here, not the score object, after onCorrectnessChanged has
        // reported the outcome.
        resultListener.onResult(null);
        return score;
    }

    @Override
    public void onRetry() {
        // Retrying reveals the answer text set in bindQuestion rather than resetting the input.
        tvDapAn.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops a pending auto-advance from reaching an activity that no
        // longer shows this view.
        MyApplication.getHandler().removeCallbacks(autoNextTask);

        super.onDetachedFromWindow();
    }
}
