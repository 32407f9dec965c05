/*
 * Fills the four TextView fields of a RowParagraphWithNhanXet.ViewHolder by looking up their ids
 * in the source view, and clears them again.
 */
package english.study.luyenTap.utils;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowParagraphWithNhanXet$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final RowParagraphWithNhanXet.ViewHolder target, Object source)
    {
        // findRequiredView fails with the quoted field name in its message when an id is absent
        // from the row layout.
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.btnXemNhanXet = (TextView) finder.findRequiredView(source, R.id.btnXemNhanXet, "field 'btnXemNhanXet'");
        target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvNhanXet = (TextView) finder.findRequiredView(source, R.id.tvNhanXet, "field 'tvNhanXet'");
    }

    public static void reset(RowParagraphWithNhanXet.ViewHolder target)
    {
        // Only the holder's references are dropped; the views themselves are untouched.
        target.tvTitle = null;
        target.btnXemNhanXet = null;
        target.tvContent = null;
        target.tvNhanXet = null;
    }
}
