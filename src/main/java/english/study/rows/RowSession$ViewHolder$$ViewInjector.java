/*
 * Binds the separator view and title text of a session row's holder by id, and reset clears both
 * back to null; a missing id makes findRequiredView fail with the field name.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowSession$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowSession.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
    target.vSeparate = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(english.study.rows.RowSession.ViewHolder target) {
    target.vSeparate = null;
    target.tvTitle = null;
  }
}
