/*
 * Runs BaseActivity, a Wi-Fi scan screen, under Robolectric, with location set through a shadow
 * and auto-sync through shared preferences. On create the activity shows the connected SSID when
 * location is on and hides its message otherwise. The scan ends by starting AMapPermissionActivity
 * with the finish_target title and finishing itself. With location off and auto-sync on, create
 * asks for permissions, and the test drives the answer path directly through
 * onRequestPermissionsResult.
 */
package com.valratra.im.uikit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.wifitool.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiScanScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void setLocation(boolean on) {
        // The activity reads this during create, so it must be set before the activity is built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    // PreferenceStore's own key is hidden (""), so auto-sync is set where it falls back to: DeviceInfoCache
    private void setAutoSync(boolean on) {
        // commit writes synchronously, so the flag is stored before the next activity is created;
        // the file name and key must match the ones DeviceInfoCache reads.
        app.getSharedPreferences("device_info_cache", 0).edit().putBoolean("auto_sync", on).commit();
    }

    private static void assertOpenedResultScreen(BaseActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AMapPermissionActivity.class.getName(), next.getComponent().getClassName());
        // The title travels under AMapPermissionActivity.lookupKey; finishing after the start
        // means the scan screen leaves the back stack.
        assertEquals(activity.getString(R.string.finish_target), next.getStringExtra(AMapPermissionActivity.lookupKey));
        assertTrue(activity.isFinishing());
    }

    // Location on shows the SSID; the 8 s scan (run while Robolectric idles) opens the result screen
    @Test
    public void showsSsidAndEndsOnResultScreenAfterEightSeconds() {
        setLocation(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        long start = SystemClock.uptimeMillis();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create();
        BaseActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.messageView.getVisibility());
        assertEquals(activity.getString(R.string.wifi_name_format, "HomeNet"), activity.messageView.getText().toString());
        // Nothing is started by create alone; the scan needs the later lifecycle steps.
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.start().postCreate(null).resume().visible();
        assertOpenedResultScreen(activity);
        // The clock must have moved at least the scan length, 8000 ms, since before create.
        assertTrue(SystemClock.uptimeMillis() - start >= 8000);
    }

    // Location off: no SSID, scan at once. With auto-sync it asks for permission, but the permissions are
    // hidden (an empty array), which Android refuses; the answer path still works.
    @Test
    public void locationOffHidesSsidOrAsksPermissionWithAutoSync() {
        setLocation(false);
        BaseActivity plain = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(View.GONE, plain.messageView.getVisibility());
        // Without auto-sync, no permission is requested.
        assertNull(shadowOf(plain).getLastRequestedPermission());
        assertOpenedResultScreen(plain);

        setAutoSync(true);
        ActivityController<BaseActivity> asking = Robolectric.buildActivity(BaseActivity.class);
        // create throws from the permission request, so nothing is started afterwards.
        assertThrows(IllegalArgumentException.class, asking::create);
        assertNull(shadowOf(asking.get()).getNextStartedActivity());
        // Location is switched on before the answer, so the answer path shows the SSID message.
        setLocation(true);
        asking.get().onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals(View.VISIBLE, asking.get().messageView.getVisibility());
        // The scan is posted to the main looper; idling runs it to the result screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedResultScreen(asking.get());
    }
}
