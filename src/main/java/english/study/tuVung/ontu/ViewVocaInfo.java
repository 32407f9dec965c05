/*
 * Shows one vocabulary entry: word, transcript, part of speech, meaning, image, audio button and
 * up to two examples. setData binds an entry's content, and the public show and hide methods then
 * set which parts are visible, so callers choose what a question reveals. Later calls override
 * earlier ones, which is why callers bind data first and then adjust visibility. Tapping the word
 * row plays the audio; tapping the info button reveals everything.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.model.VocaSample;
import english.study.model.VocabularyObj;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;
import english.study.views.ViewVocaSample;

import generalUtils.ui.MyApplication;

public class ViewVocaInfo extends LinearLayout {
    @InjectView(R.id.btnAudio) ImageView btnAudio;
    @InjectView(R.id.imvIconVoca) ImageView imvIconVoca;
    @InjectView(R.id.tvVoca) TextView tvVoca;
    @InjectView(R.id.tvTranscript) TextView tvTranscript;
    @InjectView(R.id.layoutVoca) LinearLayout layoutVoca;
    @InjectView(R.id.tvType) TextView tvType;
    @InjectView(R.id.tvMean) TextView tvMean;
    @InjectView(R.id.layoutMean) LinearLayout layoutMean;
    @InjectView(R.id.tvVocaInfo) TextView tvVocaInfo;
    @InjectView(R.id.tvExampleTitle) TextView tvExampleTitle;
    @InjectView(R.id.vVocaExample1) ViewVocaSample vVocaExample1;
    @InjectView(R.id.vVocaExample2) ViewVocaSample vVocaExample2;

    /**
     * Null until setData; layoutVocaClick, showIcon and showExamples dereference it, so setData
     * must come before them.
     */
    private VocabularyObj voca;

    public ViewVocaInfo(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public ViewVocaInfo(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike VQuestionListenWrite, it inflates and injects even in edit mode.
     */
    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.v_voca_info, this);
        ButterKnife.inject(this);
        vVocaExample2.vSeparate.setVisibility(View.GONE);
    }

    /**
     * true also shows layoutVoca, while false leaves layoutVoca as it was rather than hiding it.
     */
    public void setShowVocaInfobutton(boolean showVocaLayout) {
        tvVocaInfo.setVisibility(VISIBLE);
        if(showVocaLayout) {
            layoutVoca.setVisibility(View.VISIBLE);
        }
        tvTranscript.setVisibility(View.VISIBLE);
        tvVoca.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvVocaInfo)
    protected void tvVocaInfoClick() {
        hideContent();
        showMeanAndType();
        showVocaText();
        showAudioButton();
        showExamples(true);
        showIcon();
    }

    @OnClick(R.id.layoutVoca)
    public void layoutVocaClick() {
        // btnAudio is passed to the player along with the audio path.
        AudioPlayer.play(this.voca.audio, null, btnAudio);
    }

    /**
     * Differs from hideContent by keeping layoutVoca visible and leaving btnAudio as it is, so the
     * audio can still be played. Neither method touches layoutMean.
     */
    public void setShowOnlyAudio() {
        tvTranscript.setVisibility(View.GONE);
        tvVoca.setVisibility(View.GONE);
        layoutVoca.setVisibility(View.VISIBLE);
        tvMean.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        vVocaExample1.setVisibility(View.GONE);
        vVocaExample2.setVisibility(View.GONE);
        imvIconVoca.setVisibility(View.GONE);
        tvVocaInfo.setVisibility(View.GONE);
        tvExampleTitle.setVisibility(View.GONE);
    }

    public void hideContent() {
        tvTranscript.setVisibility(View.GONE);
        tvVoca.setVisibility(View.GONE);
        layoutVoca.setVisibility(View.GONE);
        tvMean.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        vVocaExample1.setVisibility(View.GONE);
        vVocaExample2.setVisibility(View.GONE);
        imvIconVoca.setVisibility(View.GONE);
        tvVocaInfo.setVisibility(View.GONE);
        tvExampleTitle.setVisibility(View.GONE);
        btnAudio.setVisibility(View.GONE);
    }

    public void showInfoButton() {
        tvVocaInfo.setVisibility(View.VISIBLE);
    }

    public void showMeanAndType() {
        tvMean.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }

    /**
     * layoutVoca is always shown; btnAudio is shown only for a non-empty audio path, and a null
     * voca hides it.
     */
    public void showAudioButton() {
        layoutVoca.setVisibility(View.VISIBLE);
        if(voca != null && !TextUtils.isEmpty(voca.audio)) {
            btnAudio.setVisibility(VISIBLE);
        } else {
            btnAudio.setVisibility(GONE);
        }

    }

    public void showVocaText() {
        layoutVoca.setVisibility(View.VISIBLE);
        tvVoca.setVisibility(View.VISIBLE);
        tvTranscript.setVisibility(View.VISIBLE);
    }

    /**
     * It only ever shows the image; with an empty image path the current visibility is left
     * unchanged.
     */
    public void showIcon() {
        if(!TextUtils.isEmpty(voca.image))
        {
            imvIconVoca.setVisibility(View.VISIBLE);
        }
    }

    /**
     * False hides the examples. With null samples nothing changes. With exactly one sample, only
     * the title and first example are shown.
     */
    public void showExamples(boolean show) {
        if(!show) {
            tvExampleTitle.setVisibility(View.GONE);
            vVocaExample1.setVisibility(View.GONE);
            vVocaExample2.setVisibility(View.GONE);
        } else if(voca.samples != null) {
            int nSample = voca.samples.size();
            if(nSample >= 1) {
                tvExampleTitle.setVisibility(View.VISIBLE);
                vVocaExample1.setVisibility(View.VISIBLE);
                if(nSample >= 2) {
                    vVocaExample2.setVisibility(View.VISIBLE);
                } else {
                    vVocaExample2.setVisibility(View.GONE);
                }
            } else {
                tvExampleTitle.setVisibility(View.GONE);
                vVocaExample1.setVisibility(View.GONE);
                vVocaExample2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null text field is hidden, but a non-null one has its visibility left untouched, so
     * reusing this view for another word does not re-show fields hidden earlier. The image is
     * always hidden here even when a path is loaded; showIcon makes it visible. With null samples,
     * the example views are left unchanged.
     */
    public void setData(VocabularyObj voca) {
        this.voca = voca;

        if(voca.word != null)
            tvVoca.setText(Html.fromHtml(voca.word));
        else tvVoca.setVisibility(GONE);

        if(voca.type != null)
            tvType.setText(Html.fromHtml(voca.type));
        else tvType.setVisibility(GONE);

        if(voca.transcript != null)
            tvTranscript.setText(Html.fromHtml(voca.transcript));
        else tvTranscript.setVisibility(GONE);

        if(voca.meaning != null)
            tvMean.setText(Html.fromHtml(voca.meaning));
        else tvMean.setVisibility(GONE);

        imvIconVoca.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(voca.image)) {
            MyApplication.getImageLoader().displayImage(MediaUtils.getResourceUrl(voca.image), imvIconVoca);
        }

        if(voca.samples != null) {
            int nSample = voca.samples.size();
            if(nSample >= 1) {
                VocaSample sample = voca.samples.get(0);
                vVocaExample1.bindSample(sample, false, true);
                if(nSample >= 2) {
                    sample = voca.samples.get(1);
                    vVocaExample2.bindSample(sample, true, true);
                } else {
                    vVocaExample2.setVisibility(View.GONE);
                }
            } else {
                vVocaExample1.setVisibility(View.GONE);
                vVocaExample2.setVisibility(View.GONE);
            }
        }
    }

}
