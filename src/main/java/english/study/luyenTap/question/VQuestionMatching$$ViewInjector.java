/*
 * Binds the matching question view's widgets. inject looks up each required view by id in the
 * given source, casts it to its field's type and stores it on the target. reset clears those same
 * fields to null. inject must follow inflation of the layout holding these ids, because every
 * lookup is required and a missing id makes it throw rather than leave a null field.
 */
package english.study.luyenTap.question;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

public class VQuestionMatching$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionMatching target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvExplanation, "field 'tvExplanation'");
    target.tvExplanation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
    target.tvHuongDan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.layoutContentQuesLeft, "field 'layoutContentQuesLeft'");
    target.layoutContentQuesLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutContentQuesRight, "field 'layoutContentQuesRight'");
    target.layoutContentQuesRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
    target.vKetQua = (VKetQua) view;
  }

  /**
   * Drops the target's references to the seven bound views. The views themselves and their
   * listeners are left untouched.
   */
  public static void reset(VQuestionMatching target) {
    target.tvExplanation = null;
    target.tvHuongDan = null;
    target.tvContent = null;
    target.scrollView = null;
    target.layoutContentQuesLeft = null;
    target.layoutContentQuesRight = null;
    target.vKetQua = null;
  }
}
