/*
 * Encrypts and decrypts strings with AES in CBC mode. encrypt and decrypt each get a freshly
 * initialised Cipher from getCipher and run the whole input through doFinal. They convert between
 * text and bytes with UTF-8 for the plain text and Base64 for the cipher text. No state is kept
 * between calls.
 */
package com.at.botw.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV taken as the UTF-8 bytes of the given strings (16, 24 or
 * 32 bytes of key, 16 bytes of IV). The cipher text travels as Base64.
 */
public class CryptLib {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public String encrypt(String plainText, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        // PKCS5 padding rounds up to whole 16-byte blocks: 5 plain bytes give 16 cipher bytes and
        // 24 Base64 characters, while 16 plain bytes give 32 cipher bytes. NO_WRAP keeps the
        // result on one line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String cipherText, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key, iv);
        // DEFAULT decoding also accepts Base64 that contains line breaks. A wrong key or IV
        // usually surfaces here as BadPaddingException.
        byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, "UTF-8");
    }

    private Cipher getCipher(int mode, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
        // init throws InvalidKeyException for a key whose byte length is not a valid AES size, and
        // InvalidAlgorithmParameterException for an IV that is not 16 bytes.
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }
}
