/*
 * A list row that shows one fill-in-the-blank question in read form: its index, image, audio
 * button, parsed question text and, once the question is submitted, the explanation. setData
 * stores the question, position and result callback, sets the visibility of each part, then lets
 * bindQuestion draw the text. A tap on the text hands the question and its position to the parent
 * VQuestionFillContent through setInputContent.
 */
package english.study.luyenTap.question.fillContent;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.question.BaseQuestionView;
import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.model.questions.QuestionFillContent;
import english.study.model.questions.QuestionFillContent.ParsedBlanks;
import english.study.utils.audio.AudioPlayer;

import generalUtils.ui.MyApplication;

public class VQuestionFillContentChild extends BaseQuestionView {
    @InjectView(R.id.tvQuestion)
    TextView tvQuestion;
    @InjectView(R.id.tvIndex)
    TextView tvIndex;
    @InjectView(R.id.tvExplanation)
    TextView tvExplanation;
    @InjectView(R.id.imvQuesIcon)
    ImageView imvQuesIcon;
    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;
    /**
     * The owner sets these before setData; only setData reads them, so changing them later takes
     * another setData call.
     */
    public boolean hideAudio;
    public boolean hideIndex;
    private QuestionFillContent question;
    private int position;

    public VQuestionFillContentChild(Context context) {
        super(context);
    }

    public VQuestionFillContentChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionFillContentChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parent that receives text taps; it must be set before the first tap, since tvQuestionClick
     * calls it without a null check.
     */
    public VQuestionFillContent listener;

    /**
     * Inflates the row layout into this view before ButterKnife binds the fields from it.
     */
    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_fill_content_child, this);
        ButterKnife.inject(this);
    }

    public void setData(QuestionFillContent question, int position, QuestionCallback callback) {
        this.question = question;
        this.resultListener = callback;
        this.position = position;

        if (hideIndex) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(VISIBLE);
            tvIndex.setText(position + "");
        }

        // isEmpty also hides the icon for an empty image string, not only for null.
        if (!TextUtils.isEmpty(question.image)) {
            imvQuesIcon.setVisibility(VISIBLE);
            MyApplication.getImageLoader().displayImage(question.getImagePath(), imvQuesIcon);
        } else {
            imvQuesIcon.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(question.audio) || hideAudio) {
            imvPlayAudio.setVisibility(View.GONE);
        } else {
            imvPlayAudio.setVisibility(VISIBLE);
        }

        bindQuestion(true);
    }

    /**
     * Redraws the text from a fresh parseContent result and shows the explanation only after
     * submission, and only when it is non-empty.
     */
    private void bindQuestion(boolean renderBlankText) {
        ParsedBlanks result = question.parseContent();
        // result.text carries the <font> marks of the answers.
        tvQuestion.setText(Html.fromHtml(result.text));
        if (question.submitted) {
            if (TextUtils.isEmpty(question.expand)) {
                tvExplanation.setVisibility(View.GONE);
            } else {
                tvExplanation.setVisibility(VISIBLE);
                tvExplanation.setText(question.expand);
            }
        } else {
            tvExplanation.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvQuestion)
    public void tvQuestionClick() {
        listener.setInputContent(question, position);
    }

    @OnClick(R.id.imvPlayAudio)
    public void imvPlayAudioClick() {
        AudioPlayer.play(question.getAudio(), null, imvPlayAudio);
    }
}
