/*
 * Divides the size by the step until it drops below it or the units run out, then prints one
 * decimal with the reached unit in the US locale, so the decimal mark is always a dot.
 */
package unnamed;

import java.util.Locale;

/**
 * File sizes as "<number> <unit>" text, e.g. "12.3 MB".
 */
public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /** With {@code decimal} the units step by 1000, else by 1024. */
    public final String formatFileSize(float size, boolean decimal) {
        float base = decimal ? 1000.0F : 1024.0F;
        // Negative sizes count as zero and come out as "0.0 B".
        float value = Math.max(size, 0.0F);
        int unit = 0;
        // Trace with 1024 steps: 1536 ≥ 1024 gives 1.5 at unit 1, so "1.5 KB"; the loop stops at
        // TB, so 5000 TB in decimal steps stays "5000.0 TB".
        while (value >= base && unit < UNITS.length - 1) {
            value /= base;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /** Kotlin's default-argument form: bit 2 of the mask leaves {@code decimal} at its default, false. */
    public static String formatFileSize$default(SizeFormatter formatter, float size, boolean decimal, int mask,
                                                Object marker) {
        // Any other mask bit leaves the passed decimal flag as it is.
        if ((mask & 2) != 0) {
            decimal = false;
        }
        return formatter.formatFileSize(size, decimal);
    }
}
