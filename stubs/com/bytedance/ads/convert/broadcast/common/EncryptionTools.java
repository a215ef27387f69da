// Stand-in for the ByteDance ad conversion SDK's EncryptionTools (not served by any registry): only
// the member this app calls.
package com.bytedance.ads.convert.broadcast.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptionTools {

    private EncryptionTools() {
    }

    // The broadcast action for a package: the package name's MD5 digest in hex, the same every time
    public static String encryptionAction(String packageName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(packageName.getBytes(StandardCharsets.UTF_8));
            StringBuilder action = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                action.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return action.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
