/*
 * Reads numbered data fragments from a file. readBuffers opens the file read-only, has BlockReader
 * locate a block through the channel and parse it into buffers keyed by id, and returns null on an
 * I/O or block parse error. readChunks copies the buffers for the requested ids into byte arrays,
 * and readStrings decodes those as UTF-8.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * Utility for reading id-keyed data fragments from a file.
 * 读取文件中按编号存放的数据片段
 */
final public class FileStringReader {

  /**
   * 从目标文件中，读取指定编号的字符串
   * 按照编号对应；缺失的编号对应空字符串
   */
  static public String[] readStrings(File file, int[] ids) {
    // Null comes back when the file can't be parsed or ids is empty. An id with no fragment
    // becomes an empty string, so texts stays index-aligned with ids.
    byte[][] bytes = readChunks(file, ids);
    if (bytes == null)
      return null;
    String[] texts = new String[ids.length];
    try {
      for (int i = 0; i < ids.length; i++) {
        if (bytes[i] != null) {
          texts[i] = new String(bytes[i], "UTF-8");
        } else {
          texts[i] = "";
        }
      }
    } catch (UnsupportedEncodingException de) {
      de.printStackTrace();
    }
    return texts;
  }

  /**
   * 从目标文件中，读取指定编号的数据片段
   */
  static public byte[][] readChunks(File file, int[] ids) {
    Map<Integer, ByteBuffer> map = readBuffers(file);
    // An empty ids array returns null rather than an empty array.
    if (map == null || ids.length <= 0)
      return null;
    byte[][] arrays = new byte[ids.length][];
    for (int i = 0; i < ids.length; i++) {
      // An id missing from the map leaves a null at its index, which readStrings turns into an
      // empty string.
      ByteBuffer buffer = map.get(ids[i]);
      if (buffer != null) {
        arrays[i] = toByteArray(buffer);
      }
    }
    return arrays;
  }

  static public byte[] toByteArray(ByteBuffer buffer) {
    byte[] array = buffer.array();
    int offset = buffer.arrayOffset();
    // Copies only the bytes between position and limit, shifted by arrayOffset, and leaves the
    // buffer's position unchanged. With offset 10, position 2 and limit 6, array indices 12 to 15
    // are copied, giving 4 bytes. The buffer must be array-backed.
    return Arrays.copyOfRange(array, offset + buffer.position(), offset + buffer.limit());
  }

  /**
   * 从文件中定位数据块，并解析出按编号存放的缓冲区
   */
  static public Map<Integer, ByteBuffer> readBuffers(File file) {
    Map<Integer, ByteBuffer> map = null;
    RandomAccessFile raf = null;
    FileChannel channel = null;
    try {
      // IOException is caught inside, while BlockParseException reaches the outer catch only after
      // the inner finally has closed the channel and the file. Either way map stays null.
      try {
        raf = new RandomAccessFile(file, "r");
        channel = raf.getChannel();
        map = BlockReader.readIdValues(BlockReader.findBlock(channel).getFirst());
      } catch (IOException e) {
        // ignored, null is returned
      } finally {
        if (channel != null) {
          try {
            channel.close();
          } catch (IOException e) {}
        }
        if (raf != null) {
          try {
            raf.close();
          } catch (IOException e) {}
        }
      }
    } catch (BlockParseException e) {
      // ignored, null is returned
    }
    return map;
  }
}
