/*
 * Renders one ItemOfPartDetail as a row that shows only its content text. createView inflates
 * row_part_detail_text, and createViewHolder wraps that view in a ViewHolder whose tvContent
 * ButterKnife looks up. bindView casts the item and holder and hands them to bindText, which
 * writes the item's content into tvContent.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;

import generalUtils.ui.adapter.RowAdapter;

public class RowItemPartDetailText extends RowAdapter {

	public RowItemPartDetailText(Context context, int rowId) {
		super(context, rowId);
	}

	/**
	 * item must be an ItemOfPartDetail and holderData the holder made by createViewHolder, or the
	 * casts throw.
	 */
	@Override
	public void bindView(Object item, Object holderData, int position) {
		ItemOfPartDetail data = (ItemOfPartDetail) item;
		ViewHolder holder = (ViewHolder) holderData;
		bindText(data, holder, position);
	}

	@Override
	protected Object createViewHolder(View view) {
		return createHolder(view);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.row_part_detail_text, parent, false);
	}

	static class ViewHolder {
		@InjectView(R.id.tvContent)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * createViewHolder always builds its holder through this method, so overriding it changes how
	 * every holder for this row type is made.
	 */
	protected ViewHolder createHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * The position argument is not used; the text comes only from item.getContent().
	 */
	public void bindText(ItemOfPartDetail item, ViewHolder holder, int position) {
		holder.tvContent.setText(item.getContent());
	}
}
