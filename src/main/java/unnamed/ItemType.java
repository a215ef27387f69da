package unnamed;

// The kind of item a view exposure config describes
public final class ItemType {
}
