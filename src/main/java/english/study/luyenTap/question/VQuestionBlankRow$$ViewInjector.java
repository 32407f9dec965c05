/*
 * Binds the four child views of the blank-row question layout into VQuestionBlankRow's fields by
 * id, and clears those fields again in reset.
 */
package english.study.luyenTap.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VQuestionBlankRow$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids makes injection fail; each found
   * view is then cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.VQuestionBlankRow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestionChild, "field 'tvQuestionChild'");
    target.tvQuestionChild = (TextView) view;
    view = finder.findRequiredView(source, R.id.editAnswer, "field 'editAnswer'");
    target.editAnswer = (EditText) view;
    view = finder.findRequiredView(source, R.id.imvCorrectStatus, "field 'imvCorrectStatus'");
    target.imvCorrectStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvDapAn, "field 'tvDapAn'");
    target.tvDapAn = (TextView) view;
  }

  /**
   * Nulls every bound field; the target must be injected again before setData touches its views.
   */
  public static void reset(english.study.luyenTap.question.VQuestionBlankRow target) {
    target.tvQuestionChild = null;
    target.editAnswer = null;
    target.imvCorrectStatus = null;
    target.tvDapAn = null;
  }
}
