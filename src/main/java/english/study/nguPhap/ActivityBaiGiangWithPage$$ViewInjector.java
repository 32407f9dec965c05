/*
 * Binds and releases the four view fields of ActivityBaiGiangWithPage. inject looks up each view
 * by its resource id in the given source and casts it into the matching field, and reset sets the
 * same four fields back to null.
 */
package english.study.nguPhap;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityBaiGiangWithPage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.nguPhap.ActivityBaiGiangWithPage target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout. Each cast that follows fails if the view in the layout has a different type.
    view = finder.findRequiredView(source, R.id.spinnerNav, "field 'spinnerNav'");
    target.spinnerNav = (Spinner) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
    target.layoutAds = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  /**
   * Clearing these references lets the activity drop its views once they are no longer needed.
   */
  public static void reset(english.study.nguPhap.ActivityBaiGiangWithPage target) {
    target.spinnerNav = null;
    target.toolbar = null;
    target.layoutAds = null;
    target.viewPager = null;
  }
}
