/*
 * Sweeps a gray-white-gray highlight across the text by setting a LinearGradient as the text
 * paint's shader and shifting it on every draw. onSizeChanged builds the gradient once, from the
 * first nonzero measured width. onDraw then advances the shader's translation and schedules
 * another redraw 200 ms later, so the sweep repeats for as long as the view is drawn.
 */
package com.soltarex.wepvuqbrvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字上移动的闪光效果。
 */
public class ShiningFontView extends AppCompatTextView {
    private int width;
    private Paint paint;
    private Matrix matrix;
    private LinearGradient gradient;
    /**
     * Current horizontal shift of the gradient in pixels.
     */
    private int offset;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            // With a width of 500 the step is 100, so the offset climbs to 1000 and the next
            // value, 1100, wraps to -500. CLAMP keeps gray beyond the gradient's ends, so only the
            // white center moves.
            offset += width / 5;
            if (offset > 2 * width) {
                offset = -width;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first nonzero width is used. Later resizes keep the original gradient.
        if (width == 0) {
            width = getMeasuredWidth();
            if (width > 0) {
                paint = getPaint();
                gradient = new LinearGradient(0, 0, width, 0, new int[]{Color.GRAY, Color.WHITE, Color.GRAY}, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }
    }
}
