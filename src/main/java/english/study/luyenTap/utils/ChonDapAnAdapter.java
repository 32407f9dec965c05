/*
 * Lists multiple-choice questions, each in its own VQuestionChonDapAn. The RowAdapter base
 * creates, wraps and binds each row in that order, and binding hands the adapter's context to each
 * row view as its answer callback.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.question.VQuestionChonDapAn;
import english.study.model.questions.QuestionChonDapAn;

import generalUtils.ui.adapter.RowAdapter;

public class ChonDapAnAdapter extends RowAdapter<QuestionChonDapAn, ChonDapAnAdapter.ViewHolder> {

    public ChonDapAnAdapter(Context context, int itemRowId) {
        super(context, itemRowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        return new VQuestionChonDapAn(context);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(QuestionChonDapAn answer, ViewHolder viewHolder, int position) {
        // The context given to the constructor must implement QuestionCallback, or this cast
        // throws ClassCastException at bind time. The third argument is true here, while the
        // single-question path in QuestionViewFactory passes false.
        viewHolder.answerView.setData(answer, (QuestionCallback) context, true);
    }

    static class ViewHolder {
        VQuestionChonDapAn answerView;

        ViewHolder(View view) {
            this.answerView = (VQuestionChonDapAn) view;
        }
    }
}
