/*
 * Renders a PartDetail as a video row with an HTML title and description, and plays the video on
 * tap. bindView casts its arguments and forwards them to bindDetail, which hides either text when
 * it is empty. setup tags btnPlayVideo with ACTION_PLAY_VIDEO through the ViewActionBinder.
 * handleAction, given that tag, builds a BaiHocVideo from the part and starts
 * ActivityBaiHocYoutube with it.
 */
package english.study.category.tienganhcoban.rows;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.model.BaiHocVideo;
import english.study.model.Sentence;
import english.study.ui.baihoc.ActivityBaiHocYoutube;

import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

import java.util.ArrayList;

public class RowPartDetailVideo extends RowAdapter {

	public RowPartDetailVideo(Context context, int rowId) {
		super(context, rowId);
	}

	@Override
	public void bindView(Object item, Object holderData, int position) {
		PartDetail data = (PartDetail) item;
		ViewHolder holder = (ViewHolder) holderData;
		bindDetail(data, holder, position);
	}

	@Override
	protected Object createViewHolder(View view) {
		return createHolder(view);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.row_part_detail_video, parent, false);
	}

	static class ViewHolder {
		@InjectView(R.id.tvTitle)
		TextView tvTitle;
		@InjectView(R.id.tvContent)
		TextView tvContent;

		@InjectView(R.id.btnPlayVideo)
		TextView btnPlayVideo;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	protected ViewHolder createHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Each view is shown or hidden on every bind, so its visibility always matches the current
	 * item. The description goes into tvContent.
	 */
	public void bindDetail(PartDetail item, ViewHolder holder, int position) {

		if (TextUtils.isEmpty(item.title)) {
			holder.tvTitle.setVisibility(View.GONE);
		} else {
			holder.tvTitle.setVisibility(View.VISIBLE);
			holder.tvTitle.setText(Html.fromHtml(item.title));
		}

		if (TextUtils.isEmpty(item.description)) {
			holder.tvContent.setVisibility(View.GONE);
		} else {
			holder.tvContent.setVisibility(View.VISIBLE);
			holder.tvContent.setText(Html.fromHtml(item.description));
		}
	}

	private static final int ACTION_PLAY_VIDEO = 1;

	@Override
	public void setup(Object holderData, ViewActionBinder binder) {
		ViewHolder holder = (ViewHolder) holderData;
		setupPlayListener(holder, binder);
	}

	public void setupPlayListener(ViewHolder holder, ViewActionBinder binder) {
		binder.bind(holder.btnPlayVideo, ACTION_PLAY_VIDEO);
	}

	public void handleAction(View parentView, PartDetail detail, int actionTag) {
		switch (actionTag) {
		case ACTION_PLAY_VIDEO:

			// The part's otherData becomes the YouTube URL, and its title and description are
			// copied across as raw strings, not parsed as HTML the way bindDetail does.
			BaiHocVideo video = new BaiHocVideo();
			video.youtubeUrl = detail.otherData;
			video.title = detail.title;
			video.description = detail.description;
			ArrayList<Sentence> sentences = new ArrayList<Sentence>();
			// Gathers the non-null sentences of the items in list order; a null or empty items
			// list simply yields no sentences. Example: three items where the second has no
			// sentence give a list of two.
			if (detail.items != null && detail.items.size() > 0) {
				for (ItemOfPartDetail item : detail.items) {
					if (item.sentence != null) {
						sentences.add(item.sentence);
					}
				}
			}

			// video.sentences is assigned only when at least one sentence was found; with none, it
			// keeps whatever value the BaiHocVideo constructor gave it.
			if (sentences.size() > 0) {
				video.sentences = sentences;
			}
			// context must be an Activity, or the cast throws.
			ActivityBaiHocYoutube.start((Activity) context, video);
			break;
		}
	}

	@Override
	public void handleAction(View parentView, Object item, int actionTag) {
		handleAction(parentView, (PartDetail) item, actionTag);
	}
}
