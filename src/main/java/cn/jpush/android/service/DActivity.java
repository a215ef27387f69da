package cn.jpush.android.service;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.soltarex.wepvuqbrvm.R;
import com.soltarex.wepvuqbrvm.ui.junkclean.views.JunkScanBackgroundView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.PointFEvaluator;
import unnamed.ScanCache;
import unnamed.SizeFormatter;
import unnamed.StatusBarHelper;
import unnamed.StringsKt;
import unnamed.ThreadPool;

public final class DActivity extends AppCompatActivity {
    public TextView unitText;
    @Nullable
    public ValueAnimator countAnimator;
    public TextView countText;
    public TextView statusText;
    public ViewGroup rootLayout;
    @Nullable
    public AnimatorSet cleanAnimatorSet;
    @Nullable
    public Thread workerThread;
    public final String className = DActivity.class.getSimpleName();
    public final long scanDuration;
    @NonNull
    public final AccelerateInterpolator accelerateInterpolator;
    @NonNull
    public final LinearInterpolator linearInterpolator;
    @NonNull
    public final DActivity$mHandler$1 mHandler;

    public DActivity() {
        scanDuration = 1040L;
        accelerateInterpolator = new AccelerateInterpolator();
        linearInterpolator = new LinearInterpolator();
        Looper mainLooper = Looper.getMainLooper();
        mHandler = new DActivity$mHandler$1(this, mainLooper);
    }

    public static final void setWorkerThread(DActivity activity, Thread workerThread) {
        activity.workerThread = workerThread;
    }

