/*
 * Hosts the home screen with a drawer, a toolbar and a banner ad area. onCreateContent inflates
 * and binds the layout, sets up the helpers, then starts AppInitializer, whose callback shows the
 * lesson list fragment and notifies the shared lifecycle helper. The isResumed and pendingReplace
 * flags tie that callback to the activity lifecycle, so a result that arrives while paused is held
 * until onResume. The banner in layoutAds is paused, resumed and destroyed along with the
 * activity, and back first closes the drawer before the exit flow runs.
 */
package english.study.mainOtherApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.ui.baihoc.FgListBaiHocFull;
import english.study.ui.home.AppInitializer;

import generalUtils.core.FacebookHelper;
import generalUtils.core.ResultCallback;
import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.ads.myMarketing.ExitAdsManager;
import generalUtils.ads.nativeads.DialogConfirmExit;
import generalUtils.ui.GeneralMenuActionbar;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

public class ActivityCoban1Menu extends GeneralMenuActionbar {
    /**
     * Stays true until the end of the first onStart, so the rate dialog is skipped on the first
     * start and offered only on later ones.
     */
    private boolean firstStart = true;

    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.layoutAds)
    FrameLayout layoutAds;


    /**
     * Created in onCreateContent and given the resume, pause, destroy and activity-result calls
     * below.
     */
    private FacebookHelper lifecycleHelper;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        // Must come after setContentView, since the views are looked up in the inflated layout;
        // setupToolbar then needs toolbar to be set.
        ButterKnife.inject(this);
        setupToolbar(toolbar);

        lifecycleHelper = new FacebookHelper();
        lifecycleHelper.init(this, savedInstanceState);
        MyApplication.getLifecycleHelper().onCreate(this, savedInstanceState);

        // The result string is ignored. onContentSettled runs 5000 ms after onContentLoaded.
        AppInitializer.init(this, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                showHomeFragment();

                MyApplication.getLifecycleHelper().onContentLoaded();
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getLifecycleHelper().onContentSettled();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Set when the init callback arrives while paused, and cleared once the fragment is shown.
     */
    private boolean pendingReplace = false;
    /**
     * Starts as true, so a callback that arrives before any onPause commits at once; onPause and
     * onResume keep it in step.
     */
    private boolean isResumed = true;

    // Fragment transactions are deferred until the activity is resumed again
    private void showHomeFragment() {
        if (isResumed) {
            pendingReplace = false;
            // replace swaps out whatever is in layoutContent, so a repeated call does not stack
            // lists. commitAllowingStateLoss does not throw after state is saved, but the change
            // may then be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutContent, FgListBaiHocFull.newInstance(9))
                    .commitAllowingStateLoss();

            // The banner is shown together with the fragment, so it is deferred along with it.
            BannerAdsManager.showBanner(this, layoutAds);
        } else {
            pendingReplace = true;
        }
    }


    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner ad is taken as the first child of layoutAds. Before showBanner runs there may
        // be no child, and getChildAt then returns null.
        BannerAdsManager.resumeAd(layoutAds.getChildAt(0));
        lifecycleHelper.onResume();
        MyApplication.getLifecycleHelper().onResume();
        // Set before the check below, so the deferred showHomeFragment call takes its committing
        // branch.
        isResumed = true;

        if (pendingReplace) {
            showHomeFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An exit ad takes priority; only when none is shown and this is not the first start is
        // the rate dialog offered.
        if (!ExitAdsManager.showExitAd(this)) {
            if (!firstStart) {
                DialogHelper.showRateDialog(this);
            }
        }
        firstStart = false;
    }


    @Override
    protected void onPause() {
        BannerAdsManager.pauseAd(layoutAds.getChildAt(0));
        // From here until onResume, the init callback only marks pendingReplace.
        isResumed = false;
        lifecycleHelper.onPause();
        MyApplication.getLifecycleHelper().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BannerAdsManager.destroyAd(layoutAds.getChildAt(0));
        lifecycleHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press while the left drawer is open only closes the drawer.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            // When DialogConfirmExit.show returns false, the default back handling runs and
            // finishes the activity.
            if (!DialogConfirmExit.show(this)) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result also goes to lifecycleHelper after the default handling.
        lifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the bar from getSupportActionBar instead of the default activity title.
        getSupportActionBar().setTitle(title);
    }

}
