/*
 * Fills the seven view fields of VKetQua by id and routes clicks on btnXemKetQua and btnClose to
 * the one onClick method. That method tells the two buttons apart by view id. reset clears the
 * field references only, leaving the click listeners attached to the views.
 */
package english.study.luyenTap.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VKetQua$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final VKetQua target, Object source)
    {
        target.tvTutoClicksubmit = (TextView) finder.findRequiredView(source, R.id.tvTutoClicksubmit, "field 'tvTutoClicksubmit'");
        target.imvStatusAnswer = (ImageView) finder.findRequiredView(source, R.id.imvStatusAnswer, "field 'imvStatusAnswer'");
        target.tvMessage = (TextView) finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
        target.layoutResult = (LinearLayout) finder.findRequiredView(source, R.id.layoutResult, "field 'layoutResult'");
        View view;
        // The same lookup supplies both the field and the view that receives the listener.
        view = finder.findRequiredView(source, R.id.btnXemKetQua, "field 'btnXemKetQua' and method 'onClick'");
        target.btnXemKetQua = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                // The clicked view is passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        target.tvNoAnserStatus = (TextView) finder.findRequiredView(source, R.id.tvNoAnserStatus, "field 'tvNoAnserStatus'");
        // btnClose shares onClick with btnXemKetQua.
        view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
        target.btnClose = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    public static void reset(VKetQua target)
    {
        // The listeners set in inject stay on the views after reset.
        target.tvTutoClicksubmit = null;
        target.imvStatusAnswer = null;
        target.tvMessage = null;
        target.layoutResult = null;
        target.btnXemKetQua = null;
        target.tvNoAnserStatus = null;
        target.btnClose = null;
    }
}
