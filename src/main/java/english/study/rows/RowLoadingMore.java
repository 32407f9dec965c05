/*
 * Supplies a list row that only shows the static row_loading_more layout: its holder keeps no
 * views and binding does nothing, so every item given to it looks the same.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.ngu.phap.practivce.R;
import english.study.model.ModelBase;

import generalUtils.ui.adapter.RowAdapter;

public class RowLoadingMore extends RowAdapter {
    @Override
    public void bindView(Object item, Object holder, int pos) {
        // The casts require the item to be a ModelBase and the holder to be a LoadingHolder made
        // by this class; anything else throws here.
        bindItem((ModelBase) item, (LoadingHolder) holder, pos);
    }

    @Override
    protected Object createViewHolder(View root) {
        return newHolder(root);
    }

    public RowLoadingMore(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_loading_more, parent, false);
    }

    protected LoadingHolder newHolder(View root) {
        return new LoadingHolder();
    }

    public void bindItem(ModelBase item, LoadingHolder holder, int pos) {
    }

    protected static class LoadingHolder {
    }
}
