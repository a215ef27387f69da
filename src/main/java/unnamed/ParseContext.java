package unnamed;

/**
 * What a value is read in: the animation's frame range, which turns a keyframe's frame into progress
 * (the plainest version of the composition a keyframe parser is handed).
 */
public class ParseContext {
    public final float startFrame;
    public final float endFrame;

    public ParseContext(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float progressOf(float frame) {
        float duration = endFrame - startFrame;
        return duration == 0f ? 0f : (frame - startFrame) / duration;
    }
}
