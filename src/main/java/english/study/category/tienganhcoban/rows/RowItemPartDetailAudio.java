/*
 * Shows one part-detail item as a row holding a single audio player, set to the item's audio
 * resource.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.utils.MediaUtils;
import english.study.views.VPlayAudio;

import generalUtils.ui.adapter.RowAdapter;

public class RowItemPartDetailAudio extends RowAdapter<ItemOfPartDetail, RowItemPartDetailAudio.ViewHolder>{

    public RowItemPartDetailAudio(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_item_part_detail_audio, parent, false);
    }

    @Override
    public ViewHolder createViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    public void bindView(ItemOfPartDetail item, ViewHolder holder, int position) {
        // The flag is set on every bind, before setPlayAudio, so it holds whatever state the
        // holder had before. The item's audio field is resolved through MediaUtils.getResourceUrl
        // before it reaches the player.
        holder.vPlayAudio.keepPlayerOnDetach = true;
        holder.vPlayAudio.setPlayAudio(MediaUtils.getResourceUrl(item.audio), false);
    }

    /**
     * Holds the single player view, which ButterKnife.inject fills in the constructor.
     */
    public static class ViewHolder {

        @InjectView(R.id.vPlayAudio)
        VPlayAudio vPlayAudio;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
