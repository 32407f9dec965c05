/*
 * A list row that shows an item's HTML content, or its translation when content is null, and shows
 * the play and record buttons only when the item has audio. setData stores the item, and onClick
 * reads it, so setData must run before any tap. Play goes straight to AudioPlayer with the button
 * as its icon. Record packs the item into a Sentence and posts a SentenceEvent on the default
 * EventBus for a subscriber to handle.
 */
package english.study.views;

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

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.model.Sentence;
import english.study.utils.audio.AudioPlayer;

import generalUtils.events.SentenceEvent;

/**
 * Shows a sentence of an {@link ItemOfPartDetail} with buttons to play and record its audio.
 */
public class VItemPartDetail extends LinearLayout {

	@InjectView(R.id.tvSentence) TextView tvSentence;
	@InjectView(R.id.imvPlayAudio) ImageView imvPlayAudio;
	@InjectView(R.id.imvRecord) ImageView imvRecord;

	private ItemOfPartDetail item;
	/**
	 * Small spacing in pixels, read once in initView and reused by every setData call for the row
	 * padding.
	 */
	private int spacing;

	public VItemPartDetail(Context context) {
		super(context);
		initView(context);
	}

	public VItemPartDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.v_item_part_detail, this);
		ButterKnife.inject(this);
		spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);
	}

	public void setData(ItemOfPartDetail data) {
		item = data;

		// A content row gets spacing on top and both sides. A translation-only row gets none on
		// top. Neither gets any bottom padding.
		if (data.content != null) {
			tvSentence.setText(Html.fromHtml(data.content));
			setPadding(spacing, spacing, spacing, 0);
		} else {
			tvSentence.setText(Html.fromHtml(data.translate));
			setPadding(spacing, 0, spacing, 0);
		}

		// Null or empty audio hides both buttons, so onClick can only be reached for items that
		// have audio.
		if (TextUtils.isEmpty(data.audio)) {
			imvPlayAudio.setVisibility(GONE);
			imvRecord.setVisibility(GONE);
		} else {
			imvPlayAudio.setVisibility(VISIBLE);
			imvRecord.setVisibility(VISIBLE);
		}
	}

	@OnClick({R.id.imvPlayAudio, R.id.imvRecord})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imvPlayAudio:
				AudioPlayer.play(item.audio, imvPlayAudio);
				break;
			case R.id.imvRecord:
				// The recorded sentence is built from the item's content and audio, even though
				// the row may be showing the translation.
				Sentence sentence = new Sentence();
				sentence.sentence = item.content;
				sentence.audio = item.audio;
				EventBus.getDefault().post(new SentenceEvent(SentenceEvent.TYPE_RECORD, sentence));
				break;
		}

	}
}
