/*
 * Binds the toolbar, tab strip, pager and drawer fields of ActivityTuvungMenu to views looked up
 * by id. It must run before those fields are used, and reset clears all four.
 */
package english.study.tuVung;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityTuvungMenu$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final english.study.tuVung.ActivityTuvungMenu target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) view;
        // The drawer is looked up like the other views, so the layout must contain
        // R.id.drawerLayout or the lookup fails with this field named in the error.
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) view;
    }

    public static void reset(english.study.tuVung.ActivityTuvungMenu target) {
        target.toolbar = null;
        target.tabs = null;
        target.viewPager = null;
        target.drawerLayout = null;
    }
}
