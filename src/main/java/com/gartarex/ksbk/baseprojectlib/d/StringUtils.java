/*
 * Hex-encodes byte arrays and builds random strings from 62 letters and digits using SecureRandom.
 */
package com.gartarex.ksbk.baseprojectlib.d;

import java.security.SecureRandom;

public class StringUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String encodeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The 0xff mask turns byte -1 into 255, printed as ff, instead of a sign-extended
            // value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String randomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A length of 0 or less gives an empty string.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
