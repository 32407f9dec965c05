/*
 * A standalone question view with one text box. It shows the question, instruction, image and
 * audio button, takes a single typed answer, then shows whether that answer was right. setData
 * binds the fixed parts, and bindAnswerState switches between the editable state and the result
 * state based on question.submitted. btnSubmitClick refuses blank input, records and evaluates the
 * answer on the question, redraws the result state and then notifies the callback.
 */
package english.study.luyenTap.question.fillContent;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.question.BaseQuestionView;
import english.study.luyenTap.question.QuestionCallback;
import english.study.model.questions.QuestionFillContent;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

public class VQuestionFillContentInput extends BaseQuestionView {
    @InjectView(R.id.tvInstruction)
    TextView tvInstruction;
    @InjectView(R.id.imvQuesIcon)
    ImageView imvQuesIcon;
    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;
    @InjectView(R.id.tvQuestion)
    TextView tvQuestion;
    @InjectView(R.id.tvExplanation)
    TextView tvExplanation;
    @InjectView(R.id.edtAnswer)
    EditText edtAnswer;
    @InjectView(R.id.imvCorrectStatus)
    ImageView imvCorrectStatus;
    @InjectView(R.id.tvAnswer)
    TextView tvAnswer;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    private QuestionFillContent question;

    public VQuestionFillContentInput(Context context) {
        super(context);
    }

    public VQuestionFillContentInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionFillContentInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_fill_content_child_input, this);
        ButterKnife.inject(this);
    }

    public void setData(QuestionFillContent question, QuestionCallback callback) {
        this.question = question;
        this.resultListener = callback;

        tvQuestion.setText(Html.fromHtml(question.question));

        if(!TextUtils.isEmpty(question.instruction)){
            tvInstruction.setText(Html.fromHtml(question.instruction));
            tvInstruction.setVisibility(VISIBLE);
        } else {
            tvInstruction.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(question.image)) {
            imvQuesIcon.setVisibility(VISIBLE);
            MyApplication.getImageLoader().displayImage(question.getImagePath(), imvQuesIcon);
        } else {
            imvQuesIcon.setVisibility(GONE);
        }

        // Unlike the child row, there is no hideAudio switch: the button shows whenever the
        // question has audio.
        if (TextUtils.isEmpty(question.audio)) {
            imvPlayAudio.setVisibility(View.GONE);
        } else {
            imvPlayAudio.setVisibility(VISIBLE);
        }

        bindAnswerState();
    }

    /**
     * In the submitted state the locked input shows the first stored user answer, so userAnswers
     * must hold at least one entry; a wrong answer also shows the first entry of correctAnswers.
     */
    private void bindAnswerState() {
        if (question.submitted) {
            btnSubmit.setVisibility(GONE);
            imvCorrectStatus.setVisibility(VISIBLE);
            edtAnswer.setEnabled(false);
            edtAnswer.setText(question.userAnswers.get(0));
            if (question.correct) {
                imvCorrectStatus.setImageResource(R.drawable.correct);
                tvAnswer.setVisibility(GONE);
            } else {
                imvCorrectStatus.setImageResource(R.drawable.incorect);
                tvAnswer.setText(question.correctAnswers.get(0));
                tvAnswer.setVisibility(VISIBLE);
            }

            if(TextUtils.isEmpty(question.expand)){
                tvExplanation.setVisibility(View.GONE);
            } else {
                tvExplanation.setVisibility(VISIBLE);
                tvExplanation.setText(Html.fromHtml(question.expand));
            }
        } else {
            // The editable branch only hides the result views; the typed text and the status
            // drawable stay as they were.
            btnSubmit.setVisibility(VISIBLE);
            edtAnswer.setEnabled(true);
            tvExplanation.setVisibility(GONE);
            imvCorrectStatus.setVisibility(GONE);
            tvAnswer.setVisibility(GONE);
        }
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmitClick() {
        String answer = edtAnswer.getText().toString().trim();
        // trim makes input of only spaces count as empty, so it is refused with a toast and
        // nothing is recorded.
        if (TextUtils.isEmpty(answer)) {
            UiUtils.showToastResource(R.string.answer_not_empty);
        } else {
            // Order matters: the answer is added before evaluate, and bindAnswerState runs after
            // evaluate so it reads the flags that evaluate leaves; the callback is told last, with
            // a null argument.
            question.addAnswer(answer);
            question.evaluate();
            bindAnswerState();
            // The callback is optional; setData may receive null and submission still works.
            if (resultListener != null) {
                resultListener.onResult(null);
            }
        }
    }

    @OnClick(R.id.imvPlayAudio)
    public void imvPlayAudioClick() {
        AudioPlayer.play(question.getAudio(), null, imvPlayAudio);
    }
}
