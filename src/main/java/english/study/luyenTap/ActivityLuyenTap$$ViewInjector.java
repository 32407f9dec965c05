/*
 * Binds the practice activity's layout views into its fields and sends clicks on the close and
 * list buttons to the activity's single onClick handler. inject must run after the layout is set,
 * since every lookup is against the given source. reset clears the same fields again so the
 * activity no longer holds the views.
 */
package english.study.luyenTap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VControlNavigationWithAudio;

public class ActivityLuyenTap$$ViewInjector {
  /**
   * findRequiredView looks each id up in source and throws with the quoted description if it is
   * absent, so every id here must exist in the layout being bound.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.ActivityLuyenTap target, Object source) {
    target.tvCurrentQuestion = (TextView) finder.findRequiredView(source, R.id.tvCurrentQuestion, "field 'tvCurrentQuestion'");
    target.tvComplete = (TextView) finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete'");
    target.adsLayout = (FrameLayout) finder.findRequiredView(source, R.id.adsLayout, "field 'adsLayout'");
    target.vControl = (VControlNavigationWithAudio) finder.findRequiredView(source, R.id.vControl, "field 'vControl'");
    target.layoutContent = (FrameLayout) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    View view;
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The list button gets no field, only a listener; both listeners forward to the same
    // target.onClick, which tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.btnList, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields set by inject; the list button is absent because it was never stored.
   */
  public static void reset(english.study.luyenTap.ActivityLuyenTap target) {
    target.tvCurrentQuestion = null;
    target.tvComplete = null;
    target.adsLayout = null;
    target.vControl = null;
    target.layoutContent = null;
    target.layoutTop = null;
    target.btnClose = null;
  }
}
