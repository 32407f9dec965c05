/*
 * Lists a video lesson's sentences and can read them aloud in order. setAndLoadData fills an
 * adapter off the main thread, and the activity forwards list events to onEvent. The action button
 * toggles reading through a chain in playSentenceAfter and scrollAndPlay. Each finished sentence
 * advances currentPosition and schedules the next, until the position passes the last item and the
 * button is toggled off. The playing flag, currentPosition and the handler are shared along that
 * chain, and stopping clears the handler so no queued step runs.
 */
package english.study.ui.baihoc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;
import english.study.model.Sentence;
import english.study.rows.RowButton;
import english.study.rows.RowButtonBaiTap;
import english.study.rows.RowSentence;
import english.study.rows.RowTitle;
import english.study.rows.RowTvHuongDan;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.Logger;
import generalUtils.core.UiUtils;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.ListAdapterBase;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class VListSentence extends LinearLayout {
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.btnAction)
    FloatingActionButton btnAction;

    private BaiHocVideo video;
    /**
     * Null until the background load posts back; the activity checks it before reading
     * showExercises.
     */
    SentenceAdapter adapter;

    public VListSentence(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VListSentence(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.vlist_sentence, this);
        // Binding after inflation finds lv and btnAction inside the inflated layout.
        ButterKnife.inject(this);
    }

    /**
     * Loads on a new thread, then builds the adapter on the main handler. With sentences, the list
     * is the video, the practice row, then them, and the play button stays only if every sentence
     * has audio. Without them, title and description rows appear and the button is hidden.
     */
    public void setAndLoadData(final BaiHocVideo video) {
        this.video = video;
        new Thread(new Runnable() {
            // Filled on the worker thread and read only after the post to the main thread.
            ArrayList<Object> items;
            boolean hasAllAudio = true;

            @Override
            public void run() {
                video.loadSentences();
                items = new ArrayList<>();
                if (VListSentence.this.video.sentences != null && VListSentence.this.video.sentences.size() != 0) {
                    // hasAllAudio turns false at the first sentence with null audio.
                    for (Sentence s : VListSentence.this.video.sentences) {
                        if (s.audio == null) {
                            hasAllAudio = false;
                            break;
                        }
                    }
                    // The resulting order is video, practice item, then the sentences. With 3
                    // sentences there are 5 items, and the first sentence sits at position 2.
                    items.addAll(VListSentence.this.video.sentences);
                    items.add(0, VListSentence.this.video);
                    RowButtonBaiTap.LessonItem lessonItem = new RowButtonBaiTap.LessonItem();
                    lessonItem.video = VListSentence.this.video;
                    items.add(1, lessonItem);
                } else {
                    hasAllAudio = false;
                    if (!TextUtils.isEmpty(video.title))
                        items.add(video.getTitleHtml());
                    if (!TextUtils.isEmpty(video.description))
                        items.add(video.description);
                }
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!hasAllAudio)
                            btnAction.setVisibility(View.GONE);

                        // setAdapter and the visibility change must run on the main thread, hence
                        // the post.
                        adapter = new SentenceAdapter(VListSentence.this.getContext(), false, VListSentence.this.video.isFavorite(), VListSentence.this.video.sentences);
                        lv.setAdapter(adapter);
                        adapter.setItems(items);
                    }
                });
            }
        }).start();
    }

    /**
     * 13 toggles translations and 20 toggles exercises. 14 takes a Boolean, stores it as the
     * favourite flag and posts 15. 16 redraws when its data is a BaiHocVideo with this videoId
     * (a part download posts an Integer, which never matches).
     */
    public void onEvent(SentenceEvent sentenceEvent) {
        if (sentenceEvent.type == 13) {
            adapter.toggleTranslation();
        } else if (sentenceEvent.type == 20) {
            adapter.toggleExercises();
        } else if (sentenceEvent.type == 14) {
            boolean isFavorite = (boolean) sentenceEvent.data;
            video.setFavorite(isFavorite);
            EventBus.getDefault().post(new SentenceEvent(15, null));
        } else if (sentenceEvent.type == 16) {
            if (video.equals(sentenceEvent.data))
                adapter.notifyDataSetChanged();
        }

    }

    /**
     * Starting resets to position 2, the first sentence after the button rows, jumps to the top,
     * reads after 1200 ms and posts event 18. Stopping clears this view's pending reads and stops
     * audio.
     */
    @OnClick(R.id.btnAction)
    public void btnActionClick() {
        // Flips first so the branch below sees the new state; scrollAndPlay also calls this to
        // stop at the end.
        playing = !playing;
        if (playing) {
            btnAction.setImageResource(R.drawable.ic_pause);

            currentPosition = 2;
            lv.setSelection(0);

            playing = true;
            UiUtils.showToastResource(R.string.Reading);
            playSentenceAfter(1200);
            EventBus.getDefault().post(new SentenceEvent(18, null));
        } else {
            btnAction.setImageResource(R.drawable.ic_play);
            // Drops every pending step of the reading chain so none fires after stopping.
            handler.removeCallbacksAndMessages(null);
            AudioPlayer.stopPlayback(true);
        }
    }

    /**
     * Index of the row being read; reset to 2 on start and advanced by each completion.
     */
    private int currentPosition;
    /**
     * Created with the view, on the thread that builds it, and used both to delay each read and to
     * cancel them all.
     */
    private final Handler handler = new Handler();

    /**
     * Scrolls the row at position near the top, then after delay plays its sentence audio and
     * calls listener when done. Rows that are not sentences, or have not been drawn yet, call
     * listener at once so the chain skips them.
     */
    private void scrollAndPlay(final int position, final long delay, final MediaPlayer.OnCompletionListener listener) {
        if (!playing)
            return;

        // With 5 items, positions 2, 3 and 4 are read, and position 5 stops the reading.
        if (position >= adapter.getCount() && playing) {
            btnActionClick();
            return;
        }

        Logger.debug("smoothScrollToPosition: " + position);
        // Scrolls so the row sits 30 dp from the top, over 800 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            lv.smoothScrollToPositionFromTop(position, UiUtils.dpToPx(30.0F), 800);
        else {
            lv.setSelection(position);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cached view is whatever getView last returned for this position, or null if
                // it was never drawn.
                View itemView = adapter.getViewAt(position);
                RowSentence.ViewHolder holder;
                boolean ok = false;
                if (itemView != null) {
                    Object tag = itemView.getTag();
                    if (tag != null && tag instanceof RowSentence.ViewHolder) {
                        holder = (RowSentence.ViewHolder) tag;
                        ok = true;
                        // The same delay is also passed to the row's playback.
                        holder.playAudio(delay, listener);
                    }
                }
                if (!ok) {
                    listener.onCompletion(null);
                }
            }
        }, delay);
    }

    private void playSentenceAfter(final long delay) {
        // Each completion moves to the next position and reuses the same delay, 1200 ms when
        // started from the button.
        scrollAndPlay(currentPosition, delay, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPosition++;
                playSentenceAfter(delay);
            }
        });
    }

    /**
     * True between a start and a stop of the button; it is checked at each step so a stopped chain
     * ends.
     */
    private boolean playing = false;

    static class SentenceAdapter extends ListAdapterBase<Object> {

        /**
         * The activity reads showExercises to decide whether to close the speaking panel.
         */
        public boolean showTitle, expanded, showExercises;

        private RowSentence sentenceRow;
        private RowButton buttonRow;
        private RowButtonBaiTap exerciseRow;

        public SentenceAdapter(Context context, boolean expanded, boolean showTitle, ArrayList<Sentence> lst) {
            // The rows are kept as fields so the toggles can change their flags; they must exist
            // before createRows hands them out.
            sentenceRow = new RowSentence(context, 0, lst);
            buttonRow = new RowButton(context, 1);
            exerciseRow = new RowButtonBaiTap(context, 3);
            sentenceRow.showTranslation = expanded;
            this.expanded = expanded;
            this.showTitle = showTitle;
            init(context);
        }

        private void toggleTranslation() {
            expanded = !expanded;
            sentenceRow.showTranslation = expanded;
            buttonRow.showTranslation = expanded;
            notifyDataSetChanged();
        }

        public void toggleExercises() {
            showExercises = !showExercises;
            exerciseRow.speaking = showExercises;
            sentenceRow.showRecord = showExercises;
            // Assumes the adapter's context is ActivityBaiHocYoutube, and tells the button row
            // whether the video is hidden.
            buttonRow.videoHidden = ((ActivityBaiHocYoutube) getContext()).youTubePlayerView.getVisibility() == View.GONE;
            notifyDataSetChanged();
        }

        @Override
        public int getItemType(final Object item) {
            // Sentence gives 0, BaiHocVideo 1, Spanned 2, String 4, and anything else, such as the
            // practice item, 3. These match the ids given to the rows in createRows.
            return item instanceof Sentence ? 0 : item instanceof Spanned ? 2 : item instanceof String ? 4 : item instanceof BaiHocVideo ? 1 : 3;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            return new RecyclerRow[]{
                    sentenceRow,
                    buttonRow,
                    new RowTitle(context, 2, showTitle),
                    exerciseRow,
                    new RowTvHuongDan(context, 4),

            };
        }

        /**
         * Maps each position to the view last returned for it, so the reading chain can reach that
         * row's holder.
         */
        private SparseArray<View> viewCache = new SparseArray<>();

        public View getViewAt(int position) {
            return viewCache.get(position);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View itemView = super.getView(position, convertView, parent);
            viewCache.put(position, itemView);
            return itemView;
        }
    }
}
