package unnamed;

/**
 * One keyframe as read: start and end values (end is null when the file gives none), its start frame, and
 * whether it holds its start value.
 */
public class ParsedValues {
    public final float[] startValue;
    public final float[] endValue;
    public final float startFrame;
    public final boolean hold;

    public ParsedValues(float[] startValue, float[] endValue, float startFrame, boolean hold) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.hold = hold;
    }
}
