// Stand-in for the Facebook SDK (not available here): a local video file to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareVideo {
    Uri localUrl;

    private ShareVideo() {
    }

    public static class Builder {
        private final ShareVideo video = new ShareVideo();

        public Builder setLocalUrl(Uri localUrl) {
            video.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return video;
        }
    }
}
