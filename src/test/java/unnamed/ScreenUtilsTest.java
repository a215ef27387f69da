/*
 * Robolectric tests with the display fixed at 360x640 dp and xhdpi, so density is 2 and every
 * pixel value is twice its dp value. They cover ScreenUtils' sizes and dp/px conversion, the
 * immersive flags and notch and status-bar checks on an Activity, and setViewSize and
 * removeFromParent across several parent layouts. Where a lookup comes out null or empty in this
 * environment, the tests record what follows: a zero, false or a NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    // Sizes and dp/px from the display (360x640 dp at density 2)
    @Test
    public void sizesAndDpPxFollowTheDisplay() {
        // 360 dp × 2 = 720 px wide; 640 dp × 2 = 1280 px high.
        assertEquals(720, ScreenUtils.getAppScreenWidth(ctx));
        assertEquals(1280, ScreenUtils.getAppScreenHeight(ctx));
        assertEquals(360f, ScreenUtils.getScreenWidthDp(ctx), 0f);
        // 10.5 × 2 = 21 exactly; going back, 21 / 2 = 10.5 comes out as 11, so the result is
        // rounded, not truncated.
        assertEquals(21, ScreenUtils.dpToPx(ctx, 10.5f));
        assertEquals(11, ScreenUtils.pxToDp(ctx, 21));
        // A null context yields {0, 0} instead of throwing.
        assertArrayEquals(new int[]{0, 0}, ScreenUtils.getRealScreenSize(null));
        // The window service's name is a hidden string: getSystemService("") is null.
        assertThrows(NullPointerException.class, () -> ScreenUtils.getRealScreenSize(ctx));
    }

    @Test
    public void immersiveModeAndNotchChecks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null activity is ignored without an exception.
        ScreenUtils.enableImmersiveMode(null);
        ScreenUtils.enableImmersiveMode(activity);
        // Exactly these five flags and no others end up on the decor view.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE,
                activity.getWindow().getDecorView().getSystemUiVisibility());
        // The mask keeps only the translucent-navigation bit, so other window flags don't affect
        // the check.
        assertEquals(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // No display cutout; the vendor probes and the status bar resource are named by hidden strings.
        assertFalse(ScreenUtils.isNotchDevice(activity));
        assertEquals(0f, ScreenUtils.getStatusBarHeight(activity), 0f);
        assertThrows(NullPointerException.class, () -> ScreenUtils.getUsableHeightDp(activity));
    }

    @Test
    public void setViewSizeInKnownParentsAndRemoveFromParent() {
        // Each of these parent types gets its layout params set to 30x40, starting from generic
        // 1x1 params.
        for (ViewGroup parent : new ViewGroup[]{new FrameLayout(ctx), new RelativeLayout(ctx), new LinearLayout(ctx)}) {
            View view = new View(ctx);
            parent.addView(view, new ViewGroup.LayoutParams(1, 1));
            ScreenUtils.setViewSize(view, 30, 40);
            assertEquals(30, view.getLayoutParams().width);
            assertEquals(40, view.getLayoutParams().height);
            ScreenUtils.removeFromParent(view);
            assertNull(view.getParent());
            // removeFromParent leaves the view without a parent and the parent with no children.
            assertEquals(0, parent.getChildCount());
        }
        View other = new View(ctx);
        // GridLayout is not among the handled parents: setViewSize keeps the same params object,
        // whose width stays WRAP_CONTENT.
        new GridLayout(ctx).addView(other, new GridLayout.LayoutParams());
        ViewGroup.LayoutParams before = other.getLayoutParams();
        ScreenUtils.setViewSize(other, 30, 40);
        assertSame(before, other.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, before.width);
        // Both a null view and a view with no parent are ignored without error.
        ScreenUtils.removeFromParent(null);
        ScreenUtils.removeFromParent(new View(ctx));
    }
}
