/*
 * Encrypts request bodies and decrypts replies with AES. encryptWithRandomKey makes a fresh
 * 16-character key, AES/CBC/PKCS5-encrypts a body with it, and returns both the raw key and the
 * Base64 ciphertext. decrypt reverses this for a reply, given that raw key. Both directions pass
 * the key through expandKey and use the same fixed IV from AppConfig, so the string returned under
 * "key" can be handed straight back to decrypt.
 */
package com.gartarex.ksbk.baseprojectlib.a;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.gartarex.ksbk.baseprojectlib.AppConfig;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.d.StringUtils;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {
    /**
     * Returns 20 SecureRandom bytes encoded by StringUtils, or null when the generator cannot be
     * obtained; its only use is as the argument to newRandomBytes.
     */
    private static String generateRandomString() {
        String rand = null;
        SecureRandom secureRandom;
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                secureRandom = SecureRandom.getInstance("","Crypto");
            } else {
                secureRandom = SecureRandom.getInstance("");
            }
            byte[] randomBytes = new byte[20];
            secureRandom.nextBytes(randomBytes);
            rand = StringUtils.encodeBytes(randomBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rand;
    }

    /**
     * Base64-decodes the text's UTF-8 bytes, decrypts them with the expanded key and returns the
     * plaintext as UTF-8; null or empty text is returned unchanged without any decryption attempt.
     */
    public static String decrypt(String key,String cipherText) {
        String result = cipherText;
        if (!TextUtils.isEmpty(cipherText)) {
            try {
                byte[] data = Base64.decode(cipherText.getBytes("UTF-8"), Base64.DEFAULT);
                byte[] decrypted = aesDecrypt(key, data);
                result = new String(decrypted, "UTF-8");
            }catch (Exception e){
                LogUtil.logException(e);
                // Text that does not decrypt (e.g. a plain error reply) is handed on as it came.
                result = cipherText;
            }
        }
        return result;
    }

    /**
     * Returns an empty map for an empty body, null if the AES step fails, and otherwise the
     * unexpanded key under "key" and the Base64 ciphertext under "date". A failure while building
     * the key is outside the inner try and is thrown to the caller.
     */
    public static Map<String, String> encryptWithRandomKey(String body) throws Exception {
        Map<String, String> encryptedParams = new HashMap<String, String>();
        if (!TextUtils.isEmpty(body)) {
            byte[] keyBytes = newRandomBytes(generateRandomString().getBytes("UTF-8"));
            byte[] keyExp = expandKey(keyBytes);
            // The raw key, not keyExp, is stored so that decrypt, which expands it again, derives
            // the same 16 bytes.
            encryptedParams.put("key", new String(keyBytes, "UTF-8"));
            try {
                byte[] dataBytes = body.getBytes("UTF-8");
                byte[] encryptedData = aesEncrypt(keyExp, dataBytes);
                encryptedParams.put("date",
                Base64.encodeToString(encryptedData, Base64.DEFAULT));
            }catch (Exception e){
                LogUtil.logException(e);
                encryptedParams = null;
            }
        }
        return encryptedParams;
    }

    private static byte[] aesDecrypt(String key, byte[] data) throws Exception {
        byte[] keyExp = expandKey(key.getBytes("UTF-8"));
        SecretKeySpec skeySpec = new SecretKeySpec(keyExp, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(AppConfig.AES_IV);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    /**
     * Always yields 16 bytes: the first 16 of key, zero-padded if shorter, with the last two
     * replaced by key[0] and key[1]. For example, "abcdefghijklmnop" becomes "abcdefghijklmnab".
     * The key needs at least two bytes or the indexing throws.
     */
    public static byte[] expandKey(byte[] key) {
        byte[] keyEx = Arrays.copyOf(key, 16);
        keyEx[14] = key[0];
        keyEx[15] = key[1];
        return keyEx;
    }

    private static byte[] aesEncrypt(byte[] keyExp, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keyExp, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(AppConfig.AES_IV);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    // The argument is ignored; a fresh 16-character string is used as the key.
    private static byte[] newRandomBytes(byte[] body) throws Exception {
        return StringUtils.randomString(16).getBytes();
    }

}
