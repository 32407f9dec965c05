/*
 * Shows one text row per integer key, with a label that depends on the HomeTabStore: remove_home
 * when isHomeTabSaved is true for that key, add_home otherwise. It reuses the row_tv_button
 * layout, and createView makes the row non-long-clickable.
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
import english.study.utils.HomeTabStore;

import generalUtils.ui.adapter.RowAdapter;

public class RowTvButtonAddTab extends RowAdapter<Integer, RowTvButtonAddTab.ViewHolder> {
	private boolean highlighted;

	public RowTvButtonAddTab(Context context, int rowId) {
		super(context, rowId);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.row_tv_button, parent, false);
		// The null listeners still make the view clickable and long-clickable, which is why
		// setLongClickable(false) follows them.
		view.setOnClickListener(null);
		view.setOnLongClickListener(null);
		view.setLongClickable(false);
		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder(view);
		if (highlighted) {
			viewHolder.tvContent.setBackgroundResource(R.drawable.btn_blue);
		}
		return viewHolder;
	}

	@Override
	public void bindView(Integer parentKeyItem, ViewHolder viewHolder, int position) {
        // The store is read on each bind, so the label follows a saved or removed tab only after
        // the row is bound again.
        if (HomeTabStore.isHomeTabSaved(parentKeyItem)) {
            viewHolder.tvContent.setText(context.getString(R.string.remove_home));
        } else {
            viewHolder.tvContent.setText(context.getString(R.string.add_home));
        }

	}

	static class ViewHolder {
		@InjectView(R.id.tvContent)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
