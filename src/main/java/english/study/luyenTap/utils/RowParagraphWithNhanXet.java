/*
 * Shows PartDetail items as rows with a title, a paragraph and a teacher's comment that a button
 * shows or hides. bindView reads the paragraph of the item's first entry and uses its showComment
 * flag to pick the content text, the button label and the comment's visibility. setup ties the
 * button to an action key. handleAction flips the flag and posts a SentenceEvent with the row
 * position. It does not re-bind the row itself, so the new state appears only on the next
 * bindView.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;
import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.model.questions.ParagraphWithNhanXet;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

public class RowParagraphWithNhanXet extends RowAdapter<PartDetail, RowParagraphWithNhanXet.ViewHolder> {

	/**
	 * The action key is registered in setup and matched in handleAction.
	 */
	private static final int BTN_XEM_NHAN_XET = 1;

	public RowParagraphWithNhanXet(Context context, int rowId){
		super(context, rowId);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent){
		return inflater.inflate(R.layout.row_paragraph_nhan_xet, parent, false);
	}

	@Override
	protected ViewHolder createViewHolder(View rowView){
		return new ViewHolder(rowView);
	}

	@Override
	public void bindView(PartDetail item, ViewHolder holder, int position)
	{
		// Only the first entry of item.items is read, and an empty list throws
		// IndexOutOfBoundsException here.
		ParagraphWithNhanXet paragraph = item.items.get(0).paragraph;
		holder.tvTitle.setText(Html.fromHtml(item.title));

		// The comment text is always set; only its visibility depends on showComment.
		holder.tvNhanXet.setText(Html.fromHtml(paragraph.commentContent));

		// With showComment true, the content uses the commented text, the comment is visible and
		// the button offers to hide it; with false, the plain text is shown and the comment is
		// GONE.
		if(paragraph.showComment){
			holder.btnXemNhanXet.setText(R.string.An_nhan_xet_cua_giao_vien);
			holder.tvContent.setText(Html.fromHtml(paragraph.withComment));
			holder.tvNhanXet.setVisibility(View.VISIBLE);
		}else{
			holder.tvContent.setText(Html.fromHtml(paragraph.withoutComment));
			holder.btnXemNhanXet.setText(R.string.Xem_nhan_xet_cua_giao_vien);
			holder.tvNhanXet.setVisibility(View.GONE);
		}

		// The row position is stored on the button so handleAction can read it back from the click
		// source.
		holder.btnXemNhanXet.setTag(position);
	}

	@Override
	public void setup(ViewHolder holder, ViewActionBinder binder){
		binder.bind(holder.btnXemNhanXet, BTN_XEM_NHAN_XET);
	}

	@Override
	public void handleAction(View source, PartDetail item, int key)
	{
	    switch (key)
	    {
	        case BTN_XEM_NHAN_XET:
	        	// Unboxes the Integer stored by bindView; the tag must be set before any click.
	        	int pos = (Integer)source.getTag();
	        	ParagraphWithNhanXet paragraph = item.items.get(0).paragraph;
	        	// Only the model flag changes here; the labels and texts keep their old values
	        	// until the row is bound again.
	        	paragraph.showComment = !paragraph.showComment;
	        	EventBus.getDefault().post(new SentenceEvent(23, pos));
	            break;

	        default:
	            break;
	    }
	}

	static class ViewHolder{
		@InjectView(R.id.tvTitle) TextView tvTitle;
		@InjectView(R.id.btnXemNhanXet) TextView btnXemNhanXet;
		@InjectView(R.id.tvContent) TextView tvContent;
		@InjectView(R.id.tvNhanXet) TextView tvNhanXet;

		ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}
}
