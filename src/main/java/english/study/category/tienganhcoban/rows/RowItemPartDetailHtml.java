package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;

import generalUtils.ui.adapter.RowAdapter;

public class RowItemPartDetailHtml extends RowAdapter<ItemOfPartDetail, RowItemPartDetailHtml.ViewHolder> {

    public RowItemPartDetailHtml(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_part_detail_html, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View layout) {
        // WebView settings are applied once per holder, so bindView only has to load new content.
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.webContent.getSettings().setUseWideViewPort(false);
        viewHolder.webContent.getSettings().setLoadWithOverviewMode(true);
        viewHolder.webContent.getSettings().setBuiltInZoomControls(false);
        viewHolder.webContent.getSettings().setSupportZoom(false);
        // Base font size for pages that set none. Zoom is disabled just above, so this is the size
        // readers get.
        viewHolder.webContent.getSettings().setDefaultFontSize(13);
        viewHolder.webContent.getSettings().setAppCacheEnabled(true);
        viewHolder.webContent.getSettings().setDefaultTextEncodingName("utf-8");
        return viewHolder;
    }

    @Override
    public void bindView(ItemOfPartDetail item, ViewHolder holder, int position) {
        // Loaded with a base URL, so the HTML is taken as it is and a "#" or "%" in it is not read
        // as part of a data URL.
        holder.webContent.loadDataWithBaseURL(null, item.getContent(), "text/html", "utf-8", null);
    }

    static class ViewHolder {

        @InjectView(R.id.webContent)
        WebView webContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
