/*
 * Base screen for a part's rows: a recycler list whose adapter maps each row object to one of 15
 * row types and lays them on a grid of 2 columns, or 3 on tablets. Every row spans the full width
 * except image-only vocabulary, which fills one cell. The fragment joins the EventBus in onInit
 * and leaves it in onDestroyView. Event 22 reloads the data, and event 23 refreshes one row; when
 * that row is a part, the subclass's updateProgress also runs.
 */
package english.study.category.tienganhcoban;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import de.greenrobot.event.EventBus;

import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.category.tienganhcoban.rows.RowItemPartDetailAudio;
import english.study.category.tienganhcoban.rows.RowItemPartDetailForm;
import english.study.category.tienganhcoban.rows.RowItemPartDetailHtml;
import english.study.category.tienganhcoban.rows.RowItemPartDetailReading;
import english.study.category.tienganhcoban.rows.RowItemPartDetailText;
import english.study.category.tienganhcoban.rows.RowPartDetailBaiTap;
import english.study.category.tienganhcoban.rows.RowPartDetailBaiTapWriting;
import english.study.category.tienganhcoban.rows.RowPartDetailHideContent;
import english.study.category.tienganhcoban.rows.RowPartDetailVideo;
import english.study.category.tienganhcoban.rows.RowPartSummary;
import english.study.category.tienganhcoban.rows.RowPartSummaryTuVung;
import english.study.luyenTap.SkillType;
import english.study.luyenTap.utils.RowParagraphWithNhanXet;
import english.study.model.ModelBase;
import english.study.model.Sentence;
import english.study.model.VocabularyObj;
import english.study.rows.RowSentence;
import english.study.rows.RowVoca;
import english.study.rows.RowVocaImage;

import generalUtils.events.SentenceEvent;
import generalUtils.settings.AppSettings;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public abstract class FgListPartDetailBase extends FgBaseRecyclerLoadBg<ModelBase> {

    private static class PartDetailAdapter extends BaseRecyclerAdapter<ModelBase> {
        public PartDetailAdapter(Context context) {
            this.enabled = true;
            init(context);
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            // The sentence row, view type 9, is built separately so that recording and translation
            // can be switched on.
            RowSentence rowSentence = new RowSentence(getContext(), 9, new ArrayList<>());
            rowSentence.showRecord = true;
            rowSentence.showTranslation = true;
            Context context = getContext();
            // Each row's second argument is the view type that getItemViewType returns, so the two
            // must stay in step. Type 1 is also the fallback.
            return new RecyclerRow[]{new RowPartSummary(context, 0), new RowPartDetailVideo(context, 2), new RowPartDetailBaiTap(context, 1), new RowVoca(getContext(), 3, true), new RowItemPartDetailReading(context, 4), new RowPartDetailBaiTapWriting(context, 5), new RowItemPartDetailHtml(context, 6), new RowItemPartDetailForm(context, 7), new RowItemPartDetailAudio(context, 8), rowSentence, new RowParagraphWithNhanXet(context, 10), new RowItemPartDetailText(context, 11), new RowPartDetailHideContent(context, 12), new RowVocaImage(context, 13), new RowPartSummaryTuVung(context, 14)};
        }

        @Override
        public int getItemViewType(ModelBase modelBase) {
            // Summaries flagged by the vocabulary loader use type 14; all others use type 0.
            if (modelBase instanceof PartSumary) {
                if (((PartSumary) modelBase).flagged) {
                    return 14;
                }
                return 0;
            }
            if (modelBase instanceof PartDetail) {
                PartDetail partDetail = (PartDetail) modelBase;
                // A hidden part uses type 12 whatever its type string.
                if (partDetail.hidden) {
                    return 12;
                }
                // The type must be non-null here; parts coming from PartListLoader have null
                // replaced by "".
                switch (partDetail.type) {
                    case "video":
                        return 2;
                    case "writing":
                        return 5;
                    case "paragraph":
                        // Matches the single-paragraph test in PartListLoader.addSentences, so
                        // those parts use type 10; other paragraph parts fall through to type 1.
                        if (partDetail.items.size() == 1 && partDetail.items.get(0).paragraph != null) {
                            return 10;
                        }
                        break;
                    default:
                        break;
                }
            }
            if (modelBase instanceof VocabularyObj) {
                // Image-only vocabulary uses tile row 13; all other vocabulary uses row 3.
                return ((VocabularyObj) modelBase).hasImageOnly() ? 13 : 3;
            }
            if (modelBase instanceof Sentence) {
                return 9;
            }
            if (modelBase instanceof ItemOfPartDetail) {
                // Item types map in two steps, from type string to index i and from index to view
                // type: "html" and "writing" give 6, "form" 7, "audio" 8 and "text" 11; a null
                // type is treated as "".
                int i = -1;
                String itemType = ((ItemOfPartDetail) modelBase).type;
                switch (itemType == null ? "" : itemType) {
                    case "form":
                        i = 2;
                        break;
                    case "html":
                        i = 0;
                        break;
                    case "text":
                        i = 4;
                        break;
                    case "audio":
                        i = 3;
                        break;
                    case "writing":
                        i = 1;
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                    case 1:
                        return 6;
                    case 2:
                        return 7;
                    case 3:
                        return 8;
                    case 4:
                        return 11;
                    default:
                        // Items typed SkillType.skill, such as images split out of html, and items
                        // of any other type use the reading row (content, image and audio).
                        return 4;
                }
            }
            // Anything unmatched, such as PartDetail of other types, uses view type 1.
            return 1;
        }

        /**
         * Only image-only vocabulary takes a single grid cell; every other row takes the full
         * width.
         */
        public boolean isFullSpan(int position) {
            ModelBase modelBase = getItem(position);
            if (!(modelBase instanceof VocabularyObj)) {
                return true;
            }
            return !((VocabularyObj) modelBase).hasImageOnly();
        }
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    /**
     * Only types 22 and 23 are handled; all others are ignored.
     */
    public void onEvent(SentenceEvent sentenceEvent) {
        switch (sentenceEvent.type) {
            case 22:
                reloadData();
                return;
            case 23:
                // A PartDetail payload refreshes the first row equal to it and then recomputes
                // progress; any other payload must be an Integer position, or the cast throws.
                if (sentenceEvent.data instanceof PartDetail) {
                    PartDetail partDetail = (PartDetail) sentenceEvent.data;
                    for (int i = 0; i < this.adapter.getItemCount(); i++) {
                        if (partDetail.equals(this.adapter.getItem(i))) {
                            this.adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    updateProgress();
                    return;
                }
                this.adapter.notifyItemChanged(((Integer) sentenceEvent.data).intValue());
                return;
            default:
                return;
        }
    }

    @Override
    public BaseRecyclerAdapter<ModelBase> createAdapter() {
        this.recyclerView.setHasFixedSize(true);
        int spanCount = 2;
        if (AppSettings.isTablet(getActivity())) {
            spanCount = 3;
        }
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns, image-only vocabulary takes 1 span so three tiles share a line,
                // while any other row takes all 3.
                return ((PartDetailAdapter) FgListPartDetailBase.this.adapter).isFullSpan(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        return new PartDetailAdapter(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, pairing with the registration in onInit, so no
        // further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Called after a part row is refreshed by event 23; FgListPartDetail recomputes and saves
     * progress here.
     */
    protected abstract void updateProgress();
}
