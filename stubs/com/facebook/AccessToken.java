// Stand-in for the Facebook SDK (not available here): there is no login, so there is no current token.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    private final Set<String> permissions = new HashSet<String>();

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
