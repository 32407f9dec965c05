// Stand-in for an obfuscated Google Play services internal (not available here), named only as a type by
// com/google/firebase/a/a_2.java.
package com.google.android.gms.internal;

public class ct {
}
