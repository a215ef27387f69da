/*
 * Drives the AdManager singleton through native, interstitial and reward-video loads on a
 * Robolectric activity. The main looper is advanced by hand so that loads, delayed show tasks and
 * listener callbacks run. setUp turns all four static switches on and attaches the activity before
 * each test. The switches are static and the manager is one shared instance, so each test sets the
 * switches it depends on itself. Outcomes are read from the onClose counter, the children of
 * adContainer, content resolver update statements and the number of AdEventTracker log lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.app.ads.R;

import io.rong.imlib.SingleProcessServiceProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

// AdManager and its listeners, against the ad SDK stand-in
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private AMapPermissionActivity activity;
    private int closes;
    /**
     * Every closed interstitial or reward video calls this, so closes counts finished full-screen
     * shows over the whole test.
     */
    private final AdCallback onClose = () -> closes++;

    // Auto-sync is off by default, so the screen itself requests no ads
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AMapPermissionActivity.class).setup().get();
        AdManager.setInterstitialShowEnabled(true);
        AdManager.setNativeShowEnabled(true);
        AdManager.setRewardLoadEnabled(true);
        AdManager.setRewardAutoShow(true);
        // attachActivity gives the manager the screen whose adContainer and native_ad_view the
        // assertions inspect.
        AdManager.INSTANCE.attachActivity(activity);
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms and runs every task posted with a delay up to that
        // point. In these tests loads finish within 100 ms, and the delayed show tasks fire at
        // 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int logs() {
        // Each tracked ad event adds one line under this tag, so the difference between two
        // readings counts tracked events.
        return ShadowLog.getLogsForTag("AdEventTracker").size();
    }

    @Test
    public void attachedManagerLoadsShowsAndRendersAds() {
        AdManager manager = AdManager.INSTANCE;
        manager.loadNativeAd("manager-native");
        manager.loadInterstitialAd("manager-inter", onClose);
        manager.loadRewardVideo("manager-reward", onClose);
        idle(100);
        // Not ready: each loads; the native ad shows in ad_container, the others show and close
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // One native load puts two children in the container; the listener test treats the first
        // as the ad view and the second as its close button.
        assertEquals(2, activity.adContainer.getChildCount());
        assertEquals(2, closes);

        // Reloaded after showing, so ready: the show tasks show them 5 s later
        assertTrue(AdManager.getInterstitialAd().isAdReady());
        manager.loadInterstitialAd("manager-inter", onClose);
        manager.loadRewardVideo("manager-reward", onClose);
        // At 4900 ms the delayed show tasks have not run, so closes stays at 2. The next 200 ms
        // crosses the 5 s mark, and both ads show and close, giving 4.
        idle(4900);
        assertEquals(2, closes);
        idle(200);
        assertEquals(4, closes);

        // With interstitials and reward loads switched off, a native ad waits to be rendered
        manager.loadNativeAd("manager-native");
        idle(100);
        ATNativeAdView adView = activity.findViewById(R.id.native_ad_view);
        // renderNativeAd places the waiting native ad in native_ad_view, which turns visible with
        // two children.
        manager.renderNativeAd();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(2, adView.getChildCount());
        manager.destroyNativeAd();
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void listenersShowCloseClickAndFailAsTheirCodeSays() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Any query of the provider URI gets this cursor, whose first row reports 3 for every
        // column, so the stored playback count read before each update is 3.
        resolver.setCursor(SingleProcessServiceProvider.Companion.getCONTENT_URI(), new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public int getInt(int column) { return 3; }
            @Override public void close() { }
        });
        AdManager manager = AdManager.INSTANCE;
        // With interstitial show and reward load off, the native ad only loads and waits, so the
        // container stays empty.
        AdManager.setInterstitialShowEnabled(false);
        AdManager.setRewardLoadEnabled(false);
        manager.loadNativeAd("listener-native");
        idle(100);
        assertEquals(0, activity.adContainer.getChildCount());

        // The interstitial shows: flags off, playback counted; it closes: the waiting native ad shows
        manager.loadInterstitialAd("listener-inter", onClose);
        idle(100);
        assertEquals(1, closes);
        assertFalse(AdManager.isNativeShowEnabled());
        List<ShadowContentResolver.UpdateStatement> updates = resolver.getUpdateStatements();
        assertEquals(1, updates.size());
        // The written count is the cursor's 3 plus 1, stored under the key "" that the code under
        // test uses.
        assertEquals(Integer.valueOf(4), updates.get(0).getContentValues().getAsInteger(""));
        assertEquals(2, activity.adContainer.getChildCount());

        // The reward video plays: auto-show off, playback counted, closed
        manager.loadRewardVideo("listener-reward", onClose);
        idle(100);
        assertFalse(AdManager.isRewardAutoShow());
        // A second update statement shows that the reward playback was counted too.
        assertEquals(2, resolver.getUpdateStatements().size());
        assertEquals(2, closes);

        // Clicks are tracked; the native close button destroys the native ad
        int before = logs();
        activity.adContainer.getChildAt(0).performClick();
        new InterstitialListener("listener-inter", onClose).onInterstitialAdClicked(new ATAdInfo("listener-inter"));
        new RewardVideoListener("listener-reward", onClose).onRewardedVideoAdPlayClicked(new ATAdInfo("listener-reward"));
        // Three clicks go through the native ad view, the interstitial listener and the reward
        // listener, and each adds one tracked log line.
        assertEquals(before + 3, logs());
        // The second child is the close button; clicking it destroys the native ad and empties the
        // container.
        activity.adContainer.getChildAt(1).performClick();
        assertEquals(0, activity.adContainer.getChildCount());

        // Failed loads are tracked and show nothing
        AdManager.setInterstitialShowEnabled(true);
        AdManager.setNativeShowEnabled(true);
        AdManager.setRewardAutoShow(true);
        // Each failNextLoad flag makes the matching SDK class fail its next load.
        ATNative.failNextLoad = true;
        ATInterstitial.failNextLoad = true;
        ATRewardVideoAd.failNextLoad = true;
        before = logs();
        manager.loadNativeAd("listener-fail");
        manager.loadInterstitialAd("listener-fail", onClose);
        manager.loadRewardVideo("listener-fail", onClose);
        // Idling 6000 ms passes any 5 s delayed show task, so an absent show is not a timing
        // effect.
        idle(6000);
        // The three failed loads produce six tracked log lines, while closes, container children
        // and readiness stay unchanged.
        assertEquals(before + 6, logs());
        assertEquals(2, closes);
        assertEquals(0, activity.adContainer.getChildCount());
        assertFalse(AdManager.getInterstitialAd().isAdReady());
        assertFalse(AdManager.getRewardVideoAd().isAdReady());
    }
}
