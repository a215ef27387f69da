/*
 * Robolectric tests for AMapPermissionActivity's ad flow. Each test stores auto_sync in the
 * device_info_cache preferences, gives the content resolver a cursor whose counter reads 0, starts
 * the activity and drains the main looper. With auto-sync on, two children appear in adContainer
 * and the reward playback is counted by one update through the resolver; with it off, no loader or
 * reward ad is made; with both loads set to fail, nothing is shown or counted.
 */
package com.amap.api.offlineservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import io.rong.imlib.SingleProcessServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

// The result screen's ad flow
@RunWith(RobolectricTestRunner.class)
public class AMapPermissionAdsTest {
    /**
     * Kept in a field so tests can inspect the update statements recorded after open.
     */
    private ShadowContentResolver resolver;

    // Opens the screen with auto-sync as given; the playback counter reads 0. PreferenceStore's own flag
    // sits under a hidden key ("") that getLocale reads as a String, so storing it makes onCreate throw;
    // isAutoSync then falls back to DeviceInfoCache's store, which is set here.
    private AMapPermissionActivity open(boolean autoSync) {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("device_info_cache", 0).edit()
                .putBoolean("auto_sync", autoSync).commit();
        resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The stub cursor says a first row exists, maps every column to 0 and reads 0 from it, so
        // the stored playback count starts at 0.
        resolver.setCursor(SingleProcessServiceProvider.Companion.getCONTENT_URI(), new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public int getInt(int column) { return 0; }
            @Override public void close() { }
        });
        // setup takes the activity through create, start and resume before it is returned.
        AMapPermissionActivity activity = Robolectric.buildActivity(AMapPermissionActivity.class).setup().get();
        // Draining the main looper runs posted work such as ad load callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void autoSyncOnLoadsAndShowsNativeAndRewardAds() {
        AMapPermissionActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(2, activity.adContainer.getChildCount());
        // The reward video played: counted through ProviderCache
        assertEquals(1, resolver.getUpdateStatements().size());
        // The count written is 1, one more than the 0 the cursor reported.
        assertEquals(Integer.valueOf(1), resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(""));
        // Its close button releases the native ad
        activity.adContainer.getChildAt(1).performClick();
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void autoSyncOffLoadsNoAds() {
        AMapPermissionActivity activity = open(false);
        assertNull(activity.nativeAdLoader);
        assertNull(activity.rewardVideoAd);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertEquals(0, resolver.getUpdateStatements().size());
    }

    @Test
    public void failedLoadsShowNothing() {
        // Both flags are set before open, so the loads made while the activity starts are the ones
        // that fail.
        ATNative.failNextLoad = true;
        ATRewardVideoAd.failNextLoad = true;
        AMapPermissionActivity activity = open(true);
        assertEquals(0, activity.adContainer.getChildCount());
        // The reward ad object still exists, only not ready, unlike the auto-sync-off case where
        // it is null.
        assertFalse(activity.rewardVideoAd.isAdReady());
        assertEquals(0, resolver.getUpdateStatements().size());
    }
}
