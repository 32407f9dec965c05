/*
 * Binds the four result views of FgDialogResultLuyenNoi and sends btnOk clicks to its onClick. The
 * button itself is not stored in a field, so reset clears only the four views.
 */
package english.study.ui.luyentap.luyenNoi;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class FgDialogResultLuyenNoi$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.luyentap.luyenNoi.FgDialogResultLuyenNoi target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCorrectStatus, "field 'tvCorrectStatus'");
    target.tvCorrectStatus = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tvUserSpeak, "field 'tvUserSpeak'");
    target.tvUserSpeak = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvCorrectText, "field 'tvCorrectText'");
    target.tvCorrectText = (android.widget.TextView) view;
    // Only the click handler is bound here, so the description names just the method.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(english.study.ui.luyentap.luyenNoi.FgDialogResultLuyenNoi target) {
    target.tvCorrectStatus = null;
    target.ratingBar = null;
    target.tvUserSpeak = null;
    target.tvCorrectText = null;
  }
}
