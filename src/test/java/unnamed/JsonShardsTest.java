/*
 * Checks three fastjson pieces by calling them directly rather than through JSON.toJSONString:
 * ClobTypeAdapter writing a Clob's text as a JSON string, StringCodec writing strings and reading
 * any JSON value into String, StringBuilder or StringBuffer, and TypedValue choosing its subclass
 * from a "type" field. writeClob and writeString each build a fresh writer, hand one value to the
 * codec and return the text, so each assertion sees exactly one value's output.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.sql.Clob;

import javax.sql.rowset.serial.SerialClob;

import org.junit.Test;

public class JsonShardsTest {
    /**
     * Passes a null field name and no feature bits, with Clob.class as the declared type.
     */
    private static String writeClob(Object clob) throws IOException {
        SerializeWriter writer = new SerializeWriter();
        ClobTypeAdapter.INSTANCE.serialize(writer, clob, null, Clob.class, 0);
        return writer.toString();
    }

    @Test
    public void clobIsWrittenAsStringAndNullAsNull() throws Exception {
        // The Clob's inner quotes come out escaped inside the JSON string, just as an ordinary
        // string's would.
        assertEquals("\"say \\\"hi\\\"\"", writeClob(new SerialClob("say \"hi\"".toCharArray())));
        assertEquals("null", writeClob(null));
    }

    @Test
    public void clobReadFailuresAreReported() throws Exception {
        SerialClob freed = new SerialClob("x".toCharArray());
        // After free() the SerialClob can no longer be read, so the adapter's read step fails;
        // that failure surfaces as an IOException with this fixed message.
        freed.free();
        assertEquals("write clob error", assertThrows(IOException.class, () -> writeClob(freed)).getMessage());

        // A Reader that fails on every read, to test a failure while the text is being copied
        // rather than while the stream is obtained.
        Reader broken = new Reader() {
            @Override
            public int read(char[] buf, int off, int len) throws IOException {
                throw new IOException("disk");
            }

            @Override
            public void close() {
            }
        };
        // Every method called on this Clob answers with the broken reader, so the adapter gets a
        // stream and fails only on reading; that case gives a ReaderException carrying the
        // original IOException as its cause.
        Object clob = Proxy.newProxyInstance(Clob.class.getClassLoader(), new Class<?>[]{Clob.class},
                (proxy, method, args) -> broken);
        ReaderException e = assertThrows(ReaderException.class, () -> writeClob(clob));
        assertEquals("disk", e.getCause().getMessage());
    }

    private static String writeString(String value, SerializerFeature... features) throws IOException {
        // The features go into the SerializeWriter, which is how WriteNullStringAsEmpty reaches
        // the codec.
        JSONSerializer serializer = new JSONSerializer(new SerializeWriter(features));
        StringCodec.instance.write(serializer, value, null, String.class, 0);
        return serializer.toString();
    }

    private static Object read(String json, Class<?> type) {
        // A new parser per call; the requested type alone decides whether a String, StringBuilder
        // or StringBuffer comes back.
        return StringCodec.instance.deserialze(new DefaultJSONParser(json), type, null);
    }

    @Test
    public void stringCodecRoundTripsEachTextType() throws Exception {
        String json = writeString("a \"b\"");
        assertEquals("\"a \\\"b\\\"\"", json);
        // The same written JSON is read back as each text type to show the escaping round-trips.
        assertEquals("a \"b\"", ((StringBuffer) read(json, StringBuffer.class)).toString());
        assertEquals("a \"b\"", ((StringBuilder) read(json, StringBuilder.class)).toString());
        assertEquals("a \"b\"", read(json, String.class));

        assertEquals("null", writeString(null));
        assertEquals("\"\"", writeString(null, SerializerFeature.WriteNullStringAsEmpty));
        assertNull(read("null", StringBuffer.class));
        assertNull(read("null", StringBuilder.class));
        assertNull(read("null", String.class));
    }

    @Test
    public void stringCodecTurnsOtherValuesIntoText() {
        // Twenty digits is more than a long holds, yet the digits come back unchanged as text.
        assertEquals("12345678901234567890", read("12345678901234567890", String.class));
        assertEquals("1.5", read("1.5", String.class));
        assertEquals("true", read("true", String.class));
        // An object is returned as compact JSON text, not as a parsed map.
        assertEquals("{\"a\":[1,2]}", read("{\"a\":[1,2]}", String.class));
        assertEquals("[1]", ((StringBuilder) read("[1]", StringBuilder.class)).toString());
        assertEquals("7", ((StringBuffer) read("7", StringBuffer.class)).toString());
    }

    @Test
    public void typedValueTypePicksItsSubclassWithItsValues() {
        // "SubtypeD" in the type field selects the SubtypeD class, and the values array becomes a
        // double[], with -2 read as -2.0.
        TypedValue value = JSON.parseObject("{\"type\":\"SubtypeD\",\"values\":[1.5,-2]}", TypedValue.class);
        assertEquals(SubtypeD.class, value.getClass());
        assertEquals("SubtypeD", value.getTypeName());
        assertArrayEquals(new double[]{1.5, -2.0}, value.getValues(), 0);
    }
}
