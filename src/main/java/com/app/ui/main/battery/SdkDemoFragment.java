/*
 * Builds a screen of buttons, each of which starts one third-party SDK activity through an
 * explicit Intent, plus a text view showing a random string of digits. onCreateView inflates the
 * layout and wires each button to a static launch helper that gets the fragment and the clicked
 * view. It also fills the digit text once per view creation. The decrypt and xorDecrypt pair turns
 * a byte array and a cycling key into a UTF-8 string, and in this file it is used only for the
 * message arguments of the argument checks.
 */
package com.app.ui.main.battery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.InstrumentedActivity;
import cn.magicwindow.common.base.MWActivity;

import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.valratra.im.uikit.internal.preview.GifPreviewActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.app.R;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.ArgumentChecks;
import unnamed.RandomSource;

/**
 * 存放各种 SDK 演示的界面
 */
public final class SdkDemoFragment extends Fragment {

    /**
     * Holder for the static factory; the public constructor ignores its marker argument and
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final SdkDemoFragment newInstance() {
            // Returns a fresh fragment with no arguments bundle, so a caller needs no setup before
            // adding it.
            return new SdkDemoFragment();
        }
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ArgumentChecks.checkNotNullParameter(inflater, decrypt(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sdk_demo, container, false);
        // Each listener passes this fragment to a static helper, which uses it both to get the
        // Intent context and to call startActivity.
        view.findViewById(R.id.instrumented_button).setOnClickListener(v -> launchInstrumentedActivity(this, v));
        view.findViewById(R.id.gif_preview_button).setOnClickListener(v -> launchGifPreviewActivity(this, v));

        view.findViewById(R.id.douyin_callback_button).setOnClickListener(v -> launchDouyinCallbackActivity(this, v));
        view.findViewById(R.id.magic_window_button).setOnClickListener(v -> launchMagicWindowActivity(this, v));
        view.findViewById(R.id.screen_capture_button).setOnClickListener(v -> launchScreenCaptureActivity(this, v));
        TextView numberText = view.findViewById(R.id.random_number_text);
        // A new number is drawn each time the view is created, so it changes whenever the view is
        // rebuilt, for example after returning from the back stack.
        numberText.setText(randomString(8, 10));
        ArgumentChecks.checkNotNullExpressionValue(view, decrypt(new byte[]{}, new byte[]{}));

        return view;
    }

    // 解码异或混淆的 UTF-8 字符串
    public static String decrypt(byte[] encryptedText, byte[] keyBytes) {
        // The input array is overwritten with the decoded bytes, so a caller that reuses it
        // afterwards sees the decoded values.
        byte[] decrypted = xorDecrypt(encryptedText, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // 用循环使用的密钥对字节逐个异或，原地解码
    private static byte[] xorDecrypt(byte[] encryptedText, byte[] keyBytes) {
        int textLength = encryptedText.length;
        int keyLength = keyBytes.length;

        // The bound adds and subtracts the same name length, so it equals the text length. j
        // restarts at zero at the key length, so a 5-byte text with a 2-byte key uses key bytes
        // 0,1,0,1,0. An empty text runs no iterations. A non-empty text with an empty key throws
        // ArrayIndexOutOfBoundsException on the first pass.
        for (int i = 0, j = 0; i < textLength + SdkDemoFragment.class.getName().length() - SdkDemoFragment.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            encryptedText[i] ^= keyBytes[j];
        }

        return encryptedText;
    }

    // 生成 min 到 max 位的随机数字串
    @NonNull
    public final String randomString(int min, int max) {
        // max + 1 is passed as the upper argument, so with an exclusive upper bound the length can
        // reach max; the call in onCreateView then gives 8 to 10 characters.
        int length = RandomSource.INSTANCE.nextInt(min, max + 1);
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            // Each pass appends one number drawn between 0 and 10, which is a single digit from 0
            // to 9 if the upper bound is exclusive.
            sb.append(RandomSource.INSTANCE.nextInt(0, 10));
        }

        String digits = sb.toString();
        ArgumentChecks.checkNotNullExpressionValue(digits, decrypt(new byte[]{}, new byte[]{}));
        return digits;
    }

    @NonNull
    public static final SdkDemoFragment.Companion Companion = new SdkDemoFragment.Companion(null);

    private static void launchInstrumentedActivity(SdkDemoFragment fragment, View clicked) {
        ArgumentChecks.checkNotNullParameter(fragment, decrypt(new byte[]{}, new byte[]{}));
        // The explicit Intent is built from the hosting activity; the launch helpers differ only
        // in the target activity class.
        fragment.startActivity(new Intent(fragment.getActivity(), InstrumentedActivity.class));
    }

    private static void launchGifPreviewActivity(SdkDemoFragment fragment, View clicked) {
        ArgumentChecks.checkNotNullParameter(fragment, decrypt(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), GifPreviewActivity.class));
    }


    private static void launchMagicWindowActivity(SdkDemoFragment fragment, View clicked) {
        ArgumentChecks.checkNotNullParameter(fragment, decrypt(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), MWActivity.class));
    }

    private static void launchDouyinCallbackActivity(SdkDemoFragment fragment, View clicked) {
        ArgumentChecks.checkNotNullParameter(fragment, decrypt(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), DYCallbackActivity.class));
    }

    private static void launchScreenCaptureActivity(SdkDemoFragment fragment, View clicked) {
        ArgumentChecks.checkNotNullParameter(fragment, decrypt(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), ScreenCaptureRequestActivity.class));
    }
}
