/*
 * Full-screen splash that covers the wait for a start ad. The static current reference is shared
 * with the ad listeners in AdmobManager and FacebookAds, which check isShowing and call
 * finishSplash when an ad loads or fails. A start ad that loads after the splash is gone is not
 * shown. If no callback arrives, the splash closes itself after 3000 ms.
 */
package generalUtils.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import english.ngu.phap.practivce.R;

import generalUtils.ui.GeneralActivity;
import generalUtils.ui.MyApplication;

public class SplashActivity extends GeneralActivity {
    /**
     * Non-null only from onCreate until finishSplash or onDestroy; isShowing reads it.
     */
    private static SplashActivity current;

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finishSplash();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        current = this;

        // Fallback close after 3 seconds, in case no ad callback ends the splash first.
        MyApplication.getHandler().postDelayed(finishRunnable, 3000);
    }

    public static void finishSplash() {
        try {
            if (current != null) {
                current.finish();
                current = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  make sure current splash = null
        current = null;
    }


    @Override
    public void onBackPressed() {
        //  disable back button
    }

    @Override
    protected void onDestroy() {
        current = null;
        try {
            // The pending close must be removed because finishSplash is static: if left queued, it
            // would finish a later splash instance early.
            MyApplication.getHandler().removeCallbacks(finishRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public static boolean isShowing() {
        return current != null;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
