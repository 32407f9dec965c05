/*
 * Shows each category as a grid cell with its title and description on a coloured background.
 * bindView chooses the colour from a fixed palette by the cell's position, so neighbouring cells
 * differ and the pattern repeats every six cells.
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
import english.study.model.CategoryObj;

import generalUtils.ui.adapter.RowAdapter;

/**
 * lop quan ly cate
 */
public class RowCategoryGrid extends RowAdapter<CategoryObj, RowCategoryGrid.ViewHolder> {
    /**
     * Background colours cycled by position in bindView. Each entry must be a string that
     * Color.parseColor accepts.
     */
    private String[] colors = new String[]{"#00957e", "#9d6f00", "#9e00b5", "#5176ff", "#6e8e0b", "#6b0003"};

    public RowCategoryGrid(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_category_grid, parent, false);
    }

    @Override
    protected RowCategoryGrid.ViewHolder createViewHolder(View view) {
        return new RowCategoryGrid.ViewHolder(view);
    }

    @Override
    public void bindView(CategoryObj categoryObj, ViewHolder viewHolder, int position) {
        // The 6 matches the palette length. For example, position 7 gives index 1, the second
        // colour. If colours are added without changing the 6, the extra ones are never used.
        viewHolder.vBackground.setBackgroundColor(Color.parseColor(colors[position % 6]));
        viewHolder.tvTitle.setText(categoryObj.title);
        viewHolder.tvDes.setText(categoryObj.description);
    }

    static class ViewHolder {
        @InjectView(R.id.vBackground) View vBackground;
        @InjectView(R.id.tvTitle) TextView tvTitle;
        @InjectView(R.id.tvDes) TextView tvDes;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
