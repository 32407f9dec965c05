/*
 * Binds the nine child views of a ViewVocaSample by id, and wires only the two record buttons to
 * their click methods. reset sets all nine fields back to null.
 */
package english.study.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ViewVocaSample$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ViewVocaSample target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
    target.imvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPhrases, "field 'tvPhrases'");
    target.tvPhrases = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSentence, "field 'tvSentence'");
    target.tvSentence = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTranslate, "field 'tvTranslate'");
    target.tvTranslate = (TextView) view;
    // vSeparate is stored as a plain View with no cast, so the separator may be any view type in
    // the layout.
    view = finder.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
    target.vSeparate = view;
    // Neither play icon gets a listener here. ViewVocaSample sets them in setupClickListeners
    // after this injection, sharing each listener with its text view.
    view = finder.findRequiredView(source, R.id.imvPlayPharse, "field 'imvPlayPharse'");
    target.imvPlayPharse = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio'");
    target.imvPlayAudio = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imvRecordPharse, "field 'imvRecordPharse' and method 'imvRecordPhaseClick'");
    target.imvRecordPharse = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.imvRecordPhaseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imvRecordSentence, "field 'imvRecordSentence' and method 'imvRecordSentenceClick'");
    target.imvRecordSentence = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.imvRecordSentenceClick();
        }
      });
  }

  /**
   * reset only clears the fields; the listeners set in inject stay on the views.
   */
  public static void reset(ViewVocaSample target) {
    target.imvIcon = null;
    target.tvPhrases = null;
    target.tvSentence = null;
    target.tvTranslate = null;
    target.vSeparate = null;
    target.imvPlayPharse = null;
    target.imvPlayAudio = null;
    target.imvRecordPharse = null;
    target.imvRecordSentence = null;
  }
}
