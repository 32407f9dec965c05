// Stand-in for the StartApp SDK (not available here): targeting preferences, which nothing reads.
package com.startapp.android.publish;

public class SDKAdPreferences {
    public SDKAdPreferences setAge(int age) {
        return this;
    }
}
