/*
 * Listener for the rewarded video created in loadRewardedVideoAd. When loading finishes, it checks
 * that the activity's ad is ready, logs an event and shows the ad on the activity at once. A load
 * failure is only logged. Play start and click log events with the SDK's ad info and placement id,
 * and play start also bumps a ProviderCache counter for the activity. Reward, close, play end and
 * play failure do nothing.
 */
package com.amap.api.offlineservice;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

import unnamed.AdEventTracker;
import unnamed.ProviderCache;

public final class AMapPermissionActivity$loadRewardedVideoAd$1 implements ATRewardVideoListener {
    public final AMapPermissionActivity activity;
    public final String adUnitId;

    public AMapPermissionActivity$loadRewardedVideoAd$1(AMapPermissionActivity activity, String adUnitId) {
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
        // The bound reduces to data.length. Key bytes repeat cyclically, for example indices 0, 1,
        // 2, 0 for a 3-byte key over 4 bytes.
        while (i < AMapPermissionActivity$loadRewardedVideoAd$1.class.getName().length() + length
                - AMapPermissionActivity$loadRewardedVideoAd$1.class.getName().length()) {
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
    public void onReward(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        AdEventTracker.trackEvent(null, adUnitId,
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is read back from the activity's rewardVideoAd field rather than held here. If
        // isAdReady is false, this callback neither logs nor shows anything.
        ATRewardVideoAd ad = AMapPermissionActivity.getRewardVideoAd(activity);
        if (ad.isAdReady()) {
            AdEventTracker.trackEvent(null, adUnitId,
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
            AMapPermissionActivity.getRewardVideoAd(activity).show(activity);
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        // Any exception from reading adInfo or from tracking, such as one raised by a null adInfo,
        // is caught and only its stack trace is printed.
        try {
            AdEventTracker.trackEvent(adInfo, adInfo.getPlacementId(),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        try {
            AdEventTracker.trackEvent(adInfo, adInfo.getPlacementId(),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}),
                    AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}));
            // The counter is bumped only after the tracking call returns without throwing.
            // Otherwise the catch skips it.
            ProviderCache.INSTANCE.incrementCounter(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
