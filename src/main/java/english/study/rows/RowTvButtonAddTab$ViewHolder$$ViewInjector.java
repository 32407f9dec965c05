/*
 * Binds the text view of a home-tab toggle row's holder to R.id.tvContent and clears it in reset;
 * findRequiredView fails with the field name if the id is missing.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowTvButtonAddTab$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowTvButtonAddTab.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  public static void reset(english.study.rows.RowTvButtonAddTab.ViewHolder target) {
    target.tvContent = null;
  }
}
