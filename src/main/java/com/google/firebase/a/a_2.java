/*
 * Holds one ct value given to the constructor, after first passing it to c.a, and declares three
 * empty nested classes.
 */
package com.google.firebase.a;

import com.google.android.gms.internal.ct;

public final class a_2 {
    private final ct a;

    public a_2(ct remoteSettings) {
        com.google.android.gms.common.internal.c.a(remoteSettings);
        this.a = remoteSettings;
    }

    public static class c {
    }

    public static class b {
    }

    public static class a_3 {
    }
}
