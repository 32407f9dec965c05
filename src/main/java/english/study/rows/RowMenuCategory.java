/*
 * Shows a category heading in a menu list as a row that takes no clicks or long clicks of its own.
 * bindView sets the name and gives a selected category a smaller top padding.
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
import english.study.model.TextItem;

import generalUtils.ui.adapter.RowAdapter;

public class RowMenuCategory extends RowAdapter<TextItem, RowMenuCategory.ViewHolder> {

    public RowMenuCategory(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_menu_category, parent, false);
        // Clearing the listeners and the long-clickable state keeps the heading row from reacting
        // to touch itself.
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
    public void bindView(TextItem category, ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(category.text);
        int space = context.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        if (category.selected) {
            // Selected rows get half the normal top spacing. For example, with spacing_normal at
            // 16px the top padding is 8px instead of 16px. Left, right and bottom padding stay as
            // they are, and the top is set on every bind, so a recycled row drops its previous
            // value.
            viewHolder.tvName.setPadding(viewHolder.tvName.getPaddingLeft(), space / 2, viewHolder.tvName.getPaddingRight(), viewHolder.tvName.getPaddingBottom());
        } else
            viewHolder.tvName.setPadding(viewHolder.tvName.getPaddingLeft(), space, viewHolder.tvName.getPaddingRight(), viewHolder.tvName.getPaddingBottom());
    }

    protected static class ViewHolder {
        @InjectView(R.id.tvName) TextView tvName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
