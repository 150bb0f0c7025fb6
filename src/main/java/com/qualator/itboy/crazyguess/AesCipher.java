/*
 * Encrypts and decrypts strings with AES under a key derived from a seed string, and exchanges the
 * ciphertext as uppercase hex. encrypt and decrypt both pass the seed through deriveKey, so the
 * same seed gives the same 128-bit key on both sides. encrypt hex-encodes the cipher output with
 * toHex, and decrypt turns the hex back into bytes with fromHex before decrypting.
 */
package com.qualator.itboy.crazyguess;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	/**
	 * The seed and the text become bytes in the platform default charset, so decrypt needs the
	 * same default to get the text back. A null seed or cleartext fails on getBytes before it
	 * reaches the null check in aesEncrypt.
	 */
	public static String encrypt(String seed, String cleartext)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] rawKey = deriveKey(seed.getBytes());
		byte[] result = aesEncrypt(rawKey, cleartext.getBytes());
		return toHex(result);
	}

	public static String toHex(byte[] buf) {
		if (buf != null) {
			StringBuffer result = new StringBuffer(2 * buf.length);
			for (int i = 0; i < buf.length; i++) {
				appendHex(result, buf[i]);
			}
			return result.toString();
		} else {
			return "";
		}
	}

	private final static String HEX = "0123456789ABCDEF";

	private static void appendHex(StringBuffer sb, byte b) {
		// The mask is needed because b is sign-extended. For b = -1 (0xFF), b >> 4 is -1, and &
		// 0x0f turns it into 15, which gives "FF".
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}

	public static byte[] fromHex(String hexString) {
		byte[] hexentryKey = null;
		if (hexString != null && !"".equals(hexString)) {
			// Each pair of characters becomes one byte, and an odd trailing character is dropped,
			// so "0A1" gives one byte. Integer.valueOf("FF", 16) is 255, and byteValue wraps it to
			// -1. Null or empty input returns null.
			hexentryKey = new byte[hexString.length() / 2];
			for (int i = 0; i < hexString.length() / 2; i++) {
				hexentryKey[i] = Integer.valueOf(
						hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
			}
		}
		return hexentryKey;
	}

	private static byte[] aesEncrypt(byte[] rawKey, byte[] clear)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (rawKey != null && clear != null) {
			SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
			// Plain "AES" takes the provider's default mode and padding. aesDecrypt asks for the
			// same name, so both sides agree.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			return cipher.doFinal(clear);
		} else {
			return null;
		}
	}

	public static String decrypt(String seed, String encrypted)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String decrypted = null;
		// A null or empty seed or ciphertext returns null without decrypting.
		if (seed != null && !"".equals(seed) && encrypted != null
				&& !"".equals(encrypted)) {
			byte[] rawKey = deriveKey(seed.getBytes());
			byte[] enc = fromHex(encrypted);
			decrypted = new String(aesDecrypt(rawKey, enc));
		}
		return decrypted;
	}

	private static byte[] deriveKey(byte[] seed) throws NoSuchAlgorithmException {
		// The 128-bit key that a seeded SHA1PRNG gives: SHA-1 of SHA-1 of the seed, first 16 bytes.
		// Newer platforms ignore the seed of their SHA1PRNG, so the key is computed here.
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		// digest() resets the MessageDigest, so one instance can hash twice. The 20-byte SHA-1
		// result is cut to 16 bytes for the key.
		byte[] key = Arrays.copyOf(sha1.digest(sha1.digest(seed)), 16);
		return key;
	}

	private static byte[] aesDecrypt(byte[] rawKey, byte[] enc)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(enc);
		return decrypted;
	}
}
