/*
 * Wraps the AES session key for sending: a Base64 X.509 public key is parsed, the key string is
 * RSA-encrypted with PKCS#1 v1.5 padding, and the result is returned Base64-encoded.
 */
package com.gartarex.ksbk.baseprojectlib.a;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaHelper {
    /**
     * key is turned into bytes with the platform default charset; PKCS#1 v1.5 limits the plaintext
     * to the modulus length in bytes minus 11.
     */
    public static String encryptWithPublicKey(String key,String keyStr) throws Exception {
        PublicKey publicKey = loadPublicKey(Base64.decode(keyStr, Base64.DEFAULT));
        return Base64.encodeToString(rsaEncrypt(key.getBytes(), publicKey),
                Base64.DEFAULT);
    }

    public static PublicKey loadPublicKey(byte[] data) throws NoSuchAlgorithmException,
            InvalidKeySpecException { // 一个基于 ASN.1 DER 编码的材料的 BER 编码的 X.509 编码密钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(data);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Returns null instead of throwing when the cipher cannot be created or encryption fails.
     */
    public static byte[] rsaEncrypt(byte[] rawText, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding"); // 加密、解密类
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(rawText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
