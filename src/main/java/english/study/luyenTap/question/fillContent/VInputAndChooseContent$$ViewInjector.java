/*
 * Binds the views of a VInputAndChooseContent panel to its fields and sends every button click to
 * the panel's single onClick method. inject looks each view up by resource id in source through
 * the ButterKnife finder and casts it to the field's type. For the four clickable ids it attaches
 * a listener that passes the clicked view to target.onClick, which then picks the action by view
 * id. reset clears the fields again. btnHuy gets a listener but no field, so reset has nothing to
 * clear for it.
 */
package english.study.luyenTap.question.fillContent;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VInputAndChooseContent$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; each listener keeps a reference to
   * the panel for as long as its view holds the listener.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.fillContent.VInputAndChooseContent target, Object source) {
    // findRequiredView fails when an id is absent from source, so every id listed here must exist
    // in the inflated layout; the quoted text names the field or method in that failure message.
    View view;    target.edtAnswer = (android.widget.AutoCompleteTextView) finder.findRequiredView(source, R.id.edtAnswer, "field 'edtAnswer'");
    target.tvQuestionChild = (android.widget.TextView) finder.findRequiredView(source, R.id.tvQuestionChild, "field 'tvQuestionChild'");
    view = finder.findRequiredView(source, R.id.btnDongY, "field 'btnDongY' and method 'onClick'");
    target.btnDongY = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.imvQuesIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.imvQuesIcon, "field 'imvQuesIcon'");
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio' and method 'onClick'");
    target.imvPlayAudio = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.layoutVocasBeginInput = (com.wefika.flowlayout.FlowLayout) finder.findRequiredView(source, R.id.layoutVocasBeginInput, "field 'layoutVocasBeginInput'");
    target.layoutVocasBeginInputParent = finder.findRequiredView(source, R.id.layoutVocasBeginInputParent, "field 'layoutVocasBeginInputParent'");
    view = finder.findRequiredView(source, R.id.btnHuy, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(english.study.luyenTap.question.fillContent.VInputAndChooseContent target) {
    target.edtAnswer = null;
    target.tvQuestionChild = null;
    target.btnDongY = null;
    target.btnPrev = null;
    target.imvQuesIcon = null;
    target.imvPlayAudio = null;
    target.layoutVocasBeginInput = null;
    target.layoutVocasBeginInputParent = null;
  }
}
