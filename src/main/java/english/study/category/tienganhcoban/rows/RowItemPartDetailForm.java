/*
 * Shows a grouped part-detail item as a set of VItemPartDetail views, one for each child in the
 * item's groupChildren, rebuilt from scratch on every bind.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.views.VItemPartDetail;

import generalUtils.ui.adapter.RowAdapter;

public class RowItemPartDetailForm extends RowAdapter<ItemOfPartDetail, RowItemPartDetailForm.ViewHolder>{

  public RowItemPartDetailForm(Context context, int rowId) {
    super(context, rowId);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_item_part_detail_form, parent, false);
  }

  @Override
  public ViewHolder createViewHolder(View layout) {
    return new ViewHolder(layout);
  }

  @Override
  public void bindView(ItemOfPartDetail item, ViewHolder holder, int position) {
    // Clearing first keeps a holder that is bound again from showing the previous item's children,
    // so 3 children always give exactly 3 sub-views.
    holder.layoutContent.removeAllViews();
    for (ItemOfPartDetail child : item.groupChildren) {
      // Each child view is added to the layout before setData fills it. A new view is made for
      // each child on every bind, and an empty groupChildren leaves the layout empty.
      VItemPartDetail vItemPartDetail = new VItemPartDetail(context);
      holder.layoutContent.addView(vItemPartDetail);
      vItemPartDetail.setData(child);
    }
  }

  public static class ViewHolder {

    @InjectView(R.id.layoutContent)
    LinearLayout layoutContent;

    ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
