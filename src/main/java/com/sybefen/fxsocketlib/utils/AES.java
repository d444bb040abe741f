package com.sybefen.fxsocketlib.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Body encryption of the FCP protocol (request/response header 4 = 1) with the account's AES key
 * (16, 24 or 32 bytes). PKCS5 padding, so an empty body encrypts to one block and back.
 */
public class AES {
	public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	public static byte[] Encrypt(byte[] plain, byte[] key) throws Exception {
		return cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain);
	}

	public static byte[] Decrypt(byte[] cipher, byte[] key) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, key).doFinal(cipher);
	}

	static Cipher cipher(int mode, byte[] key) throws Exception {
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		c.init(mode, new SecretKeySpec(key, "AES"));
		return c;
	}
}
