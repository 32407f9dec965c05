package generalUtils.ads;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AdConfigTest {

    private static Set<Integer> draws(int admob, int adflex, int startapp, int inmobi, int exclude) {
        AdConfig.AdPlacement placement = new AdConfig.AdPlacement();
        placement.admob = admob;
        placement.adflex = adflex;
        placement.startapp = startapp;
        placement.inmobi = inmobi;
        Set<Integer> types = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            types.add(placement.pickNetwork(exclude));
        }
        return types;
    }

    private static Set<Integer> setOf(Integer... types) {
        return new HashSet<>(Arrays.asList(types));
    }

    @Test
    public void eachNetworkGetsItsShareAndAnExcludedOneFallsThrough() {
        assertEquals(setOf(AdSelector.TYPE_ADMOB), draws(100, 0, 0, 0, -1));
        assertEquals(setOf(AdSelector.TYPE_START_APP), draws(0, 0, 100, 0, -1));
        // adflex counts before inmobi's range, so the two share the draws
        assertEquals(setOf(AdSelector.TYPE_FACEBOOK, AdSelector.TYPE_Inmobi), draws(0, 50, 0, 50, -1));
        assertEquals(setOf(AdSelector.TYPE_START_APP, AdSelector.TYPE_Inmobi),
                draws(0, 50, 0, 50, AdSelector.TYPE_FACEBOOK));
        assertEquals(setOf(AdSelector.TYPE_START_APP), draws(0, 0, 0, 100, AdSelector.TYPE_Inmobi));
    }
}
