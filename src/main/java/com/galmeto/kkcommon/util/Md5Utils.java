/*
 * Produces a 32-character hex string for any input, the empty string included.
 */
package com.galmeto.kkcommon.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 of a string's UTF-8 bytes.
 */
public class Md5Utils {

	public static String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Masking each nibble with 0xf stops negative bytes from sign-extending: byte -1
				// gives "ff", and byte 10 gives "0a" with its leading zero kept.
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this wrap only turns a checked exception
			// into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
