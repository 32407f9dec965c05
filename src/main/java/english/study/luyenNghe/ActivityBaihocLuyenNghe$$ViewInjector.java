/*
 * Binds the three injected fields of ActivityBaihocLuyenNghe to views found by id in the given
 * source. findRequiredView is used for each one, so the layout must contain all three views.
 */
package english.study.luyenNghe;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.views.VPlayAudio;

public class ActivityBaihocLuyenNghe$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityBaihocLuyenNghe target, Object source) {
    target.vPlayAudio = (VPlayAudio) finder.findRequiredView(source, R.id.vPlayAudio, "field 'vPlayAudio'");
    target.layoutAds = (FrameLayout) finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls the same three fields that inject sets.
   */
  public static void reset(ActivityBaihocLuyenNghe target) {
    target.vPlayAudio = null;
    target.layoutAds = null;
    target.toolbar = null;
  }
}
