// Stand-in for the Facebook SDK (not available here): a link to share, built from its title, description, link and
// image.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Build returns the builder's single object, so later setters alter it; the Facebook SDK builds a
 * new one.
 */
public class ShareLinkContent extends ShareContent {
    String contentTitle;
    String contentDescription;
    Uri contentUrl;
    Uri imageUrl;

    private ShareLinkContent() {
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentTitle(String contentTitle) {
            content.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            content.contentDescription = contentDescription;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public ShareLinkContent build() {
            return content;
        }
    }
}
