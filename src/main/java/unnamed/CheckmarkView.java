/*
 * Draws a two-stroke mark and animates it in: two shapes are parsed from path data at
 * construction, fitted to the view in onSizeChanged, and revealed stroke by stroke when
 * startAnimation runs. Each shape keeps three paths: the parsed source, its copy scaled into view
 * space, and the partial segment actually drawn. onSizeChanged must run before any animation
 * frame, because the update callbacks read the PathMeasure objects it creates. Animator updates
 * cut segments from the scaled paths and call postInvalidate, and onDraw strokes both partial
 * paths with one shared paint.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.charset.StandardCharsets;

public final class CheckmarkView extends View {
    @NonNull
    private final Paint strokePaint;
    @NonNull
    private final Path firstPath;
    @NonNull
    private final Path firstPathScaled;
    /**
     * Rebuilt on each first-animator update from a segment of firstPathScaled; empty until then,
     * so nothing of this shape is drawn before startAnimation.
     */
    @NonNull
    private Path firstAnimPath;
    /**
     * Measures firstPathScaled; assigned only in onSizeChanged and replaced on every resize.
     */
    private PathMeasure firstPathMeasure;
    @NonNull
    private final Path secondPath;
    @NonNull
    private final Path secondPathScaled;
    @NonNull
    private Path secondAnimPath;
    private PathMeasure secondPathMeasure;


    @JvmOverloads
    public CheckmarkView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor passes a null attrs and a
        // defStyleAttr of 0.
        this(context, null, 0, 6, null);
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public CheckmarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
    }

    @JvmOverloads
    public CheckmarkView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A 1.7dp stroke; onSizeChanged insets the target rect by half of this so the stroke edge
        // is not clipped.
        paint.setStrokeWidth(this.dpToPx(1.7F));
        this.strokePaint = paint;

        this.firstPath = new Path();
        this.firstPathScaled = new Path();
        this.firstAnimPath = new Path();
        this.secondPath = new Path();
        this.secondPathScaled = new Path();
        this.secondAnimPath = new Path();

        String firstPathData = decodeString(new byte[]{}, new byte[]{});
        String secondPathData = decodeString(new byte[]{}, new byte[]{});

        // Only the unscaled source paths are filled here; the scaled copies wait for the view
        // size.
        SvgPathParser.INSTANCE.parseInto(firstPathData, this.firstPath);
        SvgPathParser.INSTANCE.parseInto(secondPathData, this.secondPath);
    }

    // Applies default arguments selected by the mask bits
    public CheckmarkView(Context context, AttributeSet attrs, int defStyleAttr, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }


    private static final void updateSecondPath(CheckmarkView view, ValueAnimator it) {
        ArgumentChecks.checkParameterNotNull(view, decodeString(new byte[]{}, new byte[]{}));

        // Reset first, because getSegment with startWithMoveTo appends to the destination rather
        // than replacing it.
        view.secondAnimPath.reset();
        PathMeasure secondPathMeasure = view.secondPathMeasure;

        if (secondPathMeasure == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            secondPathMeasure = null;
        }

        float fraction = it.getAnimatedFraction();
        PathMeasure lengthMeasure = view.secondPathMeasure;

        if (lengthMeasure == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            lengthMeasure = null;
        }

        // Reveals from the start: with a length of 80 and a fraction of 0.5, the segment 0..40 is
        // drawn, growing to the full stroke at fraction 1.
        float length = lengthMeasure.getLength();
        secondPathMeasure.getSegment(0.0F, fraction * length, view.secondAnimPath, true);
        view.postInvalidate();
    }


    private static final void updateFirstPath(CheckmarkView view, ValueAnimator it) {
        ArgumentChecks.checkParameterNotNull(view, decodeString(new byte[]{}, new byte[]{}));

        view.firstAnimPath.reset();
        PathMeasure firstPathMeasure = view.firstPathMeasure;

        if (firstPathMeasure == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            firstPathMeasure = null;
        }

        // The first animator runs from 1 to 0, so this value shrinks over time.
        Object value = it.getAnimatedValue();
        ArgumentChecks.checkNotNull(value, decodeString(new byte[]{}, new byte[]{}));
        float progress = ((Float)value).floatValue();
        PathMeasure startMeasure = view.firstPathMeasure;

        if (startMeasure == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            startMeasure = null;
        }

        float startDistance = startMeasure.getLength();
        startDistance *= progress;
        PathMeasure endMeasure = view.firstPathMeasure;

        if (endMeasure == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            endMeasure = null;
        }

        float endDistance = endMeasure.getLength();
        // Keeps the segment from progress times length to the end: with length 100 and progress
        // 0.25, distances 25..100 are drawn, so the stroke grows backwards from its end point
        // until the whole path shows at progress 0.
        firstPathMeasure.getSegment(startDistance, endDistance, view.firstAnimPath, true);
        view.postInvalidate();
    }

    public static String decodeString(byte[] data, byte[] key) {
        // XORs data in place against key, cycling the key, and decodes the result as UTF-8.
        byte[] xorBytes = xorBytes(data, key);
        return new String(xorBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int totalLength = dataLen + CheckmarkView.class.getName().length();
        int i = 0;
        int j = 0;

        // The class-name length is added and then subtracted, so the loop covers exactly
        // data.length bytes; a non-empty data array needs a non-empty key, or key[0] is out of
        // bounds.
        while (i < totalLength - CheckmarkView.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }

        // Returns the same array it was given, now altered.
        return data;
    }

    public final float dpToPx(float dp) {
        // Uses the system display density, not the density of this view's context.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public final float dpToPxInt(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public final void startAnimation() {
        LinearInterpolator interpolator = new LinearInterpolator();
        ValueAnimator firstValueAnimator = ValueAnimator.ofFloat(1f, 0f);
        firstValueAnimator.setInterpolator(interpolator);
        firstValueAnimator.setDuration(160L);
        firstValueAnimator.addUpdateListener((ValueAnimator it) -> updateFirstPath(this, it));

        ValueAnimator secondValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        secondValueAnimator.setInterpolator(interpolator);
        secondValueAnimator.setDuration(160L);
        secondValueAnimator.addUpdateListener((ValueAnimator it) -> updateSecondPath(this, it));

        AnimatorSet animatorSet = new AnimatorSet();
        // Plays back to back for 320 ms in total: the first stroke completes before the second
        // starts drawing.
        animatorSet.playSequentially(firstValueAnimator, secondValueAnimator);
        animatorSet.start();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        ArgumentChecks.checkParameterNotNull(canvas, decodeString(new byte[]{}, new byte[]{}));
        // Both partial paths are already in view coordinates, so no canvas transform is needed.
        canvas.drawPath(this.firstAnimPath, this.strokePaint);
        canvas.drawPath(this.secondAnimPath, this.strokePaint);
    }

    @Override
    public void onSizeChanged(
            final int w,
            final int h,
            final int oldw,
            final int oldh
    ) {
        RectF firstPathBound = new RectF();
        // Only the first path's bounds define the mapping; applying the same matrix to the second
        // path keeps the two strokes in their original relative position.
        this.firstPath.computeBounds(firstPathBound, true);
        // Inset by half the stroke width (1.7dp)
        RectF rect = new RectF(
                this.dpToPx(0.85F),
                this.dpToPx(0.85F),
                w - this.dpToPx(0.85F),
                h - this.dpToPx(0.85F)
        );
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and centres the shape; with density 2 and a 100-pixel
        // width the target spans 1.7 to 98.3 horizontally.
        matrix.setRectToRect(firstPathBound, rect, Matrix.ScaleToFit.CENTER);
        this.firstPath.transform(matrix, this.firstPathScaled);
        this.firstPathMeasure = new PathMeasure(this.firstPathScaled, false);

        this.secondPath.transform(matrix, this.secondPathScaled);
        // The animated paths are not rebuilt here, so after a resize the old segments stay on
        // screen until the next animation update.
        this.secondPathMeasure = new PathMeasure(this.secondPathScaled, false);
    }
}
