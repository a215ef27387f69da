/*
 * Dislike listener for the displayed native ad. Pressing the ad's close button makes the activity
 * destroy the ad and hide its container.
 */
package com.amap.api.offlineservice;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

import java.nio.charset.StandardCharsets;

public final class AMapPermissionActivity$showNativeAd$2 extends ATNativeDislikeListener {
    public final AMapPermissionActivity activity;

    public AMapPermissionActivity$showNativeAd$2(AMapPermissionActivity activity) {
        super();
        this.activity = activity;
    }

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
        // The bound reduces to data.length. Each byte is XORed with the key byte at the same
        // position modulo the key length.
        while (i < AMapPermissionActivity$showNativeAd$2.class.getName().length() + length
                - AMapPermissionActivity$showNativeAd$2.class.getName().length()) {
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
    public void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo) {
        // Goes through the static invokeReleaseNativeAd, which calls releaseNativeAd. The adView
        // and adInfo arguments are not read.
        AMapPermissionActivity.invokeReleaseNativeAd(activity);
    }
}
