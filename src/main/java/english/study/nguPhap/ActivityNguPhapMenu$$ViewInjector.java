/*
 * Binds and releases the toolbar, tabs, pager and drawer fields of ActivityNguPhapMenu. inject
 * finds each view by id in the given source and casts it into its field, and reset nulls all four
 * fields.
 */
package english.study.nguPhap;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityNguPhapMenu$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.nguPhap.ActivityNguPhapMenu target, Object source) {
    View view;
    // The quoted label appears in the error raised when this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
  }

  /**
   * Clears the references so that the views can be freed along with the activity.
   */
  public static void reset(english.study.nguPhap.ActivityNguPhapMenu target) {
    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.drawerLayout = null;
  }
}
