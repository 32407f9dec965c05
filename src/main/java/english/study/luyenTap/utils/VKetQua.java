/*
 * Shows a quiz result panel. Before submission it shows a hint and a button; the first press
 * fetches the score from the ResultListener and shows it, and later presses call onRetry.
 * showResult also marks the panel as submitted, so a panel filled by KetQuaAdapter treats its
 * button as retry straight away. The close button finishes the hosting Activity. Score carries the
 * correct and total counts.
 */
package english.study.luyenTap.utils;

import android.app.Activity;
import android.content.Context;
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
import english.study.model.ModelBase;

public class VKetQua extends LinearLayout {
	
	/**
	 * 0 until a result is shown, then 1. Nothing here sets it back to 0.
	 */
	public int submitted = 0;
	
	private ResultListener listener;

	@InjectView(R.id.tvTutoClicksubmit) TextView tvTutoClicksubmit;
	@InjectView(R.id.imvStatusAnswer) ImageView imvStatusAnswer;
	@InjectView(R.id.tvMessage)    TextView tvMessage;
	@InjectView(R.id.layoutResult) LinearLayout layoutResult;
	@InjectView(R.id.btnXemKetQua) public TextView btnXemKetQua;
	@InjectView(R.id.tvNoAnserStatus) TextView tvNoAnserStatus;
	@InjectView(R.id.btnClose) public TextView btnClose;

	public VKetQua(Context context)
	{
		super(context);
		initView(context, null);
	}

	public VKetQua(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs)
	{
		LayoutInflater.from(context).inflate(R.layout.v_ket_qua, this);
		ButterKnife.inject(this);
	}
	
	@OnClick({R.id.btnClose, R.id.btnXemKetQua})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btnClose:
			((Activity) getContext()).finish();
			break;

		case R.id.btnXemKetQua:
			if(submitted == 0){
				submitted = 1;
				// The score comes from the listener at click time, so setResultListener must be
				// called before this button is pressed.
				showResult(listener.getScore());
			}else{
				listener.onRetry();
			}
			break;
		}
	}

	public void setResultListener(ResultListener listener){
		this.listener = listener;
	}

	/**
	 * Sets submitted itself, so every caller leaves the button in retry mode.
	 */
	public void showResult(Score scores){
		submitted = 1;
		layoutResult.setVisibility(VISIBLE);
		tvTutoClicksubmit.setVisibility(GONE);
		btnXemKetQua.setText(R.string.Xem_dap_an);

		// For example, 7 correct out of 10 shows "7/10".
		tvNoAnserStatus.setText(String.format("%d/%d", scores.correct, scores.total));

		// 7/10 gives 0.7, shown as good. 9/10 gives 0.9, shown as perfect. 5/10 gives 0.5, shown
		// as poor. Exactly 0.6 and exactly 0.8 both count as good.
		float ratio = scores.correct / (float)scores.total;
		if(ratio < 0.6){
			imvStatusAnswer.setImageResource(R.drawable.status_poor);
			tvMessage.setText(R.string.try_more_result_msg);
		}else{
			imvStatusAnswer.setImageResource(R.drawable.status_good);
			if (ratio > 0.8) {
				tvMessage.setText(R.string.perfect_result_msg);
			} else {
				tvMessage.setText(R.string.good_result_msg);
			}
		}
	}

	public interface ResultListener{

		Score getScore();

		void onRetry();

	}
	
	/**
	 * Plain holder for a correct count and a total, read by showResult and supplied by
	 * ResultListener.getScore.
	 */
	public static class Score extends ModelBase{
		public int correct;
		public int total;
		
		public Score(int correct, int total){
			this.correct = correct;
			this.total = total;
		}
	}
}