    public static final void onLargeCountUpdate(DActivity activity, List list, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(list,
                decodeString(new byte[]{},
                new byte[]{}));
        TextView countText = activity.countText;
        TextView view = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        float parseFloat = Float.parseFloat((String) list.get(0));
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        countText.setText(String.valueOf((int) (parseFloat * ((Float) animatedValue).floatValue())));
        TextView unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
        } else {
            view = unitText;
        }
        view.setText((CharSequence) list.get(1));
    }

    public static final void processCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        ((LottieAnimationView) activity.findViewById(R.id.lottie_view)).playAnimation();
        ((JunkScanBackgroundView) activity.findViewById(R.id.junk_scan_background))
                .animateColors(new DActivity$processCleanAction$1$1$1(activity));
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator.setDuration(3000L);
        List list = StringsKt.split$default(SizeFormatter.formatFileSize$default(SizeFormatter.INSTANCE,
                ScanCache.INSTANCE.getSpeedFactor(), false, 2, null),
                new String[]{}, false, 0, 6,
                null);
        // Large values count down as a plain number, smaller ones are re-formatted on every frame
        if (Float.parseFloat((String) list.get(0)) > 100.0F) {
            animator.addUpdateListener(animator2 -> onLargeCountUpdate(activity, list, animator2));
        } else {
            animator.addUpdateListener(animator2 -> onSmallCountUpdate(activity, animator2));
        }
        activity.countAnimator = animator;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static final void onSmallCountUpdate(DActivity activity, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{}, new byte[]{}));
        SizeFormatter formatter = SizeFormatter.INSTANCE;
        float size = ScanCache.INSTANCE.getSpeedFactor();
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        List list = StringsKt.split$default(SizeFormatter.formatFileSize$default(formatter,
                (long) (size * (Float) animatedValue), false, 2, null),
                new String[]{},
                false, 0, 6, null);
        TextView countText = activity.countText;
        TextView view = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        countText.setText((CharSequence) list.get(0));
        TextView unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
        } else {
            view = unitText;
        }
        view.setText((CharSequence) list.get(1));
    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < DActivity.class.getName().length() + length - DActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static final void postProcessCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        View rootLayout = activity.rootLayout;
        if (rootLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            rootLayout = null;
        }
        rootLayout.post(() -> processCleanAction(activity));
    }

    public static final void postNextCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{}, new byte[]{}));
        View rootLayout = activity.rootLayout;
        if (rootLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            rootLayout = null;
        }
        rootLayout.postDelayed(() -> nextCleanAction(activity), 1000L);
    }

    public static final void onIconAnimationUpdate(ImageView icon, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(icon,
                decodeString(new byte[]{},
                new byte[]{}));
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        PointF point = (PointF) animatedValue;
        icon.setX(point.x);
        icon.setY(point.y);
        // Fade and scale in during the first fifth, out during the last quarter
        float v;
        if (animator.getAnimatedFraction() < 0.2) {
            v = animator.getAnimatedFraction() * 5;
        } else if (animator.getAnimatedFraction() >= 0.75) {
            v = 1 - (animator.getAnimatedFraction() - 0.75F) * 4;
        } else {
            v = 1.0F;
        }
        icon.setAlpha(v);
        icon.setScaleX(v);
        icon.setScaleY(v);
    }

    public static final void onTextFadeUpdate(DActivity activity, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        View countText = activity.countText;
        View view = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        countText.setAlpha((Float) animatedValue);
        View unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            unitText = null;
        }
        Object animatedValue1 = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue1,
                decodeString(new byte[]{}, new byte[]{}));
        unitText.setAlpha((Float) animatedValue1);
        View statusText = activity.statusText;
        if (statusText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            view = statusText;
        }
        Object animatedValue2 = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue2,
                decodeString(new byte[]{},
                new byte[]{}));
        view.setAlpha((Float) animatedValue2);
    }

    public static final void nextCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{}, new byte[]{}));
        ValueAnimator textDisappearAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        textDisappearAnimator.setStartDelay(3920L);
        textDisappearAnimator.setDuration(80L);
        textDisappearAnimator.addUpdateListener(animator2 -> onTextFadeUpdate(activity, animator2));
        textDisappearAnimator.addListener(new DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2(activity));
        Animator[] animators = new Animator[2];
        ValueAnimator countAnimator = activity.countAnimator;
        Intrinsics.checkNotNull(countAnimator);
        animators[0] = countAnimator;
        Intrinsics.checkNotNullExpressionValue(textDisappearAnimator,
                decodeString(new byte[]{}, new byte[]{}));
        animators[1] = textDisappearAnimator;
        ArrayList animatorList = CollectionsKt.arrayListOf(animators);
        AnimatorSet set = new AnimatorSet();
        activity.cleanAnimatorSet = set;
        set.playTogether(animatorList);
        set.start();
    }

    public static final void restartClean(DActivity activity, long time) {
        activity.startClean(time);
    }

    public static final ViewGroup getRootLayout(DActivity activity) {
        return activity.rootLayout;
    }

    public static final void checkCleanState(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        ScanCache scanCache = ScanCache.INSTANCE;
        long lastCleanTime = scanCache.getLastCleanTime();
        Message msg = new Message();
        if (lastCleanTime < 0L) {
            msg.what = 1;
        } else {
            msg.what = 0;
            msg.obj = lastCleanTime;
            scanCache.saveCleanTime(lastCleanTime);
        }
        activity.mHandler.sendMessage(msg);
    }

    public final Animator getIconAnimator(long delay, ImageView icon, Drawable drawable, PointF endPoint,
                                          PointF controlPoint1, PointF controlPoint2) {
        icon.setVisibility(0);
        icon.setImageDrawable(drawable);
        ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(controlPoint1, controlPoint2),
                new PointF(icon.getX(), icon.getY()), endPoint);
        animator.setInterpolator(linearInterpolator);
        animator.setStartDelay(delay);
        animator.setDuration(1000L);
        animator.addListener(new DActivity$getIconAnimator$1$1(icon));
        animator.addUpdateListener(animator2 -> onIconAnimationUpdate(icon, animator2));
        Intrinsics.checkNotNullExpressionValue(animator,
                decodeString(new byte[]{},
                new byte[]{}));
        return animator;
    }

    @Nullable
    public final ValueAnimator getCountAnimator() {
        return countAnimator;
    }

    public final void startClean(long time) {
        DActivity activity = this;
        ThreadPool.INSTANCE.getExecutor().execute(() -> postNextCleanAction(activity));
        ScanCache.INSTANCE.saveCleanTime(time);
    }

    public final void startWorkerThread() {
        if (workerThread == null) {
            DActivity activity = this;
            (workerThread = new Thread(() -> checkCleanState(activity))).start();
        }
    }

    public final void startCleanFlow() {
        startWorkerThread();
        DActivity activity = this;
        ThreadPool.INSTANCE.getExecutor().execute(() -> postProcessCleanAction(activity));
    }

    public final void setCountAnimator(@Nullable ValueAnimator countAnimator) {
        this.countAnimator = countAnimator;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        StatusBarHelper.Companion statusBarHelper = StatusBarHelper.INSTANCE;
        statusBarHelper.with(this).transparent().apply();
        if (statusBarHelper.hasNotch()) {
            ((ViewGroup) findViewById(R.id.root_layout)).setPadding(0, statusBarHelper.getStatusBarHeight(), 0, 0);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View view = findViewById(R.id.root_layout);
        Intrinsics.checkNotNullExpressionValue(view,
                decodeString(new byte[]{},
                new byte[]{}));
        rootLayout = (ViewGroup) view;
        View view1 = findViewById(R.id.count_text);
        Intrinsics.checkNotNullExpressionValue(view1,
                decodeString(new byte[]{},
                new byte[]{}));
        this.countText = (TextView) view1;
        View view2 = findViewById(R.id.unit_text);
        Intrinsics.checkNotNullExpressionValue(view2,
                decodeString(new byte[]{},
                new byte[]{}));
        this.unitText = (TextView) view2;
        View view3 = findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(view3,
                decodeString(new byte[]{},
                new byte[]{}));
        statusText = (TextView) view3;
        List initialSizeList = StringsKt.split$default(SizeFormatter.formatFileSize$default(SizeFormatter.INSTANCE,
                ScanCache.INSTANCE.getTotalSize(), false, 2, null),
                new String[]{},
                false, 0, 6, null);
        TextView countText = this.countText;
        TextView view4 = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        countText.setText((CharSequence) initialSizeList.get(0));
        TextView unitText = this.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
        } else {
            view4 = unitText;
        }
        view4.setText((CharSequence) initialSizeList.get(1));
        if (ContextCompat.checkSelfPermission(this,
                decodeString(new byte[]{}, new byte[]{})) != 0
                && ContextCompat.checkSelfPermission(this,
                decodeString(new byte[]{},
                new byte[]{})) != 0) {
            requestPermissions(new String[]{}, 0);
        } else {
            startCleanFlow();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item,
                decodeString(new byte[]{},
                new byte[]{}));
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions,
                decodeString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(grantResults,
                decodeString(new byte[]{},
                new byte[]{}));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            if (Intrinsics.areEqual(decodeString(new byte[]{},
                    new byte[]{}), permission)) {
                startCleanFlow();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimatorSet cleanAnimatorSet = this.cleanAnimatorSet;
        if (cleanAnimatorSet != null) {
            cleanAnimatorSet.cancel();
        }
    }
}
