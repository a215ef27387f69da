package unnamed;

/**
 * Token kind named in JsonReader's signatures. Nothing in the app implements JsonReader, so no kind is used.
 */
public enum JsonToken {
}
