/*
 * Loads the grammar lesson list from encrypted storage off the main thread and shows each lesson
 * as a fixed tab. onCreateContent binds the views and calls AppInitializer, whose callback starts
 * the load, reports that content has loaded and, five seconds later, that it has settled. A load
 * requested while paused is kept in needsReload and run by onResume. Once lessons are back on the
 * main thread, setupTabs fills the pager, returns to the page saved under NGU_PHAP_POSITION and
 * saves each page the user selects afterwards.
 */
package english.study.nguPhap;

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
import english.study.tuVung.FgBhChildTuVung;
import english.study.ui.home.AppInitializer;

import generalUtils.ads.myMarketing.ExitAdsManager;
import generalUtils.ads.nativeads.DialogConfirmExit;
import generalUtils.core.FileStorage;
import generalUtils.core.ResultCallback;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;
import generalUtils.ui.GeneralMenuActionbar;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;

public class ActivityNguPhapMenu extends GeneralMenuActionbar {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Filled by the worker thread and read on the main thread only after showLessonsOrError is
     * posted there.
     */
    private ArrayList<BaiHocFull> lessons;
    private boolean firstStart = true;
    private boolean needsReload = false;
    /**
     * True at creation, so the AppInitializer callback can start the load before the first
     * onResume.
     */
    private boolean isResumed = true;

    @Override
    protected void onCreateContent(final Bundle savedInstanceState) {

        setContentView(R.layout.activity_tu_vung_menu);
        // Must follow setContentView, because the fields are looked up in the views that the
        // layout has just created.
        ButterKnife.inject(this);
        setupToolbar(toolbar);
        MyApplication.getLifecycleHelper().onCreate(this, savedInstanceState);

        AppInitializer.init(this, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                // Unlike ActivityGramarPracticeMenu, no native-ad preparation happens before the
                // load.
                reloadInBackground();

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

    private void reloadInBackground() {
        if (isResumed) {
            // Reset before the thread starts, so onResume does not repeat a load that is already
            // running.
            needsReload = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchLessons();
                    // Tabs and toasts must be handled on the main thread, so the result is posted
                    // to the shared handler.
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A screen that finished during the load gets no tabs.
                            if (isFinishing()) return;
                            showLessonsOrError();
                        }
                    });
                }
            }).start();
        } else needsReload = true;
    }

    @Override
    public void onBackPressed() {
        // An open left drawer consumes the back press. Otherwise DialogConfirmExit decides, and
        // default back handling runs only when it returns false.
        if (drawerLayout.isDrawerOpen((Gravity.LEFT))) {
            drawerLayout.closeDrawers();
        } else {
            if (!DialogConfirmExit.show(this))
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
        isResumed = true;
        if (needsReload) {
            reloadInBackground();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The exit-ad check runs on every start. The rate dialog follows only on starts after the
        // first, when no exit ad was shown.
        if (!ExitAdsManager.showExitAd(this) && !firstStart) {
            DialogHelper.showRateDialog(this);
        }
        firstStart = false;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so any reload request from here on waits for onResume.
        isResumed = false;
        MyApplication.getLifecycleHelper().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showLessonsOrError() {
        // A null list, for example after a failed load, ends the activity with an error toast.
        if (lessons == null) {
            UiUtils.showToastResource(R.string.has_error);
            finish();
        } else {
            setupTabs();
        }
    }


    private void fetchLessons() {

        lessons = FileStorage.loadEncryptedList("nguphap/summary", new TypeToken<ArrayList<BaiHocFull>>() {}
        .getType()
        );

        if (lessons != null) {
            for (BaiHocFull lesson : lessons) {
                // Each lesson gets type 5, which differs from the 4 used for grammar practice.
                lesson.type = 5;
            }
        }
    }

    /**
     * A FragmentStatePagerAdapter, so pages that leave the screen can be destroyed and rebuilt
     * later through getItem.
     */
    private static class NguPhapTabAdapter extends FragmentStatePagerAdapter {

        ArrayList<BaiHocFull> lessons;

        public NguPhapTabAdapter(FragmentManager fm, ArrayList<BaiHocFull> lessons) {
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

    private void setupTabs() {
        NguPhapTabAdapter adapter = new NguPhapTabAdapter(getSupportFragmentManager(), lessons);
        viewPager.setAdapter(adapter);
        // Fixed mode fits all tabs across the bar, while the practice menu uses scrollable tabs.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setupWithViewPager(viewPager);

        // The stored index is capped at the last page. For example, a saved 9 with 6 lessons gives
        // 5, and an empty list gives -1.
        int position = SharedPrefs.getInt("NGU_PHAP_POSITION");
        if (position >= adapter.getCount())
            position = adapter.getCount() - 1;
        viewPager.setCurrentItem(position);

        // Registered after setCurrentItem, so the restore itself is not saved again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SharedPrefs.putInt("NGU_PHAP_POSITION", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
