package generalUtils.ads.nativeads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import english.ngu.phap.practivce.R;

import generalUtils.ads.myMarketing.FgAdsAndShareRequire;
import generalUtils.core.SharedPrefs;
import generalUtils.ui.GeneralActivity;

/**
 * "Earn gold": offered when gold runs short; it hosts the ads-and-share screen.
 */
public class ActivityKiemVang extends GeneralActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityKiemVang.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutContent, new FgAdsAndShareRequire()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the share dialog's result on to the hosted fragment, which finishes this screen
        // on a completed share; that share earns the 20 gold of one download.
        getSupportFragmentManager().findFragmentById(R.id.layoutContent).onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            SharedPrefs.putInt("GOLD", SharedPrefs.getInt("GOLD", 200) + 20);
        }
    }
}
