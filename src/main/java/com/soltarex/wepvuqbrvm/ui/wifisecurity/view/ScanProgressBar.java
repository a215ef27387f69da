/*
 * A horizontal progress bar: onDraw fills the whole view with the background colour, then covers
 * it from the left with a rectangle whose width is progress times the view width. Both colours are
 * read from resources in the three-argument constructor. The other constructors all reach that
 * one, and setProgress is the only way to change the bar. The class also carries a static XOR
 * string decoder that drawing does not use.
 */
package com.soltarex.wepvuqbrvm.ui.wifisecurity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.JvmOverloads;

public final class ScanProgressBar extends View {

    @NonNull
    private final Paint backgroundPaint;

    @NonNull
    private final Paint progressPaint;
    /**
     * Fraction of the width to fill, and no clamping is done here: 0.25 on a 400px view fills
     * 100px.
     */
    private float progress;

    @JvmOverloads
    public ScanProgressBar(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ScanProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public ScanProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.scan_progress_background));
        paint.setStyle(Paint.Style.FILL);

        this.backgroundPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.scan_progress));
        paint.setStyle(Paint.Style.FILL);

        this.progressPaint = paint;
    }

    // Set bits of defaultsMask mark the arguments that take their default value.
    public ScanProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: the one-argument constructor passes mask 6, so bits 2 and 4 are both set, attrs
        // becomes null and defStyleAttr 0. The two-argument one passes 4, which keeps attrs.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float progress) {     this.progress = progress;
        // Using postInvalidate rather than invalidate lets this be called off the UI thread.
        this.postInvalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.backgroundPaint);
        // This is drawn after the background so the filled part covers it.
        canvas.drawRect(0.0F, 0.0F, this.progress * (float)this.getWidth(), (float)this.getHeight(), this.progressPaint);
    }

    public static String decodeString(byte[] encoded, byte[] key) {
        // The encoded array is overwritten by the XOR, so the caller no longer holds the original
        // bytes.
        byte[] decodedBytes = xorBytes(encoded, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // XORs b1 in place with the repeating key b2.
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        int lenArr1 = b1.length;
        int lenArr2 = b2.length;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop visits each byte of b1
        // once. An empty key with non-empty input fails on b2[0] with
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < lenArr1 + ScanProgressBar.class.getName().length() - ScanProgressBar.class.getName().length(); i++) {
            if (keyIndex >= lenArr2) {
                keyIndex = 0;
            }
            b1[i] = (byte) (b1[i] ^ b2[keyIndex]);
            keyIndex++;
        }
        return b1;
    }
}
