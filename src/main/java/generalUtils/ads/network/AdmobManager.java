/*
 * Wraps AdMob interstitials for two uses. showStartAd builds a one-off ad whose listener shows it
 * only while SplashActivity is still up, and it closes the splash on load or failure. loadCenterAd
 * stores an ad in interstitial and reports load results through AdCallback; showIfLoaded later
 * shows that same instance. Both paths write LAST_TIME_SHOW_ADS, which AdsManager reads as the
 * start of the cooldown.
 */
package generalUtils.ads.network;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import generalUtils.core.Downloader;
import generalUtils.core.Logger;
import generalUtils.core.SharedPrefs;
import generalUtils.ads.AdCallback;
import generalUtils.ads.SplashActivity;
import generalUtils.ui.MyApplication;

public class AdmobManager {

	private InterstitialAd interstitial;

	public void showStartAd() {
		Logger.debug("Show Admob start");
		// A new ad object is made on each call; the final local lets the listener call show on it.
		final InterstitialAd ad = new InterstitialAd(MyApplication.getAppContext());
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Logger.debug("Admob showStartAds loaded");
				// If the 3-second splash timer already closed the splash, the loaded ad is dropped
				// rather than shown over the app.
				if (SplashActivity.isShowing()) {
					SplashActivity.finishSplash();
					SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown
					ad.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				if (SplashActivity.isShowing()) {
					SplashActivity.finishSplash();
				}
				super.onAdFailedToLoad(errorCode);

				Logger.debug("Admob showStartAds onAdFailedToLoad: " + errorCode);
			}


			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdOpened() {
				Log.d("aa", "onAdOpened");
				SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown

				super.onAdOpened();
			}
		});

		// Devices listed here receive test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("358508FA626A8992ACBD40429CEA3CF3")
				.addTestDevice("C9042B531088BB4F30B64D210D8EFED9")
				.addTestDevice("4C503F320CA8014CC65B010FBF25E035")
				.addTestDevice("E8AF0B7A3764A109A2657E176ED412A0")
				.addTestDevice("766077A8DEF6AE6147D8E6F33C7F641F")
				.build();
		ad.loadAd(adRequest);
	}

	public void loadCenterAd(final AdCallback callback) {
		// Without network nothing is requested, interstitial keeps its previous value, and no
		// callback fires.
		if (Downloader.isNetworkAvailable()) {
			// Each load replaces the instance that showIfLoaded will use.
			interstitial = new InterstitialAd(MyApplication.getAppContext());
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Logger.debug("Admob loaded");
					if (callback != null) {
						callback.onLoaded();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);

					Log.d("aa", "onAdFailedToLoad: " + errorCode);
					if (callback != null) {
						// AdsManager uses this to start a retry on another network.
						callback.onFailed();
					}
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdOpened() {
					Log.d("aa", "onAdOpened");
					SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown
					super.onAdOpened();
				}
			});

			final AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("358508FA626A8992ACBD40429CEA3CF3")
					.addTestDevice("E8AF0B7A3764A109A2657E176ED412A0")
					.addTestDevice("4C503F320CA8014CC65B010FBF25E035")
					.addTestDevice("766077A8DEF6AE6147D8E6F33C7F641F")
					.addTestDevice("C9042B531088BB4F30B64D210D8EFED9")
					.build();

			interstitial.loadAd(adRequest);
		}
	}

	/**
	 * Precondition: loadCenterAd has run with network available, since interstitial is only
	 * assigned there. Returns false while the ad is still loading or after it failed, and it does
	 * not request another.
	 */
	public boolean showIfLoaded() {
		boolean isShown = false;
		if (interstitial.isLoaded()) {
			interstitial.show();
			isShown = true;
		}
		return isShown;
	}

}
