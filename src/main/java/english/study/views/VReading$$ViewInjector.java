/*
 * Binds the image, the embedded VPlayAudio and the two text views of a VReading, and sends taps on
 * the image to onClickImvIcon. reset sets all four fields back to null.
 */
package english.study.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VReading$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VReading target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon' and method 'onClickImvIcon'");
    target.imvIcon = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onClickImvIcon();
        }
      });
    // The view is cast to VPlayAudio, so the vPlayAudio id in the layout must belong to a
    // VPlayAudio element.
    view = finder.findRequiredView(source, R.id.vPlayAudio, "field 'vPlayAudio'");
    target.vPlayAudio = (VPlayAudio) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStatusClickFull, "field 'tvStatusClickFull'");
    target.tvStatusClickFull = (TextView) view;
  }

  public static void reset(VReading target) {
    target.imvIcon = null;
    target.vPlayAudio = null;
    target.tvContent = null;
    target.tvStatusClickFull = null;
  }
}
