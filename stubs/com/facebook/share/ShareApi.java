// Stand-in for the Facebook SDK (not available here): sharing posts nothing and reports no result.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareContent;

public class ShareApi {
    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
    }
}
