/*
 * Binds ActivityLuyenNghe's content frame and its previous and next buttons from the given source
 * by resource id. Both button clicks go to the activity's single onClick, which tells them apart
 * by view id, and reset sets the three fields back to null.
 */
package english.study.ui.luyentap;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityLuyenNghe$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.luyentap.ActivityLuyenNghe target, Object source) {
    View view;
    // The quoted description names the field, and the method if there is one, in the error that
    // findRequiredView raises when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = (android.widget.Button) view;
    // Each button gets its own listener, but both call the same target.onClick with the clicked
    // view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  public static void reset(english.study.ui.luyentap.ActivityLuyenNghe target) {
    target.layoutContent = null;
    target.btnPrev = null;
    target.btnNext = null;
  }
}
