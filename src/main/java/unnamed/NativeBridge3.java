/*
 * Loads native code through NativeLoader when the class is initialized, before any of its methods
 * can run. It declares four native overloads that share one name and differ only in parameter
 * types; only the one taking a long array is public.
 */
package unnamed;

import com.protect.loader.NativeLoader;

public final class NativeBridge3 {
    static {
        // Loads the native implementation backing the methods below
        NativeLoader.load(33);
    }

    /**
     * A private constructor blocks instances; every member is static.
     */
    private NativeBridge3() {
    }

    private static native long oOOOOooOOOOooOooo(final byte[] data, final int length);

    public static native String oOOOOooOOOOooOooo(final long[] values);

    private static native byte[] oOOOOooOOOOooOooo(final long handle);

    private static native long[] oOOOOooOOOOooOooo(final String text);

}
