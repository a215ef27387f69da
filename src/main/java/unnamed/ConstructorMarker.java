/*
 * A marker type whose private constructor stops it from being created, so only null can be passed.
 */
package unnamed;

/**
 * Extra parameter type that keeps a synthetic defaults constructor apart from the others; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
