/*
 * Hosts one fragment in a screen with its own toolbar and an optional banner ad area. Callers open
 * it through openContainer or openContainerWithCode, which pack the title, fragment class, ad flag
 * and optional argument bundle into Intent extras. onCreate reads them back, creates the fragment
 * with its no-argument constructor, places it in layoutContent, and shows a banner in layoutAds
 * only when the flag is set. The banner's calls follow the activity through onResume, onPause and
 * onDestroy, and activity results go to the fragment.
 */
package generalUtils.ui.containers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.ui.GeneralActionBarActivity;

public class ActivityContainerList extends GeneralActionBarActivity {
    @SuppressWarnings("rawtypes")
    private Fragment fragment;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.layoutAds)
    FrameLayout layoutAds;

    /**
     * Copied from the IS_SHOW_ADS extra in onCreate, and false when that extra is absent.
     */
    private boolean showAds;
    /**
     * Open container.
     */
    public static void openContainer(Activity activity, Bundle arguments,
                                     Class<?> clazz, String customizedName, boolean showAds) {
        // Code 0 makes openContainerWithCode call startActivity, so no result comes back.
        openContainerWithCode(activity, arguments, clazz, customizedName, 0, showAds);
    }

    /**
     * Open container.
     */
    public static void openContainerWithCode(Activity activity, Bundle arguments,
                                             Class<?> clazz, String customizedName, int code, boolean showAds) {
        Intent intent = new Intent(activity, ActivityContainerList.class);
        intent.putExtra("TITLE", customizedName);
        intent.putExtra("CLAZZ", clazz);
        intent.putExtra("IS_SHOW_ADS", showAds);

        if (arguments != null) {
            intent.putExtra("DATA", arguments);
        }

        // Only a positive code asks for a result, and 0 or a negative code starts the activity
        // without one; for example, code 5 leads to startActivityForResult(intent, 5).
        if (code > 0) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(intent);
        }
        // The slide_in_left and no_anim pair here is matched by the no_anim and slide_out_right
        // pair in finish.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_list);
        // Injection must come before setSupportActionBar, which needs the toolbar field filled.
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = getIntent().getStringExtra("TITLE");
        showAds = getIntent().getBooleanExtra("IS_SHOW_ADS", false);
        getSupportActionBar().setTitle(title);

        Class<?> clazz = (Class<?>) getIntent().getExtras().get("CLAZZ");

        try {
            fragment = (Fragment) clazz.newInstance();
            // attach fragment with arguments
            Bundle argument = getIntent().getBundleExtra("DATA");
            if (argument != null) {
                fragment.setArguments(argument);
            }

            // set fragment to layout
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.layoutContent, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showAds) {
            BannerAdsManager.showBanner(this, layoutAds);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, acts like the back key.
            case android.R.id.home:
                onBackPressed();
                success = true;
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is taken to be the first child of layoutAds; getChildAt returns null when no
        // banner was added.
        BannerAdsManager.resumeAd(layoutAds.getChildAt(0));
    }

    @Override
    protected void onPause() {
        BannerAdsManager.pauseAd(layoutAds.getChildAt(0));
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BannerAdsManager.destroyAd(layoutAds.getChildAt(0));
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }
}
