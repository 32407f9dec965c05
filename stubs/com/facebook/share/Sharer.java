// Stand-in for the Facebook SDK (not available here): holds the type of a share result, which only a test's own call
// brings here.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
