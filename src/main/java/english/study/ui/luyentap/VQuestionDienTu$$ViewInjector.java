/*
 * Binds VQuestionDienTu's nine child views by id and connects two clicks. A tap on rootContent
 * calls rootContentClick, which plays the sentence audio, and btnKiemtra calls btnKiemtraClick,
 * which grades the typed answer. reset sets all nine fields back to null.
 */
package english.study.ui.luyentap;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionDienTu$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.luyentap.VQuestionDienTu target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSentence, "field 'tvSentence'");
    target.tvSentence = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvTranslate, "field 'tvTranslate'");
    target.tvTranslate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio'");
    target.imvPlayAudio = (android.widget.ImageView) view;
    // The whole content area is the click target for replaying audio, and the field is also
    // stored.
    view = finder.findRequiredView(source, R.id.rootContent, "field 'rootContent' and method 'rootContentClick'");
    target.rootContent = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.rootContentClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edtAnswer, "field 'edtAnswer'");
    target.edtAnswer = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.imvStatus, "field 'imvStatus'");
    target.imvStatus = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvDapAn, "field 'tvDapAn'");
    target.tvDapAn = (android.widget.TextView) view;
    // The check button's click calls the no-argument btnKiemtraClick, so the clicked view is not
    // passed on.
    view = finder.findRequiredView(source, R.id.btnKiemtra, "field 'btnKiemtra' and method 'btnKiemtraClick'");
    target.btnKiemtra = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.btnKiemtraClick();
        }
      });
    // layoutAnswer holds the status icon and answer text, which VQuestionDienTu hides until the
    // question is answered.
    view = finder.findRequiredView(source, R.id.layoutAnswer, "field 'layoutAnswer'");
    target.layoutAnswer = (android.widget.LinearLayout) view;
  }

  public static void reset(english.study.ui.luyentap.VQuestionDienTu target) {
    target.tvSentence = null;
    target.tvTranslate = null;
    target.imvPlayAudio = null;
    target.rootContent = null;
    target.edtAnswer = null;
    target.imvStatus = null;
    target.tvDapAn = null;
    target.btnKiemtra = null;
    target.layoutAnswer = null;
  }
}
