/*
 * Hosts the lesson list for one category type under a toolbar and a banner. start passes the title
 * and type as extras. onCreate reads them, titles the bar and places a FgListBaiHocFull for that
 * type in the content area. A checkbox in the menu switches the fragment's not-passed filter and
 * reloads the list. Opening and closing use paired slide animations.
 */
package english.study.ui.baihoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.ui.GeneralActionBarActivity;
import generalUtils.ui.MyApplication;

public class ActivityListBaiHocFull extends GeneralActionBarActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    FgListBaiHocFull listFragment;

    /**
     * The slide-in set here is mirrored by the slide-out in finish.
     */
    public static void start(Activity activity, String title, int type) {
        final Intent intent = new Intent(activity, ActivityListBaiHocFull.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_lesson);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));

        // A missing TYPE extra falls back to 0, which the loader maps to its default folder.
        listFragment = FgListBaiHocFull.newInstance(getIntent().getIntExtra("TYPE", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContent, listFragment).commit();

        MyApplication.getInstance().onScreenOpened();
        BannerAdsManager.showBanner(this, (ViewGroup) findViewById(R.id.layoutAds));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_list_lesson, menu);

        MenuItem item = menu.findItem(R.id.actionChuaQua);
        // The menu item's action view is a CheckBox; its right padding uses the tiny spacing and
        // its vertical padding is zeroed.
        CheckBox cbx = (CheckBox) MenuItemCompat.getActionView(item);
        cbx.setText(R.string.chua_qua);
        cbx.setPadding(
                cbx.getPaddingLeft(),
                0,
                getResources().getDimensionPixelOffset(R.dimen.spacing_tiny),
                0);
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag is stored before reloadData so the reload applies the new filter.
                if (listFragment != null) {
                    listFragment.showNotPassed = isChecked;
                    listFragment.reloadData();
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hanlded = true;
        switch (item.getItemId()) {
            // The up arrow behaves like back, so finish runs with its closing animation.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            default: {
                // Returning false lets other handlers take the item.
                hanlded = false;
                break;
            }
        }
        return hanlded;
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }
}
