package generalUtils.ads.nativeads;

import english.study.model.ModelBase;

/**
 * A native ad slot among list rows.
 */
public class NativeAdItem extends ModelBase {
    public boolean small;
    public int slotIndex;

    public NativeAdItem(boolean small, int slotIndex) {
        this.small = small;
        this.slotIndex = slotIndex;
    }
}
