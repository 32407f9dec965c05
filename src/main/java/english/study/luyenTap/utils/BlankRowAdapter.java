/*
 * Supplies one VQuestionBlankRow per QuestionBlankRow in a list. The RowAdapter base calls
 * createView to make a row view, createViewHolder to wrap it, and bindView to push the row's data
 * into it.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.study.luyenTap.question.VQuestionBlankRow;
import english.study.model.questions.QuestionBlankRow;

import generalUtils.ui.adapter.RowAdapter;

public class BlankRowAdapter extends RowAdapter<QuestionBlankRow, BlankRowAdapter.ViewHolder> {

    public BlankRowAdapter(Context context, int itemRowId) {
        super(context, itemRowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        return new VQuestionBlankRow(context);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(QuestionBlankRow row, ViewHolder viewHolder, int position) {
        viewHolder.rowView.setData(row);
    }

    /**
     * Holds the row view, cast once when the holder is made, so bindView only reads a field. The
     * cast needs createView to have returned a VQuestionBlankRow, which it always does here.
     */
    static class ViewHolder {
        VQuestionBlankRow rowView;

        ViewHolder(View view) {
            this.rowView = (VQuestionBlankRow) view;
        }
    }
}
