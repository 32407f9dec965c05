/*
 * Binds ActivityContainerList's toolbar and layoutAds fields to the views with those ids found
 * from source through ButterKnife's Finder, with findRequiredView failing if either is missing;
 * reset sets both fields back to null.
 */
package generalUtils.ui.containers;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityContainerList$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ActivityContainerList target, Object source)
    {
        target.toolbar = (Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.layoutAds = (FrameLayout)finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
    }

    public static void reset(ActivityContainerList target)
    {
        target.toolbar = null;
        target.layoutAds = null;
    }
}
