/*
 * Binds a lesson part's summary row: the title and content are rendered from HTML, the picture is
 * loaded through the app's image loader, and the show/hide button follows the part's hidden flag.
 * A click on that button is bound as action 1 in setup and arrives in handleAction, which flips
 * the flag through toggleHidden and posts an event of type 22. bindShowHide and toggleHidden are
 * package-level statics so that the vocabulary heading row can reuse the same button logic.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartSumary;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

/**
 * The summary heading a part: title, content and picture, and the show/hide button when the part
 * has one. Show/hide stores the flag and posts 22 so the list reloads.
 */
public class RowPartSummary extends RowAdapter<PartSumary, RowPartSummary.ViewHolder> {

    public RowPartSummary(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_part_summary, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(PartSumary item, ViewHolder holder, int position) {
        // A null title or content becomes an empty string before HTML parsing.
        holder.tvTitle.setText(Html.fromHtml(item.title == null ? "" : item.title));
        // TextUtils.isEmpty is true for both null and empty content, so a part without content
        // takes no space.
        holder.tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(Html.fromHtml(item.content == null ? "" : item.content));
        // Rows are recycled, so both branches set the visibility; without the GONE branch a
        // recycled view could keep the previous part's picture visible.
        if (item.getImagePath() == null) {
            holder.imvIcon.setVisibility(View.GONE);
        } else {
            holder.imvIcon.setVisibility(View.VISIBLE);
            MyApplication.getImageLoader().displayImage(item.getImagePath(), holder.imvIcon);
        }
        bindShowHide(item, holder.btnShowHide);
    }

    static void bindShowHide(PartSumary item, TextView btnShowHide) {
        // The button stays GONE unless the part asks for it, and its label offers the opposite of
        // the current state: a hidden part shows the show_content text.
        btnShowHide.setVisibility(item.showHideButton ? View.VISIBLE : View.GONE);
        btnShowHide.setText(item.isHidden() ? R.string.show_content : R.string.hide_content);
    }

    @Override
    public void setup(ViewHolder holder, ViewActionBinder binder) {
        // Action id 1 is the only one this row binds, so handleAction does not look at actionId.
        binder.bind(holder.btnShowHide, 1);
    }

    @Override
    public void handleAction(View view, PartSumary item, int actionId) {
        toggleHidden(item);
    }

    static void toggleHidden(PartSumary item) {
        // The flag is changed on the item itself before the event is posted, so anything that
        // redraws on event 22 reads the new value.
        item.setHidden(!item.isHidden());
        EventBus.getDefault().post(new SentenceEvent(22, null));
    }

    /**
     * Holds the four views looked up once for each inflated row.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView imvIcon;
        TextView btnShowHide;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            imvIcon = (ImageView) view.findViewById(R.id.imvIcon);
            btnShowHide = (TextView) view.findViewById(R.id.btnShowHide);
        }
    }
}
