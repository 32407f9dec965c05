/*
 * Copies the views of a DialogListQuestion layout into the target's fields and hooks the close
 * button to btnCloseClick; reset sets the same five fields back to null.
 */
package english.study.luyenTap.utils.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class DialogListQuestion$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all six ids, and the quoted string names
   * the member in the failure message. The listener captures target itself, so a click still
   * reaches it after reset.
   */
  public static void inject(ButterKnife.Finder finder, final DialogListQuestion target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvAnswer = (TextView) finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvCorrect = (TextView) finder.findRequiredView(source, R.id.tv_correct, "field 'tvCorrect'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    finder.findRequiredView(source, R.id.btnClose, "method 'btnCloseClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.btnCloseClick();
        }
      });
  }

  public static void reset(DialogListQuestion target) {
    target.tvTitle = null;
    target.tvAnswer = null;
    target.tvCorrect = null;
    target.tvState = null;
    target.lv = null;
  }
}
