/*
 * A row adapter that inflates row_category_tuvung for each BaiHocFull item. createView inflates
 * the row, and createViewHolder wraps it in a ViewHolder that ButterKnife fills. bindView then
 * writes only the lesson title into the row.
 */
package english.study.tuVung;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;

import generalUtils.ui.adapter.RowAdapter;

public class RowCategoryTuVung extends RowAdapter<BaiHocFull, RowCategoryTuVung.ViewHolder> {
    protected RowCategoryTuVung() {
        super(null, 0);
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false attaches nothing to the parent, leaving the parent to add the row itself.
        return inflater.inflate(R.layout.row_category_tuvung, parent, false);
    }

    @Override
    public void bindView(BaiHocFull item, ViewHolder holder, int position) {
        holder.tvTitle.setText(item.title);
    }

    static class ViewHolder {
        @InjectView(R.id.tvTitle)
        TextView tvTitle;
        @InjectView(R.id.layoutContentBh)
        LinearLayout layoutContentBh;

        ViewHolder(View view) {
            // Fills tvTitle and layoutContentBh from the row view through the generated injector.
            ButterKnife.inject(this, view);
        }
    }
}
