// Stand-in for the Facebook Audience Network SDK (not available here): the type every ad reports itself as.
package com.facebook.ads;

public interface Ad {
}
