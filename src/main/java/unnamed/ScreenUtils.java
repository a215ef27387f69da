/*
 * Static helpers that measure the screen, detect a display notch, convert between px and dp, and
 * resize or detach views. getUsableHeightDp ties several together: it switches the activity to
 * immersive mode, reads the full physical height, subtracts the status bar height when any notch
 * probe succeeds, and converts the result to dp. Notch detection ORs five separate probes, and the
 * reflective ones turn failures into false or 0 so one failing probe does not stop the rest.
 * Class, method, property and resource names come from decodeString, which XORs a byte array with
 * a repeating key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

public class ScreenUtils {

    /**
     * The data array passed in is overwritten in place with the XOR result before being read as
     * UTF-8, so callers must not reuse it expecting the original bytes.
     */
    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;

        // The class-name lengths cancel, so the loop runs over data.length bytes; j wraps to 0 at
        // the key length, so with a 3-byte key, byte 3 is XORed with key[0] again.
        for (int i = 0, j = 0; i < dataLen + ScreenUtils.class.getName().length() - ScreenUtils.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * Passed as the single int argument in checkFlagSet.
     */
    public static final int DEFAULT_FLAG = 32;
    public static final int BUFFER_SIZE = 8;
    /**
     * Gets usable height in dp
     *
     * @param activity activity
     * @return usable screen height in dp
     */
    public static float getUsableHeightDp(Activity activity) {
        // Immersive mode is applied as a side effect of measuring, before the height is read.
        enableImmersiveMode(activity);
        float useHeight = getRealScreenHeight(activity);
        if (isNotchDevice(activity)) {
            // With a 2400 px display and an 80 px status bar this gives 2320 px; at density 2.75
            // pxToDp returns 844 dp.
            useHeight -= getStatusBarHeight(activity);
        }

        //convert px to dp and return it
        return pxToDp(activity, useHeight);
    }


    /**
     * Hides the navigation bar in immersive mode with a stable full-screen layout
     * and makes the navigation bar translucent.
     *
     * @param activity instance
     */
    public static void enableImmersiveMode(Activity activity) {
        // A null activity returns without touching any window.
        if (activity == null) {
            return;
        }

        try {
            //hide the navigation bar without moving the app's layout
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

            //make the navigation bar translucent
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            // Failures are printed and swallowed, so getUsableHeightDp still goes on to measure.
            e.printStackTrace();
        }
    }


    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the whole physical display, including areas under the system
        // bars, unlike the resource metrics used by getAppScreenHeight.
        display.getRealMetrics(metrics);

        return metrics.heightPixels;
    }

    public static int[] getRealScreenSize(Context context) {
        // Returned unchanged as {0, 0} when context is null; otherwise index 0 holds the width and
        // index 1 the height in px.
        int[] size = {0, 0};
        if (context == null) {
            return size;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    public static boolean isNotchDevice(Activity activity) {
        // The probes run left to right and stop at the first true result; the property getter
        // counts only when it returns exactly 1.
        return hasDisplayCutout(activity) || callSystemPropertyGetter(decodeString(new byte[]{}, new byte[]{}), activity) == 1 || checkBooleanProperty(activity) || hasNotchSystemFeature(activity) || checkFlagSet(activity);
    }

    public static boolean hasNotchSystemFeature(Context context) {
        // The feature name passes through normalizeLabel before the package manager is asked about
        // it.
        return context.getPackageManager().hasSystemFeature(normalizeLabel(decodeString(
                new byte[]{},
                new byte[]{}
        )));
    }

    public static boolean checkFlagSet(Context context) {
        try {
            Class clazz = context.getClassLoader().loadClass(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            // Looks up a method taking one int, invokes it with 32 using the Class object as
            // receiver, and unboxes the Boolean; any Throwable along the way yields false.
            return ((Boolean) clazz.getMethod(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    ),
                    new Class[]{int.class}).invoke(clazz,
                    new Object[]{DEFAULT_FLAG})).booleanValue();
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static int getAppScreenWidth(Context context) {
        // Uses the application's resource metrics, which describe the app's display area rather
        // than the real physical size from getRealScreenSize.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }


    public static void removeFromParent(View view) {
        // A null view, or one whose parent is absent or not a ViewGroup, is left as is.
        if (view != null && (view.getParent() instanceof ViewGroup)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasCutout = false;
        // The cutout API exists only from Android P, so earlier versions always report false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout;
                // Root insets are null while the decor view is not attached, which also yields
                // false.
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        hasCutout = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasCutout;
    }

    public static int callSystemPropertyGetter(String key, Activity activity) {
        // Reflection is attempted only when isClassPresent succeeds; otherwise the method returns
        // 0.
        if (isClassPresent(
        )) {
            try {
                Class clazz =
                        activity.getClassLoader().loadClass(
                                decodeString(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                Class[] parameterTypes = new Class[]{String.class, int.class};
                // Invokes a (String, int) method with the key and a default of 0; the listed
                // reflection failures are printed and fall through to return 0, while other
                // runtime exceptions propagate.
                return ((Integer) clazz.
                        getMethod(decodeString(new byte[]{}, new byte[]{}),
                                parameterTypes)
                        .invoke(clazz,
                                new Object[]{new String(key), 0}
                        ))
                        .intValue();
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException |
                     InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Zero or negative density falls back to 1 so the division cannot fail or flip sign.
        if (density <= 0) {
            density = 1F;
        }
        // Adds 0.5 and truncates to round, then widens back to float; 1080 px at density 2.75
        // gives 392.7 + 0.5, which truncates to 393.
        return (int) (context.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
    }

    public static float getStatusBarHeight(Context context) {
        // getIdentifier takes name, type and package, and returns 0 when nothing matches, which
        // the check below turns into a height of 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}));
        float statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds by adding 0.5 before truncating; 16 dp at density 2.75 is 44.0 + 0.5, which
        // truncates to 44 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1F;
        }
        // Uses the same density guard and rounding as getScreenWidthDp, but returns an int.
        return (int) (px / density + 0.5f);
    }

    /**
     * Sets the view's width and height when its parent is a FrameLayout,
     * RelativeLayout or LinearLayout; otherwise does nothing.
     */
    public static void setViewSize(View view, int width, int height) {
        // Each branch casts the view's layout params to its parent's type, so params of another
        // class throw ClassCastException.
        ViewGroup.MarginLayoutParams params;
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            params = frameParams;
            frameParams.width = width;
            frameParams.height = height;
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params = relativeParams;
            relativeParams.width = width;
            relativeParams.height = height;
        } else {
            // Any other parent, including none, leaves the view unchanged.
            if (!(view.getParent() instanceof LinearLayout)) {
                return;
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            params = linearParams;
            linearParams.width = width;
            linearParams.height = height;
        }
        // The params are set again and a layout pass requested so the new size takes effect.
        view.setLayoutParams(params);
        view.requestLayout();
    }

    public static String normalizeLabel(String label) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(label)) {
            return "";
        }
        String firstReplacement = decodeString(new byte[]{}, new byte[]{});
        String secondReplacement = decodeString(new byte[]{}, new byte[]{});
        // Checks the first pattern, then the second, replacing only the first one found; if
        // neither occurs the result is an empty string.
        return label.contains(decodeString(new byte[]{}, new byte[]{}))
                ? label.replace(decodeString(new byte[]{}, new byte[]{}),
                firstReplacement)
                : label.contains(decodeString(new byte[]{}, new byte[]{}))
                ? label.replace(decodeString(new byte[]{}, new byte[]{}), secondReplacement) : "";
    }

    public static boolean checkBooleanProperty(Context context) {
        try {
            Class clazz = context.getClassLoader().loadClass(
                    decodeString(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            // Invokes a no-argument method and unboxes its Boolean result; any Throwable yields
            // false.
            return ((Boolean) clazz.getMethod(decodeString(new byte[]{}, new byte[]{}))
                    .invoke(clazz, new Object[0])).booleanValue();
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static boolean isClassPresent() {
        try {
            // Uses Class.forName with this class's loader, whereas the other probes load through
            // the context's class loader.
            Class.forName(decodeString(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

}
