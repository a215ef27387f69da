/*
 * Locates the APK signing block in a ZIP-format file and splits it into id-value pairs. findBlock
 * scans the file tail for the end of central directory record and takes the central directory
 * offset from it. It then checks the magic and the matching size fields just before that offset,
 * and returns the block with its file offset. readIdValues walks the block's pair area and returns
 * views that share the block's bytes. All buffers are little endian, as the format requires.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK signing block of a ZIP file and reads its id-value pairs.
 * Layout: [uint64 size][pairs: uint64 length, uint32 id, value][uint64 size]["APK Sig Block 42"],
 * placed right before the central directory, whose offset the end of central directory record gives.
 */
public final class BlockReader {

    /**
     * The size of the end of central directory record with an empty comment; its comment length
     * field sits at offset 20 and the central directory offset at 16.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_CD_OFFSET = 16;
    private static final int EOCD_COMMENT_LENGTH = 20;
    private static final int MAX_COMMENT_LENGTH = 0xFFFF;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    /**
     * The footer is an 8-byte size field followed by the 16-byte magic; adding the 8-byte leading
     * size field gives 32 bytes, the smallest possible block.
     */
    private static final int FOOTER_SIZE = 8 + 16;
    private static final int MIN_BLOCK_SIZE = 8 + FOOTER_SIZE;

    private BlockReader() {
    }

    // The whole signing block (heap buffer, little endian) and its offset in the file
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, BlockParseException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new BlockParseException("File too short for an end of central directory record");
        }
        // A comment is at most 65535 bytes, so the record starts within the last 22 + 65535 bytes.
        // Example: a 100-byte file gives maxComment 78 and a tail read from offset 0.
        int maxComment = (int) Math.min(fileSize - EOCD_MIN_SIZE, MAX_COMMENT_LENGTH);
        long tailStart = fileSize - EOCD_MIN_SIZE - maxComment;
        ByteBuffer tail = read(channel, tailStart, EOCD_MIN_SIZE + maxComment);
        int eocd = -1;
        // Scans backwards from the end, so a record without a comment is found first. A position
        // only counts when its comment length equals the number of bytes after the record, which
        // stops signature bytes inside a comment from matching. Example: comment 0 means pos 78 in
        // a 100-byte file.
        for (int comment = 0; comment <= maxComment && eocd < 0; comment++) {
            int pos = maxComment - comment;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + EOCD_COMMENT_LENGTH) & 0xFFFF) == comment) {
                eocd = pos;
            }
        }
        if (eocd < 0) {
            throw new BlockParseException("No end of central directory record");
        }
        // The field is an unsigned 32-bit value, masked so that offsets above 2 GiB stay positive.
        long cdOffset = tail.getInt(eocd + EOCD_CD_OFFSET) & 0xFFFFFFFFL;
        // The central directory cannot start after the record that describes it.
        if (cdOffset > tailStart + eocd) {
            throw new BlockParseException("Central directory offset out of range: " + cdOffset);
        }
        if (cdOffset < MIN_BLOCK_SIZE) {
            throw new BlockParseException("No room for a signing block before the central directory");
        }
        ByteBuffer footer = read(channel, cdOffset - FOOTER_SIZE, FOOTER_SIZE);
        byte[] magic = new byte[MAGIC.length];
        footer.position(8);
        footer.get(magic);
        if (!Arrays.equals(magic, MAGIC)) {
            throw new BlockParseException("No signing block before the central directory");
        }
        // The footer's size counts everything after the leading size field, so the whole block is
        // 8 bytes longer. Example: a stored size of 4096 gives a 4104-byte block that starts 4104
        // bytes before the central directory.
        long sizeInFooter = footer.getLong(0);
        // The upper bound keeps totalSize within int range once 8 is added.
        if (sizeInFooter < FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new BlockParseException("Signing block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = cdOffset - totalSize;
        if (blockOffset < 0) {
            throw new BlockParseException("Signing block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(channel, blockOffset, totalSize);
        long sizeInHeader = block.getLong(0);
        // The header and footer carry the same size; a mismatch means the bytes found are not one
        // consistent block.
        if (sizeInHeader != sizeInFooter) {
            throw new BlockParseException("Signing block sizes differ: " + sizeInHeader + " and " + sizeInFooter);
        }
        return new Pair<>(block, blockOffset);
    }

    // The values of the block's id-value pairs, keyed by id; each value is a view into the block
    public static Map<Integer, ByteBuffer> readIdValues(ByteBuffer block) throws BlockParseException {
        if (block.capacity() < MIN_BLOCK_SIZE) {
            throw new BlockParseException("Signing block too short: " + block.capacity());
        }
        // Skips the leading size field and the footer, leaving only the pairs.
        ByteBuffer pairs = slice(block, 8, block.capacity() - FOOTER_SIZE);
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        int entry = 0;
        while (pairs.hasRemaining()) {
            entry++;
            if (pairs.remaining() < 8) {
                throw new BlockParseException("No room for the length of pair #" + entry);
            }
            long length = pairs.getLong();
            // The length covers the 4-byte id and the value, so it is at least 4 and must fit in
            // the bytes that are left.
            if (length < 4 || length > pairs.remaining()) {
                throw new BlockParseException("Pair #" + entry + " length out of range: " + length);
            }
            // The end of the pair is computed before reading the id, because the length counts
            // from this position.
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // A repeated id replaces the earlier value but keeps its first place in iteration
            // order.
            values.put(id, slice(pairs, pairs.position(), next));
            pairs.position(next);
        }
        return values;
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        // Working on a duplicate leaves the source's position and limit untouched. slice returns a
        // big-endian buffer by default, so the order is set again.
        ByteBuffer view = source.duplicate();
        view.limit(end);
        view.position(start);
        return view.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // A positional read leaves the channel's own position alone and may read fewer bytes than
        // asked, so it loops until the buffer is full.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new EOFException("File ended at " + (offset + buffer.position()));
            }
        }
        // flip sets position 0 and the limit to the bytes read, so callers read from the start.
        buffer.flip();
        return buffer;
    }
}
