// Stand-in for an obfuscated Google Play services internal (not available here), called only by
// com/google/firebase/a/a_2.java; it hands its argument back.
package com.google.android.gms.common.internal;

public class c {
    public static Object a(Object object) {
        return object;
    }
}
