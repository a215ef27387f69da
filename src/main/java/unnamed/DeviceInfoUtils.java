package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * Collects the lower-cased IMEIs and MEID (or the device id before API 26).
     * Returns an empty list on any failure.
     */
    @SuppressLint("MissingPermission")
    public static List<String> getDeviceIds(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(decodeString(new byte[]{-116, -78, 43, -108, 81}, new byte[]{}));
            if (tm == null) {
                return Collections.emptyList();
            }
            List<String> imeiList;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int simCount = tm.getPhoneCount();
                imeiList = new ArrayList<>(simCount + 1);
                for (int i = 0; i < simCount; i++) {
                    String imei = tm.getImei(i);
                    if (imei != null) {
                        imeiList.add(imei.toLowerCase(Locale.US));
                    }
                }
                String meid = tm.getMeid();
                if (meid != null) {
                    imeiList.add(meid.toLowerCase(Locale.US));
                }
            } else {
                imeiList = new ArrayList<>(1);
                imeiList.add(tm.getDeviceId().toLowerCase(Locale.US));
            }
            return imeiList;
        } catch (Exception ignored) {
            // ignored
        }
        return Collections.emptyList();
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Reads two int extras from a sticky broadcast and returns their ratio as a percentage, or -1.
     */
    public static int getStickyIntentPercent(Context context) {
        Intent stickyIntent = context.registerReceiver(null, new IntentFilter(decodeString(new byte[]{}, new byte[]{})));
        if (stickyIntent != null) {
            int value = stickyIntent.getIntExtra(decodeString(new byte[]{}, new byte[]{}), -1);
            int maximum = stickyIntent.getIntExtra(decodeString(new byte[]{}, new byte[]{}), -1);
            if (value != -1 && maximum != -1) {
                return (int) (value / (float) maximum * 100);
            }
        }
        return -1;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int keyIndex = 0;
        while (i < (data.length + DeviceInfoUtils.class.getName().length()) - DeviceInfoUtils.class.getName().length()) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return data;
    }
}
