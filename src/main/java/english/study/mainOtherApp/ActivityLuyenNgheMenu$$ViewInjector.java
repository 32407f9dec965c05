/*
 * Binds drawerLayout, toolbar and layoutAds of an ActivityLuyenNgheMenu from the inflated
 * activity_home layout, and reset sets the three fields back to null.
 */
package english.study.mainOtherApp;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityLuyenNgheMenu$$ViewInjector {
  /**
   * All three views are required. activity_home must include these ids, or ButterKnife.inject in
   * onCreateContent fails.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityLuyenNgheMenu target, Object source) {
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.layoutAds = (FrameLayout) finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
  }

  /**
   * Once this has run, layoutAds and drawerLayout read as null in the lifecycle methods.
   */
  public static void reset(ActivityLuyenNgheMenu target) {
    target.drawerLayout = null;
    target.toolbar = null;
    target.layoutAds = null;
  }
}
