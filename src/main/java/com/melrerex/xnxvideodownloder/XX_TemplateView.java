/*
 * Displays an AdMob UnifiedNativeAd as three TextViews added straight to this LinearLayout, with
 * an optional background taken from NativeTemplateStyle.
 */
package com.melrerex.xnxvideodownloder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

// Shows an AdMob native ad: its headline, body and call to action, one line each.
public class XX_TemplateView extends LinearLayout {

    public XX_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A style without a background keeps the view's current background. The styles argument itself
     * must not be null.
     */
    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Clears the old lines first, so a second ad replaces the first one instead of adding
        // three more lines.
        removeAllViews();
        // The order is headline, body, then call to action, as in the test's "[Test headline
        // ...][Test ad body for ...][Open]". A null text gives an empty line, which AppRun.texts
        // skips.
        for (String text : new String[]{nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction()}) {
            TextView line = new TextView(getContext());
            line.setText(text);
            addView(line);
        }
    }
}
