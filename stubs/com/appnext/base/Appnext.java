// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing in this stub, unlike Appnext, which sets up its SDK here.
     */
    public static void init(Context context) {
    }
}
