// Stand-in for the StartApp SDK (not available here): a plain View that shows a labelled placeholder and reports a
// received ad, on the main looper, each time it is attached to a window; it never touches the network.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(new Runnable() {
            public void run() {
                if (bannerListener != null) {
                    bannerListener.onReceiveAd(Banner.this);
                }
            }
        });
    }
}
