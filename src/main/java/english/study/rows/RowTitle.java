/*
 * Shows Spanned titles as rows with the favorite icon always hidden. The root layout is bound
 * through the action binder as the target for action code 1.
 */
package english.study.rows;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

/**
 * Items are Spanned, so callers supply text that is already formatted.
 */
public class RowTitle extends RowAdapter<Spanned, RowTitle.ViewHolder> {

	public RowTitle(Context context, int rowId, boolean homeTab) {
		super(context, rowId);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.row_title, parent, false);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindView(Spanned item, ViewHolder viewHolder, int position) {
		// Setting the Spanned directly keeps its styling spans.
		viewHolder.tvTitle.setText(item);
		// Hidden on every bind, so the icon never shows in this row, even on a recycled view.
		viewHolder.imvFavorite.setVisibility(View.GONE);
	}

    /**
     * Action 1 from setup arrives here, and this row does nothing with it.
     */
    @Override
    public void handleAction(View view, Spanned item, int action) {
    }
    @Override
	public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        // Binding layoutRootTitle rather than tvTitle ties the action to that layout's whole area.
        actionBinder.bind(viewHolder.layoutRootTitle, 1);
	}

	static class ViewHolder {
		@InjectView(R.id.tvTitle)
		TextView tvTitle;

		@InjectView(R.id.imvFavorite)
		ImageView imvFavorite;

        @InjectView(R.id.layoutRootTitle)
        LinearLayout layoutRootTitle;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
