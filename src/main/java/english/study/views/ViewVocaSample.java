/*
 * A vocabulary sample card with an optional phrase, a sentence, an optional translation, an
 * optional image and a separator. bindSample stores the sample and shows or hides each part by its
 * data. The click handlers read vocaSample when tapped, so bindSample must run before any tap.
 * Tapping the phrase or the sentence, or its play icon, plays that audio through AudioPlayer. The
 * record icons post a record-type SentenceEvent with the matching text and audio on the default
 * EventBus.
 */
package english.study.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.Sentence;
import english.study.model.VocaSample;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;

public class ViewVocaSample extends RelativeLayout {

	@InjectView(R.id.imvIcon) ImageView imvIcon;
	@InjectView(R.id.tvPhrases) TextView tvPhrases;
	@InjectView(R.id.tvSentence) TextView tvSentence;
	@InjectView(R.id.tvTranslate) TextView tvTranslate;
	@InjectView(R.id.vSeparate) public View vSeparate;
	@InjectView(R.id.imvPlayPharse) ImageView imvPlayPharse;
	@InjectView(R.id.imvPlayAudio) ImageView imvPlayAudio;
	@InjectView(R.id.imvRecordPharse) ImageView imvRecordPharse;
	@InjectView(R.id.imvRecordSentence) ImageView imvRecordSentence;

	/**
	 * Set by bindSample and read by every click handler on the card.
	 */
	public VocaSample vocaSample;

	public ViewVocaSample(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ViewVocaSample(Context context) {
		super(context);
		initView(context);
	}

	public ViewVocaSample(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_voca_sample, this);
		ButterKnife.inject(this);
		// Must run after ButterKnife.inject, because it attaches listeners to the injected text
		// views and play icons.
		setupClickListeners();
	}

	@OnClick(R.id.imvRecordSentence)
	void imvRecordSentenceClick() {
		Sentence item = new Sentence();
		item.audio = vocaSample.audio;
		item.sentence = vocaSample.sentence;
		EventBus.getDefault().post(new SentenceEvent(SentenceEvent.TYPE_RECORD, item));
	}

	@OnClick(R.id.imvRecordPharse)
	void imvRecordPhaseClick() {
		Sentence item = new Sentence();
		// Phrase recording sends phraseAudio with phrase, while sentence recording sends audio
		// with sentence.
		item.audio = vocaSample.phraseAudio;
		item.sentence = vocaSample.phrase;
		EventBus.getDefault().post(new SentenceEvent(SentenceEvent.TYPE_RECORD, item));
	}

	private void setupClickListeners() {

		// consume clicks on the view itself
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// One listener serves both the phrase text and its icon. Either tap plays phraseAudio as
		// stored, with imvPlayPharse passed as the icon.
		OnClickListener phraseClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				AudioPlayer.play(vocaSample.phraseAudio, null, imvPlayPharse);
			}
		};
		tvPhrases.setOnClickListener(phraseClickListener);
		imvPlayPharse.setOnClickListener(phraseClickListener);

		OnClickListener audioClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sentence audio URL is built by the sample from the base URL passed through
				// MediaUtils.server, unlike the phrase audio, which is used as stored.
				AudioPlayer.play(vocaSample.getAudioUrl(MediaUtils.server("http://203.0.113.10/data/resource/")), null, imvPlayAudio);
			}
		};
		tvSentence.setOnClickListener(audioClickListener);
		imvPlayAudio.setOnClickListener(audioClickListener);
	}

	public void bindSample(VocaSample sample, boolean isLast, boolean showTranslate) {

		this.vocaSample = sample;

		// A null, empty or whitespace-only phrase hides the text and both phrase icons together.
		if (sample.phrase == null || TextUtils.isEmpty(sample.phrase.trim())) {
			tvPhrases.setVisibility(View.GONE);
			imvPlayPharse.setVisibility(View.GONE);
			imvRecordPharse.setVisibility(View.GONE);
		} else {
			tvPhrases.setVisibility(View.VISIBLE);
			imvPlayPharse.setVisibility(View.VISIBLE);
			imvRecordPharse.setVisibility(View.VISIBLE);

			// Splits at the first colon: "noun: apple" shows as bold "noun:" then "apple". With no
			// colon, or a colon at index 0, the phrase is shown as plain text, since the check
			// needs an index above 0.
			int indexOfFirstDoubleDot = sample.phrase.indexOf(":");
			if (indexOfFirstDoubleDot > 0) {
				String transName = sample.phrase.substring(0, indexOfFirstDoubleDot).trim();
				String enName = sample.phrase.substring(indexOfFirstDoubleDot + 1, sample.phrase.length()).trim();
				tvPhrases.setText(Html.fromHtml("<b>" + transName + ":</b> " + enName));
			} else {
				tvPhrases.setText(sample.phrase);
			}
		}

		// Unlike phrase, sentence is trimmed without a null check, so it must be non-null. Blank
		// text hides the sentence and both of its icons.
		if (TextUtils.isEmpty(sample.sentence.trim())) {
			tvSentence.setVisibility(View.GONE);
			imvPlayAudio.setVisibility(View.GONE);
			imvRecordSentence.setVisibility(View.GONE);
		} else {
			tvSentence.setVisibility(View.VISIBLE);
			imvPlayAudio.setVisibility(View.VISIBLE);
			imvRecordSentence.setVisibility(View.VISIBLE);
			tvSentence.setText(Html.fromHtml(sample.sentence));
		}

		// The translation shows only when the caller asks for it and it is non-empty, wrapped in
		// parentheses.
		if (!showTranslate || TextUtils.isEmpty(sample.translation)) {
			tvTranslate.setVisibility(View.GONE);
		} else {
			tvTranslate.setVisibility(View.VISIBLE);
			tvTranslate.setText(Html.fromHtml("(" + sample.translation + ")"));
		}

		// The last card in a list hides its separator line; every other card shows it.
		if (isLast) {
			vSeparate.setVisibility(View.GONE);
		} else {
			vSeparate.setVisibility(View.VISIBLE);
		}

		// getImageUrl is called here and again below with the same base. A null result hides the
		// icon instead of loading an image.
		if (sample.getImageUrl(MediaUtils.server("http://203.0.113.10/data/resource/")) != null) {
			imvIcon.setVisibility(VISIBLE);
			MyApplication.getImageLoader().displayImage(sample.getImageUrl(MediaUtils.server("http://203.0.113.10/data/resource/")), imvIcon);
		} else {
			imvIcon.setVisibility(GONE);
		}
	}
}
