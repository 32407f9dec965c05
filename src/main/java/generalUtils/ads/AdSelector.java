/*
 * Static entry points that read the shared AdConfig from ConfigHolder and return one of the four
 * type codes. Each returns TYPE_ADMOB when no config is loaded, except getDefaultAdType, which
 * ignores config.
 */
package generalUtils.ads;

import generalUtils.ui.ConfigHolder;

public class AdSelector {
    /**
     * These codes are matched in the AdsManager switches; TYPE_FACEBOOK is what the adflex weight
     * selects.
     */
    public static final int TYPE_ADMOB = 1;
    public static final int TYPE_FACEBOOK = 2;
    public static final int TYPE_START_APP = 3;
    public static final int TYPE_Inmobi = 4;

    public static int getStartAdType() {
        AdConfig config = ConfigHolder.getInstance().getAdConfig();
        if (config == null) return TYPE_ADMOB;

        return config.fullStart.pickNetwork();
    }

    public static int getCenterAdType() {
        AdConfig config = ConfigHolder.getInstance().getAdConfig();
        if (config == null) return TYPE_ADMOB;

        return config.fullCenter.pickNetwork();
    }

    public static int getFallbackAdType(int failType) {
        AdConfig config = ConfigHolder.getInstance().getAdConfig();
        if (config == null) return TYPE_ADMOB;

        // Uses the center weights, but the network that just failed cannot be drawn from its own
        // range.
        return config.fullCenter.pickNetwork(failType);
    }

    public static int getDefaultAdType() {
        return TYPE_FACEBOOK;
    }
}
