/*
 * Binds ViewVocaInfo's injected fields to views found by id in source. It routes clicks on
 * layoutVoca to layoutVocaClick and clicks on tvVocaInfo to tvVocaInfoClick. reset sets every
 * bound field back to null.
 */
package english.study.tuVung.ontu;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ViewVocaInfo$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field when an id is missing from the layout,
   * so a successful inject leaves no field null.
   */
  public static void inject(ButterKnife.Finder finder, final ViewVocaInfo target, Object source) {
    View view;
    target.btnAudio = (android.widget.ImageView) finder.findRequiredView(source, R.id.btnAudio, "field 'btnAudio'");
    target.imvIconVoca = (android.widget.ImageView) finder.findRequiredView(source, R.id.imvIconVoca, "field 'imvIconVoca'");
    target.tvVoca = (android.widget.TextView) finder.findRequiredView(source, R.id.tvVoca, "field 'tvVoca'");
    target.tvTranscript = (android.widget.TextView) finder.findRequiredView(source, R.id.tvTranscript, "field 'tvTranscript'");
    // The same View is stored as layoutVoca and given the listener, so tapping the word row
    // replays the audio through layoutVocaClick.
    view = finder.findRequiredView(source, R.id.layoutVoca, "field 'layoutVoca' and method 'layoutVocaClick'");
    target.layoutVoca = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.layoutVocaClick();
        }
      });
    target.tvType = (android.widget.TextView) finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvMean = (android.widget.TextView) finder.findRequiredView(source, R.id.tvMean, "field 'tvMean'");
    target.layoutMean = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layoutMean, "field 'layoutMean'");
    // tvVocaInfo is both a field and a click target; its handler reveals the full word details.
    view = finder.findRequiredView(source, R.id.tvVocaInfo, "field 'tvVocaInfo' and method 'tvVocaInfoClick'");
    target.tvVocaInfo = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.tvVocaInfoClick();
        }
      });
    target.tvExampleTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tvExampleTitle, "field 'tvExampleTitle'");
    target.vVocaExample1 = (english.study.views.ViewVocaSample) finder.findRequiredView(source, R.id.vVocaExample1, "field 'vVocaExample1'");
    target.vVocaExample2 = (english.study.views.ViewVocaSample) finder.findRequiredView(source, R.id.vVocaExample2, "field 'vVocaExample2'");
  }

  /**
   * Listeners attached in inject are not removed; only the field references are cleared.
   */
  public static void reset(ViewVocaInfo target) {
    target.btnAudio = null;
    target.imvIconVoca = null;
    target.tvVoca = null;
    target.tvTranscript = null;
    target.layoutVoca = null;
    target.tvType = null;
    target.tvMean = null;
    target.layoutMean = null;
    target.tvVocaInfo = null;
    target.tvExampleTitle = null;
    target.vVocaExample1 = null;
    target.vVocaExample2 = null;
  }
}
