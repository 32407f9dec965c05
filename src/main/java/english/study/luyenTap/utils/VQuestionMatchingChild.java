/*
 * Shows one card in a two-column matching question. setData fixes the card's column and fills an
 * optional image, optional HTML text and an index badge. setSelected recolours the card according
 * to its column. setAnswer colours the text and badge by correctness and stores the result, and
 * setShowDapAn applies the stored result again and reveals the index. This class never reads or
 * writes pairedChild itself.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.questions.QuestionMatching;

import generalUtils.ui.MyApplication;

public class VQuestionMatchingChild extends LinearLayout {

    @InjectView(R.id.imvIconChild)
    ImageView imvIconChild;
    @InjectView(R.id.tvQuestionChild)
    TextView tvQuestionChild;
    @InjectView(R.id.layoutBg)
    LinearLayout layoutBg;
    @InjectView(R.id.tvIndex)
    TextView tvIndex;
    @InjectView(R.id.layoutRootChild)
    View layoutRootChild;

    /**
     * Fixed by setData and read by setSelected and setAnswer, so setData must run first for the
     * right column colours to be used.
     */
    public boolean isLeftColumn;
    /**
     * Stored by setAnswer for setShowDapAn. It stays false until setAnswer runs, so calling
     * setShowDapAn earlier paints the wrong-answer colours.
     */
    private boolean isCorrect;
    public QuestionMatching.QuestionMatchingChild data;

    public VQuestionMatchingChild pairedChild;

    public VQuestionMatchingChild(Context context) {
        super(context);
        initView(context, null);
    }

    public VQuestionMatchingChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_matching_child, this);
        ButterKnife.inject(this);
    }

    public void setData(QuestionMatching.QuestionMatchingChild data, boolean leftColumn) {
        this.data = data;
        this.isLeftColumn = leftColumn;

        int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        // Right-column cards get the light blue background and padding on the left, right and
        // bottom. Left-column cards get padding on the left, top and right.
        if (!leftColumn) {
            layoutBg.setBackgroundColor(getResources().getColor(R.color.blue_light));
            layoutRootChild.setPadding(padding, 0, padding, padding);
        } else {
            layoutRootChild.setPadding(padding, padding, padding, 0);
        }


        // A null or empty image path hides the icon; otherwise the image is loaded through the app
        // instance's shared loader.
        if (TextUtils.isEmpty(data.getImagePath())) {
            imvIconChild.setVisibility(GONE);
        } else {
            imvIconChild.setVisibility(VISIBLE);
            MyApplication.getInstance().loadImage(data.getImagePath(), imvIconChild);
        }


        // The text is parsed as HTML, so markup in data.question is rendered; empty or null text
        // hides the view.
        if (TextUtils.isEmpty(data.question)) {
            tvQuestionChild.setVisibility(GONE);

        } else {
            tvQuestionChild.setVisibility(VISIBLE);
            tvQuestionChild.setText(Html.fromHtml(data.question));
        }

        // Right-column cards move the index to the bottom, drop the background's top margin, and
        // hide the index until setShowDapAn shows it. The casts need tvIndex and layoutBg to have
        // FrameLayout layout params.
        if (!leftColumn) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvIndex.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            tvIndex.requestLayout();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutBg.getLayoutParams();
            layoutParams.topMargin = 0;

            tvIndex.setVisibility(GONE);
        }

        tvIndex.setText(data.index + "");
    }

    /**
     * The colour follows the column. A left card is yellow_bold when selected and yellow when not;
     * a right card is blue_header when selected and blue_light when not. Each call sets the
     * background, so the latest call wins.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            if (isLeftColumn)
                layoutBg.setBackgroundColor(getResources().getColor(R.color.yellow_bold));
            else
                layoutBg.setBackgroundColor(getResources().getColor(R.color.blue_header));
        } else {
            if (isLeftColumn)
                layoutBg.setBackgroundColor(getResources().getColor(R.color.yellow));
            else
                layoutBg.setBackgroundColor(getResources().getColor(R.color.blue_light));
        }

        super.setSelected(selected);
    }

    public void setAnswer(boolean isCorrect) {
        this.isCorrect = isCorrect;

        if (isCorrect) {
            tvQuestionChild.setTextColor(Color.BLUE);
            tvIndex.setBackgroundResource(R.drawable.circle_blue);
        } else {
            tvQuestionChild.setTextColor(Color.RED);
            tvIndex.setBackgroundResource(R.drawable.circle_red);
        }

        // Right-column cards always end with the light blue circle, replacing the correctness
        // badge set just above, so only their text colour shows the result.
        if (!isLeftColumn) {
            tvIndex.setBackgroundResource(R.drawable.circle_blue_light);
        }
    }

    /**
     * Applies the stored result again and makes the index visible. This matters for right-column
     * cards, whose index setData hid.
     */
    public void setShowDapAn() {
        setAnswer(isCorrect);
        tvIndex.setVisibility(VISIBLE);
    }
}
