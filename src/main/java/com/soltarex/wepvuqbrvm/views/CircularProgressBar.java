/*
 * A ring progress indicator: onDraw sizes everything from the smaller half-dimension, then draws a
 * full background circle, a round-capped progress arc starting at the top, and centred text.
 * Colours come from resources in initialize, which every constructor reaches through the
 * three-argument one. Each setter stores a value and invalidates. Only setTextColor also updates a
 * Paint directly, because onDraw applies the other two colours itself on every draw.
 */
package com.soltarex.wepvuqbrvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;


public class CircularProgressBar extends View {

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private Rect textBounds;
    private int progressColor;
    private int backgroundColor;
    private int textColor;
    private float progress;
    private String content;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
       progressColor = getResources().getColor(R.color.circular_progress);
        backgroundColor =getResources().getColor(R.color.circular_progress_background);
        textColor= getResources().getColor(R.color.circular_progress_text);
        progress = 0.0f;
        // Content starts empty so onDraw can measure it. setContent(null) would make
        // content.length() throw on the next draw.
        content ="";

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Example: a 200x100 view gives centre (100, 50), radius 40, stroke width 4 and text size
        // 24. The 0.8 factor leaves room for half the stroke outside the radius.
        float radius = Math.min(centerX, centerY) * 0.8f;

        // Set the stroke width for the paints
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(radius * 0.1f);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(radius * 0.1f);
        // An angle of -90 degrees is the top, so progress 0.25 sweeps 90 degrees clockwise to the
        // right side. Progress is not clamped here.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90f, progress * 360f, false, progressPaint);

        // Draw the text
        textPaint.setTextSize(radius * 0.6f);
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        // Subtracting the exact centre of the bounds centres the glyphs on both axes instead of on
        // the baseline.
        canvas.drawText(content, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), textPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }


    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }
}
