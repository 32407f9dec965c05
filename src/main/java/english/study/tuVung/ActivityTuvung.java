/*
 * Shows the vocabulary lessons as scrollable tabs over a pager, with one fragment per lesson.
 * loadLessons fills the lesson list from an encrypted file. verifyLoadedData needs that list: it
 * either reports an error and closes, or builds the pager. The selected tab index is saved in
 * shared preferences under "TUVUNG_POSITION", the same key ActivityTuvungMenu uses, so both
 * screens reopen on the last chosen lesson.
 */
package english.study.tuVung;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;

import generalUtils.core.FileStorage;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;
import generalUtils.ui.GeneralActvivityBackLoadDataBg;

import java.util.ArrayList;

public class ActivityTuvung extends GeneralActvivityBackLoadDataBg {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Stays null if the summary file could not be read; verifyLoadedData treats that as an error.
     */
    private ArrayList<BaiHocFull> lessons;

    /**
     * overridePendingTransition takes the entering animation first, so this screen plays
     * slide_in_left while the calling screen uses no_anim.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityTuvung.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tu_vung;
    }

    @Override
    protected void verifyLoadedData() {
        // Skips the toast and pager setup once the activity is already closing.
        if (isFinishing()) return;
        if (lessons == null) {
            UiUtils.showToastResource(R.string.has_error);
            finish();
            return;
        }

        setupViewPager();
    }

    @Override
    protected void loadLessons() {
        // The anonymous TypeToken subclass keeps the generic list type, so each entry is
        // deserialized as a BaiHocFull.
        lessons = FileStorage.loadEncryptedList("tuvung/summary", new TypeToken<ArrayList<BaiHocFull>>() {
        }.getType());
        if (lessons != null) {
            for (BaiHocFull lesson : lessons) {
                // Every lesson is marked type 6, so FgBhChildTuVung takes its default
                // FgListPartDetail branch rather than the type 4 or type 5 branches.
                lesson.type = 6;
            }
        }
    }

    private void setupViewPager() {
        LessonPagerAdapter pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager(), lessons);
        viewPager.setAdapter(pagerAdapter);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);
        // Restore the last selected tab, clamped to the available pages
        int position = SharedPrefs.getInt("TUVUNG_POSITION");
        // Keeps a saved index from pointing past the last tab; for example, a saved 9 with 5
        // lessons becomes 4.
        if (position >= pagerAdapter.getCount()) {
            position = pagerAdapter.getCount() - 1;
        }
        viewPager.setCurrentItem(position);
        // The listener is attached after the restore, so only later page changes overwrite the
        // saved index.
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
     * Being static, the adapter holds no reference to the activity. FragmentStatePagerAdapter
     * builds each page fragment on demand from the lesson at that position.
     */
    private static class LessonPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<BaiHocFull> lessons;

        public LessonPagerAdapter(FragmentManager fm, ArrayList<BaiHocFull> lessons) {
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
            // The lesson title becomes the tab label through setupWithViewPager.
            return lessons.get(position).title;
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.tuvung_tienganh);
    }
}
