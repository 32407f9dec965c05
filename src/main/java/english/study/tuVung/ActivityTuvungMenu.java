/*
 * A drawer-based menu screen that shows the same vocabulary lesson tabs as ActivityTuvung. Lessons
 * start loading only when AppInitializer reports back. The load runs on a worker thread and is
 * deferred to onResume if the screen is not resumed at that moment. The result returns to the main
 * thread through the application handler before the pager is built. Back first closes an open
 * drawer and may then show an exit confirmation, while start, resume and pause are forwarded to
 * the application's lifecycle helper.
 */
package english.study.tuVung;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.ui.home.AppInitializer;

import generalUtils.core.FileStorage;
import generalUtils.core.ResultCallback;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;
import generalUtils.ads.myMarketing.ExitAdsManager;
import generalUtils.ads.nativeads.DialogConfirmExit;
import generalUtils.ui.GeneralMenuActionbar;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;

public class ActivityTuvungMenu extends GeneralMenuActionbar {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Written on the worker thread in fetchLessons and read on the main thread only after the
     * handler post, which orders the write before the read.
     */
    private ArrayList<BaiHocFull> lessons;
    /**
     * True only until the first onStart finishes, so the rate dialog is never offered on the
     * initial start.
     */
    private boolean firstStart = true;
    /**
     * Set when a load is requested while paused; onResume sees it and runs the load then.
     */
    private boolean pendingReload = false;
    /**
     * Starts true because onResume has not run yet when the init callback can fire, so a load
     * requested during creation begins at once.
     */
    private boolean resumed = true;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tu_vung_menu);
        ButterKnife.inject(this);
        setupToolbar(toolbar);
        MyApplication.getLifecycleHelper().onCreate(this, savedInstanceState);
        // Lessons load only after initialization reports back. onContentSettled follows 5000 ms
        // after onContentLoaded.
        AppInitializer.init(this, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                loadLessonsAsync();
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

    // Loads in the background while resumed, otherwise defers the load until onResume
    private void loadLessonsAsync() {
        if (resumed) {
            // Cleared before the thread starts, so a following onResume does not launch a second
            // load.
            pendingReload = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchLessons();
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The worker may finish after the screen is closed; this check avoids
                            // building a pager or showing a toast for a finishing activity.
                            if (isFinishing()) return;
                            onLessonsLoaded();
                        }
                    });
                }
            }).start();
        } else {
            pendingReload = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else if (!DialogConfirmExit.show(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getLifecycleHelper().onResume();
        // Set before the pending check so that loadLessonsAsync takes its immediate-load path
        // instead of deferring again.
        resumed = true;

        if (pendingReload) {
            loadLessonsAsync();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // showExitAd is called on every start, including the first; the rate dialog follows only
        // on a later start when no exit ad was shown.
        if (!ExitAdsManager.showExitAd(this) && !firstStart) {
            DialogHelper.showRateDialog(this);
        }
        firstStart = false;
    }

    @Override
    protected void onPause() {
        // Cleared before the base pause, so any load requested from now on is deferred until the
        // next onResume.
        resumed = false;
        MyApplication.getLifecycleHelper().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onLessonsLoaded() {
        if (lessons == null) {
            UiUtils.showToastResource(R.string.has_error);
            finish();
        } else {
            setupViewPager();
        }

    }

    private void fetchLessons() {
        lessons = FileStorage.loadEncryptedList("tuvung/summary", new TypeToken<ArrayList<BaiHocFull>>() {
        }.getType());
        if (lessons != null) {
            for (BaiHocFull lesson : lessons) {
                // Every lesson is marked type 6, which routes clicks in FgBhChildTuVung to
                // FgListPartDetail.
                lesson.type = 6;
            }
        }
    }

    private void setupViewPager() {
        MenuLessonPagerAdapter pagerAdapter = new MenuLessonPagerAdapter(getSupportFragmentManager(), lessons);
        viewPager.setAdapter(pagerAdapter);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);
        // Restore the last selected tab, clamped to the available pages
        int position = SharedPrefs.getInt("TUVUNG_POSITION");
        // Keeps a saved index from pointing past the last tab; for example, a saved 12 with 8
        // lessons becomes 7.
        if (position >= pagerAdapter.getCount()) {
            position = pagerAdapter.getCount() - 1;
        }
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SharedPrefs.putInt("TUVUNG_POSITION", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static pager adapter that makes one FgBhChildTuVung per lesson and uses the lesson title as
     * the tab label.
     */
    private static class MenuLessonPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<BaiHocFull> lessons;

        public MenuLessonPagerAdapter(FragmentManager fm, ArrayList<BaiHocFull> lessons) {
            super(fm);
            this.lessons = lessons;
        }

        @Override
        public Fragment getItem(int position) {
            return FgBhChildTuVung.newInstance(lessons.get(position));
        }

        @Override
        public int getCount() {
            return lessons.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lessons.get(position).title;
        }
    }
}
