/*
 * Each call builds a fresh MessageDigest, so calls share no state.
 */
package com.belvibex.verticals.base.utils.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of text, written as lower-case hexadecimal.
 */
public final class HashFunctionsUtils {

    private HashFunctionsUtils() {
    }

    public static String getSHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        // The text is encoded as UTF-8 first, so the hash depends on those bytes.
        byte[] hash = digest.digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xff turns the signed byte into 0 to 255, so -1 prints as "ff"; 20 SHA-1 bytes
            // give 40 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
