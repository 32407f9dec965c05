/*
 * Shows the items of one PartDetail as swipeable pages, with a spinner that lists numbered item
 * titles. start packs the lesson, the practice data, the root path and an id into the Intent, and
 * onCreate reads them back before it builds the spinner and the pager. The spinner and the pager
 * stay in step through two listeners: choosing a row moves the pager, and a page change sets the
 * spinner's selection. The right toolbar action opens ActivityLuyenTap with the stored practice
 * values.
 */
package english.study.nguPhap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.luyenTap.ActivityLuyenTap;

import generalUtils.ui.GeneralActvivityBackWithToolbar;

import java.util.ArrayList;
import java.util.List;

public class ActivityBaiGiangWithPage extends GeneralActvivityBackWithToolbar{

    @InjectView(R.id.spinnerNav)
    Spinner spinnerNav;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.layoutAds)
    FrameLayout layoutAds;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Supplies both the spinner titles and the pager pages, so its items list must be non-null
     * before setupNavigation runs.
     */
    private PartDetail partDetail;
    private PartDetail practiceDetail;
    private String pathRoot;
    int itemId;

    /**
     * The extra keys must match the ones read in onCreate. practiceDetail is not shown here; it is
     * passed on to ActivityLuyenTap when the toolbar action is chosen.
     */
    public static void start(Activity activity, PartDetail partDetail, PartDetail practiceDetail, String pathRoot, int id) {
        Intent intent = new Intent(activity, ActivityBaiGiangWithPage.class);
        intent.putExtra("DATA", partDetail);
        intent.putExtra("DATA1", practiceDetail);
        intent.putExtra("PATH_ROOT", pathRoot);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baigiang_with_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing DATA extra leaves partDetail null, and setupNavigation then fails when it
        // reads partDetail.items.
        partDetail = getIntent().getParcelableExtra("DATA");
        practiceDetail = getIntent().getParcelableExtra("DATA1");
        pathRoot = getIntent().getStringExtra("PATH_ROOT");
        // Defaults to 0 when the Intent carries no ID extra.
        itemId = getIntent().getIntExtra("ID", 0);

        setupNavigation();

        PartDetailPagerAdapter adapter = new PartDetailPagerAdapter(getSupportFragmentManager(), partDetail);
        viewPager.setAdapter(adapter);
    }

    private void setupNavigation() {
        // Spinner rows and pages both come from partDetail.items in the same order, so a row
        // position can be used directly as a page index.
        spinnerNav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Titles are numbered from 1 and have their HTML stripped. For example, the first item
        // with instruction "<b>Verbs</b>" becomes "1. Verbs", because %s takes the plain text of
        // the Spanned that fromHtml returns.
        List<String> titles = new ArrayList<>();
        int i = 1;
        for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
            titles.add(String.format("%d. %s", i, Html
                    .fromHtml(itemOfPartDetail.instruction)));
            i++;
        }

        WhiteTextRowAdapter adapter = new WhiteTextRowAdapter(this);
        adapter.setItems(titles);
        spinnerNav.setAdapter(adapter);

        // When a page is swiped, setSelection triggers the spinner listener above. That listener
        // then asks the pager for the page it already shows, so the two updates do not keep
        // calling each other.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                spinnerNav.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_container, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class still sees every item, but this method returns true only for actionRight,
        // whatever super returned.
        super.onOptionsItemSelected(item);

        boolean isRunAction = true;

        switch (item.getItemId()) {
            case R.id.actionRight:
                // practiceDetail, pathRoot and itemId come straight from the Intent extras that
                // were read in onCreate.
                ActivityLuyenTap.startWithPartFile(this, practiceDetail, pathRoot, itemId);
                break;
            default:
                isRunAction = false;
                break;
        }

        return isRunAction;
    }
}
