/*
 * Binds the instruction text, scroll view, question container and result view of a
 * VQuestionFindMistake by resource id. reset nulls them. A missing id makes findRequiredView fail
 * with the quoted field description.
 */
package english.study.luyenTap.question;

import android.support.v4.widget.NestedScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

public class VQuestionFindMistake$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionFindMistake target, Object source) {
    target.tvHuongDan = (TextView) finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
    target.scrollView = (NestedScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.layoutContentQues = (LinearLayout) finder.findRequiredView(source, R.id.layoutContentQues, "field 'layoutContentQues'");
    target.vKetQua = (VKetQua) finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
  }

  /**
   * Clears each field set by inject.
   */
  public static void reset(VQuestionFindMistake target) {
    target.tvHuongDan = null;
    target.scrollView = null;
    target.layoutContentQues = null;
    target.vKetQua = null;
  }
}
