/*
 * Looks up the listening and speaking buttons of a RowButtonBaiTap.ViewHolder by id and casts them
 * to Button. reset sets both fields back to null.
 */
package english.study.rows;

import android.widget.Button;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowButtonBaiTap$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowButtonBaiTap.ViewHolder target, Object source) {
    target.btLuyenNghe = (Button) finder.findRequiredView(source, R.id.btLuyenNghe, "field 'btLuyenNghe'");
    target.btLuyenNoi = (Button) finder.findRequiredView(source, R.id.btLuyenNoi, "field 'btLuyenNoi'");
  }

  public static void reset(english.study.rows.RowButtonBaiTap.ViewHolder target) {
    target.btLuyenNghe = null;
    target.btLuyenNoi = null;
  }
}
