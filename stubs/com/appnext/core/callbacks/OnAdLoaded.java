// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType creativeType);
}
