/*
 * Immutable pair of a placement id and a price, with value equality, Kotlin-style component and
 * copy accessors, and the same in-place XOR string decoder that several sibling classes of the
 * activity carry. Instances are only built through the constructor or copy, so both fields are
 * fixed after creation.
 */
package com.amap.api.offlineservice;

import java.nio.charset.StandardCharsets;

public final class AMapPermissionActivity$CacheAdInfo {
    public final String placementId;
    public final double price;

    public AMapPermissionActivity$CacheAdInfo(String placementId, double price) {
        this.placementId = placementId;
        this.price = price;
    }

    /**
     * Decodes in place through xorDecode, so the caller's data array is overwritten, then reads
     * the resulting bytes as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorDecode(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Copies {@code info}, keeping its own field where that field's bit in {@code mask} is set and taking the
     * given value otherwise.
     */
    public static AMapPermissionActivity$CacheAdInfo copy$default(AMapPermissionActivity$CacheAdInfo info, String placementId,
            double price, int mask, Object unused) {
        // For example, mask 2 keeps info.price and takes the passed placementId, while mask 3
        // returns an equal copy of info; the last argument is never read.
        return info.copy((mask & 1) != 0 ? info.placementId : placementId, (mask & 2) != 0 ? info.price : price);
    }

    /**
     * XORs the data in place with the key, repeating the key as needed.
     */
    public static byte[] xorDecode(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound adds and subtracts the same class-name length, so it equals data.length. Each
        // byte is XORed with key[k], and k wraps to 0 at the key's end: a 2-byte key over 5 bytes
        // uses key indices 0, 1, 0, 1, 0. The key must be non-empty whenever data is non-empty,
        // because key[0] is read.
        while (i < AMapPermissionActivity$CacheAdInfo.class.getName().length() + length
                - AMapPermissionActivity$CacheAdInfo.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AMapPermissionActivity$CacheAdInfo)) {
            return false;
        }
        AMapPermissionActivity$CacheAdInfo info = (AMapPermissionActivity$CacheAdInfo) o;
        // placementId is dereferenced directly here and in hashCode, so both need it to be
        // non-null.
        if (!placementId.equals(info.placementId)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode below, so equal objects hash alike.
        if (Double.compare(price, info.price) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return placementId.hashCode() * 31 + Double.hashCode(price);
    }

    public final double component2() {
        return price;
    }

    public final AMapPermissionActivity$CacheAdInfo copy(String placementId, double price) {
        return new AMapPermissionActivity$CacheAdInfo(placementId, price);
    }

    public final String component1() {
        return placementId;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // Both text pieces are decoded at call time from fresh arrays; the price is appended
        // through string concatenation and followed by a closing parenthesis.
        return AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}) + placementId
                + AMapPermissionActivity.decodeString(new byte[] {}, new byte[] {}) + price + ")";
    }
}
