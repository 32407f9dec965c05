/*
 * Turns each QuestionFillContent item into a VQuestionFillContentChild row in a RowAdapter list.
 * createView builds the child and gives it the parent question view as its listener, along with
 * the hide flags. createViewHolder keeps the row view, cast back to the child type. bindView hands
 * the item, the index stored on the item and the adapter's Context to the child.
 */
package english.study.luyenTap.question.fillContent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.model.questions.QuestionFillContent;
import generalUtils.ui.adapter.RowAdapter;

public class FillContentRow extends RowAdapter<QuestionFillContent, FillContentRow.FillContentViewHolder>
{
	public boolean hideIndex;
	public boolean hideAudio;
	
	private final VQuestionFillContent questionView;
	
	public FillContentRow(Context context, int rowId, VQuestionFillContent questionView)
	{
		super(context, rowId);
		this.questionView = questionView;
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent)
	{
		// hideIndex and hideAudio are copied only when a row view is created, so changing them
		// later affects only rows created afterwards.
		VQuestionFillContentChild v = new VQuestionFillContentChild(context);
		v.listener = questionView;
		v.hideIndex = hideIndex;
		v.hideAudio = hideAudio;
		return v;
	}
	
	@Override
	protected FillContentViewHolder createViewHolder(View rowView)
	{
		return new FillContentViewHolder(rowView);
	}

	@Override
	public void bindView(QuestionFillContent item, FillContentViewHolder holder, int position)
	{
		// The row index passed is the item's own position field, not the adapter's position
		// argument. The Context must implement QuestionCallback, or this cast throws
		// ClassCastException.
		holder.childView.setData(item, item.position, (QuestionCallback) context);
	}
	
	static class FillContentViewHolder
	{
		VQuestionFillContentChild childView;
		
		FillContentViewHolder(View rowView)
        {
	        // The cast holds because createView only ever returns a VQuestionFillContentChild.
	        this.childView =  (VQuestionFillContentChild)rowView;
        }
	}
}
