/*
 * Fills ListViewLoad's listView, progressBar and tvEmpty fields through ButterKnife's Finder. It
 * looks each one up by its id in source, and findRequiredView fails if any is missing. reset sets
 * all three fields back to null.
 */
package generalUtils.ui.customViews;

import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ListViewLoad$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ListViewLoad target, Object source)
    {
        target.listView = (ListView)finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.progressBar = (ProgressBar)finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.tvEmpty = (TextView)finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    }

    public static void reset(ListViewLoad target)
    {
        target.listView = null;
        target.progressBar = null;
        target.tvEmpty = null;
    }
}
