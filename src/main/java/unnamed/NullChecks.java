package unnamed;

/**
 * Intrinsics under another name, plus its older parameter check name.
 */
public class NullChecks extends Intrinsics {

    public static void checkParameterIsNotNull(Object value, String paramName) { checkNotNullParameter(value, paramName); }
}
