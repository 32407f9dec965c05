/*
 * Assigns the four view fields of RowPartDetailBaiTapWriting.ViewHolder (two TextViews, a WebView
 * and a Button) by id from the source, and findRequiredView fails on any id the layout lacks.
 * reset returns all four fields to null.
 */
package english.study.category.tienganhcoban.rows;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowPartDetailBaiTapWriting$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RowPartDetailBaiTapWriting.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvDes = (TextView) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.webContent = (WebView) finder.findRequiredView(source, R.id.webContent, "field 'webContent'");
    target.btnStart = (Button) finder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
  }

  public static void reset(RowPartDetailBaiTapWriting.ViewHolder target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.webContent = null;
    target.btnStart = null;
  }
}
