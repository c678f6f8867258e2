/*
 * Holds the RSA public key parts and a payload, and writes the payload to TokenStore. store sets
 * exponent and modulus. encryptAndStore then RSA-encrypts the payload, writes it unchanged in
 * fingerprint mode, or writes nothing. The payload has to be set beforehand through setPayload,
 * setPayloadWithFingerprint or setFingerprint, and each of these takes a payload only while
 * AppUtils reports an active session. clear wipes the key parts and TokenStore but leaves the
 * payload and the fingerprint flag as they are.
 */
package com.raltevo.android.vhbuildertools.biometric;

import android.util.Base64;

import com.raltevo.android.vhbuildertools.storage.TokenStore;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.elvevo.App;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class SecureSessionManager {
    private static volatile SecureSessionManager instance;
    String exponent;
    String modulus;
    String payload = "";
    boolean useFingerprint = false;

    private SecureSessionManager() {
    }

    /**
     * Example: with z false, no stored key and fingerprint off, the payload is encrypted; with no
     * stored key and fingerprint on, it is stored as is; with a stored key, fingerprint off and z
     * false, nothing is written. z true always takes the encryption path.
     */
    private void encryptAndStore(boolean z) {
        PublicKey publicKeyGeneratePublic;
        if (z || (!hasStoredKey() && !isFingerprint())) {
            // Signum 1 reads the decoded bytes as an unsigned big-endian number, so a leading high
            // bit is not taken as negative; Base64 flag 0 is DEFAULT.
            BigInteger bigInteger = new BigInteger(1, Base64.decode(getExponent(), 0));
            BigInteger bigInteger2 = new BigInteger(1, Base64.decode(getModulus(), 0));
            RSAPublicKeySpec rSAPublicKeySpec = new RSAPublicKeySpec(bigInteger2, bigInteger);
            try {
                publicKeyGeneratePublic = KeyFactory.getInstance("RSA").generatePublic(rSAPublicKeySpec);
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                e.printStackTrace();
                // A bad key leaves this null; cipher.init then throws, the catch below logs it,
                // and nothing is stored.
                publicKeyGeneratePublic = null;
            }
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE; the payload bytes use the platform default
                // charset and the ciphertext is Base64-encoded before it is stored.
                cipher.init(1, publicKeyGeneratePublic);
                TokenStore.getInstance().storeValue(Base64.encodeToString(cipher.doFinal(getPayload().getBytes()), 0));
                return;
            } catch (Exception unused) {
                App.logDebugWithTag("TAG", "RSA encryption error");
                return;
            }
        }
        if (isFingerprint()) {
            TokenStore.getInstance().storeValue(getPayload());
        }
    }

    public static SecureSessionManager getInstance() {
        if (instance == null) {
            synchronized (SecureSessionManager.class) {
                if (instance == null) {
                    instance = new SecureSessionManager();
                }
            }
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    public void clear() {
        setExponent("");
        setModulus("");
        TokenStore.getInstance().clear();
    }

    public String getExponent() {
        return this.exponent;
    }

    public String getModulus() {
        return this.modulus;
    }

    public String getStoredValue() {
        return (String) TokenStore.getInstance().getValue();
    }

    public String getPayload() {
        return this.payload;
    }

    /**
     * Both key parts must be non-null or the call is ignored; encryptAndStore then runs on the
     * singleton returned by getInstance.
     */
    public void store(String str, String str2, boolean z) {
        if (str2 == null || str == null) {
            return;
        }
        setExponent(str);
        setModulus(str2);
        getInstance().encryptAndStore(z);
    }

    public boolean isFingerprint() {
        return this.useFingerprint;
    }

    public boolean hasStoredKey() {
        return TokenStore.getInstance().hasKey();
    }

    public void setExponent(String str) {
        this.exponent = str;
    }

    public void setModulus(String str) {
        this.modulus = str;
    }

    /**
     * Writes the string to TokenStore as given, without the RSA step of encryptAndStore; a failure
     * is only logged.
     */
    public void storeEncrypted(String str) {
        try {
            TokenStore.getInstance().storeValue(str);
        } catch (Exception unused) {
            App.logDebugWithTag("TAG", "RSA encryption error");
        }
    }

    /**
     * Loads the payload from what TokenStore already holds, so a later store in fingerprint mode
     * with z false writes that same value back unchanged.
     */
    public void setFingerprint(boolean z) {
        this.useFingerprint = z;
        setPayload(getStoredValue());
    }

    /**
     * Outside an active session the call is ignored and the previous payload stays.
     */
    public void setPayload(String str) {
        if (AppUtils.isSessionActive()) {
            this.payload = str;
        }
    }

    /**
     * The flag is set even when no session is active; only the payload depends on one.
     */
    public void setPayloadWithFingerprint(String str, boolean z) {
        this.useFingerprint = z;
        if (AppUtils.isSessionActive()) {
            this.payload = str;
        }
    }

    /** The stored encrypted password, the value biometric logins send. */
    public String getEncryptedPassword() {
        return getStoredValue();
    }
}
