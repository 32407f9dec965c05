/*
 * Wraps a ListView together with a progress bar and an empty-state text in one frame, built from
 * the v_listview_load layout. Each constructor inflates that layout into this view and injects the
 * three children, so they are ready before any other method runs. setAdapter, setVisibleError and
 * setInvisibleAll only switch the progress bar and the text between visible and gone. The list
 * itself is never hidden here, so its starting visibility comes from the layout.
 */
package generalUtils.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

public class ListViewLoad extends FrameLayout {
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.tvEmpty)
    TextView tvEmpty;

    public ListViewLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public ListViewLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ListViewLoad(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Inflate the layout and inject its views
     *
     * @param context
     */
    private void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated views directly under this frame.
        LayoutInflater.from(context).inflate(R.layout.v_listview_load, this);
        ButterKnife.inject(this);
    }

    /**
     * Set adapter
     */
    public void setAdapter(ListAdapter adapter) {
        // The adapter's item count is not checked, so an empty adapter leaves the empty text
        // hidden.
        listView.setAdapter(adapter);
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(GONE);

    }

    /**
     * Set visible error
     */
    public void setVisibleError() {
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * Set both error and loader to invisible
     */
    public void setInvisibleAll() {
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(GONE);
    }

    /**
     * Set list to selected position
     *
     * @param position
     */
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    /**
     * Get adapter in list
     *
     * @return the adapter
     */
    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    /**
     * Get listview
     *
     * @return the list view
     */
    public ListView getListView() {
        return listView;
    }
}
