/*
 * A reading block that shows an item's HTML text, an optional image and an optional audio player,
 * hiding each part that has no data. Tapping the image opens ActivityViewFullImage for the stored
 * item. Inside that activity, the tap does nothing and the tap-for-full hint stays hidden.
 */
package english.study.views;

import android.app.Activity;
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
import english.study.category.tienganhcoban.ActivityViewFullImage;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;

import generalUtils.ui.MyApplication;

public class VReading extends LinearLayout {

	@InjectView(R.id.imvIcon) ImageView imvIcon;
	/**
	 * Public so that outside code can reach the embedded player directly.
	 */
	@InjectView(R.id.vPlayAudio) public VPlayAudio vPlayAudio;
	@InjectView(R.id.tvContent) TextView tvContent;
	@InjectView(R.id.tvStatusClickFull) TextView tvStatusClickFull;

	private ItemOfPartDetail item;

	public VReading(Context context) {
		super(context);
		initView(context);
	}

	public VReading(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.v_reading, this);
		ButterKnife.inject(this);

		// Inside the full-image screen the hint is hidden from the start, and setData never shows
		// it there.
		if (getContext() instanceof ActivityViewFullImage) {
			tvStatusClickFull.setVisibility(View.GONE);
		}
	}

	public void setData(ItemOfPartDetail data) {
		item = data;

		if (TextUtils.isEmpty(data.content)) {
			tvContent.setVisibility(GONE);
		} else {
			tvContent.setVisibility(VISIBLE);
			tvContent.setText(Html.fromHtml(data.content));
		}

		if (TextUtils.isEmpty(data.getImagePath())) {
			imvIcon.setVisibility(GONE);
			tvStatusClickFull.setVisibility(View.GONE);
		} else {
			imvIcon.setVisibility(VISIBLE);
			MyApplication.getImageLoader().displayImage(data.getImagePath(), imvIcon);

			// The hint shows only when there is an image and the view is not already inside the
			// full-image screen.
			if (!(getContext() instanceof ActivityViewFullImage)) {
				tvStatusClickFull.setVisibility(View.VISIBLE);
			}
		}

		if (data.getAudioPath() != null) {
			vPlayAudio.setVisibility(VISIBLE);
			// autoPlay is false, so the player only stores the URL and builds nothing until the
			// user taps play.
			vPlayAudio.setPlayAudio(data.getAudioPath(), false);
		} else {
			vPlayAudio.setVisibility(GONE);
		}
	}

	@OnClick(R.id.imvIcon)
	public void onClickImvIcon() {
		if (!(getContext() instanceof ActivityViewFullImage)) {
			// The context must be an Activity for this cast. item comes from the last setData
			// call, so setData must run before any tap.
			ActivityViewFullImage.start((Activity) getContext(), item);
		}
	}
}
