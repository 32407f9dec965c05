/*
 * Binds the three views of the YouTube lesson screen to its fields by id, and reset clears them
 * again. inject fails when a view is missing, and the text names the field in that error.
 */
package english.study.ui.baihoc;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayerView;

import english.ngu.phap.practivce.R;
import english.study.ui.luyentap.luyenNoi.VLuyenNoi;

public class ActivityBaiHocYoutube$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.baihoc.ActivityBaiHocYoutube target, Object source) {
    target.youTubePlayerView = (YouTubePlayerView) finder.findRequiredView(source, R.id.youtube_view, "field 'youTubePlayerView'");
    target.vListSentence = (VListSentence) finder.findRequiredView(source, R.id.vListSentence, "field 'vListSentence'");
    target.vLuyenNoi = (VLuyenNoi) finder.findRequiredView(source, R.id.vLuyenNoi, "field 'vLuyenNoi'");
  }

  public static void reset(english.study.ui.baihoc.ActivityBaiHocYoutube target) {
    target.youTubePlayerView = null;
    target.vListSentence = null;
    target.vLuyenNoi = null;
  }
}
