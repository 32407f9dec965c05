/*
 * Binds the state marker and the name text of one row into a RowDialogQuestion.ViewHolder. Both
 * views are required, and reset sets them back to null.
 */
package english.study.luyenTap.utils.dialog;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowDialogQuestion$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowDialogQuestion.ViewHolder target, Object source) {
    target.vState = finder.findRequiredView(source, R.id.v_state, "field 'vState'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
  }

  public static void reset(RowDialogQuestion.ViewHolder target) {
    target.vState = null;
    target.tvName = null;
  }
}
