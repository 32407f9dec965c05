/*
 * Hosts the home screen: a toolbar, a drawer, and a tab strip over a ViewPager filled by
 * HomePagerAdapter. Creation sets the layout and binds the views, then waits for AppInitializer to
 * report back before building the tabs. Tab building and the resume and pause callbacks share the
 * resumed and reloadPending flags, so a build that arrives while the activity is paused runs on
 * the next onResume instead. The selected page is saved under HOME_POSITION and restored whenever
 * the tabs are built.
 */
package english.study.ui.home.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.ui.home.AppInitializer;

import generalUtils.ads.myMarketing.ExitAdsManager;
import generalUtils.ads.nativeads.DialogConfirmExit;
import generalUtils.core.ResultCallback;
import generalUtils.core.SharedPrefs;
import generalUtils.ui.GeneralMenuActionbar;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

public class ActivityHomeTab extends GeneralMenuActionbar {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.tabs)
    TabLayout tabs;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    private boolean firstStart = true;


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_tab);
        // Must follow setContentView, because the bound views come from that layout and
        // setupToolbar needs the toolbar.
        ButterKnife.inject(this);
        setupToolbar(toolbar);
        MyApplication.getLifecycleHelper().onCreate(this, savedInstanceState);
        // Tabs are built only inside this callback, after AppInitializer has finished its setup;
        // the result string is not used.
        AppInitializer.init(this, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                setupTabs();
                MyApplication.getLifecycleHelper().onContentLoaded();
                // The delayed helper callback fires 5000 ms after onContentLoaded.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    public void run() {
                        MyApplication.getLifecycleHelper().onContentSettled();
                    }
                }, 5000);
            }
        });
    }

    private boolean reloadPending = false;

    // Tabs are only built while the activity is resumed; otherwise they are rebuilt in onResume.
    private void setupTabs() {
        if (resumed) {
            reloadPending = false;
            HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);

            // Example: four stored lesson types give five pages, which is more than three, so the
            // strip scrolls. Two types give three pages and fixed tabs.
            if (adapter.getCount() > 3) {
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabs.setTabMode(TabLayout.MODE_FIXED);
            }
            tabs.setupWithViewPager(viewPager);
            int currentTab = SharedPrefs.getInt("HOME_POSITION");
            // Clamps a saved position that no longer fits, for example 6 saved with 4 pages
            // becomes 3.
            if (currentTab >= adapter.getCount()) {
                currentTab = adapter.getCount() - 1;
            }
            viewPager.setCurrentItem(currentTab);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    SharedPrefs.putInt("HOME_POSITION", position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            reloadPending = true;
        }
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            // The default back handling runs only when show returns false.
            if (!DialogConfirmExit.show(this))
                super.onBackPressed();
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Starts true, so an init callback that arrives before any onPause builds the tabs at once.
     */
    private boolean resumed = true;

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getLifecycleHelper().onResume();
        resumed = true;
        if (reloadPending) {
            setupTabs();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rate dialog is skipped on the first start and whenever an exit ad is shown.
        if (!ExitAdsManager.showExitAd(this)) {
            if (!firstStart)
                DialogHelper.showRateDialog(this);
        }
        firstStart = false;
    }


    @Override
    protected void onPause() {
        // Cleared before the helper and super run, so any tab build arriving from now on is
        // deferred to onResume.
        resumed = false;
        MyApplication.getLifecycleHelper().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
