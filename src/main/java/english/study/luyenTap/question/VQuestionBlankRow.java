/*
 * Shows one fill-in-the-blank row: setData renders the HTML question, the expected answers and the
 * stored user answer, then switches between an editable state and a locked, graded state. A shared
 * TextWatcher copies each edit back into the current QuestionBlankRow, so the typed text lives in
 * the model rather than only in the view.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.questions.QuestionBlankRow;

public class VQuestionBlankRow extends BaseQuestionView {

    @InjectView(R.id.tvQuestionChild)
    TextView tvQuestionChild;

    @InjectView(R.id.editAnswer)
    EditText editAnswer;

    @InjectView(R.id.imvCorrectStatus)
    ImageView imvCorrectStatus;

    @InjectView(R.id.tvDapAn)
    TextView tvDapAn;

    private QuestionBlankRow question;

    public VQuestionBlankRow(Context context) {
        super(context);
    }

    public VQuestionBlankRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionBlankRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Inflates into this view itself and then binds the injected fields; this runs from the
        // base constructor.
        LayoutInflater.from(context).inflate(R.layout.v_question_blank_row, this);
        ButterKnife.inject(this);
    }

    public void setData(QuestionBlankRow q) {
        this.question = q;
        tvQuestionChild.setText(Html.fromHtml(q.question));

        tvDapAn.setText(q.getAnswersText());

        // Detach the watcher before setText so that loading the stored answer does not write back
        // into the model, which would turn a null userAnswer into an empty string.
        editAnswer.removeTextChangedListener(textWatcher);
        if (q.userAnswer != null) {
            editAnswer.setText(q.userAnswer);
        } else {
            editAnswer.setText("");
        }

        // A submitted question is read-only and shows the expected answers plus a correct or
        // incorrect icon chosen from q.correct.
        if (q.submitted) {
            tvDapAn.setVisibility(VISIBLE);
            imvCorrectStatus.setVisibility(VISIBLE);
            editAnswer.setEnabled(false);
            if (q.correct) {
                imvCorrectStatus.setImageResource(R.drawable.correct);
            } else {
                imvCorrectStatus.setImageResource(R.drawable.incorect);
            }

        } else {
            tvDapAn.setVisibility(GONE);
            editAnswer.setEnabled(true);
            imvCorrectStatus.setVisibility(GONE);
        }

        // The watcher is removed and then added once per call, so repeated setData calls do not
        // stack watchers.
        editAnswer.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes into whichever question the most recent setData stored.
            question.userAnswer = s.toString();
        }
    };

}
