/*
 * Binds the title text, favorite icon and root layout of a title row's holder to their ids, and
 * reset sets all three back to null.
 */
package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowTitle$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if an id is missing, and each cast expects
   * that widget type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowTitle.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvFavorite, "field 'imvFavorite'");
    target.imvFavorite = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layoutRootTitle, "field 'layoutRootTitle'");
    target.layoutRootTitle = (LinearLayout) view;
  }

  public static void reset(english.study.rows.RowTitle.ViewHolder target) {
    target.tvTitle = null;
    target.imvFavorite = null;
    target.layoutRootTitle = null;
  }
}
