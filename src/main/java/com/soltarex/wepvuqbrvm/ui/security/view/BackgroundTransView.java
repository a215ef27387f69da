/*
 * Runs a two-step background colour transition for a view whose background is a diagonal
 * two-colour gradient. The constructor resolves three colour pairs and shows the first pair at
 * once. animateColors chains two animators that blend the gradient from the first pair to the
 * middle pair, then on to the final pair. Each frame reports the leading colour to a
 * caller-supplied callback. Detaching the view cancels any running sequence. A separate static
 * helper XOR-decodes bytes into a UTF-8 string.
 */
package com.soltarex.wepvuqbrvm.ui.security.view;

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
import com.soltarex.wepvuqbrvm.init.App;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Function1;
import unnamed.JvmOverloads;
import unnamed.Unit;

public final class BackgroundTransView extends View {

    /**
     * The start/end pair is the resting gradient, the middle pair ends the first phase, and the
     * final pair ends the second; in each pair the first colour fills the top-right corner and the
     * second the bottom-left.
     */
    private final int endColor;
    private final int startColor;
    private final int middleEndColor;
    private final int middleStartColor;
    private final int finalEndColor;
    private final int finalStartColor;
    @NonNull private final ArgbEvaluator evaluator;
    @NonNull private final GradientDrawable gradient;
    /**
     * Null until animateColors runs; each call replaces the reference without cancelling an
     * earlier set.
     */
    @Nullable private AnimatorSet animatorSet;

    @JvmOverloads
    public BackgroundTransView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);



        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        this.gradient = drawable;

        // resolveColor reads from the application context, not the view's own context, so theme
        // overlays on the view do not affect these colours.
        this.endColor = resolveColor(R.color.background_trans_end);
        this.startColor = resolveColor(R.color.background_trans_start);

        this.middleEndColor = resolveColor(R.color.background_trans_middle_end);
        this.middleStartColor = resolveColor(R.color.background_trans_middle_start);

        this.finalEndColor = resolveColor(R.color.background_trans_final_end);
        this.finalStartColor = resolveColor(R.color.background_trans_final_start);

        this.evaluator = new ArgbEvaluator();
        // Setting the start pair here means the view shows the resting gradient before any
        // animation is started.
        gradient.setColors(new int[]{startColor, endColor});
        setBackground(gradient);
    }

    @JvmOverloads
    public BackgroundTransView(@NonNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public BackgroundTransView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Bits of mask mark which arguments fall back to their defaults.
    public BackgroundTransView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 passes null attrs and style 0, while mask 2 nulls only attrs and
        // keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int resolveColor(int colorRes) {
        return ContextCompat.getColor(App.Companion.getAppContext(), colorRes);
    }

    public final void animateColors(@NonNull Function1<? super Integer, Unit> callback) {
        LinearInterpolator interpolator = new LinearInterpolator();
        // Both phase listeners write into this one array each frame and hand it to the gradient.
        final int[] colors = new int[]{startColor, endColor};

        final ValueAnimator firstAnimator = ValueAnimator.ofFloat(0F, 1F);
        firstAnimator.setDuration(280L);
        // The first phase begins 440 ms after start and runs 280 ms; the second follows for 280
        // ms, ending about 1000 ms after start.
        firstAnimator.setStartDelay(440L);
        firstAnimator.setInterpolator(interpolator);
        firstAnimator.addUpdateListener((ValueAnimator animation) -> applyFirstPhase(colors, this, callback, animation));


        final ValueAnimator secondAnimator = ValueAnimator.ofFloat(0F, 1F);
        secondAnimator.setDuration(280L);
        secondAnimator.setInterpolator(interpolator);
        secondAnimator.addUpdateListener((ValueAnimator animation) -> applySecondPhase(colors, this, callback, animation));


        this.animatorSet = new AnimatorSet();
        // Sequential play makes the second phase begin only when the first has reached the middle
        // colours.
        animatorSet.playSequentially(firstAnimator, secondAnimator);

        animatorSet.start();
    }



    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            // Cancelling stops further frames, including a first phase still in its start delay,
            // so the listeners stop updating a detached view.
            animatorSet.cancel();
        }
    }



    // First phase: blends from the start colors to the middle colors.
    private static final void applyFirstPhase(int[] colors, BackgroundTransView view, Function1<? super Integer, Unit> callback, ValueAnimator animator) {
        // With the linear interpolator the fraction tracks elapsed time, e.g. 140 ms into the
        // phase gives 0.5, so each channel sits halfway between the two colours.
        colors[0] = (Integer) view.evaluator.evaluate(animator.getAnimatedFraction(), view.startColor, view.middleStartColor);
        colors[1] = (Integer) view.evaluator.evaluate(animator.getAnimatedFraction(), view.endColor, view.middleEndColor);

        // The callback receives the top-right colour before the background is updated for this
        // frame.
        callback.invoke(colors[0]);

        view.gradient.setColors(colors);
        view.setBackground(view.gradient);
    }

    // XORs data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        int dataLen = data.length;
        int keyIndex = 0;
        // The two name-length terms cancel, so the loop visits each byte of data once.
        for (int i = 0; i < dataLen + BackgroundTransView.class.getName().length() - BackgroundTransView.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            // The key repeats: with 5 data bytes and a 2-byte key the key indices are 0, 1, 0, 1,
            // 0; an empty key makes the first access throw.
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decryptedBytes = xorBytes(data, key);
        // The caller's data array is changed in place before it is read as UTF-8.
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // Second phase: blends from the middle colors to the final colors.
    private static final void applySecondPhase(int[] colors, BackgroundTransView view, Function1<? super Integer, Unit> callback, ValueAnimator animator) {
        colors[0] = (Integer) view.evaluator.evaluate(animator.getAnimatedFraction(), view.middleStartColor, view.finalStartColor);
        colors[1] = (Integer) view.evaluator.evaluate(animator.getAnimatedFraction(), view.middleEndColor, view.finalEndColor);
        callback.invoke(colors[0]);
        view.gradient.setColors(colors);
        view.setBackground(view.gradient);
    }

}
