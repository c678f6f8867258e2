/*
 * Builds an AES/CBC/PKCS7 cipher set up for encryption with a 256-bit Android Keystore key under
 * one fixed alias, which needs user authentication and is invalidated when a new biometric is
 * enrolled. initEncryptCipher reads a stored boolean flag to choose between reusing the stored key
 * and generating a replacement key, then initialises the cipher with that key. The KeyGenerator
 * and Cipher are lazily created once and shared by every call, so each call re-initialises the
 * same Cipher instance. When the key has been invalidated, the caller's callback runs and a fresh
 * key is generated. Any other failure returns null.
 */
package com.raltevo.android.vhbuildertools.biometric2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.renletix.leumicard.R
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class BiometricKeyCipher {

    companion object BiometricKeyCompanion {

        /**
         * Both lazies use Kotlin's default synchronized mode, so each provider lookup runs once,
         * on first use.
         */
        private val keyGeneratorLazy = lazy { createKeyGenerator() }
        private val cipherLazy = lazy { createCipher() }

        private fun createCipher(): Cipher {
            return Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/" +
                        KeyProperties.BLOCK_MODE_CBC + "/" +
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        }

        private fun createKeyGenerator(): KeyGenerator {
            return try {
                KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                )
            } catch (exception: NoSuchAlgorithmException) {
                // The checked exception is rethrown unchecked. Inside initEncryptCipher's try
                // block it reaches the generic catch and turns into a null result.
                throw RuntimeException("Failed to get an instance of KeyGenerator", exception)
            } catch (exception: NoSuchProviderException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", exception)
            }
        }

        @Throws(
            java.security.InvalidAlgorithmParameterException::class
        )
        private fun createNewKey(): SecretKey {
            val keyBuilder = KeyGenParameterSpec.Builder(
                "max_crypto_authentication",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                setKeySize(256)
                // Every use of the key needs a recent user authentication.
                setUserAuthenticationRequired(true)
                // After a new biometric is enrolled, the key can no longer be used, and
                // Cipher.init throws KeyPermanentlyInvalidatedException.
                setInvalidatedByBiometricEnrollment(true)
            }

            // The shared generator must be initialised with this spec before generateKey, or it
            // produces a key with the wrong properties.
            getKeyGenerator().apply {
                init(keyBuilder.build())
            }
            return getKeyGenerator().generateKey()
        }

        private fun getKeyGenerator(): KeyGenerator {
            return keyGeneratorLazy.value
        }

        private fun getCipher(): Cipher {
            return cipherLazy.value
        }

        private fun shouldUseNewKey(context: Context): Boolean {
            return SharedPreferencesManager.getBooleanOrDefault(
                context,
                AppConfig.PREFS_SHOULD_CREATE_NEW_KEY_KEY,
                false
            )
        }

        private fun markKeyCreated(context: Context) {
            SharedPreferencesManager.putBoolean(
                context,
                AppConfig.PREFS_SHOULD_CREATE_NEW_KEY_KEY,
                true
            )
        }

        private fun loadExistingKey(): SecretKey? {
            // The AndroidKeyStore must be loaded, here with no parameters, before getKey can be
            // called.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            // The safe cast gives null when the alias is missing or holds a non-secret key.
            return keyStore.getKey("max_crypto_authentication", null) as? SecretKey
        }

        private fun trackBiometricEvent(context: Context, label: Int) {
            // Analytics...
            EventTracker.getInstance().logEvent(
                context.getString(R.string.biometric_category),
                context.getString(R.string.biometric_action),
                context.getString(label)
            )
        }

        /**
         * Trace: flag true with a key present reuses that key. Flag true with no key logs the
         * "first" event and generates one. Flag false logs "first" only if no key exists, sets the
         * flag to true, and always generates a new key. From then on, later calls take the reuse
         * path.
         */
        private fun resolveKey(context: Context, isUserWithNewKey: Boolean): SecretKey {
            return if (isUserWithNewKey) {
                loadExistingKey() ?: run {
                    trackBiometricEvent(context, R.string.biometric_label_first)
                    createNewKey()
                }
            } else {
                // Migrating to new key
                if (loadExistingKey() == null) {
                    trackBiometricEvent(context, R.string.biometric_label_first)
                }
                markKeyCreated(context)
                createNewKey()
            }
        }

        fun initEncryptCipher(
            context: Context,
            secretKeyChanged: () -> Unit
        ): Cipher? {
            return try {
                // An invalidated key shows up here, when init runs, not when the key is loaded.
                val key = resolveKey(context, shouldUseNewKey(context))
                getCipher().init(Cipher.ENCRYPT_MODE, key)
                getCipher()
            } catch (exception: KeyPermanentlyInvalidatedException) {
                // The callback runs before the key is replaced, so the caller can discard anything
                // tied to the old key.
                secretKeyChanged.invoke()
                trackBiometricEvent(context, R.string.biometric_label_added)
                // Exceptions thrown by this retry are not caught here; they propagate to the
                // caller.
                getCipher().init(Cipher.ENCRYPT_MODE, createNewKey())
                getCipher()
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }
}
