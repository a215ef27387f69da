package unnamed;

/**
 * Reader option named in JsonReader's signatures. Nothing in the app implements JsonReader, so no option is used.
 */
public enum JsonOption {
}
