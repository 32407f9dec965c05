package generalUtils.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import generalUtils.ui.adapter.rows.base.core.RecyclerRow;
import generalUtils.ui.clicktags.ViewActionBinder;

/**
 * One row type: makes its view and holder, binds an item, and may bind views to actions that come
 * back to handleAction.
 */
public abstract class RowAdapter<T, VH> implements RecyclerRow<T, VH> {
    /**
     * The adapter's context, the Activity for the app's lists.
     */
    protected Context context;
    private final int id;

    public RowAdapter(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup parent);

    protected abstract VH createViewHolder(View view);

    public abstract void bindView(T item, VH holder, int position);

    /**
     * Called once per new view; views bound through the binder report to handleAction.
     */
    public void setup(VH holder, ViewActionBinder binder) {
    }

    public void handleAction(View view, T item, int actionId) {
    }
}
