// Stand-in for the Facebook SDK (not available here): holds the type of a share result, which never comes here.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
