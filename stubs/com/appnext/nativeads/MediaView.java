// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
