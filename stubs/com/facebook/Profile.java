// Stand-in for the Facebook SDK (not available here): there is no login, so the current profile is null unless a test
// sets one.
package com.facebook;

public class Profile {
    private static Profile currentProfile;

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }
}
