/*
 * Binds the content container, the instruction text, the scroll view and the result view of the
 * choice-words layout into VQuestionChoiseWords, and nulls them in reset.
 */
package english.study.luyenTap.question;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VQuestionChoiseWords$$ViewInjector {
  /**
   * Every id is required, so the layout must carry all four or injection throws.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.VQuestionChoiseWords target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutContentQues, "field 'layoutContentQues'");
    target.layoutContentQues = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
    target.tvHuongDan = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
    // The view at vKetQua is cast to the app's own VKetQua type, so the layout must declare that
    // class for this id.
    target.vKetQua = (VKetQua) view;
  }

  /**
   * Clears all four references; the target needs a fresh injection before it is used again.
   */
  public static void reset(english.study.luyenTap.question.VQuestionChoiseWords target) {
    target.layoutContentQues = null;
    target.tvHuongDan = null;
    target.scrollView = null;
    target.vKetQua = null;
  }
}
