/*
 * Binds FgAdsAndShareRequire's share button from its layout and sends clicks to btnShareClick.
 * findRequiredView gets the description string to use in its error if the view is missing. reset
 * clears the field once the view is torn down.
 */
package generalUtils.ads.myMarketing;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class FgAdsAndShareRequire$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FgAdsAndShareRequire target, Object source) {
        View view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClick'");
        target.btnShare = (ImageButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.btnShareClick();
            }
        });
    }

    public static void reset(FgAdsAndShareRequire target) {
        target.btnShare = null;
    }
}
