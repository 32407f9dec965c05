/*
 * Presents a word-ordering question: the correct sentence is split on spaces, shuffled and shown
 * as tiles in a bank, with one empty drop slot per word in a destination area. A tap moves a tile
 * from the bank into the first empty slot, or from a slot back to the end of the bank. A long
 * press starts a drag that onDrag completes. moveWordToSlot and returnWordToBank restyle each tile
 * for where it lands. getUserAnswer reads the slots in order into a lowercase sentence that the
 * question model checks, and the "xepchu" type shows uppercase tiles plus a live preview of that
 * text.
 */
package english.study.luyenTap.question;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;
import english.study.model.questions.QuestionSentenceReorder;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VQuestionSentenceReorder extends BaseQuestionView implements View.OnClickListener, View.OnDragListener, View.OnLongClickListener, VKetQua.ResultListener {
    @InjectView(R.id.layoutVocasBegin)
    FlowLayout layoutVocasBegin;

    @InjectView(R.id.layoutVocasDes)
    FlowLayout layoutVocasDes;
    private QuestionSentenceReorder question;
    /**
     * Pixel paddings read once in initView and reused for every tile, so they are loaded before
     * populateWords runs.
     */
    private int smallSpacing, tinySpacing;

    @InjectView(R.id.vKetQua)
    VKetQua vKetQua;

    @InjectView(R.id.tvHuongDan)
    TextView tvHuongDan;

    @InjectView(R.id.imvPlayAudioQues)
    ImageView imvPlayAudioQues;

    @InjectView(R.id.tvDapAn)
    TextView tvDapAn;

    @InjectView(R.id.imvQuesIcon)
    ImageView imvQuesIcon;

    @InjectView(R.id.tvUserAnswer)
    TextView tvUserAnswer;

    /**
     * Minimum slot width in dp, chosen per question type in setData before any slot is created.
     */
    private int minWordWidth;
    /**
     * Slots in creation order, which is also their order in the destination layout. A tap fills
     * the first empty one.
     */
    private ArrayList<FrameLayout> answerSlots = new ArrayList<>();

    public VQuestionSentenceReorder(Context context) {
        super(context);
    }

    public VQuestionSentenceReorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionSentenceReorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.v_question_sentence_reorder, this);
        ButterKnife.inject(this);
        tinySpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        smallSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        tvHuongDan.setText(R.string.huong_dan_sentence_reorder);
        vKetQua.btnClose.setVisibility(View.GONE);
        vKetQua.setResultListener(this);
        // Only the bank gets a drag listener here. Each slot registers its own when it is created.
        layoutVocasBegin.setOnDragListener(this);
    }

    public void setData(QuestionSentenceReorder question, QuestionCallback callback) {
        this.question = question;
        this.resultListener = callback;
        // Example: a "sentence_reorder" question gets 60 dp slots and any other type gets 30 dp.
        // This must come before populateWords, which sizes the slots from this value.
        if (question.questionType.equals("sentence_reorder")) {
            minWordWidth = 60;
        } else {
            minWordWidth = 30;
        }
        populateWords(true);
        // Audio starts automatically only when populateWords has made the play button visible,
        // which happens when the question has audio. performClick runs the listener bound to that
        // button.
        if (imvPlayAudioQues.getVisibility() == View.VISIBLE) {
            imvPlayAudioQues.performClick();
        }
    }

    private void populateWords(boolean prepare) {
        Context context = getContext();
        // Splits on single spaces. Arrays.asList wraps the array, so the shuffle reorders the
        // words in place and the bank receives them in random order, while all slots look alike.
        String[] split = question.correctText.split(" ");
        List<String> wordList = Arrays.asList(split);
        Collections.shuffle(wordList);
        answerSlots.clear();
        // Uppercase tiles do not affect checking, because getUserAnswer lowercases the assembled
        // text.
        boolean xepChu = question.questionType.equals("xepchu");
        for (String word : wordList) {
            if (xepChu)
                createWordView(context, word.toUpperCase(), layoutVocasBegin);
            else
                createWordView(context, word, layoutVocasBegin);
            // Exactly one slot per word, so a complete answer fills every slot.
            answerSlots.add(createDropSlot(context, layoutVocasDes));
        }

        tvDapAn.setText(question.getDisplayText());
        if (TextUtils.isEmpty(question.image)) {
            imvQuesIcon.setVisibility(View.GONE);
        } else {
            imvQuesIcon.setVisibility(View.VISIBLE);
            MyApplication.getInstance().loadImage(question.getImagePath(), imvQuesIcon);
        }
        if (TextUtils.isEmpty(question.audio)) {
            imvPlayAudioQues.setVisibility(View.GONE);
        } else {
            imvPlayAudioQues.setVisibility(View.VISIBLE);
        }

        // A submitted question counts as a single item: 1/1 when the model marks it correct,
        // otherwise 0/1, and the correct text is revealed.
        if (question.submitted) {
            tvDapAn.setVisibility(View.VISIBLE);
            VKetQua.Score score;
            if (question.correct) {
                score = new VKetQua.Score(1, 1);
            } else {
                score = new VKetQua.Score(0, 1);
            }
            vKetQua.showResult(score);
        } else {
            tvDapAn.setVisibility(View.GONE);
        }
        // The preview shows whatever the slots hold at this point.
        if (question.questionType.equals("xepchu")) {
            tvUserAnswer.setText(getUserAnswer());
            tvUserAnswer.setVisibility(View.VISIBLE);
        } else {
            tvUserAnswer.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.imvPlayAudioQues)
    void clickImvPlayAudioQues() {
        AudioPlayer.play(question.getAudio(), null, imvPlayAudioQues);
    }

    /**
     * The whole sentence is worth one point. The callback gets null rather than the score. For
     * "xepchu" it also gets question.correct, read after checkAnswer has run.
     */
    @Override
    public VKetQua.Score getScore() {
        String answer = getUserAnswer();
        VKetQua.Score result = question.checkAnswer(answer) ? new VKetQua.Score(1, 1) : new VKetQua.Score(0, 1);
        resultListener.onResult(null);
        if (question.questionType.equals("xepchu"))
            resultListener.onCorrectnessChanged(question.correct);
        return result;
    }

    /**
     * Each slot holds at most one tile, a FrameLayout whose first child is the TextView, and empty
     * slots are skipped. Example: slots holding "I", nothing and "Am" build " I Am", which trims
     * and lowercases to "i am". The single replace pass turns each pair of spaces into one.
     */
    private String getUserAnswer() {
        StringBuilder userAnswer = new StringBuilder("");
        for (int i = 0; i < layoutVocasDes.getChildCount(); i++) {
            ViewGroup slot = (ViewGroup) layoutVocasDes.getChildAt(i);
            if (slot.getChildCount() > 0) {
                String word = ((TextView) ((FrameLayout) slot.getChildAt(0)).getChildAt(0)).getText().toString();
                userAnswer.append(" ").append(word);
            }
        }
        return userAnswer.toString().trim().replace("  ", " ").toLowerCase();
    }

    /**
     * Retry only reveals the correct text. The tiles stay where they are.
     */
    @Override
    public void onRetry() {
        tvDapAn.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the field of the same name and is the layout the slot joins. Each slot
     * is at least minWordWidth by 30 dp, has tiny spacing on all sides and listens for drops
     * itself.
     */
    private FrameLayout createDropSlot(Context context, FlowLayout layoutVocasDes) {
        int spacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        FrameLayout child = new FrameLayout(context);
        child.setMinimumWidth(UiUtils.dpToPx(minWordWidth));
        child.setMinimumHeight(UiUtils.dpToPx(30));
        child.setBackgroundResource(R.drawable.header_blue_corner_bg_dot_line);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = spacing;
        params.bottomMargin = spacing;
        params.topMargin = spacing;
        params.rightMargin = spacing;
        child.setOnDragListener(this);
        layoutVocasDes.addView(child, params);
        return child;
    }

    /**
     * Listeners go on the wrapping FrameLayout, so onClick, onLongClick and the drag's local state
     * all receive the frame. Later code reads the word from the frame's first child.
     */
    private void createWordView(Context context, String word, FlowLayout parent) {
        TextView child = new TextView(context);
        child.setText(word);
        child.setPadding(smallSpacing, tinySpacing, smallSpacing, tinySpacing);
        child.setBackgroundResource(R.drawable.bg_yellow_corner);
        child.setTextColor(Color.WHITE);
        child.setTypeface(Typeface.DEFAULT_BOLD);
        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(tinySpacing, tinySpacing, tinySpacing, tinySpacing);
        frameLayout.addView(child);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(frameLayout, params);
        frameLayout.setOnLongClickListener(this);
        frameLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (question.submitted) {
            UiUtils.showToastResource(R.string.ban_da_tra_loi_cau_hoi_nay);
            return;
        }
        ViewParent parent = view.getParent();
        // A tile in the bank goes to the first empty slot. When every slot is full, the loop finds
        // none and the tile stays in the bank.
        if (parent == layoutVocasBegin) {
            for (FrameLayout slot : answerSlots) {
                if (slot.getChildCount() == 0) {
                    ((ViewGroup) parent).removeView(view);
                    moveWordToSlot(view, slot);
                    break;
                }
            }
        } else {
            ((ViewGroup) parent).removeView(view);
            // Otherwise the tile sits in a slot and returns to the end of the bank, which frees
            // that slot.
            returnWordToBank(view);
        }

        // Only the "xepchu" preview needs refreshing after a move.
        if (question.questionType.equals("xepchu")) {
            tvUserAnswer.setText(getUserAnswer());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Once the question is submitted, the long press is not consumed and no drag starts.
        if (question.submitted) {
            UiUtils.showToastResource(R.string.ban_da_tra_loi_cau_hoi_nay);
            return false;
        } else {
            // The clip data is empty. The dragged tile travels as the drag's local state, which
            // onDrag reads.
            ClipData data = ClipData.newPlainText("", "");
            DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);
            // The original is hidden during the drag and shown again on drop or when the drag
            // ends.
            v.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Returning true for every event keeps the bank and each slot receiving events for the whole
     * drag, including the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        //handle the dragged view being dropped over a target view
        switch (event.getAction()) {
            // A drop on a slot places the tile there, sending a word already in it back to the
            // bank. A drop on the bank returns it to the end.
            case DragEvent.ACTION_DROP:
                //stop displaying the view where it was before it was dragged
                v.setSelected(false);
                View dragged = (View) event.getLocalState();
                ViewGroup oldParent = (ViewGroup) dragged.getParent();
                // The tile must be detached first, because a view that still has a parent cannot
                // be added to another.
                oldParent.removeView(dragged);
                if (v instanceof FrameLayout) {
                    FrameLayout view = (FrameLayout) v;
                    // An occupied slot swaps: its current tile goes back to the bank, so the slot
                    // still holds only one tile.
                    if (view.getChildCount() > 0) {
                        View occupant = view.getChildAt(0);
                        view.removeView(occupant);
                        returnWordToBank(occupant);
                    }
                    moveWordToSlot(dragged, view);
                } else {
                    returnWordToBank(dragged);
                }
                dragged.setVisibility(View.VISIBLE);
                break;
            // Shows the tile again even when it was dropped outside any listening view.
            case DragEvent.ACTION_DRAG_ENDED:
                ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                break;
            // Marks the target while the drag is over it, and the exit case unmarks it.
            case DragEvent.ACTION_DRAG_ENTERED:
                v.setSelected(true);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                v.setSelected(false);
                break;
        }
        return true;
    }

    /**
     * The caller must have detached the tile first. Padding and the tile background are removed
     * and the text turns black, so the word sits centered inside the slot's own frame.
     */
    private void moveWordToSlot(View dragged, FrameLayout view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dragged.setPadding(0, 0, 0, 0);
        TextView tv = (TextView) ((ViewGroup) dragged).getChildAt(0);
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setTextColor(Color.BLACK);
        view.addView(dragged, params);
    }

    /**
     * Restores the bank styling from createWordView and appends the tile at the end, so a returned
     * word loses its original bank position. The caller must have detached it first.
     */
    private void returnWordToBank(View dragged) {
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        dragged.setPadding(tinySpacing, tinySpacing, tinySpacing, tinySpacing);
        TextView tv = (TextView) ((ViewGroup) dragged).getChildAt(0);
        tv.setBackgroundResource(R.drawable.bg_yellow_corner);
        tv.setTextColor(Color.WHITE);
        layoutVocasBegin.addView(dragged, params);
    }
}
