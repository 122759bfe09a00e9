/*
 * Hashes text with MD5 over its UTF-8 bytes into 32 lowercase hex characters.
 */
package com.gartarex.ksbk.baseprojectlib.utils;

import java.security.MessageDigest;

public class EncryptUtil {

    /**
     * Lowercase hex MD5 of the UTF-8 text, as passwords are sent to the server.
     */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform; a null text fails with
            // NullPointerException, which is wrapped here too.
            throw new IllegalStateException(e);
        }
    }
}
