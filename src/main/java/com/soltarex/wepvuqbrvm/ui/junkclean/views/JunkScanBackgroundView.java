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

    public JunkScanBackgroundView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Second phase: blends from the secondary colors to the primary colors.
    private static final void onSecondPhaseUpdate(int[] iArr, JunkScanBackgroundView junkScanBackgroundView, Function1<? super Integer, Unit> colorCallback, ValueAnimator valueAnimator) {
        Object evaluate = junkScanBackgroundView.argbEvaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(junkScanBackgroundView.secondaryToColor), Integer.valueOf(junkScanBackgroundView.primaryFromColor));
        iArr[0] = ((Integer) evaluate).intValue();
        Object evaluate2 = junkScanBackgroundView.argbEvaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(junkScanBackgroundView.secondaryFromColor), Integer.valueOf(junkScanBackgroundView.primaryToColor));
        iArr[1] = ((Integer) evaluate2).intValue();
        colorCallback.invoke(Integer.valueOf(iArr[0]));
        junkScanBackgroundView.backgroundGradient.setColors(iArr);
        junkScanBackgroundView.setBackground(junkScanBackgroundView.backgroundGradient);
    }

    // First phase: blends from the initial gradient colors to the secondary colors.
    private static final void onFirstPhaseUpdate(int[] iArr, JunkScanBackgroundView junkScanBackgroundView, Function1<? super Integer, Unit> colorCallback, ValueAnimator valueAnimator) {
        Object evaluate = junkScanBackgroundView.argbEvaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(junkScanBackgroundView.gradientStartColor), Integer.valueOf(junkScanBackgroundView.secondaryToColor));
        iArr[0] = ((Integer) evaluate).intValue();
        Object evaluate2 = junkScanBackgroundView.argbEvaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(junkScanBackgroundView.gradientEndColor), Integer.valueOf(junkScanBackgroundView.secondaryFromColor));
        iArr[1] = ((Integer) evaluate2).intValue();
        colorCallback.invoke(Integer.valueOf(iArr[0]));
        junkScanBackgroundView.backgroundGradient.setColors(iArr);
        junkScanBackgroundView.setBackground(junkScanBackgroundView.backgroundGradient);
    }

    public final int resolveColor(int i) {
        return ContextCompat.getColor(App.Companion.getAppContext(), i);
    }

    public final void animateColors(@NonNull Function1<? super Integer, Unit> colorCallback) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        int[] iArr = {this.primaryFromColor, this.primaryToColor};
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(280);
        ofFloat.setInterpolator(linearInterpolator);
        ofFloat.addUpdateListener(valueAnimator -> onFirstPhaseUpdate(iArr, this, colorCallback, valueAnimator));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setDuration(280);
        ofFloat2.setInterpolator(linearInterpolator);
        ofFloat2.addUpdateListener(valueAnimator -> onSecondPhaseUpdate(iArr, this, colorCallback, valueAnimator));
        AnimatorSet animatorSet = new AnimatorSet();
        this.runningAnimator = animatorSet;
        animatorSet.setStartDelay(960);
        animatorSet.playSequentially(ofFloat, ofFloat2);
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
