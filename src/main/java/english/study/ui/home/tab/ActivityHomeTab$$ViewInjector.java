/*
 * Binds the four @InjectView fields of ActivityHomeTab to views found by id in source, and reset
 * sets them back to null. Each lookup is required, so inject has to run after the layout holding
 * all four ids is in place. The quoted field name labels that lookup in the error.
 */
package english.study.ui.home.tab;

import butterknife.ButterKnife;

public class ActivityHomeTab$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.home.tab.ActivityHomeTab target, Object source) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, english.ngu.phap.practivce.R.id.toolbar, "field 'toolbar'");
    target.tabs = (android.support.design.widget.TabLayout) finder.findRequiredView(source, english.ngu.phap.practivce.R.id.tabs, "field 'tabs'");
    target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, english.ngu.phap.practivce.R.id.viewPager, "field 'viewPager'");
    target.drawerLayout = (android.support.v4.widget.DrawerLayout) finder.findRequiredView(source, english.ngu.phap.practivce.R.id.drawerLayout, "field 'drawerLayout'");
  }

  public static void reset(english.study.ui.home.tab.ActivityHomeTab target) {
    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.drawerLayout = null;
  }
}
