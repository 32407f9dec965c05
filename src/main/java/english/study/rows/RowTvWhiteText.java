/*
 * Shows string items as plain text in the row_tv_white_html layout, one string per row.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.ui.adapter.RowAdapter;

public class RowTvWhiteText extends RowAdapter<String, RowTvWhiteText.ViewHolder> {

	public RowTvWhiteText(Context context, int rowId) {
		super(context, rowId);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		// Unlike RowTvHuongDan, no listeners are cleared here, so the view keeps the layout's
		// click settings.
		return inflater.inflate(R.layout.row_tv_white_html, parent, false);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindView(String item, ViewHolder viewHolder, int position) {
		// The string is set as is, without Html.fromHtml as in RowTvHuongDan, so markup such as
		// <b>x</b> appears literally.
		viewHolder.tvHuongDan.setText(item);
	}

	static class ViewHolder {
		@InjectView(R.id.tvHuongDan)
		TextView tvHuongDan;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
