/*
 * Opens AMapPermissionActivity the way the app does, through ActivityLauncher from a host
 * activity, then checks the toolbar title carried by the intent, the home-as-up option, the badge
 * fade-in after focus, and that up navigation finishes the activity.
 */
package com.amap.api.offlineservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.offlineservice.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.ActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    // Title from the launcher's intent, intro animation on focus, up-navigation finishes
    @Test
    public void showsTitleAnimatesAndNavigatesUp() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host's shadow records the started intent instead of running it, so the next line can
        // build the activity from it.
        ActivityLauncher.INSTANCE.openAMapPermission(host, "Cleaned");
        // Building from the recorded intent passes its extras, such as the title, to the activity.
        AMapPermissionActivity activity = Robolectric.buildActivity(AMapPermissionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Cleaned", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        activity.onWindowFocusChanged(true);
        // Two seconds of looper time let the focus-started animation run; the badge must then be
        // fully opaque, within 0.01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1.0f, activity.badgeView.getAlpha(), 0.01f);

        // A menu item with the platform home id is the one that up navigation sends.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
