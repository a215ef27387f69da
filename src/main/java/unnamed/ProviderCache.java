/*
 * Stores a counter in the row served by SingleProcessServiceProvider's content URI and uses it to
 * choose between two fixed string maps. incrementCounter reads the counter from the first row,
 * adds one and writes it back. getMappedValue reads the same counter and looks the key up in
 * HIGH_MAP once the counter reaches THRESHOLD, and in LOW_MAP otherwise. Both methods are
 * synchronized on the single INSTANCE. Both swallow any Exception, so a missing provider, row or
 * column never reaches the caller. All string constants and map entries come from decodeString at
 * class initialisation.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import io.rong.imlib.SingleProcessServiceProvider;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ProviderCache {
    // Counter value from which HIGH_MAP is used instead of LOW_MAP
    private static final int THRESHOLD = 10;
    @NonNull
    private static final String hashPrefix =
            decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_1 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_2 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_3 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_4 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_5 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_6 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_7 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_8 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_9 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_10 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_11 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_12 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_13 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_14 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_15 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_16 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_17 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_18 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_19 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_20 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_21 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_22 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_23 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_24 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_25 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_26 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_27 = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final String STRING_28 = decodeString(new byte[] {}, new byte[] {});

    /**
     * This is the only instance, because the constructor is private, so it is the lock shared by
     * both synchronized methods.
     */
    @NonNull
    public static final ProviderCache INSTANCE;

    private ProviderCache() {}

    /**
     * Works on the data array itself, so the caller's array holds the XORed bytes afterwards.
     * Those bytes are then read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] xorKey) {
        byte[] decoded = xorBytes(data, xorKey);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] input, byte[] key) {
        // Both lengths are read once, so the loop walks the whole input while the key index wraps
        // inside the key.
        int inputLen = input.length;
        int keyLen = key.length;
        // The class-name lengths cancel, so len always equals inputLen.
        int len = inputLen + ProviderCache.class.getName().length() - ProviderCache.class.getName().length();
        int keyIndex = 0;
        for (int i = 0; i < len; i++) {
            // Restarts the key at its first byte once it runs out. With a 5-byte input and a
            // 2-byte key, the key indices used are 0, 1, 0, 1, 0.
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            int index = keyIndex;
            input[i] = (byte)((input[i]) ^ ((key[index])));
            keyIndex = index + 1;
        }
        // This returns the same array that was passed in, not a copy.
        return input;
    }

    static {
        // Static initialisers run in source order, so INSTANCE exists after the string constants
        // above are built and before LOW_MAP and HIGH_MAP are.
        INSTANCE = new ProviderCache();
    }

    /**
     * Used by getMappedValue while the stored counter is below THRESHOLD.
     */
    @NonNull
    private static final Map<String, String> LOW_MAP =
            MapFactory.mapOf(
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})));

    /**
     * Used by getMappedValue once the stored counter is at or above THRESHOLD.
     */
    @NonNull
    private static final Map<String, String> HIGH_MAP =
            MapFactory.mapOf(
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})),
                    BytesUtil.pair(
                            decodeString(new byte[] {}, new byte[] {}),
                            decodeString(new byte[] {}, new byte[] {})));

    // Increments the counter stored by the provider; failures are ignored
    public final synchronized void incrementCounter(@NonNull Context context) {
        // This sits outside the try, so anything it throws is not swallowed by the catch below.
        NullChecks.checkParameterIsNotNull(context, decodeString(new byte[] {}, new byte[] {}));
        try {
            ContentResolver contentResolver = context.getContentResolver();
            io.rong.imlib.SingleProcessServiceProvider$Companion companion = SingleProcessServiceProvider.Companion;
            // The cursor may be null, for example when no provider answers the URI. In that case
            // nothing is updated.
            Cursor cursor = contentResolver.query(companion.getCONTENT_URI(), new String[] {}, null, null, null);
            if (cursor == null) {
                return;
            }
            Throwable failure = null;
            try {
                // Only the first row is read. An empty result leaves the counter unchanged.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                    // absent, and the outer catch ignores it. A stored 9 becomes 10 here, which
                    // moves getMappedValue to HIGH_MAP.
                    int count = cursor.getInt(cursor.getColumnIndexOrThrow(decodeString(new byte[] {}, new byte[] {}))) + 1;
                    ContentValues values = new ContentValues();
                    values.put(decodeString(new byte[] {}, new byte[] {}), Integer.valueOf(count));
                    // With a null selection, the update applies to every row the provider matches
                    // for this URI. The read and the write are separate calls, so the lock only
                    // orders callers in this process.
                    context.getContentResolver().update(companion.getCONTENT_URI(), values, null, null);
                }
                UnitResult unit = UnitResult.INSTANCE;
            } catch (Throwable t) {
                // Keeps the failure so closeFinally receives it with the cursor. The failure is
                // then rethrown to the outer catch.
                failure = t;
                throw t;
            } finally {
                // Runs on both the normal and the failing path, so the cursor is always handed to
                // closeFinally.
                CloseUtils.closeFinally(cursor, failure);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    // Looks the key up in LOW_MAP or HIGH_MAP depending on the stored counter;
    // any failure yields the default value
    @NonNull
    public final synchronized String getMappedValue(@NonNull Context context, @NonNull String key) {
        // Both checks run before the try, so their outcome is not turned into the default value.
        NullChecks.checkParameterIsNotNull(context, decodeString(new byte[] {}, new byte[] {}));
        NullChecks.checkParameterIsNotNull(key, decodeString(new byte[] {}, new byte[] {}));
        try {
            Cursor cursor = context.getContentResolver()
                    .query(SingleProcessServiceProvider.Companion.getCONTENT_URI(), new String[] {}, null, null, null);
            // A null cursor skips to the IllegalStateException below, and that exception ends in
            // the default value.
            if (cursor != null) {
                Throwable failure = null;
                try {
                    if (cursor.moveToFirst()) {
                        String value;
                        // The comparison is inclusive. A counter of 10 selects HIGH_MAP, and 9
                        // selects LOW_MAP.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(decodeString(new byte[] {}, new byte[] {}))) >= THRESHOLD) {
                            value = HIGH_MAP.get(key);
                            // A key absent from the chosen map throws, and the outer catch
                            // converts that into the default value.
                            if (value == null) {
                                throw new IllegalArgumentException(decodeString(new byte[] {}, new byte[] {}));
                            }
                        } else {
                            value = LOW_MAP.get(key);
                            if (value == null) {
                                throw new IllegalArgumentException(decodeString(new byte[] {}, new byte[] {}));
                            }
                        }
                        // Returning here still runs the finally block, so the cursor is closed
                        // before the value leaves the method.
                        return value;
                    }
                    UnitResult unit = UnitResult.INSTANCE;
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    // This is reached on every exit from the inner try: returned value, rethrown
                    // failure, or fall-through when there is no first row.
                    CloseUtils.closeFinally(cursor, failure);
                }
            }
            byte[] message = new byte[] {
                20, 60, 51, 66, 87, 65, 114, 41, 53, 14, 85,
                64, 38, 125, 59, 74, 18, 70, 61, 40, 52, 90
            };
            // This is reached when there is no cursor or the cursor has no first row. The outer
            // catch always absorbs the exception.
            throw new IllegalStateException(decodeString(message, new byte[] {}));
        } catch (Exception e) {
            // falls back to the default value below
        }
        // Any Exception raised above ends here. Errors are not Exceptions, so they still propagate
        // to the caller.
        return decodeString(new byte[] {}, new byte[] {});
    }
}
