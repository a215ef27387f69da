/*
 * Drives MainActivity under Robolectric and checks two of its embedded fragments: the battery
 * page's figures and buttons, and the SDK demo page's number and five launch buttons. Every click
 * is checked by taking the next started intent from the activity's shadow through assertOpened, so
 * each click must be followed by exactly one check, in order. The battery test also cycles the
 * lifecycle: once to see the figures recomputed after the toggle, and once to see the page's
 * receiver unregistered on destroy.
 */
package com.app.ui.main.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.ui.main.MainActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.valratra.im.uikit.internal.preview.BaseRecallActivity;
import com.valratra.im.uikit.internal.preview.GifPreviewActivity;
import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;

import cn.jpush.android.api.InstrumentedActivity;
import cn.magicwindow.common.base.MWActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BatteryPagesTest {

    /**
     * Takes the intent off the shadow's queue, so the next call sees the one started after it. If
     * a click starts nothing, next is null and the test fails with a NullPointerException rather
     * than an assertion message.
     */
    private static Intent assertOpened(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    // Percent, time left for normal then fast charge, three buttons. The battery action is hidden (""):
    // no sticky intent matches (one that did would reach the page's receiver, which fails on its hidden
    // service name), so the percent reads -1 and the times scale from it.
    @Test
    public void batteryPageShowsPercentAndTimesAndOpensItsScreens() {
        // setup() runs create, start and resume, so the fragment's views already hold their first
        // figures.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BatteryFragment page = (BatteryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.battery_container);
        assertEquals("-1%", page.getPercentText().getText().toString());
        assertEquals("0", page.getHourText().getText().toString());
        // The minutes are -1% of 270, which is -2.7, shown truncated toward zero as -2; the hour
        // part of the same product is 0.
        assertEquals("-2", page.getMinuteText().getText().toString()); // -1% of 4:30

        page.getToggleText().performClick();
        assertOpened(activity, CombinePreviewActivity.class);
        // The toggle click plus a pause/resume makes the page recompute on the 5:30 base: -1% of
        // 330 is -3.3, shown as -3.
        controller.pause().resume();
        assertEquals("-3", page.getMinuteText().getText().toString()); // -1% of 5:30

        page.getSettingsButton().performClick();
        assertOpened(activity, BaseRecallActivity.class);
        page.getReportButton().performClick();
        // The report link travels as an extra keyed by BatteryFragment.decode, the same call the
        // receiving activity's test uses, and must equal report_url from the other R package.
        assertEquals(activity.getString(com.soltarex.wepvuqbrvm.R.string.report_url),
                assertOpened(activity, CombineWebViewActivity.class)
                        .getStringExtra(BatteryFragment.decode(new byte[]{}, new byte[]{})));

        controller.pause().stop().destroy(); // the page's battery receiver goes with it
        // Receivers are matched by their enclosing class, so any inner or anonymous receiver
        // declared in BatteryFragment counts.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver.getClass().getEnclosingClass() == BatteryFragment.class));
    }

    // An 8 to 10 digit number and five buttons, each opening its activity
    @Test
    public void sdkDemoShowsNumberAndOpensFiveActivities() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.sdk_demo_container).requireView();
        // The number's length varies, so only its range of 8 to 10 digits is checked, by pattern.
        assertTrue(((TextView) page.findViewById(R.id.random_number_text)).getText().toString().matches("[0-9]{8,10}"));
        int[] buttons = {R.id.instrumented_button, R.id.gif_preview_button, R.id.douyin_callback_button,
                R.id.magic_window_button, R.id.screen_capture_button};
        Class<?>[] targets = {InstrumentedActivity.class, GifPreviewActivity.class, DYCallbackActivity.class,
                MWActivity.class, ScreenCaptureRequestActivity.class};
        // buttons and targets are parallel arrays. Each click is checked before the next one so
        // the started intents line up with their targets.
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            assertOpened(activity, targets[i]);
        }
    }
}
