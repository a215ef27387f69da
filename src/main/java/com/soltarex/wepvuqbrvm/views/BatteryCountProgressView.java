/*
 * Draws a circular gauge of 100 short radial ticks, 3.6 degrees apart, colouring the leading ticks
 * with pbColor in proportion to percent and the rest with emptyColor. All ticks share one lazily
 * created Paint whose colour and stroke width are set again before each line. setPercent and
 * setPbColor store a value and call invalidate, so they belong on the UI thread.
 */
package com.soltarex.wepvuqbrvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//Custom Multi Color Progress View.
public class BatteryCountProgressView extends View {
    public final float getPercent() {
        return this.percent;
    }

    public final void setPercent(float percent) {
        this.percent = percent;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The vertical offset also uses the width, so the view height plays no part in placing
            // the gauge.
            canvas.translate(canvas.getWidth() / 2.0F, canvas.getWidth() / 2.0F);
            // The value is negative so each tick starts 5px inside the top of the circle and runs
            // 48px toward the centre. The integer division drops half a pixel on odd widths.
            float circleRadius = (float) (-(canvas.getWidth() / 2)) + 5.0F;
            int lineCount = 100;
            float angleStep = 360.0F / (lineCount * 1.0F);
            int index = 0;

            for (; index < lineCount; ++index) {
                // Saving per tick and restoring in finally stops each rotation from adding onto
                // the next one.
                int saveCount = canvas.save();
                float angle = index * angleStep;

                try {
                    canvas.rotate(angle, 0.0F, 0.0F);
                    // Example: percent 0.5 gives 180 degrees, so ticks with nextIndex up to 50
                    // (indices 0 to 49) take pbColor. Percent is therefore a 0 to 1 fraction.
                    int nextIndex = index + 1;

                    // Lines up to the current percent, and always the first one, use the progress color.
                    if (nextIndex * angleStep <= this.percent * 360.0F) {
                        this.paintHolder.getPaint().setColor(pbColor);
                    } else if (index == 0) {
                        this.paintHolder.getPaint().setColor(pbColor);
                    } else {
                        this.paintHolder.getPaint().setColor(this.emptyColor);
                    }

                    this.paintHolder.getPaint().setStrokeWidth(9.0F);
                    canvas.drawLine(0.0F, circleRadius, 0.0F, circleRadius + 48.0F, this.paintHolder.getPaint());
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }
        }

    }

    private void reset() {
        this.percent = 0.0F;
        // Colours are ARGB ints, as Paint.setColor expects.
        this.pbColor = -13505;
    }

    public final void setPbColor(int pbColor) {
        this.pbColor = pbColor;
        this.invalidate();
    }

    public BatteryCountProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.emptyColor = -6767617;
        this.paintHolder = new BatteryCountProgressView.LazyPaint();
        this.reset();
    }

    private final int emptyColor;
    private int pbColor;
    private float percent;
    private final BatteryCountProgressView.LazyPaint paintHolder;

    public static final class LazyPaint {
        private Paint paint;

        /**
         * Only the enclosing view creates one, so each view owns a single Paint.
         */
        private LazyPaint() {}

        public Paint getPaint() {
            if (this.paint == null) {
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }

            return this.paint;
        }
    }
}
