/*
 * Binds the text view tvHuongDan of a white-text row's holder to that id, and reset clears it;
 * findRequiredView fails with the field name if the id is missing.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowTvWhiteText$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowTvWhiteText.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
    target.tvHuongDan = (TextView) view;
  }

  public static void reset(english.study.rows.RowTvWhiteText.ViewHolder target) {
    target.tvHuongDan = null;
  }
}
