/*
 * Shows a notice as a list row holding only a label text, with no click or long-click handling of
 * its own. createView clears the view's listeners and long-click state once, and bindView copies
 * the item's label into the title.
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
import english.study.model.LabeledItem;

import generalUtils.ui.adapter.RowAdapter;

public class RowNotify extends RowAdapter<LabeledItem, RowNotify.ViewHolder> {

    public RowNotify(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_notify, parent, false);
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
    public void bindView(LabeledItem category, ViewHolder viewHolder, int position) {
        viewHolder.tvTitle.setText(category.label);
    }

    static class ViewHolder {
        @InjectView(R.id.tvTitle) TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
