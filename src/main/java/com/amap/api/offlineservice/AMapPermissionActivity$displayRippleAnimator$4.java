/*
 * Listener on the overlay pulse. When the overlay starts, it posts a restart of its paired ripple
 * animator to the activity's main handler 500 ms later, so the ripple trails the overlay by half a
 * second.
 */
package com.amap.api.offlineservice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AMapPermissionActivity$displayRippleAnimator$4 extends AnimatorListenerAdapter {
    public final AMapPermissionActivity activity;
    public final ValueAnimator rippleAnimator;

    public AMapPermissionActivity$displayRippleAnimator$4(AMapPermissionActivity activity, ValueAnimator rippleAnimator) {
        super();
        this.activity = activity;
        this.rippleAnimator = rippleAnimator;
    }

    public static final void restartAnimator(ValueAnimator animator) {
        // Cancelling before starting makes a ripple that is already running begin again from its
        // first frame.
        animator.cancel();
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Because the post goes through mainHandler, the removeCallbacksAndMessages call in
        // onDestroy drops a restart that is still pending.
        AMapPermissionActivity.getMainHandler(activity).postDelayed(() -> restartAnimator(rippleAnimator), 500L);
    }
}
