/*
 * Saves the PIN so that only a strong biometric match can read it back. encrypt makes a new
 * AndroidKeyStore AES-GCM key, has the user authenticate a cipher over it, and stores the
 * ciphertext and IV as Base64. decrypt rebuilds a cipher from the stored IV and the same key
 * alias. Both go through showPrompt, which ends each prompt in a success or a failure lambda on
 * the main thread.
 */
package online.landanor.app.business.manager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import online.landanor.app.R
import online.landanor.app.data.remote.model.users.BiometricEncryptStatus
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.data.repository.SecurityRepository.Companion.BIOMETRY_IV
import online.landanor.app.data.repository.SecurityRepository.Companion.BIOMETRY_PASSWORD
import online.landanor.app.data.repository.SecurityRepository.Companion.USE_BIOMETRY
import online.landanor.app.extension.isBiometryAvailable
import org.koin.java.KoinJavaComponent
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the PIN encrypted with an AndroidKeyStore key that only a biometric check unlocks. The
 * ciphertext and its IV are in SecurityRepository; the PIN itself is never stored.
 */
class BiometryPromptManager {

    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)

    fun isBiometryEnabledByUser(): Boolean = securityRepository.getBoolean(USE_BIOMETRY)

    /**
     * Drops the flag, the stored PIN and the key.
     */
    fun disableBiometry() {
        securityRepository.setBoolean(USE_BIOMETRY, false)
        securityRepository.remove(BIOMETRY_PASSWORD)
        securityRepository.remove(BIOMETRY_IV)
        // The delete is wrapped so that an absent or unreadable keystore entry does not throw out
        // of disabling.
        runCatching { keyStore().deleteEntry(KEY_NAME) }
    }

    /**
     * True when the user turned biometry on, a PIN is stored and the device can still check it.
     */
    fun shouldAuthWithBiometric(activity: FragmentActivity): Boolean {
        return isBiometryEnabledByUser() &&
                securityRepository.getString(BIOMETRY_PASSWORD).isNotEmpty() &&
                BiometricManager.from(activity).isBiometryAvailable()
    }

    /**
     * Asks for a biometric check, then stores the PIN encrypted under a new key.
     */
    fun encrypt(activity: FragmentActivity, pin: String, onResult: (BiometricEncryptStatus) -> Unit) {
        // createKey replaces any key under the same alias, and an ENCRYPT_MODE init lets the
        // cipher pick a fresh IV, which is why the IV is later read from the authorized cipher.
        val cipher = try {
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, createKey()) }
        } catch (e: Exception) {
            // Any failure creating the key or starting the cipher reports FAILURE without showing
            // a prompt.
            onResult(BiometricEncryptStatus.FAILURE)
            return
        }
        showPrompt(activity, R.string.password_set_biometric, BiometricPrompt.CryptoObject(cipher), {
            val authorizedCipher = it?.cipher
            // The key needs user authentication, so the cipher handed back in the result is used;
            // a result without one counts as failure.
            if (authorizedCipher == null) {
                onResult(BiometricEncryptStatus.FAILURE)
                return@showPrompt
            }
            // If doFinal throws, showPrompt catches it and the failure lambda reports FAILURE,
            // with nothing stored.
            val encrypted = authorizedCipher.doFinal(pin.toByteArray(Charsets.UTF_8))
            securityRepository.setString(BIOMETRY_PASSWORD, Base64.encodeToString(encrypted, Base64.NO_WRAP))
            securityRepository.setString(BIOMETRY_IV, Base64.encodeToString(authorizedCipher.iv, Base64.NO_WRAP))
            onResult(BiometricEncryptStatus.SUCCESS)
        }, { onResult(BiometricEncryptStatus.FAILURE) })
    }

    /**
     * Reads the stored PIN after a biometric check. onRead gets null when it cannot be decrypted;
     * onError runs when the check is cancelled or fails, or nothing usable is stored.
     */
    fun decrypt(activity: FragmentActivity, onRead: (String?) -> Unit, onError: () -> Unit) {
        val cipher = try {
            // A missing piece throws here and goes to onError: getKey returns null for an absent
            // alias, which fails the cast, and a key invalidated by a new enrollment fails at
            // init.
            val iv = Base64.decode(securityRepository.getString(BIOMETRY_IV), Base64.NO_WRAP)
            val key = keyStore().getKey(KEY_NAME, null) as SecretKey
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv)) }
        } catch (e: Exception) {
            onError()
            return
        }
        showPrompt(activity, R.string.config_app_name, BiometricPrompt.CryptoObject(cipher), {
            // Failures after a successful match, such as an undecodable ciphertext, end in
            // onRead(null) rather than onError, so a bad store is told apart from a cancelled
            // prompt.
            val pin = runCatching {
                val encrypted = Base64.decode(securityRepository.getString(BIOMETRY_PASSWORD), Base64.NO_WRAP)
                String(it!!.cipher!!.doFinal(encrypted), Charsets.UTF_8)
            }.getOrNull()
            onRead(pin)
        }, onError)
    }

    /**
     * A biometric check alone, with no key behind it.
     */
    fun authenticate(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        // Both outcomes go to one Boolean callback: cancel and error give false.
        showPrompt(activity, R.string.config_app_name, null, { onResult(true) }, { onResult(false) })
    }

    /**
     * After a PIN change: with biometry on, the new PIN is stored encrypted again; otherwise the
     * result is NOT_REQUIRED.
     */
    fun processWithBiometricIfNeeded(activity: FragmentActivity, pin: String, onResult: (BiometricEncryptStatus) -> Unit) {
        // Only the flag and the hardware are checked, not whether a PIN is already stored, so with
        // the flag on the new PIN is encrypted even if none was before.
        if (isBiometryEnabledByUser() && BiometricManager.from(activity).isBiometryAvailable()) {
            encrypt(activity, pin, onResult)
        } else {
            onResult(BiometricEncryptStatus.NOT_REQUIRED)
        }
    }

    private fun showPrompt(
        activity: FragmentActivity,
        titleResId: Int,
        cryptoObject: BiometricPrompt.CryptoObject?,
        onSuccess: (BiometricPrompt.CryptoObject?) -> Unit,
        onFailure: () -> Unit
    ) {
        // onAuthenticationFailed is not overridden, so a non-matching try keeps the prompt open;
        // only an error, including the cancel button, ends it with onFailure.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                try {
                    // Exceptions from the success work become a failure report instead of reaching
                    // BiometricPrompt.
                    onSuccess(result.cryptoObject)
                } catch (e: Exception) {
                    onFailure()
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onFailure()
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(titleResId))
            .setNegativeButtonText(activity.getString(R.string.common_cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        if (cryptoObject != null) prompt.authenticate(promptInfo, cryptoObject) else prompt.authenticate(promptInfo)
    }

    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private fun createKey(): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // With no validity period, every use of the key needs a biometric match; enrolling a new
        // biometric invalidates it, after which decrypt fails at init.
        generator.init(
            KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build()
        )
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_NAME = "biometry_pin_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * Tag length in bits for decrypt; the transformation must agree with the mode and padding
         * createKey allows.
         */
        private const val GCM_TAG_BITS = 128
    }
}
