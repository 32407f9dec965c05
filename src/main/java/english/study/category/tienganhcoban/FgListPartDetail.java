/*
 * Shows the rows of one part file, named by a root path and a child id, as loaded by
 * PartListLoader with hidden content kept collapsed. The two values travel as "ID" and "ID1"
 * arguments from start to onInit, which must run before any load. After each load, and after each
 * part refresh from the base class, updateProgress recounts the score on a worker thread and posts
 * a change event on the main thread. Event 26 reloads the file with hidden items included, to
 * collect vocabulary for review.
 */
package english.study.category.tienganhcoban;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.parts.PartListLoader;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.commons.ActivityContainerWithLuyenNoiControl;
import english.study.luyenTap.utils.ScoreStore;
import english.study.model.ModelBase;
import english.study.model.VocabularyObj;
import english.study.model.questions.GroupQuestion;
import english.study.tuVung.ontu.ActivityOnTu;

import generalUtils.core.Logger;
import generalUtils.core.UiUtils;
import generalUtils.events.SentenceEvent;
import generalUtils.tasks.BackgroundCallback;
import generalUtils.tasks.BackgroundTask;
import generalUtils.tasks.TaskStatus;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

public class FgListPartDetail extends FgListPartDetailBase {
    private int childId;
    private String pathRoot;

    /**
     * The bundle keys here must match those read in onInit.
     */
    public static void start(Activity activity, String pathRoot, int childId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", pathRoot);
        bundle.putInt("ID1", childId);
        Logger.debug(String.format("bhPathRoot = %s, childId = %s", pathRoot, childId));
        ActivityContainerWithLuyenNoiControl.startFragmentContainer(activity, bundle, FgListPartDetail.class, title);
    }

    @Override
    protected void onInit() {
        super.onInit();
        this.pathRoot = getArguments().getString("ID");
        this.childId = getArguments().getInt("ID1");
        // The screen rotates with the device.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    protected void onDataLoaded() {
        updateProgress();
    }

    @Override
    protected void updateProgress() {
        // A plain thread reads the adapter's rows; only the event post goes back to the main
        // thread, through the app handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int totalScore = ScoreStore.getTotalScore(FgListPartDetail.this.pathRoot, FgListPartDetail.this.childId);
                // A stored total of 0 is taken to mean no total exists yet, so one is built by
                // summing each part's question count.
                boolean countTotal = totalScore == 0;
                int progress = 0;
                for (int position = 0; position < FgListPartDetail.this.adapter.getItemCount(); position++) {
                    ModelBase modelBase = FgListPartDetail.this.adapter.getItem(position);
                    if (modelBase instanceof PartDetail) {
                        PartDetail partDetail = (PartDetail) modelBase;
                        if (countTotal) {
                            totalScore += partDetail.countQuestions();
                        }
                        progress += partDetail.getProgress();
                    }
                }
                // Worked case: a stored total of 0 and parts with 3 and 2 questions and progress 1
                // and 0 give total 5 and progress 1; with no questions and no progress, both
                // become 1, so the part counts as done.
                if (totalScore == 0 && progress == 0) {
                    progress = 1;
                    totalScore = 1;
                }
                boolean saved = ScoreStore.trySaveScore(FgListPartDetail.this.pathRoot, FgListPartDetail.this.childId, progress);
                boolean notify = true;
                // The first count always notifies; later counts notify only when trySaveScore
                // returns true.
                if (countTotal) {
                    ScoreStore.setTotalScore(FgListPartDetail.this.pathRoot, FgListPartDetail.this.childId, totalScore);
                } else {
                    notify = saved;
                }
                if (notify) {
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Event type 24 carries the child id of this part.
                            EventBus.getDefault().post(new SentenceEvent(24, FgListPartDetail.this.childId));
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onEvent(SentenceEvent sentenceEvent) {
        super.onEvent(sentenceEvent);
        // Type 26 is handled after the base class has handled the same event.
        if (sentenceEvent.type == 26) {
            new BackgroundTask(getActivity(), new BackgroundCallback() {
                ArrayList<ModelBase> items;
                ArrayList<VocabularyObj> vocabularies;

                @Override
                public boolean doInBackground(BackgroundTask backgroundTask) throws Exception {
                    // includeHidden is true, so vocabulary under collapsed summaries is also
                    // collected; the file is read off the main thread.
                    this.items = PartListLoader.loadPartItems(FgListPartDetail.this.pathRoot, FgListPartDetail.this.childId, true);
                    this.vocabularies = new ArrayList<>();
                    for (ModelBase modelBase : this.items) {
                        if (modelBase instanceof VocabularyObj) {
                            VocabularyObj vocabularyObj = (VocabularyObj) modelBase;
                            // Only entries with both a word and a meaning are kept for review.
                            if (!(TextUtils.isEmpty(vocabularyObj.word) || TextUtils.isEmpty(vocabularyObj.meaning))) {
                                this.vocabularies.add(vocabularyObj);
                            }
                        }
                    }
                    return true;
                }

                @Override
                public void onFinished(boolean success, TaskStatus taskStatus) throws Exception {
                    // With no usable entries, a toast is shown instead of opening the review
                    // screen.
                    if (this.vocabularies == null || this.vocabularies.size() <= 0) {
                        UiUtils.showToast(FgListPartDetail.this.getString(R.string.nhom_tu_don_gian));
                    } else {
                        ActivityOnTu.start(FgListPartDetail.this.getActivity(), this.vocabularies);
                    }
                }
            }, true).start(TaskStatus.START);
        }
    }

    @Override
    public ArrayList<ModelBase> getItems() {
        // The normal list keeps hidden summaries collapsed. The group question is for the
        // download only: it has no row here.
        ArrayList<ModelBase> items = PartListLoader.loadPartItems(this.pathRoot, this.childId, false);
        // The iterator's remove lets rows be dropped during the walk without skipping the next
        // one.
        for (Iterator<ModelBase> it = items.iterator(); it.hasNext(); ) {
            if (it.next() instanceof GroupQuestion) {
                it.remove();
            }
        }
        return items;
    }
}
