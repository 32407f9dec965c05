/*
 * Wires the ten view fields of RowPartDetailBaiTap.ViewHolder to the views with matching ids in
 * the source, and reset nulls the same ten fields. Each lookup uses findRequiredView, so a layout
 * missing any of these ids makes inject fail, with the field named in the message. A cast also
 * throws if the view with that id is not the declared TextView, ImageView or Button.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowPartDetailBaiTap$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RowPartDetailBaiTap.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvDes = (TextView) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvTitleChild = (TextView) finder.findRequiredView(source, R.id.tvTitleChild, "field 'tvTitleChild'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
    target.tvTongCau = (TextView) finder.findRequiredView(source, R.id.tvTongCau, "field 'tvTongCau'");
    target.tvDiemHienTai = (TextView) finder.findRequiredView(source, R.id.tvDiemHienTai, "field 'tvDiemHienTai'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvNeedMoreForPass = (TextView) finder.findRequiredView(source, R.id.tvNeedMoreForPass, "field 'tvNeedMoreForPass'");
    target.btnStart = (Button) finder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
  }

  /**
   * After reset every field is null, so binding with this holder before a fresh inject would throw
   * a NullPointerException.
   */
  public static void reset(RowPartDetailBaiTap.ViewHolder target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTitleChild = null;
    target.tvContent = null;
    target.imvIcon = null;
    target.tvTongCau = null;
    target.tvDiemHienTai = null;
    target.tvStatus = null;
    target.tvNeedMoreForPass = null;
    target.btnStart = null;
  }
}
