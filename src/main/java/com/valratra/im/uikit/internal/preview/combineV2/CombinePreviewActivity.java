package com.valratra.im.uikit.internal.preview.combineV2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.soltarex.wepvuqbrvm.R;
import com.soltarex.wepvuqbrvm.ui.phoneboost.view.BoostEmitBackgroundView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityLauncher;
import unnamed.RandomSource;
import unnamed.StatusBarHelper;
import unnamed.ThreadPool;

public final class CombinePreviewActivity extends AppCompatActivity {
    public int totalCount;
    public int offsetCount;
    @Nullable
    public ViewGroup containerView;
    @Nullable
    public TextView countTextView;
    public LottieAnimationView scanAnimationView;
    @Nullable
    public AnimatorSet scanAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine_preview);
        StatusBarHelper.Companion helper = StatusBarHelper.INSTANCE;
        helper.with(this).transparent().apply();
        if (helper.hasNotch()) {
            findViewById(R.id.root_layout).setPadding(0, helper.getStatusBarHeight(), 0, 0);
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        containerView = findViewById(R.id.root_layout);
        totalCount = RandomSource.INSTANCE.nextInt(45, 51);
        offsetCount = RandomSource.INSTANCE.nextInt(31, 39);
        countTextView = findViewById(R.id.count_text);
        Objects.requireNonNull(countTextView).setText(String.valueOf(totalCount - offsetCount));
        ThreadPool.INSTANCE.getExecutor().execute(() -> runScanSetup(CombinePreviewActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (scanAnimationView != null) {
            scanAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (scanAnimationView != null) {
            scanAnimationView.resumeAnimation();
        }
    }

    public final float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final ViewGroup getContainerView(CombinePreviewActivity activity) {
        return activity.containerView;
    }

    public final void postStartScanAnimation() {
        containerView.post(() -> startScanAnimation(CombinePreviewActivity.this));
    }

    public static final void startScanAnimation(CombinePreviewActivity activity) {
        BoostEmitBackgroundView emitBackgroundView = activity.findViewById(R.id.boost_emit_background);
        emitBackgroundView.startPulse(new CombinePreviewActivity$startScanAnimation$1$1(activity));
        List<Animator> animators = new ArrayList<>();

        LottieAnimationView lottieAnimationView = activity.findViewById(R.id.lottie_view);
        activity.scanAnimationView = lottieAnimationView;
        lottieAnimationView.playAnimation();
        activity.scanAnimationView.addAnimatorListener(new CombinePreviewActivity$startScanAnimation$1$2(activity));
        activity.scanAnimator = new AnimatorSet();
        activity.scanAnimator.playTogether(animators);
        activity.scanAnimator.start();
    }

    public final void showMessageAndFinish() {
        ActivityLauncher.INSTANCE.openAMapPermission(this, getString(R.string.boost_result_title));
        finish();
    }

    public static String xorDecodeToString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs the data in place, repeating the key as often as needed
    public static byte[] xorBytes(byte[] a, byte[] b) {
        int alen = a.length;
        int blen = b.length;
        int index = 0;
        for (int i = 0; i < CombinePreviewActivity.class.getName().length() + alen - CombinePreviewActivity.class.getName().length(); i++) {
            if (index >= blen) {
                index = 0;
            }
            a[i] ^= b[index];
            index++;
        }
        return a;
    }

    public static final void runScanSetup(CombinePreviewActivity activity) {
        activity.postStartScanAnimation();
    }
}
