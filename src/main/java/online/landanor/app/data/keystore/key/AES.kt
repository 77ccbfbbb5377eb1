/*
 * Offers AES encryption and decryption in two styles. One is a string-in, string-out pair using
 * ECB with PKCS7 padding and Base64 text. The other is a set of byte-oriented CBC helpers that
 * take an explicit IV. The ECB pair registers the Bouncy Castle provider on every call and builds
 * its cipher while holding a lock on the Cipher class. It catches the listed crypto exceptions,
 * prints them and returns null. The CBC helpers let every exception reach the caller, and their
 * String overloads convert through UTF-8 before delegating to the byte versions.
 */
package online.landanor.app.data.keystore.key

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Security

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Base64

object AES {

    /**
     * A 16, 24 or 32 byte key selects AES-128, -192 or -256. Other non-empty lengths make init
     * throw InvalidKeyException, which is caught and yields null. An empty array makes
     * SecretKeySpec throw IllegalArgumentException, which is not caught here.
     */
    fun encrypt(strToEncrypt: String, keyBytes: ByteArray): String? {
        Security.addProvider(BouncyCastleProvider())
        try {
            val secretKey: SecretKey = SecretKeySpec(keyBytes, "AES")
            val clearTextBytes = strToEncrypt.toByteArray()
            synchronized(Cipher::class.java) {
                val byteCipherText: ByteArray
                val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                // getOutputSize gives the padded length, for example 20 plaintext bytes round up
                // to 32. A 16-byte input also becomes 32, because PKCS7 always adds padding.
                // update writes the full blocks and doFinal appends the last padded block at
                // offset ctLength.
                byteCipherText = ByteArray(cipher.getOutputSize(clearTextBytes.size))
                val ctLength = cipher.update(clearTextBytes, 0, clearTextBytes.size, byteCipherText, 0)
                cipher.doFinal(byteCipherText, ctLength)
                // The whole buffer is Base64-encoded, so 32 ciphertext bytes become 44 characters.
                return String(Base64.encode(byteCipherText))
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: ShortBufferException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The input must Base64-decode to a whole number of 16-byte blocks, or doFinal throws
     * IllegalBlockSizeException and the method returns null. A wrong key usually surfaces as
     * BadPaddingException, which also gives null.
     */
    fun decrypt(strToDecrypt: String, keyBytes: ByteArray): String? {
        Security.addProvider(BouncyCastleProvider())
        try {
            val secretKey: SecretKey = SecretKeySpec(keyBytes, "AES")
            val decodedBytes = Base64.decode(strToDecrypt.toByteArray())
            synchronized(Cipher::class.java) {
                val clearByteText: ByteArray
                val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                // While decrypting, getOutputSize cannot yet know how much padding will be
                // removed. It therefore reserves the full ciphertext length, for example 32 bytes
                // even when the plaintext was 20.
                clearByteText = ByteArray(cipher.getOutputSize(decodedBytes.size))
                val ctLength = cipher.update(decodedBytes, 0, decodedBytes.size, clearByteText, 0)
                cipher.doFinal(clearByteText, ctLength)
                // The output buffer may be larger than the plaintext; trailing zero bytes are trimmed away
                return String(clearByteText).trim { it <= ' ' }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: ShortBufferException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Encodes the text as UTF-8 bytes and delegates to the ByteArray overload.
     */
    fun encryptWithIv(encryptionKey: ByteArray, ivBytes: ByteArray, textToEncrypt: String): ByteArray {
        return  encryptWithIv(encryptionKey, ivBytes, textToEncrypt.toByteArray())
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithIv(
        encryptionKey: ByteArray,
        ivBytes: ByteArray,
        dataToEncrypt: ByteArray
    ): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val keySpec = SecretKeySpec(encryptionKey, "AES")
        val ivSpec = IvParameterSpec(ivBytes)
        // CBC requires a 16-byte IV, and any other length makes init throw
        // InvalidAlgorithmParameterException. The output is the input length rounded up to the
        // next multiple of 16, so 16 bytes give 32.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encryptedBytes = cipher.doFinal(dataToEncrypt)
        return encryptedBytes
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Decodes the recovered bytes as UTF-8 without trimming, unlike decrypt.
     */
    fun decryptWithIv(encryptionKey: ByteArray, ivBytes: ByteArray, encryptedBytes: ByteArray): String {
        return decryptFileWithIv(encryptionKey, ivBytes, encryptedBytes).toString(charset = Charsets.UTF_8)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptFileWithIv(
        encryptionKey: ByteArray,
        ivBytes: ByteArray,
        encryptedBytes: ByteArray
    ): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val keySpec = SecretKeySpec(encryptionKey, "AES")
        val ivSpec = IvParameterSpec(ivBytes)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // doFinal strips the PKCS7 padding, so the result has the exact original length. A wrong
        // key usually throws BadPaddingException to the caller.
        return cipher.doFinal(encryptedBytes)
    }
}
