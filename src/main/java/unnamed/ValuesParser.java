/*
 * Reads one property value through a caller-given converter: either a single static value, or one
 * keyframe object whose start frame, start value, end value and hold flag are gathered in any key
 * order. Converted arrays are passed into ParsedValues together with the start frame and hold
 * flag. Separate x/y keyframes are turned away before anything is read, so the reader is left
 * where it was.
 */
package unnamed;

import java.io.IOException;

/**
 * Plainest keyframe reader sized to ValueReader (Lottie's own keyframe parser is not public): a static value,
 * or an animated keyframe object {"t": start frame, "s": start value, "e": end value, "h": 1 to hold}; other
 * keys are skipped. Separate x/y keyframes (multiDimensional) are not read.
 */
public final class ValuesParser {
    private ValuesParser() {
    }

    public static ParsedValues parse(TokenReader reader, ParseContext context, float scale,
                                     Converter<float[]> parser, boolean animated, boolean multiDimensional) throws IOException {
        // Throws before touching the reader, so its position is unchanged on this path.
        if (multiDimensional) {
            throw new UnsupportedOperationException("separate x/y keyframes are not read");
        }
        if (!animated) {
            // The converter consumes the value; the same array serves as start and end, and true
            // marks it held.
            float[] value = parser.read(reader, scale);
            return new ParsedValues(value, value, context.startFrame, true);
        }
        // Without a "t" key the keyframe starts at the context's start frame.
        float startFrame = context.startFrame;
        float[] startValue = null;
        float[] endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = parser.read(reader, scale);
                    break;
                case "e":
                    endValue = parser.read(reader, scale);
                    break;
                case "h":
                    // Only exactly 1 holds; 0, any other number or a missing "h" means the
                    // keyframe is not held.
                    hold = reader.nextDouble() == 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A held keyframe ends on its start value, overriding any "e" read:
        // {"t":10,"s":[1],"e":[5],"h":1} gives [1] to [1] at frame 10.
        if (hold) {
            endValue = startValue;
        }
        // A missing "s" or "e" leaves that value null.
        return new ParsedValues(startValue, endValue, startFrame, hold);
    }
}
