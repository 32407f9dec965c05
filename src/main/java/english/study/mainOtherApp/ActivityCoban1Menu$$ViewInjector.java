/*
 * Binds drawerLayout, toolbar and layoutAds of an ActivityCoban1Menu from the inflated
 * activity_home layout, and reset sets the three fields back to null.
 */
package english.study.mainOtherApp;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityCoban1Menu$$ViewInjector {
  /**
   * All three views are required. activity_home must contain these ids, or onCreateContent fails at
   * ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityCoban1Menu target, Object source) {
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.layoutAds = (FrameLayout) finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
  }

  /**
   * After reset, the lifecycle methods that read layoutAds or drawerLayout would see null.
   */
  public static void reset(ActivityCoban1Menu target) {
    target.drawerLayout = null;
    target.toolbar = null;
    target.layoutAds = null;
  }
}
