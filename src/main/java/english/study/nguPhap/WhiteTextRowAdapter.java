/*
 * A string list adapter whose items all use row type 0, drawn by RowTvWhiteText. getItemType and
 * the single entry in createRows must agree on that index.
 */
package english.study.nguPhap;

import android.content.Context;

import english.study.rows.RowTvWhiteText;

import generalUtils.ui.adapter.ListAdapterBase;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

class WhiteTextRowAdapter extends ListAdapterBase<String> {

    public WhiteTextRowAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(String item) {
        return 0;
    }

    @Override
    protected RecyclerRow<?, ?>[] createRows() {
        Context context = getContext();
        // The index of a row in this array is the type that getItemType returns, so the only entry
        // sits at 0.
        return new RecyclerRow[] {
                new RowTvWhiteText(context, 0)
        };
    }

}
