/*
 * Keeps three boolean flags and one optional string in the provider instance and exposes them
 * through the ContentProvider interface on one registered URI. Query returns them as a single row,
 * update writes them, insert forwards to update, and delete resets them to false and null. Every
 * operation first checks the URI against the matcher and throws IllegalArgumentException, with the
 * URI appended to the message, on a mismatch. The state is held only in memory, so it starts as
 * false and null whenever the provider is created.
 */
package com.baidu.mapapi.map;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.charset.StandardCharsets;


public final class TileProvider extends ContentProvider {

    @NonNull
    public static final String AUTHORITY = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String MIME_TYPE = decodeString(new byte[]{}, new byte[]{});

    @NonNull
    public static final TileProvider$Companion Companion = new TileProvider$Companion(null);

    @NonNull
    public static final Uri contentUri;

    @Nullable
    public String stringValue;

    public boolean secondFlag;

    public boolean firstFlag;

    public boolean thirdFlag;

    /**
     * Every method compares the matcher result against this, so it must equal the code passed to
     * addURI in the constructor.
     */
    public final int matchCode;

    @NonNull
    public final UriMatcher uriMatcher;

    static {
        contentUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
    }

    public TileProvider() {
        this.matchCode = 1;
        // NO_MATCH (-1) is what any URI other than the one added below yields, and it never equals
        // matchCode 1.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), 1);
        this.uriMatcher = matcher;
    }

    @NonNull
    public static final Uri getContentUri() {
        return contentUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Clears all stored values regardless of selection and always reports one row deleted.
        if (this.uriMatcher.match(uri) == this.matchCode) {
            this.firstFlag = false;
            this.secondFlag = false;
            this.thirdFlag = false;
            this.stringValue = null;
            return 1;
        }
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        if (this.uriMatcher.match(uri) == this.matchCode) {
            return decodeString(new byte[]{}, new byte[]{});
        }
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // Inserting is the same as updating the single row, and the given URI is returned
        // unchanged as the row's URI.
        update(uri, contentValues, null, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up, because the fields already default to false and null.
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (this.uriMatcher.match(uri) == this.matchCode) {
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
            // Flags are stored as 1 or 0, in the order first, second, third, followed by the
            // string value.
            matrixCursor.addRow(new Object[]{this.firstFlag ? 1 : 0, this.secondFlag ? 1 : 0, this.thirdFlag ? 1 : 0, this.stringValue});
            return matrixCursor;
        }
        throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (this.uriMatcher.match(uri) != this.matchCode) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }
        // Null values change nothing but still report one row updated.
        if (contentValues == null) {
            return 1;
        }
        // An absent key leaves its flag unchanged, while a present key whose value is null or
        // cannot be converted by getAsBoolean sets the flag to false.
        if (contentValues.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
            Boolean first = contentValues.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            this.firstFlag = first == null ? false : first.booleanValue();
        }
        if (contentValues.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
            Boolean second = contentValues.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            this.secondFlag = second == null ? false : second.booleanValue();
        }
        if (contentValues.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
            Boolean third = contentValues.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
            this.thirdFlag = third != null ? third.booleanValue() : false;
        }
        // Unlike the flags, a present key with a null value clears stringValue back to null.
        if (contentValues.containsKey(decodeString(new byte[]{}, new byte[]{}))) {
            this.stringValue = contentValues.getAsString(decodeString(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    // XORs data in place with the key, repeating the key as needed.
    public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        int length = data.length;
        int length2 = keyBytes.length;
        int dataIndex = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length.
        // For 5 data bytes and a 2-byte key, keyIndex runs 0,1,0,1,0. Empty data returns at once,
        // but non-empty data with an empty key throws ArrayIndexOutOfBoundsException.
        while (dataIndex < (TileProvider.class.getName().length() + length) - TileProvider.class.getName().length()) {
            if (keyIndex >= length2) {
                keyIndex = 0;
            }
            data[dataIndex] = (byte) (data[dataIndex] ^ keyBytes[keyIndex]);
            dataIndex++;
            keyIndex++;
        }
        return data;
    }

    /**
     * The data array is overwritten in place before the UTF-8 conversion, so the same array
     * decodes correctly only once.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        return new String(xorBytes(data, keyBytes), StandardCharsets.UTF_8);
    }
}
