/*
 * Binds the toolbar, tab strip and pager fields of ActivityTuvung to views found by id in the
 * given source. inject must run before the activity uses these fields, and reset nulls all three
 * again.
 */
package english.study.tuVung;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityTuvung$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final english.study.tuVung.ActivityTuvung target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife reports when no view with this
        // id exists.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) view;
    }

    public static void reset(english.study.tuVung.ActivityTuvung target) {
        target.toolbar = null;
        target.tabs = null;
        target.viewPager = null;
    }
}
