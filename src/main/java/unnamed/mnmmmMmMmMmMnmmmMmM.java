package unnamed;

/**
 * Intrinsics under another name, with its own names for the parameter check and equality.
 */
public class mnmmmMmMmMmMnmmmMmM extends Intrinsics {

    public static void i1iiIiIi1iI1iii(Object value, String paramName) { checkNotNullParameter(value, paramName); }

    public static void oOooOOoOOooOoO(Object value, String paramName) { checkNotNullParameter(value, paramName); }

    public static boolean oOOoOOoOoOoOoOoOOOOO(Object first, Object second) { return areEqual(first, second); }
}
