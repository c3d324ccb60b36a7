package com.galmeto.engine.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes the credentials and signs the parameters that requests carry.
 */
public class EncodeString {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The "u=..&p=.." credentials (or "dp=..", "uuid=..") as Base64 text, without line breaks.
     */
    public static String EncodeUserNameAndPassword(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * The lower-case hex MD5 of the text followed by the key: the "sv" signature of a request.
     */
    public static String EncodeMD5(String text, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text + key).getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
