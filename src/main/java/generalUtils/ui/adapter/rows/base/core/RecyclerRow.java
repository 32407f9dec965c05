package generalUtils.ui.adapter.rows.base.core;

/**
 * A row type of the list adapters: T is the item it shows, VH its view holder.
 */
public interface RecyclerRow<T, VH> {
    /**
     * The view type this row serves.
     */
    int getId();
}
