/*
 * Installs one extra package through Robolectric's package manager shadow, then opens MainActivity
 * and checks its app list: one adapter item and one laid-out row per installed package, each row
 * with a label and an icon drawable. The expected count is read back from the package manager
 * instead of being fixed, so packages that were already present count too.
 */
package com.app.ui.main.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {

    // The launcher's list shows one row (icon, label) per installed package
    @Test
    public void showsOneRowPerPackage() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // Installed before MainActivity is built so the package is there when the list is filled
        // during setup.
        shadowOf(pm).installPackage(notes);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_list);
        int packages = pm.getInstalledPackages(0).size();
        assertEquals(packages, list.getAdapter().getItemCount());
        // Equal child count means every row was bound and laid out. RecyclerView lays out only the
        // rows that fit, so this holds only while the whole list fits the screen.
        assertEquals(packages, list.getChildCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.app_label)).getText().toString());
            assertTrue(((android.widget.ImageView) list.getChildAt(i).findViewById(R.id.app_icon)).getDrawable() != null);
        }
        assertTrue(labels.contains("Notes"));
    }
}
