/*
 * Binds the play button, the loading spinner, the seek bar and the two time labels of a
 * VPlayAudio. Only the play button gets a click hook, which calls onClickBtnPlay. reset sets all
 * five fields back to null.
 */
package english.study.views;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VPlayAudio$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VPlayAudio target, Object source) {
    View view;
    // The seek bar gets no listener here. VPlayAudio sets it in setupSeekBar, which runs right
    // after this injection, so the seekBar field must already be bound by then.
    view = finder.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onClickBtnPlay'");
    target.btnPlay = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onClickBtnPlay();
        }
      });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tvCurrentTime, "field 'tvCurrentTime'");
    target.tvCurrentTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = (SeekBar) view;
    view = finder.findRequiredView(source, R.id.tvTotalTime, "field 'tvTotalTime'");
    target.tvTotalTime = (TextView) view;
  }

  public static void reset(VPlayAudio target) {
    target.btnPlay = null;
    target.progressBar = null;
    target.tvCurrentTime = null;
    target.seekBar = null;
    target.tvTotalTime = null;
  }
}
