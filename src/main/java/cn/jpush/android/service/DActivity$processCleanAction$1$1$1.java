/*
 * Single-argument callback that DActivity.processCleanAction gives to
 * JunkScanBackgroundView.animateColors. Each value passed to invoke is taken as a Number,
 * converted to an int colour and set as the background of the activity's root layout. invoke
 * returns Unit.INSTANCE as the Function1 result.
 */
package cn.jpush.android.service;

import android.view.View;

import java.nio.charset.StandardCharsets;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

final class DActivity$processCleanAction$1$1$1 extends Lambda implements Function1 {
    public final DActivity activity;

    public DActivity$processCleanAction$1$1$1(DActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void setRootBackground(int color) {
        // Read through DActivity.getRootLayout; the field is assigned only in onCreate, so a call
        // before then reaches the Intrinsics report below.
        View rootLayout = DActivity.getRootLayout(this.activity);
        if (rootLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(DActivity.decodeString(new byte[]{}, new byte[]{}));
            rootLayout = null;
        }

        rootLayout.setBackgroundColor(color);
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a Number throws ClassCastException; intValue truncates wider numbers
        // to int.
        this.setRootBackground(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound equals data.length. Each byte is XORed with the key byte at the same position
        // modulo the key length, and the key must be non-empty when data is.
        while (i < DActivity$processCleanAction$1$1$1.class.getName().length() + length
                - DActivity$processCleanAction$1$1$1.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
