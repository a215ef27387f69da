/*
 * End listener for the text fade that closes DActivity's clean sequence. When the fade ends and
 * the activity is not already finishing, it resets ScanCache's scan timer to 0. It then passes the
 * clean-result title string to ActivityLauncher.openAMapPermission and finishes the activity. The
 * isFinishing check stops these steps once the screen has been closed, for example by the
 * toolbar's home button.
 */
package cn.jpush.android.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;

import java.nio.charset.StandardCharsets;

import unnamed.ActivityLauncher;
import unnamed.Intrinsics;
import unnamed.ScanCache;

public final class DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2 extends AnimatorListenerAdapter {
    public final DActivity activity;

    public DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2(DActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        if (!this.activity.isFinishing()) {
            // The timer is reset before the next screen is opened, so that screen sees the reset
            // value.
            ScanCache.INSTANCE.resetScanTimer(0L);
            ActivityLauncher launcher = ActivityLauncher.INSTANCE;
            DActivity activity = this.activity;
            String title = activity.getString(R.string.junk_clean_result_title);
            Intrinsics.checkNotNullExpressionValue(title, DActivity.decodeString(new byte[]{}, new byte[]{}));
            // The title comes from the junk_clean_result_title resource, read through the
            // activity, which is still alive at this point.
            launcher.openAMapPermission(activity, title);
            // Finishing happens after the launch call, so the activity is still a live context
            // while ActivityLauncher uses it.
            this.activity.finish();
        }

    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The loop runs once per data byte. The key index wraps to 0 at key.length, so a 2-byte
        // key over 5 bytes uses indices 0,1,0,1,0.
        while (i < DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2.class.getName().length() + length
                - DActivity$nextCleanAction$1$1$textDisappearAnimator$1$2.class.getName().length()) {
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
     * Mutates the caller's array through xorBytes, then builds a UTF-8 string from it.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
