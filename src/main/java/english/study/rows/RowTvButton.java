/*
 * Shows labeled items as text buttons, optionally styled blue with white text.
 */
package english.study.rows;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.LabeledItem;

import generalUtils.ui.adapter.RowAdapter;

public class RowTvButton extends RowAdapter<LabeledItem, RowTvButton.ViewHolder> {
	/**
	 * Set only in the constructor, so every holder from one adapter gets the same style.
	 */
	private boolean blueStyle;

	public RowTvButton(Context context, int rowId, boolean blueStyle) {
		super(context, rowId);
		this.blueStyle = blueStyle;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.row_tv_button, parent, false);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder(view);
		// The style is applied once when the holder is made, not in bindView. bindView only
		// changes the text, so the styling stays on the recycled view.
		if (blueStyle) {
			viewHolder.tvContent.setBackgroundResource(R.drawable.btn_blue);
			viewHolder.tvContent.setTextColor(Color.WHITE);
		}
		return viewHolder;
	}

	@Override
	public void bindView(LabeledItem item, ViewHolder viewHolder, int position) {
		viewHolder.tvContent.setText(item.label);
	}

	static class ViewHolder {
		@InjectView(R.id.tvContent)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
