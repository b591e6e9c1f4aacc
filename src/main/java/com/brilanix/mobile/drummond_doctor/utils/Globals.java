package com.brilanix.mobile.drummond_doctor.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request key and hashing helpers.
 */
public class Globals {

    /**
     * Same key as CheckUtils.getFKEY.
     */
    public static String getFKEY(String seedName) {
        return CheckUtils.getFKEY(seedName);
    }

    /** The text's SHA-256 digest in lower-case hex. */
    public static String getSHA256(String str) {
        return digest("SHA-256", str);
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String getMD5(String str) {
        return digest("MD5", str);
    }

    /** The algorithm's digest of the UTF-8 bytes, two lowercase hex digits a byte. */
    private static String digest(String algorithm, String str) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
