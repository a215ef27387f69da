package com.soltarex.wepvuqbrvm.ui.junkclean.views;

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

import com.junkcleaner.app.R;
import com.soltarex.wepvuqbrvm.init.App;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Function1;
import unnamed.JvmOverloads;
import unnamed.Unit;

public final class JunkScanBackgroundView extends View {
    @NonNull
    private final ArgbEvaluator argbEvaluator;
    @NonNull
    private final GradientDrawable backgroundGradient;
    private final int gradientEndColor;
    private final int gradientStartColor;
    private final int primaryFromColor;
    private final int primaryToColor;
    private final int secondaryFromColor;
    private final int secondaryToColor;
    @Nullable
    private AnimatorSet runningAnimator;

    @JvmOverloads
    public JunkScanBackgroundView(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public JunkScanBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public JunkScanBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        this.backgroundGradient = gradientDrawable;
        this.primaryToColor = resolveColor(R.color.junk_scan_primary_to);
        this.primaryFromColor = resolveColor(R.color.junk_scan_primary_from);
        this.gradientEndColor = resolveColor(R.color.junk_scan_gradient_end);
        this.gradientStartColor = resolveColor(R.color.junk_scan_gradient_start);
        this.secondaryFromColor = resolveColor(R.color.junk_scan_secondary_from);
        this.secondaryToColor = resolveColor(R.color.junk_scan_secondary_to);
        this.argbEvaluator = new ArgbEvaluator();
        gradientDrawable.setColors(new int[]{this.gradientStartColor, this.gradientEndColor});
        setBackground(gradientDrawable);
    }

    public JunkScanBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Second phase: blends from the secondary colors to the primary colors.
    private static final void onSecondPhaseUpdate(int[] colors, JunkScanBackgroundView view, Function1<? super Integer, Unit> colorCallback, ValueAnimator animator) {
        colors[0] = (Integer) view.argbEvaluator.evaluate(animator.getAnimatedFraction(), view.secondaryToColor, view.primaryFromColor);
        colors[1] = (Integer) view.argbEvaluator.evaluate(animator.getAnimatedFraction(), view.secondaryFromColor, view.primaryToColor);
        colorCallback.invoke(colors[0]);
        view.backgroundGradient.setColors(colors);
        view.setBackground(view.backgroundGradient);
    }

    // First phase: blends from the initial gradient colors to the secondary colors.
    private static final void onFirstPhaseUpdate(int[] colors, JunkScanBackgroundView view, Function1<? super Integer, Unit> colorCallback, ValueAnimator animator) {
        colors[0] = (Integer) view.argbEvaluator.evaluate(animator.getAnimatedFraction(), view.gradientStartColor, view.secondaryToColor);
        colors[1] = (Integer) view.argbEvaluator.evaluate(animator.getAnimatedFraction(), view.gradientEndColor, view.secondaryFromColor);
        colorCallback.invoke(colors[0]);
        view.backgroundGradient.setColors(colors);
        view.setBackground(view.backgroundGradient);
    }

    public final int resolveColor(int colorRes) {
        return ContextCompat.getColor(App.Companion.getAppContext(), colorRes);
    }

    public final void animateColors(@NonNull Function1<? super Integer, Unit> colorCallback) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        int[] colors = {this.primaryFromColor, this.primaryToColor};
        ValueAnimator firstAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        firstAnimator.setDuration(280);
        firstAnimator.setInterpolator(linearInterpolator);
        firstAnimator.addUpdateListener(animator -> onFirstPhaseUpdate(colors, this, colorCallback, animator));
        ValueAnimator secondAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        secondAnimator.setDuration(280);
        secondAnimator.setInterpolator(linearInterpolator);
        secondAnimator.addUpdateListener(animator -> onSecondPhaseUpdate(colors, this, colorCallback, animator));
        AnimatorSet animatorSet = new AnimatorSet();
        this.runningAnimator = animatorSet;
        animatorSet.setStartDelay(960);
        animatorSet.playSequentially(firstAnimator, secondAnimator);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimatorSet animatorSet = this.runningAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int dataIndex = 0;
        int keyIndex = 0;
        while (dataIndex < dataLength + JunkScanBackgroundView.class.getName().length() - JunkScanBackgroundView.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[dataIndex] = (byte) (data[dataIndex] ^ key[keyIndex]);
            dataIndex++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }
}
