/*
 * Load callback for the native request made in loadNativeAd. On success it asks the activity to
 * render the ad and then records a tracking event. On failure it only records an event. Both
 * events carry no ad info, only the ad unit id captured when the listener was built and two
 * decoded labels.
 */
package com.amap.api.offlineservice;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

import java.nio.charset.StandardCharsets;

import unnamed.AdEventTracker;

public final class AMapPermissionActivity$loadNativeAd$1 implements ATNativeNetworkListener {
    public final AMapPermissionActivity activity;
    public final String adUnitId;

    public AMapPermissionActivity$loadNativeAd$1(AMapPermissionActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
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
        // The bound reduces to data.length, and the key index wraps to 0 at the key's end, so the
        // key must be non-empty whenever data is non-empty.
        while (i < AMapPermissionActivity$loadNativeAd$1.class.getName().length() + length
                - AMapPermissionActivity$loadNativeAd$1.class.getName().length()) {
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
    public void onNativeAdLoadFail(AdError adError) {
        AdEventTracker.trackEvent(null, adUnitId,
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onNativeAdLoaded() {
        // Rendering comes before tracking, so the ad is placed in the container even if the
        // tracking call throws afterward.
        AMapPermissionActivity.invokeShowNativeAd(activity);
        AdEventTracker.trackEvent(null, adUnitId,
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
    }
}
