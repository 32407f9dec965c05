/*
 * Shows an exercise as a menu row with its text, an optional icon and a separator line. bindView
 * picks the icon source in a fixed order: first a remote image named by hint, then a drawable
 * resource held in score, otherwise no icon. The separator is hidden for answered exercises.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.ExerciseItem;
import english.study.utils.MediaUtils;

import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.RowAdapter;

public class RowMenuItem extends RowAdapter<ExerciseItem, RowMenuItem.ViewHolder> {

    public RowMenuItem(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_menu_item, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ExerciseItem exerciseItem, ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(exerciseItem.content);

        if (exerciseItem.hint != null) {
            // The URL is the server base returned by MediaUtils, then the hint, then .png. A hint
            // of "a", for example, gives a URL ending in "a.png".
            String url = MediaUtils.server("http://203.0.113.10/icon/") + exerciseItem.hint + ".png";
            viewHolder.imvIcon.setVisibility(View.VISIBLE);
            MyApplication.getInstance().loadImage(url, viewHolder.imvIcon);
        } else if (exerciseItem.score != 0) {
            viewHolder.imvIcon.setVisibility(View.VISIBLE);
            // score is used here as a drawable resource id. 0 means no icon, and any other value
            // must name a drawable.
            viewHolder.imvIcon.setImageResource(exerciseItem.score);
        } else {
            // Set on every bind, so a recycled row does not keep an old icon. GONE also removes
            // the icon from layout.
            viewHolder.imvIcon.setVisibility(View.GONE);
        }

        // Visibility is set in both branches, so a recycled row does not keep the previous item's
        // separator.
        if (exerciseItem.answered) {
            viewHolder.vSeparate.setVisibility(View.GONE);
        } else
            viewHolder.vSeparate.setVisibility(View.VISIBLE);
    }

    protected static class ViewHolder {
        @InjectView(R.id.imvIcon) ImageView imvIcon;
        @InjectView(R.id.tvName) TextView tvName;
        @InjectView(R.id.vSeparate) View vSeparate;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
