package generalUtils.ui;

import generalUtils.ads.AdConfig;

/**
 * Holds the remote configuration; until one is loaded there is none.
 */
public class ConfigHolder {
    private static ConfigHolder instance;
    private AdConfig adConfig;

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
