/*
 * Shows a WriteQuestion in one of two modes chosen by its type. In listen-and-write only the audio
 * is shown and played on open. In input mode the meaning and part of speech are shown and the user
 * types the word. setInitData must run after construction; it binds the word to viewVocaInfo and
 * then adjusts visibility and the input hint. Pressing btnKiemtra checks the answer through the
 * base class, locks the input and reveals the word's details with the correct spelling when wrong.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;

import java.util.Random;

public class VQuestionListenWrite extends OnTuViewBaseQuestion {
    @InjectView(R.id.edtAnswer) EditText edtAnswer;
    @InjectView(R.id.viewVocaInfo) ViewVocaInfo viewVocaInfo;
    @InjectView(R.id.layoutAnswer) LinearLayout layoutAnswer;
    @InjectView(R.id.tvStatusIcon) TextView tvStatusIcon;
    @InjectView(R.id.tvDapAn) TextView tvDapAn;
    @InjectView(R.id.tvVocaInfo) TextView tvVocaInfo;
    @InjectView(R.id.btnKiemtra) Button btnKiemtra;
    private WriteQuestion question;

    public VQuestionListenWrite(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VQuestionListenWrite(Context context) {
        super(context);
        initView(context);
    }

    /**
     * In the layout editor nothing is inflated or injected, so every injected field stays null
     * there.
     */
    private void initView(Context ctx) {
        if(!isInEditMode()) {
            LayoutInflater.from(ctx).inflate(R.layout.v_ques_listen_write, this);
            ButterKnife.inject(this);
        }
    }

    @Override protected Question getQuestion() {
        return question;
    }

    /**
     * setData runs first, and the type-specific calls after it override the visibility setData
     * leaves. The hint states the answer's length, e.g. 5 for a five-letter word.
     */
    public void setInitData(WriteQuestion question, AnswerListener answerListener) {
        this.question = question;
        this.answerListener = answerListener;
        this.viewVocaInfo.setData(question.voca);
        switch (question.type) {
            case QuestionFactory.QUESTION_TYPE_LISTEN_WRITE:
                String hint = getContext().getString(R.string.nhap_nghe_duoc)
                    + ": " + question.answer.length()
                    + " " + getContext().getString(R.string.ky_tu);
                this.edtAnswer.setHint(hint);

                // The audio plays once when the question opens. The factory only builds this type
                // when voca.audio is non-empty.
                viewVocaInfo.setShowOnlyAudio();
                viewVocaInfo.layoutVocaClick();
                break;
            case QuestionFactory.QUESTION_TYPE_INPUT:
                viewVocaInfo.hideContent();
                viewVocaInfo.showMeanAndType();
                // nextInt(10) yields 0 to 9 and only 6 to 9 pass, so about 4 in 10 input questions
                // also show the audio button and icon and play the audio at once.
                if(new Random().nextInt(10) > 5) {
                    viewVocaInfo.showAudioButton();
                    viewVocaInfo.showIcon();
                    viewVocaInfo.layoutVocaClick();
                }

                // hint was declared in the previous case; a switch body is a single scope, so it
                // is only assigned here.
                hint = getContext().getString(R.string.hint_input_tu_match_nghia)
                        + ": " + question.answer.length()
                        + " " + getContext().getString(R.string.ky_tu);
                this.edtAnswer.setHint(hint);
                break;
        }
    }

    /**
     * Only the typed text is trimmed, and both sides are lowercased, so " Apple " matches an
     * answer of "apple". The call also makes the input unfocusable, so after one check the answer
     * can no longer be edited.
     */
    @Override protected boolean isAnswerCorrect() {
        String answer = edtAnswer.getText().toString().trim().toLowerCase();
        edtAnswer.clearFocus();
        edtAnswer.setFocusable(false);
        edtAnswer.setFocusableInTouchMode(false);
        return question.answer.toLowerCase().equals(answer);
    }

    @OnClick(R.id.btnKiemtra)
    public void btnKiemtraClick() {
        // The check button is hidden right after the check, so this view evaluates an answer only
        // once. The word details are revealed whether the answer is right or wrong.
        boolean correct = checkAnswer();
        btnKiemtra.setVisibility(View.GONE);
        layoutAnswer.setVisibility(View.VISIBLE);

        viewVocaInfo.showInfoButton();
        viewVocaInfo.showAudioButton();
        viewVocaInfo.showIcon();
        viewVocaInfo.showVocaText();

        if(correct) {
            tvDapAn.setVisibility(View.GONE);
            tvStatusIcon.setText("");
            tvStatusIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct, 0, 0, 0);
        } else {
            tvDapAn.setText(question.voca.word);
        }
    }

    /**
     * @param focusAnswer true de focus vao o nhap
     */
    public void focusAnswer(boolean focusAnswer) {
        // Passing false does nothing; it does not clear focus that is already held.
        if(focusAnswer) {
            edtAnswer.requestFocus();
        }
    }


}
