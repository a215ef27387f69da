// Stand-in for the ad SDK's NativeAd (not served by any registry): only the members this app calls.
// Renders a plain text ad with a close button into an ATNativeAdView; clicks and the impression are
// reported to the app's listeners.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;
    private View contentView;
    private View closeView;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    // This stand-in's ads render their own view
    public boolean isNativeExpress() {
        return true;
    }

    // An express ad draws its own view, so no self-render view is used
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setPadding(24, 24, 24, 24);
        contentView = text;
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setPadding(24, 0, 24, 0);
        closeView = close;
        view.addView(contentView);
        view.addView(closeView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    // Binds the rendered views to the listeners and reports the impression
    public void prepare(final ATNativeAdView view, ATNativePrepareExInfo info) {
        if (view != adView || contentView == null) {
            renderAdContainer(view, null);
        }
        contentView.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(view, adInfo);
            }
        });
        closeView.setOnClickListener(v -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, adInfo);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, adInfo);
            }
        });
    }

    // Takes the ad out of its view and drops the listeners
    public void destory() {
        if (adView != null) {
            adView.removeView(contentView);
            adView.removeView(closeView);
        }
        adView = null;
        contentView = null;
        closeView = null;
        eventListener = null;
        dislikeListener = null;
    }
}
