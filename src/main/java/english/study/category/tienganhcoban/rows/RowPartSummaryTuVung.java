/*
 * Binds the heading row of a vocabulary part, which shows only a title and the show/hide button;
 * the button's label and visibility come from RowPartSummary.bindShowHide. setup binds two actions
 * on the same row, and handleAction tells them apart by id. Id 1 toggles the part's hidden flag,
 * and any other id posts an event of type 26.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartSumary;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

/**
 * The heading of a vocabulary part: its title, show/hide of the words (posts 22) and the word
 * review (posts 26).
 */
public class RowPartSummaryTuVung extends RowAdapter<PartSumary, RowPartSummaryTuVung.ViewHolder> {

    public RowPartSummaryTuVung(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_part_summary_tu_vung, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(PartSumary item, ViewHolder holder, int position) {
        // Unlike the general summary row, this row shows no content text or picture.
        holder.tvTitle.setText(Html.fromHtml(item.title == null ? "" : item.title));
        RowPartSummary.bindShowHide(item, holder.btnShowHide);
    }

    @Override
    public void setup(ViewHolder holder, ViewActionBinder binder) {
        binder.bind(holder.btnShowHide, 1);
        binder.bind(holder.btnOnTu, 2);
    }

    @Override
    public void handleAction(View view, PartSumary item, int actionId) {
        // Any id other than 1 is treated as the review button: setup binds only ids 1 and 2, so
        // that id belongs to btnOnTu. The review event carries no data.
        if (actionId == 1) {
            RowPartSummary.toggleHidden(item);
        } else {
            EventBus.getDefault().post(new SentenceEvent(26, null));
        }
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView btnShowHide;
        TextView btnOnTu;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            btnShowHide = (TextView) view.findViewById(R.id.btnShowHide);
            btnOnTu = (TextView) view.findViewById(R.id.btnOnTu);
        }
    }
}
