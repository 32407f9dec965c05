/*
 * Shows a result screen for a set of questions. start packs a PartDetail and the question list
 * into the Intent, and onCreate reads them back, totals the counts over all questions, and fills
 * the title, answered, correct and state texts. The list shows one row per question through
 * QuestionListAdapter and RowDialogQuestion. Picking a row ends the screen with that row's index
 * as the result code, while back or close end it with -1.
 */
package english.study.luyenTap.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.model.questions.BaseQuestion;

import generalUtils.ui.GeneralActivity;
import generalUtils.ui.adapter.ListAdapterBase;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class DialogListQuestion extends GeneralActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_answer)
    TextView tvAnswer;
    @InjectView(R.id.tv_correct)
    TextView tvCorrect;
    @InjectView(R.id.tv_state)
    TextView tvState;

    @InjectView(R.id.lv)
    ListView lv;

    /**
     * Read once in onCreate from the Intent and may be null; in that case the title and state keep
     * their layout text.
     */
    private PartDetail detail;
    /**
     * Sum of getTotalCount over all questions. onCreate fills it before the summaries are built,
     * and getAnsweredSummary uses it as the denominator.
     */
    private int total = 0;
    private ArrayList<BaseQuestion> questions;

    /**
     * The keys DATA and DATA1 must match the ones read in onCreate. requestCode returns to the
     * caller together with the picked index.
     */
    public static void start(Activity context, PartDetail detail, ArrayList<BaseQuestion> questions,
                             int requestCode) {
        Intent intent = new Intent(context, DialogListQuestion.class);
        intent.putExtra("DATA", detail);
        intent.putParcelableArrayListExtra("DATA1", questions);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_question);
        ButterKnife.inject(this);

        detail = getIntent().getParcelableExtra("DATA");
        // The list is required, because the loop below dereferences it. Opening this screen
        // without DATA1 fails here, while an empty list only gives a total of 0.
        questions = getIntent().getParcelableArrayListExtra("DATA1");

        // Must run before the two summary texts are set, since getAnsweredSummary reads total.
        for (BaseQuestion question : questions) {
            total = total + question.getTotalCount();
        }

        tvAnswer.setText(getString(R.string.cau_da_traloi) + " " + getAnsweredSummary());
        tvCorrect.setText(getString(R.string.cau_traloidung) + " " + getCorrectCount());

        if (detail != null) {
            tvTitle.setText(detail.title);

            if (detail.isDone()) {
                tvState.setText(getString(R.string.trangthai) + " " + getString(R.string.daqua));
            } else {
                tvState.setText(getString(R.string.trangthai) + " " + getString(R.string.chuaqua));
            }
        }

        setupList();
    }

    private void setupList() {
        QuestionListAdapter adapter = new QuestionListAdapter(this);
        lv.setAdapter(adapter);
        adapter.setItems(questions);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the clicked question's index is handed back as the result code
                setResult(position);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // -1 is never a list position, so the caller can tell a close apart from a pick of any
        // row.
        setResult(-1);
        finish();
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClick() {
        onBackPressed();
    }

    /**
     * Adds getAnsweredCount over all questions. For example, total counts 3 and 2 with answered
     * counts 1 and 2 give "3/5", and an empty list gives "0/0".
     */
    private String getAnsweredSummary() {
        int totalAns = 0;
        for (BaseQuestion question : questions) {
            totalAns = totalAns + question.getAnsweredCount();
        }

        return totalAns + "/" + total;
    }


    /**
     * Sum of getCorrectCount over all questions, returned as text; zero questions give "0".
     */
    private String getCorrectCount() {
        int count = 0;
        for (BaseQuestion question : questions) {
            count = count + question.getCorrectCount();
        }

        return count + "";
    }

    /**
     * Single-type adapter that renders every question with RowDialogQuestion.
     */
    public static class QuestionListAdapter extends ListAdapterBase<BaseQuestion> {
        public QuestionListAdapter(Context context) {
            super(context);
        }

        /**
         * Every item uses view type 0, the type of the only row built in createRows. A new row
         * type needs both changed together.
         */
        @Override
        public int getItemType(BaseQuestion item) {
            return 0;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            return new RecyclerRow<?, ?>[]{
                    new RowDialogQuestion(context, 0),
            };
        }
    }
}
