/*
 * Draws NgheSentence items, each in one TextView created in code. Title items show their before
 * text in bold orange, and lines without a hidden word show before as is. Sentences with a hidden
 * word are built as HTML and passed through Html.fromHtml; showAnswer and the user's answer decide
 * how the blank looks.
 */
package english.study.luyenNghe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import english.ngu.phap.practivce.R;

import generalUtils.core.UiUtils;
import generalUtils.ui.adapter.RowAdapter;

public class NgheTextRow extends RowAdapter {
	public boolean showAnswer;

	@Override public void bindView(Object item, Object holder, int position) {
		bindText((NgheSentence) item, (TextHolder) holder, position);
	}

	@Override protected Object createViewHolder(View itemView) {
		return newHolder(itemView);
	}

	public NgheTextRow(Context context, int viewType,
			boolean showAnswer) {
		super(context, viewType);
		this.showAnswer = showAnswer;
	}

	@Override protected View createView(LayoutInflater inflater, ViewGroup parent) {
		TextView textView = new TextView(context);
		int dp = UiUtils.dpToPx(4.0F);
		textView.setPadding(dp, dp, dp, dp);
		textView.setBackgroundResource(R.drawable.menu_list_select);
		textView.setTextSize(16);
		return textView;
	}

	protected TextHolder newHolder(View itemView) {
		TextHolder holder = new TextHolder();
		holder.textView = (TextView) itemView;
		return holder;
	}

	/**
	 * Typeface and color are set on every bind because recycled TextViews can move between title
	 * and normal items.
	 */
	public void bindText(NgheSentence item, TextHolder holder, int position) {
		TextView text = holder.textView;
		if (item.title) {
			text.setText(item.before);
			text.setTypeface(Typeface.DEFAULT_BOLD);
			text.setTextColor(Color.parseColor("#ff6600"));
		} else {
			text.setTypeface(Typeface.DEFAULT);
			text.setTextColor(Color.BLACK);
			if (item.answer == null) {
				text.setText(item.before);
			} else {
				String textValue;
				// In answer mode, a correct answer shows in blue, and a wrong one is underlined in
				// red with the right word after it in orange. An unanswered blank shows the right
				// word in orange. Before answers are revealed, a typed answer shows in orange and
				// an empty blank shows as dots.
				if (showAnswer) {
					if (item.userAnswer != null) {
						if (item.isCorrect()) {
							textValue = item.before + " <font color=\"#0000FF\">"
									+ item.answer + "</font> " + item.after;
						} else {
							textValue = item.before + " <font color=\"#FF0000\">" + "<u>"
									+ item.userAnswer + "</u>" + "</font>" + "<font color=\"#FF8000\"> (" + item.answer
									+ ")</font> " + item.after;
						}
					} else {
						textValue = item.before + " <font color=\"#FF8000\">"
								+ item.answer + "</font> " + item.after;
					}
				} else {
					if (item.userAnswer != null) {
						textValue = item.before + " <font color=\"#FF8000\">" + item.userAnswer
								+ "</font> " + item.after;
					} else {
						textValue = item.before + " ..... " + item.after;
					}
				}
				text.setText(Html.fromHtml(textValue));
			}
		}
	}

	static class TextHolder {
		TextView textView;
	}
}
