/*
 * Renders a PartDetail as a single tappable label that carries its title. bindView casts its
 * arguments and forwards them to bindDetail. setup tags the label with ACTION_VIEW_DETAIL through
 * the ViewActionBinder. handleAction, given that tag, opens ActivityPreviewHtml with the first
 * item's content as the path to preview.
 */
package english.study.category.tienganhcoban.rows;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.commons.ActivityPreviewHtml;

import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.dialogs.DialogHelper;

public class RowPartDetailHideContent extends RowAdapter {

	public RowPartDetailHideContent(Context context, int rowId) {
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
		return inflater.inflate(R.layout.row_part_detail_hide_content, parent,
				false);
	}

	static class ViewHolder {
		@InjectView(R.id.btnActionViewDetail)
		TextView btnActionViewDetail;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	protected ViewHolder createHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * An empty or null title leaves the label blank and also opens a message dialog titled "Error"
	 * with no message, once on each such bind.
	 */
	public void bindDetail(PartDetail item, ViewHolder holder, int position) {
		holder.btnActionViewDetail.setText(item.title);
		if (TextUtils.isEmpty(item.title)) {
			DialogHelper.showMessageDialog(context, "Error", null);
		}
	}

	@Override
	public void setup(Object holderData, ViewActionBinder binder) {
		ViewHolder holder = (ViewHolder) holderData;
		setupActionListener(holder, binder);
	}

	/**
	 * Tag value that setupActionListener binds and handleAction matches.
	 */
	private static final int ACTION_VIEW_DETAIL = 1;

	public void setupActionListener(ViewHolder holder, ViewActionBinder binder) {
		binder.bind(holder.btnActionViewDetail, ACTION_VIEW_DETAIL);
	}

	@Override
	public void handleAction(View parentView, Object item, int actionTag) {
		handleAction(parentView, (PartDetail) item, actionTag);
	}

	/**
	 * Returns without opening anything when the part has no items or the first item's content is
	 * null, and other tags do nothing. context must be an Activity for the start call.
	 */
	public void handleAction(View parentView, PartDetail item, int actionTag) {
		switch (actionTag) {
		case ACTION_VIEW_DETAIL:
			if (item.items == null || item.items.size() == 0) {
				return;
			}
			String urlPath = item.items.get(0).content;
			
			if(urlPath != null){
			ActivityPreviewHtml.startPreview((Activity) context, urlPath);	
			}
			break;
		}
	}
}
