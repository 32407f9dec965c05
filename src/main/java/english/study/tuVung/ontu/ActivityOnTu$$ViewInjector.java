/*
 * Binds the views of ActivityOnTu from its layout into the activity's fields and clears them
 * again. inject looks up each required view by id, casts it to the field's type and stores it. It
 * then attaches a click listener on btnHocTiep that forwards to btnHocTiepClick. reset nulls the
 * five view fields but leaves that click listener in place.
 */
package english.study.tuVung.ontu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityOnTu$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityOnTu target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = (FrameLayout) view;
    // The root id fills the field named layoutRoot, not a field named root.
    view = finder.findRequiredView(source, R.id.root, "field 'layoutRoot'");
    target.layoutRoot = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.layoutAds, "field 'layoutAds'");
    target.layoutAds = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btnHocTiep, "method 'btnHocTiepClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.btnHocTiepClick();
        }
      });
  }

  public static void reset(ActivityOnTu target) {
    target.layoutContent = null;
    target.layoutRoot = null;
    target.layoutBottom = null;
    target.progress = null;
    target.layoutAds = null;
  }
}
