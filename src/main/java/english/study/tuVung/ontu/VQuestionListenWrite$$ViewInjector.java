/*
 * Binds VQuestionListenWrite's injected fields to views found by id in source, and routes
 * btnKiemtra clicks to btnKiemtraClick. reset sets those fields back to null.
 */
package english.study.tuVung.ontu;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionListenWrite$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes inject fail
   * with an error naming the field instead of leaving it null.
   */
  public static void inject(ButterKnife.Finder finder, final VQuestionListenWrite target, Object source) {
    View view;
    target.edtAnswer = (android.widget.EditText) finder.findRequiredView(source, R.id.edtAnswer, "field 'edtAnswer'");
    target.viewVocaInfo = (english.study.tuVung.ontu.ViewVocaInfo) finder.findRequiredView(source, R.id.viewVocaInfo, "field 'viewVocaInfo'");
    target.layoutAnswer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layoutAnswer, "field 'layoutAnswer'");
    target.tvStatusIcon = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStatusIcon, "field 'tvStatusIcon'");
    target.tvDapAn = (android.widget.TextView) finder.findRequiredView(source, R.id.tvDapAn, "field 'tvDapAn'");
    target.tvVocaInfo = (android.widget.TextView) finder.findRequiredView(source, R.id.tvVocaInfo, "field 'tvVocaInfo'");
    // One lookup serves both the field assignment and the click listener, so the listener is
    // attached to the same Button stored in btnKiemtra.
    view = finder.findRequiredView(source, R.id.btnKiemtra, "field 'btnKiemtra' and method 'btnKiemtraClick'");
    target.btnKiemtra = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.btnKiemtraClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the button.
   */
  public static void reset(VQuestionListenWrite target) {
    target.edtAnswer = null;
    target.viewVocaInfo = null;
    target.layoutAnswer = null;
    target.tvStatusIcon = null;
    target.tvDapAn = null;
    target.tvVocaInfo = null;
    target.btnKiemtra = null;
  }
}
