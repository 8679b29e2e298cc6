package com.galnotra.sdk;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a password on the device so the plain text is never sent: lower-case hex MD5 of its
 * UTF-8 bytes.
 */
public final class PasswordHasher {

    private PasswordHasher() {
    }

    public static String hash(String password) {
        // A null password gives null, not a hash.
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking drops the sign: the byte -1 gives 15 twice, "ff", so each byte is two
                // digits.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must support MD5 and UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
