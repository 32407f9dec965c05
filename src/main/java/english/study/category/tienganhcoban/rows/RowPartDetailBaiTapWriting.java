/*
 * Renders a writing exercise row from a PartDetail: a plain title, an optional HTML description,
 * and the first item's content shown as HTML in a WebView. createView inflates
 * row_part_detail_writing, and createViewHolder builds the holder and configures its WebView once.
 * bindView casts its arguments and hands them to bindDetail, which fills the views on every bind.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;

import generalUtils.ui.adapter.RowAdapter;

public class RowPartDetailBaiTapWriting extends RowAdapter {

	public RowPartDetailBaiTapWriting(Context context, int rowId) {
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
		return inflater.inflate(R.layout.row_part_detail_writing, parent, false);
	}

	static class ViewHolder {
		@InjectView(R.id.tvTitle)
		TextView tvTitle;
		@InjectView(R.id.tvDes)
		TextView tvDes;
		@InjectView(R.id.webContent)
		WebView webContent;

		@InjectView(R.id.btnStart)
		Button btnStart;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * The WebView settings are applied here, once per holder, so each bind only has to load data.
	 * The layout viewport is the view's own width rather than a wide one, content is fitted in
	 * overview mode, zooming is off, and text defaults to UTF-8.
	 */
	protected ViewHolder createHolder(View view) {
		ViewHolder holder = new ViewHolder(view);
		holder.webContent.getSettings().setUseWideViewPort(false);
		holder.webContent.getSettings().setLoadWithOverviewMode(true);
		holder.webContent.getSettings().setBuiltInZoomControls(false);
		holder.webContent.getSettings().setSupportZoom(false);
		holder.webContent.getSettings().setAppCacheEnabled(true);
		holder.webContent.getSettings().setDefaultTextEncodingName("utf-8");

		return holder;
	}

	public void bindDetail(PartDetail item, ViewHolder holder, int position) {
		
		holder.tvTitle.setText(item.title);
		
		if (TextUtils.isEmpty(item.description)) {
			holder.tvDes.setVisibility(View.GONE);
		} else {
			holder.tvDes.setVisibility(View.VISIBLE);
			holder.tvDes.setText(Html.fromHtml(item.description));
		}

		// item.items must hold at least one entry. Only the first entry's content is shown, loaded
		// as UTF-8 HTML with a null base URL and a null history URL.
		holder.webContent.loadDataWithBaseURL(null, item.items.get(0).getContent(),
				"text/html", "utf-8", null);
	}

}
