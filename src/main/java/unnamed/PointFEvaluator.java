package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the cubic Bezier curve from the start to the end value through two control points.
 */
public final class PointFEvaluator implements TypeEvaluator<PointF> {
    private final PointF controlPoint1;
    private final PointF controlPoint2;

    public PointFEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1.0F - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(a * start.x + b * controlPoint1.x + c * controlPoint2.x + d * end.x,
                a * start.y + b * controlPoint1.y + c * controlPoint2.y + d * end.y);
    }
}
