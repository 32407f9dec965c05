/*
 * Shows one part-detail item as a reading row through a single VReading view, which receives the
 * whole item.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.views.VReading;

import generalUtils.ui.adapter.RowAdapter;

public class RowItemPartDetailReading extends RowAdapter<ItemOfPartDetail, RowItemPartDetailReading.ViewHolder> {

    public RowItemPartDetailReading(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_item_part_detail_reading, parent, false);
    }

    @Override
    public ViewHolder createViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    public void bindView(ItemOfPartDetail item, ViewHolder holder, int position) {

        // The flag on the reading view's embedded player is set before setData on every bind, so
        // it holds whatever state the holder had before.
        holder.vReading.vPlayAudio.keepPlayerOnDetach = true;
        holder.vReading.setData(item);
    }

    /**
     * Holds the single reading view, which ButterKnife.inject fills in the constructor.
     */
    public static class ViewHolder {

        @InjectView(R.id.vReading)
        VReading vReading;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
