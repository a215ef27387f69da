/*
 * Robolectric test of MainActivity: after setup and again after recreating in landscape, it checks
 * that the battery fragment shows a percent, the SDK demo fragment is resumed and visible, and the
 * app list has one row per installed package, its first row labelled with this app's name.
 */
package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ui.main.battery.BatteryFragment;
import com.app.ui.main.battery.SdkDemoFragment;
import com.app.ui.main.process.AppListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The launcher hosts the battery page, the SDK demo page and one row per installed package,
    // and shows them again when it is recreated (turned to landscape)
    @Test
    public void launcherShowsBatteryPageSdkDemoPageAndAppListAlsoWhenRecreated() {
        // setup takes the activity to the resumed state before checks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertShowsItsThreeParts(controller.get());

        // "+land" adds landscape to the current qualifiers, so recreate rebuilds the activity with
        // new configuration.
        RuntimeEnvironment.setQualifiers("+land");
        // recreate destroys the activity and builds a new one from saved state, so the fragments
        // found next may be restored ones.
        controller.recreate();
        assertShowsItsThreeParts(controller.get());
    }

    private static void assertShowsItsThreeParts(MainActivity activity) {
        // Fragments are found by container id, which works both for freshly added and restored
        // fragments.
        BatteryFragment battery = (BatteryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.battery_container);
        assertTrue(battery.isResumed());
        // e.g. "85%" passes; only the ending is checked.
        assertTrue(battery.getPercentText().getText().toString().endsWith("%"));

        SdkDemoFragment demo = (SdkDemoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sdk_demo_container);
        assertTrue(demo.isResumed() && demo.requireView().isShown());

        RecyclerView list = activity.findViewById(R.id.app_list);
        AppListAdapter adapter = (AppListAdapter) list.getAdapter();
        // The adapter must hold exactly as many rows as the package manager reports packages.
        assertEquals(activity.getPackageManager().getInstalledPackages(0).size(), adapter.getItemCount());
        TextView label = list.getChildAt(0).findViewById(R.id.app_label);
        // The first row must carry this app's own label, as loaded from its application info.
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(), label.getText().toString());
    }
}
