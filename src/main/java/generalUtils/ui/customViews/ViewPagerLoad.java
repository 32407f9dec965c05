/*
 * Wraps a ViewPager together with a progress bar and an empty or error text in one frame, built
 * from the v_view_pager_load layout. Each constructor inflates that layout into this view and
 * injects the three children before anything else can call in. The remaining methods move the view
 * among three states: loading, content with the pager shown, and empty or error with the text
 * shown. The pager calls pass straight through to the ViewPager.
 */
package generalUtils.ui.customViews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

public class ViewPagerLoad extends FrameLayout {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.tvEmpty)
    TextView tvEmpty;

    public ViewPagerLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public ViewPagerLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ViewPagerLoad(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Inflate the layout and inject its views
     *
     * @param context
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_view_pager_load, this);
        ButterKnife.inject(this);
    }

    /**
     * Set adapter
     */
    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        // An adapter with no items shows the empty text instead of the pager. For example, a
        // getCount() of 0 hides the pager and the progress bar, while a count of 3 shows the pager
        // and hides both others.
        if (adapter.getCount() == 0) {
            pager.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            tvEmpty.setVisibility(VISIBLE);
        } else {
            pager.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            tvEmpty.setVisibility(GONE);
        }
    }

    /**
     * Set visible error
     */
    public void setVisibleError() {
        // The pager's visibility is left as it was, unlike in setAdapter's empty branch, so a
        // visible pager stays visible alongside the text.
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * Set visible error
     */
    public void setVisibleError(String message) {
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
        // The message replaces the text's current content and stays there for later calls of the
        // no-argument setVisibleError.
        tvEmpty.setText(message);
    }

    /**
     * Set both error and loader to invisible
     */
    public void setInvisibleAll() {
        progressBar.setVisibility(GONE);
        tvEmpty.setVisibility(GONE);
        pager.setVisibility(VISIBLE);
    }

    /**
     * Show only the loader
     */
    public void setVisibleLoader() {
        progressBar.setVisibility(VISIBLE);
        tvEmpty.setVisibility(GONE);
        pager.setVisibility(GONE);
    }

    /**
     * Set item in pager
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    /**
     * Set item in pager
     *
     * @param position
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        pager.setCurrentItem(position, smoothScroll);
    }

    /**
     * Get adapter in pager
     *
     * @return the adapter
     */
    public PagerAdapter getAdapter() {
        return pager.getAdapter();
    }

    /**
     * Get viewpager
     *
     * @return the vew pager
     */
    public ViewPager getViewPager() {
        return pager;
    }
}
