/*
 * Maps each item to a row object by view type: getItemViewType(int) asks the subclass for the
 * item's type, and getRow finds the row from createRows with that id. A view holder carries the
 * row's own holder. onBindViewHolder stores the bound position on the item view, so the click and
 * action listeners, made once per view, look up the item shown now. init must run before the list
 * is laid out, since the rows are built there.
 */
package generalUtils.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import generalUtils.ui.adapter.rows.base.core.RecyclerRow;
import generalUtils.ui.clicktags.ViewActionBinder;

import java.util.ArrayList;

/**
 * RecyclerView adapter over rows: each item's view type picks the row whose id it is.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected boolean isGrid;
    protected boolean multiType;
    protected boolean enabled;

    private Context context;
    private RecyclerRow<?, ?>[] rows;
    /**
     * Empty until setItems, so the list shows no rows; setItems keeps the caller's list itself,
     * not a copy.
     */
    private ArrayList<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    protected void init(Context context) {
        this.context = context;
        this.rows = createRows();
    }

    public Context getContext() {
        return context;
    }

    protected abstract RecyclerRow<?, ?>[] createRows();

    public abstract int getItemViewType(T item);

    public void setItems(ArrayList<T> items, boolean hasMore) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getItem(position));
    }

    @SuppressWarnings("unchecked")
    private RowAdapter<T, Object> getRow(int viewType) {
        // Linear search where, with duplicate ids, the first row wins; for example, rows with ids
        // 10 and 20 and an item of type 20 give the second row. The cast requires every row to be
        // a RowAdapter.
        for (RecyclerRow<?, ?> row : rows) {
            if (row.getId() == viewType) {
                return (RowAdapter<T, Object>) row;
            }
        }
        throw new IllegalStateException("No row for view type " + viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RowAdapter<T, Object> row = getRow(viewType);
        final View view = row.createView(LayoutInflater.from(parent.getContext()), parent);
        final Holder holder = new Holder(view, row.createViewHolder(view));
        row.setup(holder.rowHolder, new ViewActionBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since the view may have been rebound to
                // another item after it was created.
                int position = ViewActionBinder.getViewPosition(view);
                row.handleAction(v, getItem(position), ViewActionBinder.getEventId(v));
            }
        }));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, ViewActionBinder.getViewPosition(view));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position must be stored before binding, so the listeners set up in
        // onCreateViewHolder resolve this position.
        ViewActionBinder.setViewPosition(viewHolder.itemView, position);
        getRow(viewHolder.getItemViewType()).bindView(getItem(position), ((Holder) viewHolder).rowHolder, position);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final Object rowHolder;

        Holder(View itemView, Object rowHolder) {
            super(itemView);
            this.rowHolder = rowHolder;
        }
    }
}
