/*
 * Binds the five views of a sentence row's holder to their layout ids, and reset sets each field
 * back to null.
 */
package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowSentence$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name when the id
   * is absent. Each cast assumes the layout gives that id the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowSentence.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSentence, "field 'tvSentence'");
    target.tvSentence = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTranslate, "field 'tvTranslate'");
    target.tvTranslate = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio'");
    target.imvPlayAudio = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imvRecord, "field 'imvRecord'");
    target.imvRecord = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rootContent, "field 'rootContent'");
    target.rootContent = (LinearLayout) view;
  }

  public static void reset(english.study.rows.RowSentence.ViewHolder target) {
    target.tvSentence = null;
    target.tvTranslate = null;
    target.imvPlayAudio = null;
    target.imvRecord = null;
    target.rootContent = null;
  }
}
