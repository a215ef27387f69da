/*
 * Runs a timed color fade on a view's diagonal gradient background. The constructor resolves six
 * palette colors and shows the starting gradient. startPulse then waits, fades through two phases
 * and reports the leading gradient color to a callback on every frame. Detaching the view from its
 * window cancels any animation that is still running.
 */
package com.soltarex.wepvuqbrvm.ui.phoneboost.view;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.soltarex.wepvuqbrvm.R;

import unnamed.Function1;
import unnamed.Unit;

public final class BoostEmitBackgroundView extends View {
    private final int primaryColor;
    private final int secondaryColor;
    private final int glowStartColor;
    private final int glowEndColor;
    private final int pulseStartColor;
    private final int pulseEndColor;
    /**
     * A single drawable is reused as the background for the view's whole life. With TR_BL
     * orientation the first array entry is drawn at the top-right and the last at the bottom-left.
     */
    @NonNull
    private final GradientDrawable gradientDrawable;
    @NonNull
    private final ArgbEvaluator argbEvaluator;
    /**
     * This stays null until startPulse runs and holds the animation so that detaching can cancel
     * it.
     */
    @Nullable
    private AnimatorSet animatorSet;

    public BoostEmitBackgroundView(@NonNull final Context context) {
        this(context, null, 0);
    }

    public BoostEmitBackgroundView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The starting gradient of glowEnd to glowStart is exactly where the first phase begins
     * interpolating from, so the colors do not jump when the pulse starts.
     */
    public BoostEmitBackgroundView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gradientDrawable = new GradientDrawable();
        this.gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        this.primaryColor = ContextCompat.getColor(context, R.color.boost_emit_primary);
        this.secondaryColor = ContextCompat.getColor(context, R.color.boost_emit_secondary);
        this.glowStartColor = ContextCompat.getColor(context, R.color.boost_emit_glow_start);
        this.glowEndColor = ContextCompat.getColor(context, R.color.boost_emit_glow_end);
        this.pulseStartColor = ContextCompat.getColor(context, R.color.boost_emit_pulse_start);
        this.pulseEndColor = ContextCompat.getColor(context, R.color.boost_emit_pulse_end);
        this.argbEvaluator = new ArgbEvaluator();
        this.gradientDrawable.setColors(new int[]{glowEndColor, glowStartColor});
        this.setBackground(gradientDrawable);
    }

    // After a delay, fades the gradient to the pulse colors and then on to the primary colors,
    // reporting the leading color on every frame.
    public final void startPulse(@NonNull final Function1<? super Integer, Unit> colorCallback) {
        // Each phase lasts 280 ms. With the 1440 ms start delay, the first phase runs from 1440 to
        // 1720 ms and the second from 1720 to 2000 ms.
        final long animDurationMs = 280L;
        final var linearInterpolator = new LinearInterpolator();
        // Both listeners write into this one array, so its starting values are overwritten on the
        // first frame. Index 0 is the top-right color, and it is the value passed to the callback.
        final var colors = new int[]{secondaryColor, primaryColor};
        final var firstAnimator = ValueAnimator.ofFloat(0F, 1F);
        firstAnimator.setDuration(animDurationMs);
        firstAnimator.setInterpolator(linearInterpolator);
        firstAnimator.addUpdateListener(animator -> {
            // For example, at an animated fraction of 0.5, entry 0 lies halfway between glowEnd
            // and pulseEnd in each ARGB channel.
            colors[0] = (Integer) argbEvaluator.evaluate(
                    animator.getAnimatedFraction(),
                    glowEndColor,
                    pulseEndColor
            );
            colors[1] = (Integer) argbEvaluator.evaluate(
                    animator.getAnimatedFraction(),
                    glowStartColor,
                    pulseStartColor
            );
            colorCallback.invoke(colors[0]);
            gradientDrawable.setColors(colors);
            setBackground(gradientDrawable);
        });
        final var secondAnimator = ValueAnimator.ofFloat(0F, 1F);
        secondAnimator.setDuration(animDurationMs);
        secondAnimator.setInterpolator(linearInterpolator);
        // The second phase starts from the pulse colors where the first phase ended. This keeps
        // the colors continuous at the handoff before they settle on secondary and primary.
        secondAnimator.addUpdateListener(animator -> {
            colors[0] = (Integer) argbEvaluator.evaluate(
                    animator.getAnimatedFraction(),
                    pulseEndColor,
                    secondaryColor
            );
            colors[1] = (Integer) argbEvaluator.evaluate(
                    animator.getAnimatedFraction(),
                    pulseStartColor,
                    primaryColor
            );
            colorCallback.invoke(colors[0]);
            gradientDrawable.setColors(colors);
            setBackground(gradientDrawable);
        });
        // Each call replaces the field, so only the most recently started set is the one cancelled
        // on detach.
        animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(1440L);
        animatorSet.playSequentially(firstAnimator, secondAnimator);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a view that detaches without startPulse ever having been called.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
