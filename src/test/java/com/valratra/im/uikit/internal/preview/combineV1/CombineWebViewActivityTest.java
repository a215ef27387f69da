/*
 * Starts CombineWebViewActivity with about:blank under the extra key from BatteryFragment.decode,
 * the same key the battery page's report button is checked with. It then asserts that the WebView
 * inside the content layout loaded that URL.
 */
package com.valratra.im.uikit.internal.preview.combineV1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.ui.main.battery.BatteryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CombineWebViewActivityTest {

    // Loads the URL handed in under BatteryFragment's (hidden) key
    @Test
    public void loadsTheGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineWebViewActivity.class)
                .putExtra(BatteryFragment.decode(new byte[]{}, new byte[]{}), "about:blank");
        CombineWebViewActivity activity = Robolectric.buildActivity(CombineWebViewActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView is the first child of the layout's root view; if that nesting changes, these
        // casts break.
        WebView webView = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }
}
