/*
 * Renders one PartDetail exercise row with a start button. The row shows titles from the part and
 * its lesson, HTML description and content, an optional lesson image, the question count, the
 * current score, and a pass or fail status. bindView casts its arguments and forwards them to
 * bindDetail. setup tags btnStart with ACTION_START through the ViewActionBinder, and
 * handleAction, given that tag, casts the item and opens ActivityLuyenTap for that PartDetail. The
 * holderData passed in must be the holder made by createViewHolder.
 */
package english.study.category.tienganhcoban.rows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.luyenTap.ActivityLuyenTap;

import generalUtils.ui.MyApplication;
import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

public class RowPartDetailBaiTap extends RowAdapter {

	public RowPartDetailBaiTap(Context context, int rowId) {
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
		return inflater.inflate(R.layout.row_part_detail_baitap, parent, false);
	}

	static class ViewHolder {
		@InjectView(R.id.tvTitle)
		TextView tvTitle;
		@InjectView(R.id.tvDes)
		TextView tvDes;
		@InjectView(R.id.tvTitleChild)
		TextView tvTitleChild;
		@InjectView(R.id.tvContent)
		TextView tvContent;
		@InjectView(R.id.imvIcon)
		ImageView imvIcon;

		@InjectView(R.id.tvTongCau)
		TextView tvTongCau;
		@InjectView(R.id.tvDiemHienTai)
		TextView tvDiemHienTai;
		@InjectView(R.id.tvStatus)
		TextView tvStatus;
		@InjectView(R.id.tvNeedMoreForPass)
		TextView tvNeedMoreForPass;

		@InjectView(R.id.btnStart)
		Button btnStart;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	protected ViewHolder createHolder(View view) {
		return new ViewHolder(view);
	}

	public void bindDetail(PartDetail item, ViewHolder holder, int position) {
		PartSumary lesson = item.getLesson();

		// A missing lesson is treated the same as a lesson with an empty title.
		String titleMain = (lesson == null) ? null : lesson.title;
		String titleChild = item.title;

		// With no lesson title, the part's own title moves to the main slot and the child slot is
		// emptied. Example: lesson null and title "Unit 1" give titleMain "Unit 1" and titleChild
		// null.
		if (TextUtils.isEmpty(titleMain)) {
			titleMain = titleChild;
			titleChild = null;
		}

		// tvTitle shows titleChild and tvTitleChild shows titleMain, and each view is hidden only
		// when its string is null.
		if (titleChild == null) {
			holder.tvTitle.setVisibility(View.GONE);
		} else {
			holder.tvTitle.setVisibility(View.VISIBLE);
			holder.tvTitle.setText(titleChild);
		}

		// titleMain can be null only when the lesson title is empty and item.title is null,
		// because the swap above copies item.title into it.
		if (titleMain == null) {
			holder.tvTitleChild.setVisibility(View.GONE);
		} else {
			holder.tvTitleChild.setVisibility(View.VISIBLE);
			holder.tvTitleChild.setText(titleMain);
		}

		// The description is HTML. Because both branches set the visibility, the result never
		// depends on what the view showed before.
		if (TextUtils.isEmpty(item.description)) {
			holder.tvDes.setVisibility(View.GONE);
		} else {
			holder.tvDes.setVisibility(View.VISIBLE);
			holder.tvDes.setText(Html.fromHtml(item.description));
		}

		// The content falls back in three steps: first the lesson's HTML content, then a formatted
		// string built from the child title, then a fixed label. Example: a lesson without content
		// and titleChild "Verbs" give bai_luyen_tap_voi_chu_de_ formatted with "Verbs".
		if (lesson != null && !TextUtils.isEmpty(lesson.content)) {
			holder.tvContent.setText(Html.fromHtml(lesson.content));
		} else if (!TextUtils.isEmpty(titleChild)) {
			holder.tvContent.setText(
					context.getString(R.string.bai_luyen_tap_voi_chu_de_,
							titleChild));
		} else {
			holder.tvContent.setText(R.string.bai_luyen_tap);
		}

		// The image is loaded only for a lesson with a non-empty image path; otherwise the icon is
		// hidden.
		if (lesson == null || TextUtils.isEmpty(lesson.getImagePath())) {
			holder.imvIcon.setVisibility(View.GONE);
		} else {
			holder.imvIcon.setVisibility(View.VISIBLE);
			MyApplication.getInstance().loadImage(lesson.getImagePath(),
					holder.imvIcon);
		}

		// luyen tap
		int tongCauHoi = item.countQuestions();
		// These two values are the numerator and denominator of the pass ratio below, and each is
		// also shown in its own formatted label.
		int diemHienTai = item.getProgress();

		holder.tvTongCau.setText(context.getString(R.string.tong_so_cau_hoi_,
				tongCauHoi));
		holder.tvDiemHienTai.setText(context.getString(
				R.string.diem_hien_tai_, diemHienTai));

		// The float casts keep the fraction. 9 of 10 gives 0.9 and passes. 8 of 10 gives 0.8f,
		// a little above the double 0.8, so it passes too, as 80% does in ActivityLuyenTap.
		float percent = (float) diemHienTai / (float) tongCauHoi;
		// A pass hides the tvNeedMoreForPass hint and colours the status blue; otherwise the
		// status turns red and the hint shows. Example: 7 of 10 gives 0.7, which is not above 0.8,
		// so the row shows as not passed.
		if (percent > 0.8) {
			holder.tvNeedMoreForPass.setVisibility(View.GONE);
			holder.tvStatus.setTextColor(Color.BLUE);
			holder.tvStatus.setText(R.string.daqua);
		} else {
			holder.tvStatus.setText(R.string.chua_dat_yeu_cau);
			holder.tvStatus.setTextColor(Color.RED);
			holder.tvNeedMoreForPass.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setup(Object holderData, ViewActionBinder binder) {
		ViewHolder holder = (ViewHolder) holderData;
		setupStartButton(holder, binder);
	}

	public void setupStartButton(ViewHolder holder, ViewActionBinder binder) {
		// handleAction starts the exercise only for this tag.
		binder.bind(holder.btnStart, ACTION_START);
	}

	/**
	 * Tag value that setupStartButton binds and handleAction matches.
	 */
	private static final int ACTION_START = 1;

	/**
	 * Any other tag does nothing. context must be an Activity, or the cast throws.
	 */
	public void handleAction(View parentView, PartDetail detail, int actionTag) {
		switch (actionTag) {
		case ACTION_START:
			ActivityLuyenTap.startWithPart((Activity) context, detail);
			break;
		}
	}

	@Override
	public void handleAction(View parentView, Object item, int actionTag) {
		handleAction(parentView, (PartDetail) item, actionTag);
	}
}
