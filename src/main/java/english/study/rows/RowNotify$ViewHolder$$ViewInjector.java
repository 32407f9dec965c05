/*
 * Binds the one title text view of a RowNotify.ViewHolder by id, and reset sets it back to null.
 */
package english.study.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowNotify$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowNotify.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
  }

  public static void reset(english.study.rows.RowNotify.ViewHolder target) {
    target.tvTitle = null;
  }
}
