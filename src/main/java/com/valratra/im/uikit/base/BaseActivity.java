/*
 * Shows a timed scan screen: an eight-second linear progress fill is followed by a 240 ms fade of
 * the scan views, after which another screen is opened and this activity finishes. onCreate builds
 * both animators and chains them so the fade starts only when the fill ends. It also shows the
 * current network name when location is enabled. When location is off and the auto-sync preference
 * is set, the flow pauses for a permission request and onRequestPermissionsResult resumes it. The
 * messageView and progressAnimator fields are filled in onCreate and read by the later callbacks,
 * so onCreate must run first.
 */
package com.valratra.im.uikit.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.wifitool.app.R;
import com.soltarex.wepvuqbrvm.ui.wifisecurity.view.ScanProgressBar;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import unnamed.ActivityLauncher;
import unnamed.ThreadPool;
import unnamed.PreferenceStore;
import unnamed.StatusBarHelper;
import unnamed.WifiNetworkInfo;

public final class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the fade callback and the permission result both write to it.
     */
    public TextView messageView;
    public ValueAnimator progressAnimator;
    @NonNull public final String hiddenText;

    public BaseActivity() {
        this.hiddenText = decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * XORs data in place with a repeating key and returns the same array, so the caller's input is
     * overwritten. For five data bytes and a three-byte key, the key indices used are 0, 1, 2, 0,
     * 1. Non-empty data needs a non-empty key, since key index 0 is read on the first step.
     */
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;

        // The two name-length terms cancel, so the loop visits each data byte exactly once.
        for (int i = 0; i < dataLen + BaseActivity.class.getName().length() - BaseActivity.class.getName().length(); i++) {
            // Wraps the key index back to the start once every key byte has been used.
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex++];
        }
        return data;
    }

    /**
     * XOR with the same key restores the original bytes, which are then read as UTF-8.
     */
    public static String decodeString(byte[] encodedBytes, byte[] key) {
        byte[] decodedBytes = xorBytes(encodedBytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static final void sleepShort() {
        // sneakyThrow lets the checked InterruptedException escape without declaring it.
        try { Thread.sleep(1500); } catch (Throwable e) { throw sneakyThrow(e); }
    }

    public static final void sleepMedium() {
        try { Thread.sleep(1800); } catch (Throwable e) { throw sneakyThrow(e); }
    }

    /**
     * Blocks until both sleeper threads count down, so it returns after about 1.8 seconds, the
     * longer sleep, not the 3.3-second sum.
     */
    public static final void waitForStartupDelays() {
        try {
            CountDownLatch latch = new CountDownLatch(2);
            new Thread(() -> { sleepShort(); latch.countDown(); }).start();
            new Thread(() -> { sleepMedium(); latch.countDown(); }).start();
            latch.await();
        } catch (Throwable e) { throw sneakyThrow(e); }
    }

    public static final void onScanAnimationUpdate(TextView scanText, BaseActivity activity, ScanProgressBar progressBar, LottieAnimationView lottieView, ValueAnimator animation) {
        // At 120 ms into the 240 ms fade the fraction is 0.5, giving alpha 0.5; at the end every
        // view is fully transparent.
        float alpha = 1 - animation.getAnimatedFraction();
        scanText.setAlpha(alpha);
        activity.messageView.setAlpha(alpha);
        progressBar.setAlpha(alpha);
        // Only the Lottie view is null-checked.
        if (lottieView != null) { lottieView.setAlpha(alpha); }
    }

    public static final void updateProgressBar(ScanProgressBar progressBar, ValueAnimator animation) {
        // Uses the fraction rather than the animated value, so the bar receives 0 to 1 even though
        // this animator's values run 0 to 8000.
        progressBar.setProgress(animation.getAnimatedFraction());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        StatusBarHelper.Companion statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.with(this).transparent().apply();

        // The padding keeps content below a notch once the status bar is transparent.
        if (statusBarHelper.hasNotch()) {
            findViewById(R.id.root_layout).setPadding(0, statusBarHelper.getStatusBarHeight(), 0, 0);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        messageView = findViewById(R.id.tv_message);

        TextView scanText = findViewById(R.id.tv_scan);
        ScanProgressBar progressBar = findViewById(R.id.progress_bar);
        LottieAnimationView lottieView = findViewById(R.id.lottie_view);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(240);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation ->
            onScanAnimationUpdate(scanText, this, progressBar, lottieView, animation)
        );
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Skips the launch if the activity is already finishing, for example after the up
                // button, so the next screen is not opened over a closing one.
                if (!isFinishing()) {
                    ActivityLauncher launcher = ActivityLauncher.INSTANCE;
                    String title = getString(R.string.finish_target);
                    launcher.openAMapPermission(BaseActivity.this, title);
                    finish();
                }
            }
        });

        progressAnimator = ValueAnimator.ofFloat(0.0f, 8000.0f);
        progressAnimator.setDuration(8000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> updateProgressBar(progressBar, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Chains the fade to the end of the progress fill.
                animator.start();
            }
        });

        WifiNetworkInfo wifiNetworkInfo = WifiNetworkInfo.INSTANCE;
        boolean locationEnabled = wifiNetworkInfo.isLocationEnabled();
        if (!locationEnabled) {
            Boolean autoSync = PreferenceStore.getInstance().isAutoSync();
            // Requesting permissions hands the rest of startup to onRequestPermissionsResult.
            if (autoSync) {
                ActivityCompat.requestPermissions(this, new String[]{}, 0);
            } else {
                // The message shows the network name only if location now reports enabled.
                locationEnabled = wifiNetworkInfo.isLocationEnabled();
                if (locationEnabled) {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(getString(R.string.wifi_name_format, wifiNetworkInfo.getSsid()));
                } else {
                    messageView.setVisibility(View.GONE);
                }
                runStartupTasks();
                startProgressAnimator();
            }
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.wifi_name_format, wifiNetworkInfo.getSsid()));
            // Posting defers the start to a later main-thread turn, after onCreate returns.
            toolbar.post(() -> startProgressAnimationDeferred(this));
            runStartupTasks();
        }
    }

    public static final void startProgressAnimationDeferred(BaseActivity activity) {
        activity.startProgressAnimator();
    }

    public final void runStartupTasks() {
        // Runs the blocking wait on the pool so the main thread is not held for 1.8 seconds.
        ThreadPool.INSTANCE.getExecutor().execute(BaseActivity::waitForStartupDelays);
    }

    public final void startProgressAnimator() {
        progressAnimator.start();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Treats the toolbar up arrow as a back action.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Repeats the non-prompting branch of onCreate whatever the grant results are, so the scan
        // proceeds even when permissions are denied.
        WifiNetworkInfo wifiNetworkInfo = WifiNetworkInfo.INSTANCE;
        boolean locationEnabled = wifiNetworkInfo.isLocationEnabled();
        if (locationEnabled) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.wifi_name_format, wifiNetworkInfo.getSsid()));
        } else {
            messageView.setVisibility(View.GONE);
        }
        runStartupTasks();
        startProgressAnimator();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
