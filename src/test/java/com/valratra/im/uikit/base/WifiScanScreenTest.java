package com.valratra.im.uikit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.wifitool.app.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class WifiScanScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void setLocation(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    private static void setAutoSync(boolean on) {
        PreferenceStore.getInstance().putBoolean(PreferenceStore.AUTO_SYNC_KEY, on);
    }

    @After
    public void clearAutoSync() {
        setAutoSync(false);
    }

    // J3: location on shows the SSID, the 8 s scan then opens the result screen
    @Test
    public void showsSsidAndEndsOnResultScreenAfterEightSeconds() {
        setLocation(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.messageView.getVisibility());
        assertEquals(activity.getString(R.string.wifi_name_format, "HomeNet"), activity.messageView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AMapPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.finish_target), next.getStringExtra(AMapPermissionActivity.lookupKey));
        assertTrue(activity.isFinishing());
    }

    // Location off: no SSID and the scan starts at once; with auto-sync it asks for permission first and
    // scans once the answer comes (showing the SSID if location is now on).
    @Test
    public void locationOffHidesSsidOrAsksPermissionWithAutoSync() {
        setLocation(false);
        setAutoSync(false);
        BaseActivity plain = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(View.GONE, plain.messageView.getVisibility());
        assertTrue(plain.progressAnimator.isStarted());
        assertNull(shadowOf(plain).getLastRequestedPermission());

        setAutoSync(true);
        BaseActivity asking = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(0, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertFalse(asking.progressAnimator.isStarted());
        setLocation(true);
        asking.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals(View.VISIBLE, asking.messageView.getVisibility());
        assertTrue(asking.progressAnimator.isStarted());
    }
}
