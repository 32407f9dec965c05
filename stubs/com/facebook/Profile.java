// Stand-in for the Facebook SDK (not available here): there is no login, so there is no current profile.
package com.facebook;

public class Profile {
    public static Profile getCurrentProfile() {
        return null;
    }
}
