/*
 * Main-thread handler that receives the result of DActivity's clean-state check from the worker
 * thread and turns it into a restart of the clean sequence. It clears the activity's workerThread
 * reference, then reads msg.what. A what of 0 carries the stored clean time as a Long in obj. A
 * what of 1 means none was stored, and the handler passes 0.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import java.nio.charset.StandardCharsets;

import unnamed.Intrinsics;

public final class DActivity$mHandler$1 extends Handler {
    public final DActivity activity;

    public DActivity$mHandler$1(DActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Intrinsics.checkNotNullParameter(msg, DActivity.decodeString(new byte[]{}, new byte[]{}));
        super.handleMessage(msg);
        // Runs before the switch, so the reference is cleared even for what values the switch
        // ignores, and a later startWorkerThread can launch another check.
        DActivity.setWorkerThread(this.activity, null);
        switch (msg.what) {
            case 0: {
                Object obj = msg.obj;
                Intrinsics.checkNotNull(obj, DActivity.decodeString(new byte[]{}, new byte[]{}));
                // obj was boxed from a long in checkCleanState, and the cast unboxes it for
                // restartClean.
                DActivity.restartClean(this.activity, (Long) obj);
                break;
            }
            case 1:
                // Sent when the stored time is negative; any what other than 0 or 1 does nothing.
                DActivity.restartClean(this.activity, 0L);
        }

    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound reduces to data.length. Byte i is XORed with key[i mod key.length]; an empty
        // key with non-empty data fails on key[0].
        while (i < DActivity$mHandler$1.class.getName().length() + length
                - DActivity$mHandler$1.class.getName().length()) {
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
     * The array passed in is overwritten by xorBytes before being read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
