/*
 * Companion.with records the activity weakly and returns a builder; transparent() only sets a
 * flag, and apply() changes the window only when that flag is set, so with, transparent and apply
 * must be called in that order for any effect. hasNotch and getStatusBarHeight read the activity
 * from the latest with call, not the builder, and answer false and 0 once that activity is gone or
 * was never given.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Lays an activity out under a transparent status bar; tells, for the activity it was last given, whether its
 * screen has a notch and how high the status bar is, so the screen can pad its root below it.
 */
public final class StatusBarHelper {
    public static final Companion INSTANCE = new Companion();

    private final Activity activity;
    private boolean transparent;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public StatusBarHelper transparent() {
        this.transparent = true;
        return this;
    }

    public void apply() {
        // Without transparent() apply does nothing, leaving the window as it was.
        if (!transparent) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent-status flag is cleared and the
        // window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing visibility bits are kept by OR; LAYOUT_FULLSCREEN lets content draw under the
        // status bar and LAYOUT_STABLE keeps the reported insets steady while bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static final class Companion {
        /**
         * Weak, so holding the last activity here does not keep a destroyed activity in memory.
         */
        private WeakReference<Activity> lastActivity = new WeakReference<>(null);

        private Companion() {
        }

        public StatusBarHelper with(Activity activity) {
            // Each call replaces the previous activity, so later queries describe only the newest
            // screen.
            lastActivity = new WeakReference<>(activity);
            return new StatusBarHelper(activity);
        }

        public boolean hasNotch() {
            Activity activity = lastActivity.get();
            return activity != null && ScreenUtils.isNotchDevice(activity);
        }

        public int getStatusBarHeight() {
            Activity activity = lastActivity.get();
            // The height from ScreenUtils is cast to int, dropping any fraction.
            return activity == null ? 0 : (int) ScreenUtils.getStatusBarHeight(activity);
        }
    }
}
