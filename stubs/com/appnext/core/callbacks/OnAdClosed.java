// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
