package com.raltevo.android.vhbuildertools.crypto;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The card PIN travels encrypted (interface 438): the app makes a fresh session key for each
 * request and sends it with the request; the server encrypts the PIN with it and returns the result
 * in the reply's message field, which decrypt turns back into the PIN.
 * <p>
 * The session key is 16 random bytes (AES-128), Base64 (no wrap). The encrypted text is Base64 (no
 * wrap) of a 16-byte IV followed by the AES/CBC/PKCS5Padding cipher text of the UTF-8 PIN.
 */
public class CryptoHelper {

    private static final int KEY_BYTES = 16;
    private static final int IV_BYTES = 16;

    private final SecureRandom random = new SecureRandom();

    public CryptoHelper(Context context) {
    }

    /** A new random session key, Base64 (no wrap). */
    public String generateSessionKey() {
        byte[] key = new byte[KEY_BYTES];
        random.nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /**
     * Decrypts text made with sessionKey as the class comment describes.
     *
     * @throws KeyException    when sessionKey is missing or not a Base64 AES-128 key
     * @throws CryptoException when encrypted is missing, malformed or does not decrypt with the key
     */
    public String decrypt(String encrypted, String sessionKey) throws KeyException, CryptoException {
        byte[] key;
        try {
            key = sessionKey == null ? null : Base64.decode(sessionKey, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new KeyException("The session key is not Base64", e);
        }
        if (key == null || key.length != KEY_BYTES) {
            throw new KeyException("The session key is not an AES-128 key", null);
        }
        byte[] data;
        try {
            data = encrypted == null ? null : Base64.decode(encrypted, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new CryptoException("The encrypted text is not Base64", e);
        }
        if (data == null || data.length <= IV_BYTES) {
            throw new CryptoException("The encrypted text is too short", null);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_BYTES)));
            byte[] plain = cipher.doFinal(data, IV_BYTES, data.length - IV_BYTES);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("The encrypted text does not decrypt with the session key", e);
        }
    }

    /** The session key cannot be used. */
    public static class KeyException extends Exception {
        public KeyException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The encrypted text cannot be decrypted. */
    public static class CryptoException extends Exception {
        public CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
