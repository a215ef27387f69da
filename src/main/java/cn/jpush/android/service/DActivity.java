/*
 * Activity that runs a timed junk-clean screen: onCreate binds the count, unit and status texts,
 * shows the total size from ScanCache, and starts the flow when a permission is held. The flow has
 * two paths. In one, an executor task posts processCleanAction to the root view, which starts the
 * Lottie and background-colour animations and builds the 3000 ms count-down animator. In the
 * other, a worker thread reads the last clean time and messages mHandler, which leads to
 * nextCleanAction one second later. nextCleanAction plays the count-down together with a text
 * fade, whose end listener opens the next screen and finishes.
 */
package cn.jpush.android.service;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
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
    /**
     * Holds the count-down and the text fade together; kept so onStop can cancel it.
     */
    @Nullable
    public AnimatorSet cleanAnimatorSet;
    /**
     * Non-null while a clean-state check is pending. mHandler sets it to null when the result
     * arrives, and startWorkerThread starts a thread only while it is null.
     */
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
        // Bound to the main looper, so the message that checkCleanState sends from its worker
        // thread is handled on the UI thread, where the view work it triggers must run.
        mHandler = new DActivity$mHandler$1(this, Looper.getMainLooper());
    }

    public static final void setWorkerThread(DActivity activity, Thread workerThread) {
        activity.workerThread = workerThread;
    }

    /**
     * Frame callback for large sizes: the number in sizeParts[0] is scaled by the animated value,
     * which runs from 1 to 0, and truncated to an int, while sizeParts[1] stays as the unit. If
     * sizeParts[0] were "512.3", a value of 0.5 would show 256.
     */
    public static final void onLargeCountUpdate(DActivity activity, List sizeParts, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(sizeParts,
                decodeString(new byte[]{},
                new byte[]{}));
        TextView countText = activity.countText;
        TextView checkedUnitText = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        // Parsed again on every frame; a part that is not a float throws NumberFormatException.
        float count = Float.parseFloat((String) sizeParts.get(0));
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        countText.setText(String.valueOf((int) (count * ((Float) animatedValue).floatValue())));
        TextView unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
        } else {
            checkedUnitText = unitText;
        }
        checkedUnitText.setText((CharSequence) sizeParts.get(1));
    }

    /**
     * Runs on the UI thread through postProcessCleanAction. It starts the Lottie animation and the
     * background colour animation, whose colours reach the root layout through the Function1
     * callback. It then builds, but does not start, the count-down animator.
     */
    public static final void processCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        ((LottieAnimationView) activity.findViewById(R.id.lottie_view)).playAnimation();
        ((JunkScanBackgroundView) activity.findViewById(R.id.junk_scan_background))
                .animateColors(new DActivity$processCleanAction$1$1$1(activity));
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator.setDuration(3000L);
        // Formats ScanCache's speed factor and splits it. Both update listeners read index 0 as
        // the number and index 1 as the unit, so the split must yield at least two parts.
        List sizeParts = StringsKt.split$default(SizeFormatter.formatFileSize$default(SizeFormatter.INSTANCE,
                ScanCache.INSTANCE.getSpeedFactor(), false, 2, null),
                new String[]{}, false, 0, 6,
                null);
        // Large values count down as a plain number, smaller ones are re-formatted on every frame
        if (Float.parseFloat((String) sizeParts.get(0)) > 100.0F) {
            // For a number of 250, the 100 threshold is passed, so each frame shows 250 times the
            // animated value; 100 or less takes the re-formatting branch.
            animator.addUpdateListener(animation -> onLargeCountUpdate(activity, sizeParts, animation));
        } else {
            animator.addUpdateListener(animation -> onSmallCountUpdate(activity, animation));
        }
        // Stored but not started; nextCleanAction adds it to an AnimatorSet and starts the set.
        activity.countAnimator = animator;
    }

    /**
     * Runs xorBytes, which overwrites the given array, then reads the result as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Unlike the large branch, it multiplies the raw speed factor by the animated value, truncates
     * the product to a long and formats it on every frame. Both the number and the unit text
     * therefore come fresh from SizeFormatter. At value 0.25 and a factor of 4000, it formats
     * 1000.
     */
    public static final void onSmallCountUpdate(DActivity activity, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{}, new byte[]{}));
        float size = ScanCache.INSTANCE.getSpeedFactor();
        Object animatedValue = animator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue,
                decodeString(new byte[]{},
                new byte[]{}));
        List sizeParts = StringsKt.split$default(SizeFormatter.formatFileSize$default(SizeFormatter.INSTANCE,
                (long) (size * (Float) animatedValue), false, 2, null),
                new String[]{},
                false, 0, 6, null);
        TextView countText = activity.countText;
        TextView checkedUnitText = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        countText.setText((CharSequence) sizeParts.get(0));
        TextView unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
        } else {
            checkedUnitText = unitText;
        }
        checkedUnitText.setText((CharSequence) sizeParts.get(1));
    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound reduces to data.length. Byte i uses key[i mod keyLength], so 5 bytes with a
        // 2-byte key use indices 0,1,0,1,0; an empty key fails on key[0] unless data is empty too.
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

    /**
     * Called on an executor thread; posting to the root view moves processCleanAction onto the UI
     * thread, where views and animators are used.
     */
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
        // Reached from mHandler through startClean's executor task, and queues nextCleanAction on
        // the UI thread one second later. nextCleanAction depends on countAnimator, which
        // processCleanAction sets through the other task posted to this same view.
        rootLayout.postDelayed(() -> nextCleanAction(activity), 1000L);
    }

    /**
     * Moves the icon to the evaluator's current point, then applies one factor to alpha and to
     * both scales.
     */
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
        float factor;
        // At fraction 0.1 the factor is 0.5, and from 0.2 to 0.75 it is 1. At 0.875 it is 1 -
        // 0.125 × 4 = 0.5, reaching 0 at 1.0. Both ramps meet 1 at their edges, so the icon does
        // not jump.
        if (animator.getAnimatedFraction() < 0.2) {
            factor = animator.getAnimatedFraction() * 5;
        } else if (animator.getAnimatedFraction() >= 0.75) {
            factor = 1 - (animator.getAnimatedFraction() - 0.75F) * 4;
        } else {
            factor = 1.0F;
        }
        icon.setAlpha(factor);
        icon.setScaleX(factor);
        icon.setScaleY(factor);
    }

    /**
     * Applies one animated alpha to the count, unit and status texts; the value is read once per
     * view, but all three reads return the same number within a frame.
     */
    public static final void onTextFadeUpdate(DActivity activity, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{},
                new byte[]{}));
        View countText = activity.countText;
        View checkedStatusText = null;
        if (countText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            countText = null;
        }
        Object countAlpha = animator.getAnimatedValue();
        Intrinsics.checkNotNull(countAlpha,
                decodeString(new byte[]{},
                new byte[]{}));
        countText.setAlpha((Float) countAlpha);
        View unitText = activity.unitText;
        if (unitText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            unitText = null;
        }
        Object unitAlpha = animator.getAnimatedValue();
        Intrinsics.checkNotNull(unitAlpha,
                decodeString(new byte[]{}, new byte[]{}));
        unitText.setAlpha((Float) unitAlpha);
        View statusText = activity.statusText;
        if (statusText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            checkedStatusText = statusText;
        }
        Object statusAlpha = animator.getAnimatedValue();
        Intrinsics.checkNotNull(statusAlpha,
                decodeString(new byte[]{},
                new byte[]{}));
        checkedStatusText.setAlpha((Float) statusAlpha);
    }

    public static final void nextCleanAction(DActivity activity) {
        Intrinsics.checkNotNullParameter(activity,
                decodeString(new byte[]{}, new byte[]{}));
        ValueAnimator textDisappearAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        // The fade starts 3920 ms into the set and lasts 80 ms, ending at 4000 ms, 920 ms after
        // the 3000 ms count-down reaches zero. playTogether starts both at once, so only this
        // delay orders them.
        textDisappearAnimator.setStartDelay(3920L);
        textDisappearAnimator.setDuration(80L);
        textDisappearAnimator.addUpdateListener(animation -> onTextFadeUpdate(activity, animation));
        textDisappearAnimator.addListener(new DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2(activity));
        Animator[] animators = new Animator[2];
        ValueAnimator countAnimator = activity.countAnimator;
        // Fails if processCleanAction has not yet stored the count-down animator.
        Intrinsics.checkNotNull(countAnimator);
        animators[0] = countAnimator;
        Intrinsics.checkNotNullExpressionValue(textDisappearAnimator,
                decodeString(new byte[]{}, new byte[]{}));
        animators[1] = textDisappearAnimator;
        ArrayList animatorList = CollectionsKt.arrayListOf(animators);
        AnimatorSet set = new AnimatorSet();
        // Saved before start so that onStop can cancel a set that is still running.
        activity.cleanAnimatorSet = set;
        set.playTogether(animatorList);
        set.start();
    }

    /**
     * Static entry point through which mHandler restarts the sequence with the time it received.
     */
    public static final void restartClean(DActivity activity, long time) {
        activity.startClean(time);
    }

    public static final ViewGroup getRootLayout(DActivity activity) {
        return activity.rootLayout;
    }

    /**
     * Runs on the worker thread started by startWorkerThread. A negative stored time sends what 1.
     * Otherwise it saves the same time back and sends what 0 with the time boxed in obj. mHandler
     * then calls startClean, which saves the time again, or 0 for the negative case.
     */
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

    /**
     * Builds, but does not start, a 1000 ms linear move of the icon from its current x,y to
     * endPoint, with positions from a PointFEvaluator given the two control points. The icon is
     * made visible and given the drawable at once. The start listener sets it visible again, and
     * the update listener fades and scales it.
     */
    public final Animator getIconAnimator(long delay, ImageView icon, Drawable drawable, PointF endPoint,
                                          PointF controlPoint1, PointF controlPoint2) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageDrawable(drawable);
        ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(controlPoint1, controlPoint2),
                new PointF(icon.getX(), icon.getY()), endPoint);
        animator.setInterpolator(linearInterpolator);
        animator.setStartDelay(delay);
        animator.setDuration(1000L);
        animator.addListener(new DActivity$getIconAnimator$1$1(icon));
        animator.addUpdateListener(animation -> onIconAnimationUpdate(icon, animation));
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
        // The executor task only queues a post to the UI thread. saveCleanTime runs on the calling
        // thread, which is the main thread when reached through mHandler.
        ThreadPool.INSTANCE.getExecutor().execute(() -> postNextCleanAction(this));
        ScanCache.INSTANCE.saveCleanTime(time);
    }

    public final void startWorkerThread() {
        // Called on the main thread, as is mHandler, so the null check and the reset in
        // handleMessage do not overlap; repeated calls while a check is pending start nothing new.
        if (workerThread == null) {
            (workerThread = new Thread(() -> checkCleanState(this))).start();
        }
    }

    /**
     * Starts both paths: the state check, which ends in nextCleanAction, and the posted
     * processCleanAction that builds the count-down.
     */
    public final void startCleanFlow() {
        startWorkerThread();
        ThreadPool.INSTANCE.getExecutor().execute(() -> postProcessCleanAction(this));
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
        // Pads the root by the status-bar height only on notched screens, since the status bar was
        // made transparent just above.
        if (statusBarHelper.hasNotch()) {
            findViewById(R.id.root_layout).setPadding(0, statusBarHelper.getStatusBarHeight(), 0, 0);
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        View rootLayoutView = findViewById(R.id.root_layout);
        Intrinsics.checkNotNullExpressionValue(rootLayoutView,
                decodeString(new byte[]{},
                new byte[]{}));
        rootLayout = (ViewGroup) rootLayoutView;
        View countTextView = findViewById(R.id.count_text);
        Intrinsics.checkNotNullExpressionValue(countTextView,
                decodeString(new byte[]{},
                new byte[]{}));
        this.countText = (TextView) countTextView;
        View unitTextView = findViewById(R.id.unit_text);
        Intrinsics.checkNotNullExpressionValue(unitTextView,
                decodeString(new byte[]{},
                new byte[]{}));
        this.unitText = (TextView) unitTextView;
        View statusTextView = findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(statusTextView,
                decodeString(new byte[]{},
                new byte[]{}));
        statusText = (TextView) statusTextView;
        // Initial text before any animation: the total size from ScanCache, split into number and
        // unit the same way as the per-frame updates.
        List initialSizeList = StringsKt.split$default(SizeFormatter.formatFileSize$default(SizeFormatter.INSTANCE,
                ScanCache.INSTANCE.getTotalSize(), false, 2, null),
                new String[]{},
                false, 0, 6, null);
        TextView countText = this.countText;
        TextView checkedUnitText = null;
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
            checkedUnitText = unitText;
        }
        checkedUnitText.setText((CharSequence) initialSizeList.get(1));
        // Checks two permissions. The flow starts at once if either is granted; a request is made
        // only when both are missing.
        if (ContextCompat.checkSelfPermission(this,
                decodeString(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                decodeString(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            // The flow then waits for onRequestPermissionsResult.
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
        // The toolbar's up button closes the screen. The fade's end listener checks isFinishing,
        // so its launch step is skipped afterwards.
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
        // Matches entries by name only and calls startCleanFlow once for each match.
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
        // Null until nextCleanAction has run; otherwise cancels the count-down and fade when the
        // screen leaves the foreground.
        AnimatorSet cleanAnimatorSet = this.cleanAnimatorSet;
        if (cleanAnimatorSet != null) {
            cleanAnimatorSet.cancel();
        }
    }
}
