/*
 * A checked exception whose message names the format check that failed.
 */
package unnamed;

// The file holds no well-formed APK signing block
public class BlockParseException extends Exception {

    public BlockParseException(String message) {
        super(message);
    }
}
