/*
 * Opens the preview activities under Robolectric and follows each of them to its end. The recall
 * and boost screens finish by starting AMapPermissionActivity with their result title and then
 * closing. Parts of their setup run on background threads, so assertEndsOnResultScreen alternates
 * real sleeps with main looper time until an intent appears. The web preview is checked through
 * its CustomWebView, and the last test stops the boost screen mid-scan to check that it waits,
 * then finishes after restart.
 */
package com.valratra.im.uikit.internal.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.client.app.R;
import com.soltarex.wepvuqbrvm.views.CustomWebView;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PreviewScreensTest {

    // Lottie and the boost setup work on background threads: run app time until the next screen opens
    private static void assertEndsOnResultScreen(Activity activity, int titleRes) throws InterruptedException {
        Intent next = null;
        // At most 100 rounds of 20 ms real sleep and 200 ms looper time, about 2 s real and 20 s
        // app time, before the null check fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AMapPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(titleRes), next.getStringExtra(AMapPermissionActivity.lookupKey));
        assertTrue(activity.isFinishing());
    }

    // The animation plays, the view fades out, the result screen follows
    @Test
    public void recallPlaysFadesAndEndsOnResultScreen() throws InterruptedException {
        BaseRecallActivity activity = Robolectric.buildActivity(BaseRecallActivity.class).setup().get();
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEndsOnResultScreen(activity, R.string.recall_result_title);
        // Alpha near 0 means the fade-out ran before the result screen opened.
        assertEquals(0.0f, activity.lottieView.getAlpha(), 0.01f);
    }

    // The URL (hidden in the code, so "") goes to the CustomWebView's WebView
    @Test
    public void webPreviewLoadsItsUrl() {
        GifPreviewActivity activity = Robolectric.buildActivity(GifPreviewActivity.class).setup().get();
        CustomWebView webView = activity.findViewById(R.id.web_view);
        // The expected URL is taken from the activity's own xorDecodeString with empty arrays, so
        // the test follows whatever that returns.
        assertEquals(GifPreviewActivity.xorDecodeString(new byte[]{}, new byte[]{}),
                shadowOf((WebView) webView.getChildAt(0)).getLastLoadedUrl());
    }

    // Random count (45..50 minus 31..38), pulsing background, Lottie, then the result screen
    @Test
    public void boostCountsPulsesAndEndsOnResultScreen() throws InterruptedException {
        CombinePreviewActivity activity = Robolectric.buildActivity(CombinePreviewActivity.class).setup().get();
        int count = Integer.parseInt(activity.countTextView.getText().toString());
        // 45 to 50 minus 31 to 38 spans 7 (45 - 38) to 19 (50 - 31).
        assertTrue(count >= 7 && count <= 19);
        assertEndsOnResultScreen(activity, R.string.boost_result_title);
        // After the pulse the container's background is left as a ColorDrawable.
        assertTrue(activity.containerView.getBackground() instanceof ColorDrawable);
    }

    // When the user leaves during the scan and comes back: the scan goes on to the result screen
    @Test
    public void boostEndsOnResultScreenAfterTheUserComesBack() throws InterruptedException {
        ShadowChoreographer.setPaused(true); // animation frames come only as the clock moves on
        ActivityController<CombinePreviewActivity> controller =
                Robolectric.buildActivity(CombinePreviewActivity.class).setup();
        CombinePreviewActivity activity = controller.get();
        // Waits, in single-frame steps, until the Lottie view exists and is running, so the pause
        // below lands mid-scan.
        for (int i = 0; i < 100 && (activity.scanAnimationView == null || !activity.scanAnimationView.isAnimating()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        controller.pause().stop();
        // Five seconds of app time while stopped must start nothing, so the scan holds while the
        // screen is away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // restart and resume must carry the held scan through to the result screen.
        controller.restart().resume();
        assertEndsOnResultScreen(activity, R.string.boost_result_title);
    }
}
