// Stand-in for the Facebook SDK (not available here): photo content, named only as a type.
package com.facebook.share.model;

public class SharePhotoContent extends ShareContent {
    private SharePhotoContent() {
    }
}
