/*
 * Carries the look for XX_TemplateView, built through Builder. The builder fills a single style
 * object, and calling withBackground again replaces the earlier drawable. build returns that same
 * object each time, so changes made through the builder afterwards still reach it.
 */
package com.melrerex.xnxvideodownloder;

import android.graphics.drawable.ColorDrawable;

// The look of XX_TemplateView: its background, when one is given.
public class NativeTemplateStyle {
    ColorDrawable mainBackgroundColor;

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withBackground(ColorDrawable background) {
            styles.mainBackgroundColor = background;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
