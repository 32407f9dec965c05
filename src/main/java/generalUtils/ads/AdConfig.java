/*
 * Gson-mapped ad settings where each placement holds integer weights per network, read from the
 * JSON keys shown. pickNetwork turns these weights into one AdSelector type code. AdSelector calls
 * it on fullStart for start ads and on fullCenter for center and fallback ads.
 */
package generalUtils.ads;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

public class AdConfig {
    @SerializedName("full_start")
    public AdPlacement fullStart;

    @SerializedName("full_center")
    public AdPlacement fullCenter;


    public static class AdPlacement {

        @SerializedName("admob")
        public int admob;
        @SerializedName("adflex")
        public int adflex;
        @SerializedName("startapp")
        public int startapp;
        @SerializedName("inmobi")
        public int inmobi;

        /**
         * Draws 0–99 and walks cumulative weights in the order admob, adflex, startapp, inmobi; a
         * draw in an excluded network's range falls to the next check. Example: weights
         * 50/30/10/10, draw 65 gives TYPE_FACEBOOK, or TYPE_START_APP when TYPE_FACEBOOK is
         * excluded.
         */
        public int pickNetwork(int alwaysExclude) {
            int percentage = new Random().nextInt(100);
            int type;
            if (percentage < admob && alwaysExclude != AdSelector.TYPE_ADMOB) {
                type = AdSelector.TYPE_ADMOB;
            } else if (percentage < admob + adflex && alwaysExclude != AdSelector.TYPE_FACEBOOK) {
                type = AdSelector.TYPE_FACEBOOK;
            } else if (percentage < admob + startapp + adflex && alwaysExclude != AdSelector.TYPE_START_APP) {
                type = AdSelector.TYPE_START_APP;
            } else if (percentage < admob + adflex + startapp + inmobi) {
                type = alwaysExclude != AdSelector.TYPE_Inmobi ? AdSelector.TYPE_Inmobi : AdSelector.TYPE_START_APP;
            } else {
                // Reached when the weights sum below 100 or an excluded network fell through:
                // TYPE_FACEBOOK, or TYPE_ADMOB if TYPE_FACEBOOK is the excluded one.
                type = alwaysExclude != AdSelector.TYPE_FACEBOOK ? AdSelector.TYPE_FACEBOOK : AdSelector.TYPE_ADMOB;
            }
            return type;
        }

        public int pickNetwork() {
            // -1 matches no type code, so nothing is excluded.
            return pickNetwork(-1);
        }
    }
}
