// Stand-in for the Facebook SDK (not available here): video content to share.
package com.facebook.share.model;

public class ShareVideoContent extends ShareContent {
    ShareVideo video;

    private ShareVideoContent() {
    }

    public static class Builder {
        private final ShareVideoContent content = new ShareVideoContent();

        public Builder setVideo(ShareVideo video) {
            content.video = video;
            return this;
        }

        public ShareVideoContent build() {
            return content;
        }
    }
}
