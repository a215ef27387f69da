package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import java.nio.charset.StandardCharsets;

public final class CountdownTimer extends CountDownTimer
{

    final Button button;

    final String text;

    final CountdownDialog dialog;

    public CountdownTimer(Button button, String text, CountdownDialog dialog) {
        super(5000L, 1000L);
        this.button = button;
        this.text = text;
        this.dialog = dialog;
    }

    public static String decodeString(byte[] enc, byte[] key){
        byte[] dec = xorBytes(enc, key);
        return new String(dec, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] arr, byte[] key) {
        int arrLen = arr.length;
        int kLen = key.length;
        int arrPos = 0;
        int keyPos = 0;
        int obfShift = CountdownTimer.class.getName().length();
        while (arrPos < (arrLen + obfShift) - obfShift) {
            if (keyPos >= kLen) {
                keyPos = 0;
            }
            arr[arrPos] ^= key[keyPos];
            arrPos++;
            keyPos++;
        }
        return arr;
    }


    @Override
    public void onFinish() {
        CountdownDialog.ResultCallback callback = CountdownDialog.getListener(this.dialog);
        if (callback != null) {
            callback.onResult(text);
        }

        this.dialog.dismiss();
    }


    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(text + CountdownDialog.decodeString(new byte[]{(byte) 45, (byte) 2, (byte) 96, (byte) 26, (byte) 38, (byte) 78, (byte) 118, (byte) 24}, new byte[]{(byte) 105, (byte) 68, (byte) 12, (byte) 119, (byte) 4, (byte) 51, (byte) 22, (byte) 1}) + millisUntilFinished / 1000 + ")");
    }
}
