/*
 * Shows VKetQua.Score items as VKetQua result views in a RowAdapter list. Each view gets the
 * shared ResultListener when it is created, and binding shows the item's score on it.
 */
package english.study.luyenTap.question.fillContent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import english.study.luyenTap.utils.VKetQua;
import generalUtils.ui.adapter.RowAdapter;

public class KetQuaAdapter extends RowAdapter<VKetQua.Score, KetQuaAdapter.KetQuaViewHolder>{

	private final VKetQua.ResultListener listener;

	public KetQuaAdapter(Context context, int rowId, VKetQua.ResultListener listener){
		super(context, rowId);
		this.listener = listener;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent){
		VKetQua ketQua = new VKetQua(context);
		ketQua.setResultListener(listener);
		return ketQua;
	}

	@Override
	protected KetQuaViewHolder createViewHolder(View rowView){
		return new KetQuaViewHolder(rowView);
	}

	@Override
	public void bindView(VKetQua.Score item, KetQuaViewHolder holder, int position)
	{
		// A score whose total is 0 leaves the view as created, with its hint and submit button.
		// showResult divides correct by total.
		if(item.total != 0)
			holder.resultView.showResult(item);
	}

	static class KetQuaViewHolder{
		VKetQua resultView;

		KetQuaViewHolder(View rowView){
			this.resultView = (VKetQua) rowView;
		}
	}
}
