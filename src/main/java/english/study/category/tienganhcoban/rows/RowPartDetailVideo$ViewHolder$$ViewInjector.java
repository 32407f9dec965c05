/*
 * Looks up the three TextViews of RowPartDetailVideo.ViewHolder (title, content and the play
 * control) by id in the source, failing on any that is missing; reset nulls all three.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowPartDetailVideo$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RowPartDetailVideo.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.btnPlayVideo = (TextView) finder.findRequiredView(source, R.id.btnPlayVideo, "field 'btnPlayVideo'");
  }

  public static void reset(RowPartDetailVideo.ViewHolder target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.btnPlayVideo = null;
  }
}
