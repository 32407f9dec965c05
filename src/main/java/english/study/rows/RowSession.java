/*
 * Shows labeled items as section rows with a title and a separator that is hidden on the first
 * row.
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

public class RowSession extends RowAdapter<LabeledItem, RowSession.ViewHolder>{

    public RowSession(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_session, parent, false);
        // setOnClickListener and setOnLongClickListener make the view clickable and long-clickable
        // even with a null listener, so the row takes taps itself. setLongClickable(false) must
        // come after them to turn long presses off again.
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
    public void bindView(LabeledItem item, ViewHolder viewHolder, int position) {
        viewHolder.tvTitle.setText(item.label);
        if (position == 0) viewHolder.vSeparate.setVisibility(View.GONE);
        else viewHolder.vSeparate.setVisibility(View.VISIBLE);
    }

    static class ViewHolder {
        @InjectView(R.id.vSeparate)
        View vSeparate;
        @InjectView(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
