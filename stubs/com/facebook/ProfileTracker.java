// Stand-in for the Facebook SDK (not available here): the profile never changes, so nothing is ever reported.
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
    }
}
