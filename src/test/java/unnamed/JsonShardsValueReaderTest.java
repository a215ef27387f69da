/*
 * Checks ValueReader.readValue, which turns either a keyframe object or a bare number or array
 * into a ParsedValue whose numbers are multiplied by Lottie's dp scale, and FloatConverter, which
 * multiplies one number by the scale it is given. It runs under Robolectric because Utils.dpScale
 * reads the Android display density.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonShardsValueReaderTest {
    private static ParsedValue read(String json) throws IOException {
        // The 0 to 100 range passed here is what makes t=25 come out as progress 0.25 below: (25 -
        // 0) / (100 - 0).
        return ValueReader.readValue(new TokenReader(json), new ParseContext(0f, 100f));
    }

    @Test
    public void readsKeyframesAndStaticValuesAtScreenScale() throws IOException {
        // Lottie keeps the first density it sees for the whole run
        float scale = com.airbnb.lottie.utils.Utils.dpScale();
        // The unknown "x" key, even with a nested object, is skipped without error.
        ParsedValue value = read("{\"t\":25,\"s\":[1,2],\"e\":[3,4],\"x\":{\"y\":[1]}}");
        assertArrayEquals(new float[]{1 * scale, 2 * scale}, value.values.startValue, 0f);
        assertArrayEquals(new float[]{3 * scale, 4 * scale}, value.values.endValue, 0f);
        assertEquals(0.25f, value.getStartProgress(), 0f);

        // With h set the value holds, and the end value is taken from s (1), not from e (9).
        ParsedValue held = read("{\"t\":50,\"s\":1,\"e\":9,\"h\":1}");
        assertTrue(held.values.hold);
        assertArrayEquals(new float[]{1 * scale}, held.values.endValue, 0f);

        // A keyframe with no e key leaves endValue null.
        assertNull(read("{\"s\":[1]}").values.endValue);

        // A bare array is a static value: its start and end values are equal.
        ParsedValue still = read("[3,4.5]");
        assertArrayEquals(new float[]{3 * scale, 4.5f * scale}, still.values.startValue, 0f);
        assertArrayEquals(still.values.startValue, still.values.endValue, 0f);
        // A bare number becomes a one-element array.
        assertArrayEquals(new float[]{5 * scale}, read("5").values.startValue, 0f);
    }

    @Test
    public void floatConverterReadsANumberOrAnArraysFirstNumber() throws IOException {
        // Scale 2 turns 1.5 into 3; for an array only the first number counts, so the 9 is
        // ignored; a string is rejected with IllegalArgumentException.
        assertEquals(3f, FloatConverter.INSTANCE.read(new TokenReader("1.5"), 2f), 0f);
        assertEquals(3f, FloatConverter.INSTANCE.read(new TokenReader("[1.5,9]"), 2f), 0f);
        assertThrows(IllegalArgumentException.class, () -> FloatConverter.INSTANCE.read(new TokenReader("\"x\""), 1f));
    }
}
