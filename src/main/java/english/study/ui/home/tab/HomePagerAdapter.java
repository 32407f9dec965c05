/*
 * Supplies the pages and titles of the home ViewPager, building a new fragment whenever the pager
 * asks for a position. The lesson type list is read from HomeTabStore once, in the constructor. A
 * changed tab set therefore appears only after a new adapter is made, which
 * ActivityHomeTab.setupTabs does each time it runs.
 */
package english.study.ui.home.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.ui.baihoc.FgListBaiHocFull;
import english.study.utils.HomeTabStore;

import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;

/**
 * First page is the category grid, the rest are lesson lists.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Integer> lessonTypes;
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        lessonTypes = HomeTabStore.getHomeTabs();
    }

    @Override
    public Fragment getItem(int position) {
        FgBaseRecyclerLoadBg fragment = null;
        switch (position) {
            case 0:
                fragment = FgCategory.newInstance();
                break;
            default:
                // Page n shows the lesson list for lessonTypes[n - 1], so page 1 is the first stored
                // id.
                fragment = FgListBaiHocFull.newInstance(lessonTypes.get(position - 1));
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // An empty stored list still leaves the home page, so the count is at least 1.
        return lessonTypes.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = null;
        switch (position) {
            case 0:
                str = MyApplication.getResString(R.string.Home);
                break;
            default:
                // Example: with stored types [5, 9], page 2 is titled getTypeTitle(9), matching
                // the FgListBaiHocFull that getItem creates for type 9.
                str = BaiHocFull.getTypeTitle(lessonTypes.get(position - 1));
                break;
        }

        return str;
    }
}
