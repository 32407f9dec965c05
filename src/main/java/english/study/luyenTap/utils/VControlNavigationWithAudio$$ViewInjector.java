/*
 * Fills the nine view fields of VControlNavigationWithAudio by id and wires the play, previous and
 * next buttons to the target's click methods. A single lookup per button serves both its field and
 * its listener. reset nulls the fields only. The click listeners stay on the views and keep a
 * reference to the target.
 */
package english.study.luyenTap.utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VControlNavigationWithAudio$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final VControlNavigationWithAudio target, Object source)
    {
        target.tvCurrentTime = (TextView) finder.findRequiredView(source, R.id.tvCurrentTime, "field 'tvCurrentTime'");
        target.tvTotalTime = (TextView) finder.findRequiredView(source, R.id.tvTotalTime, "field 'tvTotalTime'");
        target.seekBar = (SeekBar) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
        target.layoutSeek = (RelativeLayout) finder.findRequiredView(source, R.id.layoutSeek, "field 'layoutSeek'");
        View view;
        // The description names both the field and the method, so a missing btnPlay reports both
        // in the failure message.
        view = finder.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlayClick'");
        target.btnPlay = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                // btnPlayClick takes no argument, so the clicked view p0 is dropped.
                target.btnPlayClick();
            }
        });
        target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.layoutPlayButton = (FrameLayout) finder.findRequiredView(source, R.id.layoutPlayButton, "field 'layoutPlayButton'");
        view = finder.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'btnPrevClick'");
        target.btnPrev = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                // The clicked view is passed through to btnPrevClick, which forwards it to the
                // NavigationListener.
                target.btnPrevClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextClick'");
        target.btnNext = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                // The same pattern as btnPrev: the view goes on to the listener's btnNextClick.
                target.btnNextClick(p0);
            }
        });
    }

    public static void reset(VControlNavigationWithAudio target)
    {
        // Listeners set in inject are not removed here.
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.seekBar = null;
        target.layoutSeek = null;
        target.btnPlay = null;
        target.progressBar = null;
        target.layoutPlayButton = null;
        target.btnPrev = null;
        target.btnNext = null;
    }
}
