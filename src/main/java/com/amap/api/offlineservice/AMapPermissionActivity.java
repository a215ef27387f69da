/*
 * Screen that plays a staged intro of badge, icon and ring views followed by a chain of overlay
 * and ripple pulses. When PreferenceStore reports auto sync, it also loads a native ad into
 * adContainer and a rewarded video that is shown as soon as it is ready. onCreate resolves the
 * views and hides or shrinks them so the intro can grow them, and the first window focus change
 * starts the intro. Ad callbacks arrive in sibling listener classes and reach back through static
 * invoke and getter helpers. onDestroy detaches the reward listeners, destroys the native ad and
 * clears pending main-handler work.
 */
package com.amap.api.offlineservice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.offlineservice.app.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import unnamed.AdEventTracker;
import unnamed.PreferenceStore;
import unnamed.AdSdkInitializer;
import unnamed.ProviderCache;
import unnamed.StatusBarHelper;

public final class AMapPermissionActivity extends AppCompatActivity {
	/**
	 * Length in milliseconds of each overlay and ripple pulse.
	 */
	public static final long animationDuration = 1080L;
	/**
	 * Decoded once, when the class is initialised.
	 */
	public static final String lookupKey = decodeString(new byte[] {}, new byte[] {});
	public static final AMapPermissionActivity$Companion Companion = new AMapPermissionActivity$Companion(null);

	public final String simpleName;
	/**
	 * Runs the delayed ripple start and the ripple restarts on the main thread. It is cleared in
	 * onDestroy so that no posted work runs after the activity is gone.
	 */
	public final Handler mainHandler;

	public Timer timer;
	public int rippleStep;
	/**
	 * Set by the first playIntroAnimation call so that later focus changes do not replay the
	 * intro.
	 */
	public boolean animationStarted;

	public View container;
	public AppCompatImageView badgeView;
	public AppCompatImageView overlayView;

	public AppCompatImageView rippleView;
	public AppCompatImageView iconView;
	public AppCompatImageView ringView;

	public NativeAd nativeAd;
	public Context context;
	public ATRewardVideoAd rewardVideoAd;
	public ATNativeAdView adContainer;

	public final List<AMapPermissionActivity$CacheAdInfo> cacheAds;
	/**
	 * Set by loadNativeAd. showNativeAd reads the loaded ad from it, so it must exist before the
	 * native load callback fires.
	 */
	public ATNative nativeAdLoader;
	public String rewardAdUnitId;
	public String nativeAdUnitId;

	public AMapPermissionActivity() {
		simpleName = AMapPermissionActivity.class.getSimpleName();
		mainHandler = new Handler(Looper.getMainLooper());
		cacheAds = new ArrayList<>();
	}

	/**
	 * Decodes in place, overwriting data, and reads the bytes as UTF-8. Every string lookup in
	 * this class goes through it.
	 */
	public static String decodeString(byte[] data, byte[] key) {
		byte[] decoded = xorDecode(data, key);
		return new String(decoded, StandardCharsets.UTF_8);
	}

	/**
	 * XORs the data in place with the key, repeating the key as needed.
	 */
	public static byte[] xorDecode(byte[] data, byte[] key) {
		int length = data.length;
		int keyLength = key.length;
		int i = 0;
		int k = 0;
		// The bound reduces to data.length. A 2-byte key over 3 bytes uses key indices 0, 1, 0,
		// and a non-empty key is required whenever data is non-empty.
		while(i < AMapPermissionActivity.class.getName().length() + length
				- AMapPermissionActivity.class.getName().length()) {
			if(k >= keyLength) {
				k = 0;
			}
			data[i] ^= key[k];
			i++;
			k++;
		}
		return data;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);
		this.context = this;

