/*
 * Chains the ripple pulses. When a pulse built with a step below 4 ends, it starts the next pulse
 * with step plus one. A chain begun at step 1 therefore plays steps 1 through 4 and stops after
 * step 4 ends.
 */
package com.amap.api.offlineservice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AMapPermissionActivity$displayRippleAnimator$3 extends AnimatorListenerAdapter {
    public final int step;
    public final AMapPermissionActivity activity;

    public AMapPermissionActivity$displayRippleAnimator$3(int step, AMapPermissionActivity activity) {
        super();
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int step = this.step;
        if (step < 4) {
            step++;
            AMapPermissionActivity.startRippleAnimation(activity, step);
        }
    }
}
