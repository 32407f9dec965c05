/*
 * Binds the three child views of a VItemPartDetail to its fields by id. Both image buttons send
 * their clicks to the one onClick method, which tells them apart by view id. reset sets the same
 * fields back to null.
 */
package english.study.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VItemPartDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VItemPartDetail target, Object source) {
    View view;
    // findRequiredView throws an error that names this description text when the id is not in the
    // target's layout, so every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.tvSentence, "field 'tvSentence'");
    target.tvSentence = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio' and method 'onClick'");
    target.imvPlayAudio = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imvRecord, "field 'imvRecord' and method 'onClick'");
    target.imvRecord = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onClick(v);
        }
      });
  }

  public static void reset(VItemPartDetail target) {
    target.tvSentence = null;
    target.imvPlayAudio = null;
    target.imvRecord = null;
  }
}
