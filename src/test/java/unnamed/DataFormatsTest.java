/*
 * Covers byte- and text-level formats with plain JUnit and temporary files. It tests reading
 * id-keyed strings from a signing block at the tail of a ZIP-shaped file, exposure-config defaults
 * chosen by a bitmask, an LRU memory cache, and the HTTP request line. signedFile writes the block
 * layout the reader tests rely on. The other tests build their own inputs.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataFormatsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // A ZIP tail holding a signing block with the given pairs (pairLength lets a test break one)
    private File signedFile(long pairLength, Object... idValues) throws Exception {
        // Written in little-endian order: a filler, the block size, each pair as an 8-byte length,
        // a 4-byte id and the value bytes, the size again, the 16-byte magic, then an
        // end-of-central-directory record.
        ByteBuffer tail = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        tail.put("entries".getBytes(StandardCharsets.US_ASCII));
        int pairs = 0;
        for (int i = 0; i < idValues.length; i += 2) {
            // Each pair takes 8 length bytes, 4 id bytes and the value. The stored size adds 8 for
            // the trailing size and 16 for the magic, so one pair with value x gives 13 + 24 = 37.
            pairs += 12 + ((String) idValues[i + 1]).length();
        }
        tail.putLong(pairs + 24);
        for (int i = 0; i < idValues.length; i += 2) {
            byte[] value = ((String) idValues[i + 1]).getBytes(StandardCharsets.UTF_8);
            // A positive pairLength replaces the correct 4 + value length, which corrupts every
            // pair.
            tail.putLong(pairLength > 0 ? pairLength : 4 + value.length).putInt((Integer) idValues[i]).put(value);
        }
        tail.putLong(pairs + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        int cdOffset = tail.position();
        // 0x06054b50 is the ZIP end-of-central-directory signature; its central-directory offset
        // field is cdOffset, which points right after the block's magic.
        tail.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(cdOffset).putShort((short) 0);
        File file = tmp.newFile();
        Files.write(file.toPath(), java.util.Arrays.copyOf(tail.array(), tail.position()));
        return file;
    }

    @Test
    public void fileStringReaderReadsIdKeyedStrings() throws Exception {
        File file = signedFile(0, 7, "seven", 9, "nine");
        // Results follow the order of the requested ids, and an id with no pair, 8 here, gives an
        // empty string.
        assertArrayEquals(new String[]{"nine", "", "seven"}, FileStringReader.readStrings(file, new int[]{9, 8, 7}));
        assertNull(FileStringReader.readChunks(file, new int[0]));
    }

    @Test
    public void fileStringReaderGivesNullWithoutABlock() throws Exception {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write(new byte[]{1, 2, 3});
        }
        File text = tmp.newFile();
        Files.write(text.toPath(), "not a zip file at all".getBytes(StandardCharsets.US_ASCII));
        // A normal ZIP with no block, a non-ZIP file, a block with a corrupt pair length and a
        // missing file all give null rather than throwing.
        assertNull(FileStringReader.readStrings(zip, new int[]{1}));
        assertNull(FileStringReader.readStrings(text, new int[]{1}));
        assertNull(FileStringReader.readStrings(signedFile(99, 1, "x"), new int[]{1}));
        assertNull(FileStringReader.readStrings(new File(tmp.getRoot(), "missing"), new int[]{1}));
    }

    @Test
    public void viewExposureConfigDefaultsByMask() {
        ValueHolder<ItemType> data = new ValueHolder<>(new ItemType());
        // With these mask bits set, the passed true, null and 500 are replaced by the defaults
        // false, NOT_EXPOSURE and 0.
        ViewExposureConfig defaults = new ViewExposureConfig(data, true, null, 500L, 0x2 | 0x4 | 0x8);
        assertFalse(defaults.fullyVisible);
        assertEquals(ExposureType.NOT_EXPOSURE, defaults.triggerType);
        assertEquals(0L, defaults.durationMs);
        ViewExposureConfig given = new ViewExposureConfig(data, true, ExposureType.NOT_EXPOSURE, 500L, 0);
        assertTrue(given.fullyVisible);
        assertEquals(500L, given.durationMs);
        // Without the mask bit a null trigger type is rejected, and a null data holder is rejected
        // even when the mask is set.
        assertThrows(NullPointerException.class, () -> new ViewExposureConfig(data, true, null, 500L, 0));
        assertThrows(NullPointerException.class, () -> new ViewExposureConfig(null, true, null, 500L, 0x4));
        assertThrows(NullPointerException.class, () -> given.setTriggerType(null));
    }

    @Test
    public void lruMemoryCacheKeepsTheRecentEntries() {
        LruMemoryCache cache = new LruMemoryCache();
        CacheEntry first = new CacheEntry();
        cache.put("first", first);
        // A null key is not stored, so reading it gives null.
        cache.put(null, new CacheEntry());
        assertNull(cache.get(null));
        for (int i = 0; i < 20; i++) {
            cache.put("k" + i, new CacheEntry());
        }
        // The first entry is evicted after 20 newer puts, so the capacity is at most 20.
        assertNull(cache.get("first"));
        cache.put("first", first);
        // Shrinking to 1 keeps only the most recently put entry, first, and drops k19.
        cache.resize(1);
        assertSame(first, cache.get("first"));
        assertNull(cache.get("k19"));
        cache.evictAll();
        assertNull(cache.get("first"));
    }

    @Test
    public void requestLinesBuildTheHttpRequestLine() {
        Request https = new Request.Builder().url("https://example.com/a/b?x=1&y=2").build();
        Request http = new Request.Builder().url("http://example.com/p").post(RequestBody.create(null, "")).build();
        // An HTTPS request through an HTTP proxy still uses path and query. Plain HTTP through a
        // proxy uses the absolute URL, and a direct connection uses the path.
        assertEquals("GET /a/b?x=1&y=2 HTTP/1.1", RequestLines.requestLine(https, Proxy.Type.HTTP));
        assertEquals("POST http://example.com/p HTTP/1.1", RequestLines.requestLine(http, Proxy.Type.HTTP));
        assertEquals("POST /p HTTP/1.1", RequestLines.requestLine(http, Proxy.Type.DIRECT));
    }
}
