/*
 * Compound view for one fill-in-the-blank question. It inflates its layout into itself, and
 * setData then builds a FillBlankQuestion from a Sentence, renders it and plays its audio.
 * Checking grades the trimmed text from edtAnswer, redraws the view with the translation and the
 * answer row, and hides the keyboard. The click handlers use question, so setData must run before
 * the user can tap.
 */
package english.study.ui.luyentap;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.model.Sentence;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.UiUtils;

public class VQuestionDienTu extends RelativeLayout {


    private FillBlankQuestion question;
    @InjectView(R.id.tvSentence)
    TextView tvSentence;
    @InjectView(R.id.tvTranslate)
    TextView tvTranslate;
    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;
    @InjectView(R.id.rootContent)
    LinearLayout rootContent;
    @InjectView(R.id.edtAnswer)
    EditText edtAnswer;
    @InjectView(R.id.imvStatus)
    ImageView imvStatus;
    @InjectView(R.id.tvDapAn)
    TextView tvDapAn;
    @InjectView(R.id.btnKiemtra)
    Button btnKiemtra;
    @InjectView(R.id.layoutAnswer)
    LinearLayout layoutAnswer;
    private ExerciseListener listener;

    /**
     * Every constructor calls initViews, so the child fields are bound however the view is
     * created.
     */
    public VQuestionDienTu(Context context) {
        super(context);
        initViews(context);
    }

    public VQuestionDienTu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VQuestionDienTu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    protected void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view, and ButterKnife.inject
        // must come after that so the ids can be found.
        inflater.inflate(R.layout.v_question_dien_tu, this);
        ButterKnife.inject(this);
    }

    public void setData(Sentence sentence, ExerciseListener listener) {
        this.question = FillBlankQuestion.fromSentence(sentence);
        if (question == null) {
            // Too short to blank a word: the sentence shows whole, with nothing to fill in.
            question = new FillBlankQuestion();
            question.textWithBlank = sentence.sentence;
            question.audio = sentence.audio;
            edtAnswer.setVisibility(View.GONE);
            btnKiemtra.setVisibility(View.GONE);
        }
        // The view is redrawn before the listener is stored, and audio starts at once for each new
        // sentence.
        refreshView();
        this.listener = listener;
        rootContentClick();
    }

    @OnClick(R.id.rootContent)
    public void rootContentClick() {
        // Passes imvPlayAudio to the player along with the question's audio.
        AudioPlayer.play(question.audio, null, imvPlayAudio);
    }

    @OnClick(R.id.btnKiemtra)
    public void btnKiemtraClick() {
        // Surrounding spaces are trimmed before grading, and checkAnswer also ignores accents,
        // periods and commas.
        question.checkAnswer(edtAnswer.getText().toString().trim());
        refreshView();
        UiUtils.hideKeyboard(getContext(), edtAnswer);

    }

    /**
     * An answered question shows the translation and the answer row and hides the check button; a
     * correct one also gets the correct icon and hides tvDapAn. An unanswered question hides the
     * translation and the answer row. tvSentence is redrawn from getDisplayHtml in both cases.
     */
    private void refreshView() {
        if (question.isAnswered()) {
            tvTranslate.setVisibility(View.VISIBLE);
            tvTranslate.setText(question.translation);

            layoutAnswer.setVisibility(View.VISIBLE);
            if (question.correct) {
                imvStatus.setImageResource(R.drawable.correct);
                tvDapAn.setVisibility(View.GONE);
            }
            tvDapAn.setText(question.answer);
            btnKiemtra.setVisibility(View.GONE);


        } else {
            tvTranslate.setVisibility(View.GONE);
            layoutAnswer.setVisibility(View.GONE);
        }
        tvSentence.setText(Html.fromHtml(question.getDisplayHtml()));
    }
}
