package generalUtils.ads.myMarketing;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping for one exit-ad entry: the JSON key des fills description, and name fills appName.
 */
public class ExitAd {
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("des")
    public String description;
    @SerializedName("name")
    public String appName;
}
