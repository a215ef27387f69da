/*
 * Event listener that showNativeAd attaches to each native ad it displays. Click and impression
 * each record a tracking event with the SDK's ad info and placement id. Video start, progress, end
 * and deeplink callbacks do nothing. It holds no fields, so it needs nothing from the activity.
 */
package com.amap.api.offlineservice;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import java.nio.charset.StandardCharsets;

import unnamed.AdEventTracker;

public final class AMapPermissionActivity$showNativeAd$1 implements ATNativeEventExListener {
    /**
     * Decodes in place, overwriting data, and reads the bytes as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorDecode(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * XORs the data in place with the key, repeating the key as needed.
     */
    public static byte[] xorDecode(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound reduces to data.length, and the key index wraps to 0 at the key's end.
        while (i < AMapPermissionActivity$showNativeAd$1.class.getName().length() + length
                - AMapPermissionActivity$showNativeAd$1.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    @Override
    public void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
        // An exception here, for instance from a null adInfo, is printed instead of being thrown
        // back into the SDK callback.
        try {
            AdEventTracker.trackEvent(adInfo, adInfo.getPlacementId(),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
        // Unlike the click path, impression tracking has no try block, so an exception here
        // propagates out of the callback.
        AdEventTracker.trackEvent(adInfo, adInfo.getPlacementId(),
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView adView) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView adView, int progress) {
    }

    @Override
    public void onAdVideoStart(ATNativeAdView adView) {
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success) {
    }
}
