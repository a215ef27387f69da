/*
 * Adds older method names for the Intrinsics null checks. Each name forwards its value and its
 * name argument unchanged to the current check, so the old and new names behave alike and throw
 * the same way.
 */
package unnamed;

/**
 * Intrinsics under another name, plus the older names of its checks.
 */
public class ArgumentChecks extends Intrinsics {

    public static void checkParameterIsNotNull(Object value, String paramName) { checkNotNullParameter(value, paramName); }

    public static void checkParameterNotNull(Object value, String paramName) { checkNotNullParameter(value, paramName); }

    public static void checkExpressionNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    public static void checkExpressionValueIsNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    public static void throwUninitializedProperty(String propertyName) { throwUninitializedPropertyAccessException(propertyName); }
}
