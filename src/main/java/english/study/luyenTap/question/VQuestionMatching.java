/*
 * Shows a two-column matching question with one item view per left and right entry, which the user
 * pairs by tapping one item in each column. A completed pair moves the right item into the left
 * column directly beneath its partner and links the two through their pairedChild fields. A
 * replaced partner is unlinked, and a displaced right item is appended back to the right column.
 * Scoring walks the left items, compares each with its partner's data index, marks both, saves the
 * score on the question model and reports it to the callback. Taps are ignored once the result
 * view's submitted counter is non-zero.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;
import english.study.luyenTap.utils.VQuestionMatchingChild;
import english.study.model.questions.QuestionMatching;

import java.util.ArrayList;

public class VQuestionMatching extends BaseQuestionView implements VKetQua.ResultListener {
    @InjectView(R.id.tvHuongDan)
    TextView tvHuongDan;

    @InjectView(R.id.tvContent)
    TextView tvContent;

    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;

    @InjectView(R.id.vKetQua)
    VKetQua vKetQua;

    @InjectView(R.id.layoutContentQuesRight)
    LinearLayout layoutContentQuesRight;

    @InjectView(R.id.layoutContentQuesLeft)
    LinearLayout layoutContentQuesLeft;

    @InjectView(R.id.tvExplanation)
    TextView tvExplanation;

    /**
     * Left items in creation order. getScore walks this list, so scoring does not depend on where
     * items currently sit on screen. onRetry uses the right list.
     */
    ArrayList<VQuestionMatchingChild> leftChildren = new ArrayList<>();
    ArrayList<VQuestionMatchingChild> rightChildren = new ArrayList<>();
    private QuestionMatching question;
    /**
     * Pending tap in each column. A pair is made only once both are set, after which both go back
     * to null.
     */
    VQuestionMatchingChild selectedLeft, selectedRight;
    /**
     * Shared by every item and built in initView, so it already exists when setData creates the
     * items that receive it.
     */
    private View.OnClickListener childClickListener;

    public VQuestionMatching(Context context) {
        super(context);
    }

    public VQuestionMatching(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionMatching(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Inflate before inject, since the bindings look up the ids among this view's newly added
        // children.
        inflate(context, R.layout.v_question_matching, this);
        ButterKnife.inject(this);
        tvHuongDan.setText(R.string.huong_dan_matching);
        vKetQua.setResultListener(this);
        initClickListener();
    }

    /**
     * Binds a model and a callback. The explanation stays hidden until getScore shows it. For a
     * question already submitted, the result view is restored from the stored score and total
     * count instead of being recomputed.
     */
    public void setData(QuestionMatching question, QuestionCallback callback) {
        this.question = question;
        this.resultListener = callback;
        if (TextUtils.isEmpty(question.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml(question.content));
        }
        tvExplanation.setVisibility(View.GONE);
        populateChildren(true);

        if (question.submitted) {
            vKetQua.showResult(new VKetQua.Score(question.score, question.getTotalCount()));
        }
    }

    private void initClickListener() {
        childClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No pairing changes once a result has been shown.
                if (vKetQua.submitted != 0) return;
                VQuestionMatchingChild child = (VQuestionMatchingChild) view;
                // The tapped item is marked selected. A different item already selected in the
                // same column is unmarked and replaced, so each column holds at most one pending
                // selection.
                child.setSelected(true);
                if (child.isLeftColumn) {
                    if (selectedLeft != null && selectedLeft != view) {
                        selectedLeft.setSelected(false);
                    }
                    selectedLeft = child;
                } else {
                    if (selectedRight != null && selectedRight != view) {
                        selectedRight.setSelected(false);
                    }
                    selectedRight = child;
                }
                // Wait for the tap in the other column.
                if (selectedRight == null || selectedLeft == null) {
                    return;
                }

                selectedRight.setSelected(false);
                selectedLeft.setSelected(false);
                // Position of the left item, not counting the selected right item if it already sits above it
                int index = -1;
                // Example: the left column holds [L0, R2, L1, L2] and L2 and R2 are selected. R2
                // is counted at i=1, so index = 3 - 1 = 2. After R2 is removed the column is [L0,
                // L1, L2], and inserting at index + 1 = 3 puts R2 right under L2.
                int removedCount = 0;
                for (int i = 0; i < layoutContentQuesLeft.getChildCount(); i++) {
                    View itemView = layoutContentQuesLeft.getChildAt(i);
                    if (selectedRight == itemView) {
                        removedCount++;
                    }
                    if (selectedLeft == itemView) {
                        index = i - removedCount;
                        break;
                    }
                }

                // Hủy kết nối hiện tai
                if (selectedLeft.pairedChild != null) {
                    ((ViewGroup) selectedLeft.pairedChild.getParent()).removeView(selectedLeft.pairedChild);
                    // The left item's old partner goes to the end of the right column, not back to
                    // its former position.
                    layoutContentQuesRight.addView(selectedLeft.pairedChild);
                    selectedLeft.pairedChild.pairedChild = null;
                    selectedLeft.pairedChild = null;
                }

                // The right item's old left partner keeps its place and only loses its link. The
                // right item itself is moved next.
                if (selectedRight.pairedChild != null) {
                    selectedRight.pairedChild.pairedChild = null;
                    selectedRight.pairedChild = null;
                }

                ((ViewGroup) selectedRight.getParent()).removeView(selectedRight);
                selectedLeft.pairedChild = selectedRight;
                selectedRight.pairedChild = selectedLeft;
                // index + 1 places the right item directly below its new partner, whichever column
                // it came from.
                layoutContentQuesLeft.addView(selectedRight, index + 1);
                // Clearing both selections makes the next tap start a new pair.
                selectedRight = null;
                selectedLeft = null;
            }
        };
    }

    /**
     * Builds one item per left entry and one per right entry, appending each to its column. The
     * second loop is bounded by the left list's size, so rightChilds must hold at least that many
     * entries.
     */
    private void populateChildren(boolean buoc1) {
        Context context = getContext();
        leftChildren.clear();
        for (int i = 0; i < question.leftChilds.size(); i++) {
            leftChildren.add(createChild(context, question.leftChilds.get(i), layoutContentQuesLeft, true));
        }

        for (int i = 0; i < question.leftChilds.size(); i++) {
            rightChildren.add(createChild(context, question.rightChilds.get(i), layoutContentQuesRight, false));
        }
    }

    /**
     * The item is added to its column before setData and gets the shared listener. Its column flag
     * decides which pending selection a tap fills.
     */
    private VQuestionMatchingChild createChild(Context context, QuestionMatching.QuestionMatchingChild data, LinearLayout parent, boolean isLeftColumn) {
        VQuestionMatchingChild child = new VQuestionMatchingChild(context);
        parent.addView(child);
        child.setData(data, isLeftColumn);
        child.setOnClickListener(childClickListener);
        return child;
    }

    /**
     * An unpaired left item counts as wrong, and only it is marked. A paired one is right when
     * both entries share the same data index. Example: four left items, three paired with matching
     * indexes and one unpaired, give Score(3, 4). The submitted flag and the score are saved on
     * the model so that setData can restore the result later.
     */
    @Override
    public VKetQua.Score getScore() {
        int correctCount = 0;
        for (VQuestionMatchingChild leftChild : leftChildren) {
            VQuestionMatchingChild rightChild = leftChild.pairedChild;
            boolean correct = rightChild == null ? false : leftChild.data.index == rightChild.data.index;
            if (correct) correctCount++;
            leftChild.setAnswer(correct);
            if (rightChild != null)
                rightChild.setAnswer(correct);
        }
        question.submitted = true;
        question.score = correctCount;
        VKetQua.Score result = new VKetQua.Score(correctCount, leftChildren.size());
        // The callback receives the same score object that is returned.
        resultListener.onResult(result);

        // The explanation appears only after scoring, and only when the model has expand text.
        if (TextUtils.isEmpty(question.expand)) {
            tvExplanation.setVisibility(View.GONE);
        } else {
            tvExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(Html.fromHtml(question.expand));
        }
        return result;
    }

    /**
     * Only right-column items are asked to show the answer. Left items and the current pairings
     * stay as they are.
     */
    @Override
    public void onRetry() {
        for (VQuestionMatchingChild child : rightChildren) {
            child.setShowDapAn();
        }
    }
}
