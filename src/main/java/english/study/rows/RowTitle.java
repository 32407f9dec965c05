package english.study.rows;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

/**
 * Title row that shows a Spanned item.
 */
public class RowTitle extends RowAdapter<Spanned, RowTitle.ViewHolder> {

	/**
	 * Whether the lesson is a favourite; the star shows it and a tap on the title toggles it.
	 */
	private boolean favorite;

	public RowTitle(Context context, int settingId, boolean favorite) {
		super(context, settingId);
		this.favorite = favorite;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.row_title, parent, false);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindView(Spanned item, ViewHolder viewHolder, int position) {
		// A Spanned is set as it is, so its styling stays.
		viewHolder.tvTitle.setText(item);
		viewHolder.imvFavorite.setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}

    /**
     * Action 1 toggles the favourite star and posts 14 with the new state.
     */
    @Override
    public void handleAction(View view, Spanned item, int position) {
        favorite = !favorite;
        ((ImageView) view.findViewById(R.id.imvFavorite)).setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        EventBus.getDefault().post(new SentenceEvent(14, favorite));
    }
    @Override
	public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        // The whole title layout is bound as action 1.
        actionBinder.bind(viewHolder.layoutRootTitle, 1);
	}

	static class ViewHolder {
		@InjectView(R.id.tvTitle)
		TextView tvTitle;

		@InjectView(R.id.imvFavorite)
		ImageView imvFavorite;

        @InjectView(R.id.layoutRootTitle)
        LinearLayout layoutRootTitle;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
