/*
 * Adapts rows to ListView and Spinner. The item's type from getItemType is matched against the ids
 * of the rows from createRows, and the row's index becomes the view type. getView builds a view,
 * its holder and its action binder only when there is no view to reuse. It then always stores the
 * position on the view and binds the item.
 */
package generalUtils.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import generalUtils.ui.adapter.rows.base.core.RecyclerRow;
import generalUtils.ui.clicktags.ViewActionBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView and Spinner adapter over rows: each item's type picks the row whose id it is. A row
 * view keeps its holder as its tag.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {
    private Context context;
    private RecyclerRow<?, ?>[] rows;
    private List<T> items = new ArrayList<>();

    /**
     * This constructor leaves rows unset, so a subclass using it must call init before the adapter
     * is attached.
     */
    public ListAdapterBase() {
    }

    public ListAdapterBase(Context context) {
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        this.rows = createRows();
    }

    public Context getContext() {
        return context;
    }

    protected abstract RecyclerRow<?, ?>[] createRows();

    public abstract int getItemType(T item);

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return rows.length;
    }

    /**
     * The list's view type is the row's place in createRows.
     */
    @Override
    public int getItemViewType(int position) {
        // BaseAdapter expects view types from 0 to getViewTypeCount minus one, so the index is
        // returned, not the id; for example, ids {7, 3} and an item of type 3 give view type 1.
        int id = getItemType(getItem(position));
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].getId() == id) {
                return i;
            }
        }
        throw new IllegalStateException("No row for view type " + id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowAdapter<T, Object> row = (RowAdapter<T, Object>) rows[getItemViewType(position)];
        // A recycled convertView comes from the same view type, so its tag holds a holder made by
        // this row.
        if (convertView == null) {
            final View view = row.createView(LayoutInflater.from(parent.getContext()), parent);
            Object holder = row.createViewHolder(view);
            view.setTag(holder);
            row.setup(holder, new ViewActionBinder(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int viewPosition = ViewActionBinder.getViewPosition(view);
                    row.handleAction(v, getItem(viewPosition), ViewActionBinder.getEventId(v));
                }
            }));
            convertView = view;
        }
        ViewActionBinder.setViewPosition(convertView, position);
        row.bindView(getItem(position), convertView.getTag(), position);
        return convertView;
    }
}
