package unnamed;

/**
 * A keyframe tied to the context it was read in.
 */
public class ParsedValue {
    public final ParseContext context;
    public final ParsedValues values;

    public ParsedValue(ParseContext context, ParsedValues values) {
        this.context = context;
        this.values = values;
    }

    public float getStartProgress() {
        return context.progressOf(values.startFrame);
    }
}
