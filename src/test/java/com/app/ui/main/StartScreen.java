/*
 * Runs the app for a set span of app time: start pauses the Choreographer, opens the first
 * activity, and steps the main looper in 20 ms slices. After each slice it takes any activity the
 * current one started, opens it with focus, pauses and stops the old one, and destroys the old one
 * only when it is finishing. The chain of started activities is printed on success and before a
 * failure is rethrown; on success the visible texts are printed depth first and the decor view is
 * drawn to a PNG.
 */
package com.app.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test: surefire's default includes leave it out; the README runs it by name).
 * Opens the launcher, or the activity named by -Dscreen (full or simple class name), runs
 * -Dseconds of app time following every activity the app starts, then prints the activity it
 * ends on and the texts on screen and writes screen.png into the build directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartScreen {
    /**
     * Slice of app time per loop turn; also the time given to each newly opened activity.
     */
    private static final Duration STEP = Duration.ofMillis(20);

    @Test
    public void start() throws Exception {
        // MainActivity is opened when -Dscreen is not given.
        Class<? extends Activity> first = activityClass(System.getProperty("screen", MainActivity.class.getName()));
        // Three seconds by default, i.e. 150 slices of 20 ms.
        long seconds = Long.parseLong(System.getProperty("seconds", "3"));
        List<String> chain = new ArrayList<>();
        // frames come as app time passes (by default Robolectric runs an animation to its end at once)
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> current = null;
        try {
            chain.add(first.getName());
            current = open(first, new Intent(RuntimeEnvironment.getApplication(), first));
            // With 3 seconds the loop runs ms = 0, 20, …, 2980.
            for (long ms = 0; ms < seconds * 1000; ms += STEP.toMillis()) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                Thread.sleep(2); // real time for the app's worker threads (loaders, executors)
                // Taking the intent removes it from the shadow's record, so each start is followed
                // once, one per slice.
                Intent next = shadowOf(current.get()).getNextStartedActivity();
                // Intents without a component are not followed.
                if (next != null && next.getComponent() != null) {
                    ActivityController<? extends Activity> previous = current;
                    // The time shown is the end of the slice, so a start during the first slice
                    // reads "(at 20 ms)".
                    chain.add(next.getComponent().getClassName() + " (at " + (ms + STEP.toMillis()) + " ms)");
                    // Focus leaves the old activity before the new one gains it.
                    previous.windowFocusChanged(false);
                    current = open(activityClass(next.getComponent().getClassName()), next);
                    // The old activity is paused and stopped only after the new one is shown.
                    previous.pause().stop();
                    // Activities that did not finish stay stopped, as on a back stack.
                    if (previous.get().isFinishing()) {
                        previous.destroy();
                    }
                }
            }
        } catch (Throwable e) {
            // The chain is printed before rethrowing so the route up to the failure is visible.
            System.out.println("Started: " + String.join(" -> ", chain));
            System.out.println("Ended in an exception: " + e);
            throw e;
        }
        // current is set here, since a failure in the first open would have been rethrown above.
        Activity activity = current.get();
        System.out.println("Started: " + String.join(" -> ", chain));
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Texts on screen:");
        printTexts(activity.getWindow().getDecorView());
        System.out.println("Screen: " + writePng(activity.getWindow().getDecorView()));
    }

    // Creates, shows and focuses the activity (the window is attached at its first frame)
    private static ActivityController<? extends Activity> open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // One slice runs the first frame, which attaches the window.
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        // Focus is given last, after the window exists.
        return controller.windowFocusChanged(true);
    }

    // -Dscreen takes a full class name, or the simple name of an activity in the manifest
    private static Class<? extends Activity> activityClass(String name) throws Exception {
        // A name without a dot is matched against the manifest's activities by the suffix "." +
        // name, so "MainActivity" finds com.app.ui.main.MainActivity; with several matches the
        // last one wins.
        if (!name.contains(".")) {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + name)) {
                    name = info.name;
                }
            }
        }
        // asSubclass throws ClassCastException when the class is not an Activity.
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and zero-length texts are not printed.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static File writePng(View decor) throws Exception {
        // Written under the build.dir property, or "target" when it is unset.
        File file = new File(System.getProperty("build.dir", "target"), "screen.png");
        file.getParentFile().mkdirs();
        // The bitmap takes the decor's laid-out size; a decor of width or height 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
