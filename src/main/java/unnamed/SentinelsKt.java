/*
 * Holds shared constants and sentinel objects: a hashing multiplier, a starting capacity of 16, a
 * REHASH Permit, and two cached Wrapper instances that wrap reuses.
 */
package unnamed;

public final class SentinelsKt {
   /** Golden-ratio multiplier (0x9E3779B9) used for hashing. */
   public static final int HASH_MULTIPLIER = -1640531527;

   public static final int INITIAL_CAPACITY = 16;

   public static final Permit rehashMarker = new Permit("REHASH");

   public static final Wrapper nullWrapper;

   public static final Wrapper trueWrapper;

   public static final Wrapper wrap(Object value) {
      // null yields the shared nullWrapper and a value areEqual to true yields trueWrapper; any
      // other value gets a new Wrapper.
      return value == null ? nullWrapper : ( ArgumentChecks.areEqual(value, true) ? trueWrapper : new Wrapper(value) );
   }

   public static final Void unsupported() {
      throw new UnsupportedOperationException("not implemented");
   }

   public static final Permit getRehashMarker() {
      return rehashMarker;
   }

   public static final Void notImplemented() {
      return unsupported();
   }

   public static final Wrapper wrapValue(Object value) {
      return wrap(value);
   }

   static {
      nullWrapper = new Wrapper(null);
      trueWrapper = new Wrapper(true);
   }
}
