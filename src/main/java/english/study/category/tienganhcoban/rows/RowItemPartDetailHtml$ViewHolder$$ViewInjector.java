/*
 * Finds the WebView of the HTML row by id under source and stores it in its holder, failing with
 * the quoted field name if the id is missing; reset sets it to null.
 */
package english.study.category.tienganhcoban.rows;

import android.webkit.WebView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowItemPartDetailHtml$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowItemPartDetailHtml.ViewHolder target, Object source) {
    target.webContent = (WebView) finder.findRequiredView(source, R.id.webContent, "field 'webContent'");
  }

  public static void reset(RowItemPartDetailHtml.ViewHolder target) {
    target.webContent = null;
  }
}
