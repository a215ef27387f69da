package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;

import java.nio.charset.StandardCharsets;

public final class CountdownDialog extends Dialog
{
    @Nullable
    private CountdownDialog.ResultCallback listener;

    public CountdownDialog(@NonNull Context context) {
        super(context);
    }

    public static final CountdownDialog.ResultCallback getListener(CountdownDialog dialog) {
        return dialog.listener;
    }


    public final void setListener(@NonNull CountdownDialog.ResultCallback listener) {
        this.listener = listener;
    }


    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] arr, byte[] key) {
        int arrLen = arr.length;
        int kLen = key.length;
        int arrPos = 0;
        int keyPos = 0;
        int obfShift = CountdownDialog.class.getName().length();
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

    public static String decodeString(byte[] enc, byte[] key){
        byte[] dec = xorBytes(enc, key);
        return new String(dec, StandardCharsets.UTF_8);
    }

    private final void startCountdown(Button button, String text) {
        new CountdownTimer(button, text, this).start();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        window = getWindow();
        params.copyFrom(window != null ? window.getAttributes() : null);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0F;
        window = getWindow();
        if (window != null) {
            window.setAttributes(params);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.countdown_dialog, null);

        setContentView(view);
        TextView dialogText = view.findViewById(R.id.dialog_text);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        RandomSource random = RandomSource.INSTANCE;
        int number = random.nextInt(1, 11);
        String message;
        String buttonText;
        // Picks one of three message and button text variants at random.
        switch (random.nextInt(1, 4)) {
            case 1:
                message = decodeString(new byte[]{(byte) 3, (byte) 78, (byte) 87, (byte) 26, (byte) 85, (byte) 49, (byte) 89, (byte) 75, (byte) 22}, new byte[]{(byte) 99, (byte) 52, (byte) 57, (byte) 104, (byte) 20, (byte) 83, (byte) 24, (byte) 37});
                buttonText = decodeString(new byte[]{(byte) 66, (byte) 105, (byte) 83, (byte) 92, (byte) 4, (byte) 6}, new byte[]{(byte) 23, (byte) 44, (byte) 52, (byte) 63, (byte) 97, (byte) 100});
                break;
            case 2:
                message = decodeString(new byte[]{(byte) 119, (byte) 57, (byte) 11, (byte) 13, (byte) 82}, new byte[]{(byte) 20, (byte) 76, (byte) 102, (byte) 110, (byte) 54, (byte) 87}) + number + decodeString(new byte[]{(byte) 42, (byte) 7, (byte) 120, (byte) 116, (byte) 1, (byte) 69, (byte) 111, (byte) 70, (byte) 102, (byte) 1}, new byte[]{(byte) 117, (byte) 88, (byte) 23, (byte) 13, (byte) 10, (byte) 77, (byte) 20, (byte) 6, (byte) 37, (byte) 60});
                buttonText = decodeString(new byte[]{(byte) 62, (byte) 56, (byte) 51, (byte) 106, (byte) 27, (byte) 17}, new byte[]{(byte) 92, (byte) 84, (byte) 71, (byte) 12, (byte) 69, (byte) 108});
                break;
            case 3:
            default:
                message = decodeString(new byte[]{(byte) 75, (byte) 42, (byte) 99, (byte) 78, (byte) 81, (byte) 123, (byte) 72, (byte) 100, (byte) 53, (byte) 7, (byte) 12, (byte) 103, (byte) 79, (byte) 64, (byte) 22, (byte) 101, (byte) 112, (byte) 78, (byte) 18, (byte) 122}, new byte[]{(byte) 51, (byte) 94, (byte) 28, (byte) 32, (byte) 32, (byte) 27, (byte) 40, (byte) 0, (byte) 90, (byte) 115, (byte) 102, (byte) 16, (byte) 41, (byte) 52, (byte) 71, (byte) 9, (byte) 30, (byte) 46, (byte) 103, (byte) 69}) + number + decodeString(new byte[]{(byte) 105, (byte) 66, (byte) 20, (byte) 75, (byte) 6, (byte) 6}, new byte[]{(byte) 75, (byte) 45, (byte) 119, (byte) 46, (byte) 51, (byte) 100});
                buttonText = decodeString(new byte[]{(byte) 58, (byte) 88, (byte) 102, (byte) 36, (byte) 41, (byte) 49}, new byte[]{(byte) 98, (byte) 57, (byte) 15, (byte) 73, (byte) 93, (byte) 93});
        }

        dialogText.setText(message);
        btnConfirm.setText(buttonText);

        startCountdown(btnConfirm, buttonText);

        btnConfirm.setOnClickListener(v -> onConfirmClicked(this, buttonText, v));
    }

    private static final void onConfirmClicked(CountdownDialog dialog, String text, View clicked) {
        CountdownDialog.ResultCallback callback = dialog.listener;
        if (callback != null) {
            callback.onResult(text);
        }

        dialog.dismiss();
    }

    public interface ResultCallback {
        void onResult(@NonNull String result);
    }
}
