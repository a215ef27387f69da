// Stand-in for the ad SDK's ATNativeAdView (not served by any registry): only the members this app calls.
// The container a native ad is rendered into; the app inflates it from its layouts.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