		final StatusBarHelper.Companion statusBarHelper = StatusBarHelper.INSTANCE;
		statusBarHelper.with(this).transparent().apply();
		// On notched screens, the root layout is padded down by the status bar height so its
		// content clears the transparent bar.
		if(statusBarHelper.hasNotch()) {
			findViewById(R.id.root_layout).setPadding(0, statusBarHelper.getStatusBarHeight(), 0, 0);
		}
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		final ActionBar supportActionBar = getSupportActionBar();
		if(supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		final String title = getIntent().getStringExtra(decodeString(new byte[] {}, new byte[] {}));
		// A missing title extra becomes an empty title instead of null.
		setTitle(title == null ? "" : title);

		this.container = findViewById(R.id.container);
		this.badgeView = findViewById(R.id.badge);
		// The badge starts invisible at 30% size. The intro fades it in while scaling it to 1.03
		// and then settles it at 1.
		this.badgeView.setAlpha(0.0f);
		this.badgeView.setScaleX(0.3f);
		this.badgeView.setScaleY(0.3f);

		this.overlayView = findViewById(R.id.overlay);
		// The overlay and ripple start fully transparent, and only their pulses give them alpha.
		this.overlayView.setAlpha(0.0f);

		this.rippleView = findViewById(R.id.ripple);
		this.rippleView.setAlpha(0.0f);

		this.iconView = findViewById(R.id.icon);
		// The icon and ring start at zero scale, and the intro grows them to full size.
		this.iconView.setScaleX(0.0f);
		this.iconView.setScaleY(0.0f);

		this.ringView = findViewById(R.id.ring);
		this.ringView.setScaleX(0.0f);
		this.ringView.setScaleY(0.0f);

		this.adContainer = findViewById(R.id.ad_container);

		// Unboxing the Boolean in the condition needs a non-null result from the store.
		final Boolean isAutoSync = PreferenceStore.getInstance().isAutoSync();
		if(isAutoSync) {
			final ProviderCache placementStore = ProviderCache.INSTANCE;

			// Both ad unit ids are looked up through ProviderCache under decoded keys. The native
			// ad is then requested before the rewarded video.
			this.rewardAdUnitId = placementStore.getMappedValue(this, decodeString(new byte[] {}, new byte[] {}));
			nativeAdUnitId = placementStore.getMappedValue(this, decodeString(new byte[] {}, new byte[] {}));

			loadNativeAd(nativeAdUnitId);
			loadRewardedVideoAd(rewardAdUnitId);
		}

		// Runs whether or not auto sync loaded any ads.
		checkPermissions();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Only the toolbar's up button is handled, by finishing the activity, and every item still
		// goes to the superclass.
		switch(item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The reward ad is null when auto sync was off. Clearing its listeners stops the SDK from
		// calling back into a destroyed activity.
		if(rewardVideoAd != null) {
			rewardVideoAd.setAdSourceStatusListener(null);
			rewardVideoAd.setAdDownloadListener(null);
			rewardVideoAd.setAdListener(null);
		}
		destroyNativeAd();
		// A null token removes every pending callback, including the delayed ripple start and any
		// ripple restarts.
		mainHandler.removeCallbacksAndMessages(null);
	}

	public static final void updateOverlayAnimation(final AMapPermissionActivity activity, final ValueAnimator animator) {
		// The fraction rises from 0 to 1 while the animated value falls from 1 to 0, so the scale
		// grows from 1 to 1.6 and the alpha drops from 0.5 to 0. At fraction 0.5, the scale is 1.3
		// and the alpha is 0.25.
		activity.overlayView.setScaleX(1 + animator.getAnimatedFraction() * 0.6f);
		activity.overlayView.setScaleY(1 + animator.getAnimatedFraction() * 0.6f);
		activity.overlayView.setAlpha((Float) animator.getAnimatedValue() * 0.5f);
	}

	public static final void updateRippleAnimation(final AMapPermissionActivity activity, final ValueAnimator animator) {
		// Uses the same mapping as the overlay, applied to rippleView.
		activity.rippleView.setScaleX(1 + animator.getAnimatedFraction() * 0.6f);
		activity.rippleView.setScaleY(1 + animator.getAnimatedFraction() * 0.6f);
		activity.rippleView.setAlpha((Float) animator.getAnimatedValue() * 0.5f);
	}

	/**
	 * Static accessor that lets the listener classes reach the private-use handler.
	 */
	public static final Handler getMainHandler(final AMapPermissionActivity activity) {
		return activity.mainHandler;
	}

	public static final ATRewardVideoAd getRewardVideoAd(final AMapPermissionActivity activity) {
		return activity.rewardVideoAd;
	}

	/**
	 * Timeline: the badge animates from 0 to 340 ms, the icon from 160 to 400 ms and the ring from
	 * 360 to 520 ms, and the ripple chain starts at 280 ms.
	 */
	public final void playIntroAnimation() {
		if(animationStarted) {
			return;
		}

		animationStarted = true;

		// The end action settles the badge from 1.03 back to 1 over 140 ms, which gives a small
		// overshoot.
		ViewCompat.animate(badgeView)
				.scaleX(1.03f)
				.scaleY(1.03f)
				.alpha(1.0f)
				.setDuration(340)
				.withEndAction(() -> resetBadgeScale(this)).start();

		ViewCompat.animate(iconView)
				.scaleX(1.0f)
				.scaleY(1.0f)
				.setDuration(240)
				.setStartDelay(160).start();

		ViewCompat.animate(ringView)
				.scaleX(1.0f)
				.scaleY(1.0f)
				.setDuration(160)
				.setStartDelay(360).start();

		// Posted on mainHandler so that onDestroy drops it if it has not yet run. The chain starts
		// at step 1.
		mainHandler.postDelayed(() -> invokeRippleAnimation(this), 280);
	}

	public static final void resetBadgeScale(AMapPermissionActivity activity) {
		ViewCompat.animate(activity.badgeView)
				.scaleX(1.0f)
				.scaleY(1.0f)
				.setDuration(140)
				.start();
	}

	public final void checkPermissions() {
		// Logs only when the stored locale differs from the empty literal. A null locale also
		// logs, because equals is called on the literal.
		if(!"".equals(PreferenceStore.getInstance().getLocale())) {
			AdEventTracker.log(decodeString(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Plays the overlay pulse and, once it has started, the ripple pulse; the ripple repeats up to step 4.
	 */
	public final void displayRippleAnimator(int step) {
		// Each call builds a fresh pair of animators with their own listeners, so each step of the
		// chain is independent.
		ValueAnimator overlayAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
		overlayAnimator.addUpdateListener(animation -> updateOverlayAnimation(this, animation));
		overlayAnimator.setDuration(animationDuration);

		ValueAnimator rippleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
		rippleAnimator.addUpdateListener(animation -> updateRippleAnimation(this, animation));
		rippleAnimator.setDuration(animationDuration);
		// The ripple carries the step, and its end listener starts the next step while the step is
		// below 4.
		rippleAnimator.addListener(new AMapPermissionActivity$displayRippleAnimator$3(step, this));

		// Only the overlay starts here. The ripple starts 500 ms after the overlay begins, through
		// this listener.
		overlayAnimator.addListener(new AMapPermissionActivity$displayRippleAnimator$4(this, rippleAnimator));
		overlayAnimator.start();
	}

	public static final void startRippleAnimation(AMapPermissionActivity activity, int step) {
		activity.displayRippleAnimator(step);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, whether focus is gained or lost. The animationStarted guard
		// limits it to one intro.
		playIntroAnimation();
	}

	public final void loadRewardedVideoAd(final String adUnitId) {
		// The SDK initializer is called before each load.
		AdSdkInitializer.initialize(this);

		AdEventTracker.trackEvent(null, adUnitId, decodeString(new byte[] {}, new byte[] {}), decodeString(new byte[] {}, new byte[] {}));
		rewardAdUnitId = adUnitId;
		// A new ad object replaces any earlier one in the field that the listener reads back.
		rewardVideoAd = new ATRewardVideoAd(this, adUnitId);
		rewardVideoAd.setAdListener(new AMapPermissionActivity$loadRewardedVideoAd$1(this, adUnitId));
		// Showing happens in the listener's loaded callback, not here.
		rewardVideoAd.load();
	}

	public final void loadNativeAd(final String adUnitId) {
		AdSdkInitializer.initialize(this);

		AdEventTracker.trackEvent(null, adUnitId,
				decodeString(new byte[] {}, new byte[] {}),
				decodeString(new byte[] {}, new byte[] {}));
		nativeAdUnitId = adUnitId;
		// The listener captures this id so that its tracking events use it.
		nativeAdLoader = new ATNative(this, adUnitId, new AMapPermissionActivity$loadNativeAd$1(this, adUnitId));

		final Map localExtra = new HashMap();
		// Two local extras with the values 0 and -2 are passed to the loader under decoded keys
		// before the request.
		localExtra.put(decodeString(new byte[] {}, new byte[] {}), 0);
		localExtra.put(decodeString(new byte[] {}, new byte[] {}), -2);
		nativeAdLoader.setLocalExtra(localExtra);
		nativeAdLoader.makeAdRequest();
	}

	public final void showNativeAd() {
		// When the loader has nothing available, this returns null and the container is left
		// unchanged.
		final NativeAd loadedAd = nativeAdLoader.getNativeAd(decodeString(new byte[] {}, new byte[] {}));
		if(loadedAd != null) {
			// The previous ad is destroyed before it is replaced, so only one native ad is held at
			// a time.
			if(nativeAd != null) {
				nativeAd.destory();
			}
			nativeAd = loadedAd;
			nativeAd.setNativeEventListener(new AMapPermissionActivity$showNativeAd$1());
			nativeAd.setDislikeCallbackListener(new AMapPermissionActivity$showNativeAd$2(this));

			adContainer.removeAllViews();

			// If building the prepare info or rendering throws, the error is printed and prepare
			// still runs, possibly with null info.
			ATNativePrepareExInfo prepareInfo = null;
			try {
				prepareInfo = new ATNativePrepareExInfo();
				// Express ads render into the container first, while other ads go straight to
				// prepare.
				if(nativeAd.isNativeExpress()) {
					nativeAd.renderAdContainer(adContainer, null);
				}
			} catch(final Exception e) {
				e.printStackTrace();
			}

			nativeAd.prepare(adContainer, prepareInfo);
			adContainer.setVisibility(View.VISIBLE);
		}
	}

	public final void destroyNativeAd() {
		// The null check and the reset make every call after the first do nothing until a new ad
		// is shown.
		if(nativeAd != null) {
			nativeAd.destory();
			nativeAd = null;
		}
	}

	public final void releaseNativeAd() {
		destroyNativeAd();
		// Also hides the container, unlike destroyNativeAd, which onDestroy calls on its own.
		adContainer.setVisibility(View.GONE);
	}

	public static final void invokeShowNativeAd(final AMapPermissionActivity activity) {
		activity.showNativeAd();
	}

	public static final void invokeReleaseNativeAd(final AMapPermissionActivity activity) {
		activity.releaseNativeAd();
	}

	public static final void invokeRippleAnimation(final AMapPermissionActivity activity) {
		// Starts the ripple chain at step 1, so steps 1 through 4 play.
		activity.displayRippleAnimator(1);
	}
}
