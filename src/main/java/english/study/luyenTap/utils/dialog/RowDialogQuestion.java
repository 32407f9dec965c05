/*
 * Renders rows of the question list. createView inflates row_dialog_question, createViewHolder
 * binds its views once, and bindView fills them for each question. Each row shows a number built
 * from its list position and, only for submitted questions, a mark for right or wrong.
 */
package english.study.luyenTap.utils.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.questions.BaseQuestion;

import generalUtils.ui.adapter.RowAdapter;

public class RowDialogQuestion extends RowAdapter<BaseQuestion, RowDialogQuestion.ViewHolder> {

    public RowDialogQuestion(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_dialog_question, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(BaseQuestion question, ViewHolder viewHolder, int position) {
        // Numbers are 1-based, so position 0 is formatted with 1.
        viewHolder.tvName.setText(context.getString(R.string.Quesstion_, position + 1));

        // Unsubmitted rows hide the mark with GONE, so a reused holder never keeps the mark of an
        // earlier question.
        if (question.submitted) {
            viewHolder.vState.setVisibility(View.VISIBLE);

            if (question.correct) {
                viewHolder.vState.setBackgroundResource(R.drawable.correct);
            } else {
                viewHolder.vState.setBackgroundResource(R.drawable.incorect);
            }
        } else {
            viewHolder.vState.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the looked-up views so that bindView does no lookups. It is built once from the
     * inflated row view.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;

        @InjectView(R.id.v_state)
        View vState;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
