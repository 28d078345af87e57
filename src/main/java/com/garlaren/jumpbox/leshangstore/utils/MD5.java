/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as 32 lowercase hex characters, two
 * per byte, high nibble first.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要,返回小写十六进制字符串
 */
public class MD5 {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // b is sign-extended to int before the shift, but masking with 0xf keeps only the
                // high nibble: byte 0xA5 yields 'a' here and '5' on the next line.
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
