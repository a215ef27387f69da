/*
 * Animator listener that holds one ImageView and sets it to VISIBLE when the animation starts;
 * DActivity.getIconAnimator attaches it to each icon's flight animator.
 */
package cn.jpush.android.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;


public final class DActivity$getIconAnimator$1$1 extends AnimatorListenerAdapter {
    public final ImageView icon;

    public DActivity$getIconAnimator$1$1(ImageView icon) {
        super();
        this.icon = icon;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        icon.setVisibility(View.VISIBLE);
    }
}
