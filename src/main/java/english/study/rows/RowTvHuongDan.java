/*
 * Shows string items as HTML-rendered text in rows that are made non-long-clickable.
 */
package english.study.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.ui.adapter.RowAdapter;

public class RowTvHuongDan extends RowAdapter<String, RowTvHuongDan.ViewHolder> {

	public RowTvHuongDan(Context context, int rowId) {
		super(context, rowId);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.row_tv_huong_dan, parent, false);
		// Setting null listeners makes the view clickable and long-clickable, so
		// setLongClickable(false) has to come last.
		view.setOnClickListener(null);
		view.setOnLongClickListener(null);
		view.setLongClickable(false);
		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindView(String item, ViewHolder viewHolder, int position) {
		// Html.fromHtml turns markup such as <b>x</b> into styled text rather than showing the
		// tags.
		viewHolder.tvHuongDan.setText(Html.fromHtml(item));
	}

	static class ViewHolder {
		@InjectView(R.id.tvHuongDan)
		TextView tvHuongDan;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
