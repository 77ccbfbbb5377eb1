/*
 * Wraps the JDK MessageDigest and Mac for SHA-256, SHA-512 and HMAC-SHA256, returning raw digest
 * bytes. The string overload of sha256 hashes the UTF-8 bytes. sha256, sha512 and hmacSha256 turn
 * any exception into a RuntimeException carrying the original as cause. encodeHmacSha256 computes
 * the same HMAC but takes the key first and lets exceptions propagate.
 */
package online.landanor.app.data.keystore.key

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Objects

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic

object SHA {
    @JvmStatic
    fun sha256(input: ByteArray): ByteArray {
        Objects.requireNonNull(input)
        return try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
            digest.update(input, 0, input.size)
            digest.digest()
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * The text is hashed as UTF-8, so the same string always gives the same 32-byte digest.
     */
    fun sha256(str: String): ByteArray {
        Objects.requireNonNull(str)
        val bytes = str.toByteArray(StandardCharsets.UTF_8)
        return sha256(bytes)
    }

    @JvmStatic
    fun sha512(input: ByteArray): ByteArray {
        Objects.requireNonNull(input)
        return try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-512")
            digest.update(input, 0, input.size)
            digest.digest()
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    @JvmStatic
    fun hmacSha256(data: ByteArray?, key: ByteArray?): ByteArray {
        return try {
            val keySpec = SecretKeySpec(key, "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(keySpec)
            mac.doFinal(data)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    @Throws(Exception::class)
    fun encodeHmacSha256(key: ByteArray, data: ByteArray): ByteArray {
        val sha256_HMAC: Mac
        sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secret_key = SecretKeySpec(key, "HmacSHA256")
        sha256_HMAC.init(secret_key)
        return sha256_HMAC.doFinal(data)
    }
}
