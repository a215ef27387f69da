/*
 * Sets up the launcher screen: it registers a fragment factory, inflates the layout, places the
 * battery and SDK demo fragments on first creation, and fills a vertical list with the installed
 * packages. The factory must be in place before the framework restores fragments, so onCreate
 * registers it ahead of the superclass call.
 */
package com.app.ui.main;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ui.main.battery.BatteryFragment;
import com.app.ui.main.battery.SdkDemoFragment;
import com.app.ui.main.process.AppListAdapter;

/**
 * The launcher: the battery page, the SDK demo page and the list of installed apps.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BatteryFragment has no empty constructor: rebuild it through its factory when restored
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Matches by full class name, the form the fragment manager passes when it
                // restores a fragment; other classes fall through to the default reflective
                // instantiation.
                if (BatteryFragment.class.getName().equals(className)) {
                    return BatteryFragment.FACTORY.create(0);
                }
                return super.instantiate(classLoader, className);
            }
        });
        // This must come after setFragmentFactory: this call restores saved fragments, and a
        // restored BatteryFragment can only be built through the factory above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a restore the fragment manager has already put the saved fragments back, so adding
        // them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            // commitNow runs the transaction before onCreate returns rather than queuing it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.battery_container, BatteryFragment.FACTORY.create(0))
                    .replace(R.id.sdk_demo_container, SdkDemoFragment.Companion.newInstance())
                    .commitNow();
        }
        PackageManager packageManager = getPackageManager();
        RecyclerView appList = findViewById(R.id.app_list);
        appList.setLayoutManager(new LinearLayoutManager(this));
        // The package list is read once here, with flags 0 for no extra details, and the adapter
        // receives it together with the package manager.
        appList.setAdapter(new AppListAdapter(packageManager.getInstalledPackages(0), packageManager));
    }
}
