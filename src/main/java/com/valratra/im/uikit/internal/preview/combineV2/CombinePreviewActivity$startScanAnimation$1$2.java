package com.valratra.im.uikit.internal.preview.combineV2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.annotation.Nullable;


/**
 * Completes the scanning process after the Lottie animation finishes.
 */
public final class CombinePreviewActivity$startScanAnimation$1$2 extends AnimatorListenerAdapter {
    public final CombinePreviewActivity activity;

    public CombinePreviewActivity$startScanAnimation$1$2(CombinePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        if (!activity.isFinishing()) {
            activity.showMessageAndFinish();
        }
    }
}
