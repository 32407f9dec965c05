/*
 * Fills ViewPagerLoad's pager, progressBar and tvEmpty fields through ButterKnife's Finder. It
 * looks each one up by its id in source, and findRequiredView fails if any is missing. reset sets
 * all three fields back to null.
 */
package generalUtils.ui.customViews;

import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ViewPagerLoad$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ViewPagerLoad target, Object source)
    {
        target.pager = (ViewPager)finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.progressBar = (ProgressBar)finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.tvEmpty = (TextView)finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    }

    public static void reset(ViewPagerLoad target)
    {
        target.pager = null;
        target.progressBar = null;
        target.tvEmpty = null;
    }
}
