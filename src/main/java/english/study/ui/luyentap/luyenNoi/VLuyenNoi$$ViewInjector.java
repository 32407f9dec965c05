/*
 * Binds the speaking-practice panel's views into the fields of a VLuyenNoi and wires their clicks.
 * inject must run after the layout has been inflated into source. It looks up each id through
 * finder, casts the view to its field's type, and for clickable ids sets a listener that forwards
 * to target.onClick(view) or target.imvPlayAudioClick(). reset clears the fields again.
 */
package english.study.ui.luyentap.luyenNoi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VLuyenNoi$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. The text passed with each
   * lookup names the field or method, so a failed lookup reports which binding's view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.ui.luyentap.luyenNoi.VLuyenNoi target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imvPlayRecord, "field 'imvPlayRecord'");
    target.imvPlayRecord = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvPlayRecord, "field 'tvPlayRecord'");
    target.tvPlayRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvRecord, "field 'imvRecord'");
    target.imvRecord = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvRecord, "field 'tvRecord'");
    target.tvRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvSpeak, "field 'imvSpeak'");
    target.imvSpeak = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btnPlayRecord, "field 'btnPlayRecord' and method 'onClick'");
    target.btnPlayRecord = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSpeak, "field 'btnSpeak' and method 'onClick'");
    // The btnSpeak field is declared as a plain View, so no cast is needed here.
    target.btnSpeak = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSentence, "field 'tvSentence'");
    target.tvSentence = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio' and method 'imvPlayAudioClick'");
    target.imvPlayAudio = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.imvPlayAudioClick();
      }
    });
    // btnRecord and btnCloseView only get a click listener and have no field, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.btnRecord, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCloseView, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * reset only nulls the fields. The listeners set by inject stay on the views and still hold
   * target.
   */
  public static void reset(english.study.ui.luyentap.luyenNoi.VLuyenNoi target) {
    target.imvPlayRecord = null;
    target.tvPlayRecord = null;
    target.imvRecord = null;
    target.tvRecord = null;
    target.imvSpeak = null;
    target.btnPlayRecord = null;
    target.btnSpeak = null;
    target.tvSentence = null;
    target.imvPlayAudio = null;
  }
}
