// Stand-in for the Facebook SDK (not available here): the common type of what can be shared.
package com.facebook.share.model;

public abstract class ShareContent {
}
