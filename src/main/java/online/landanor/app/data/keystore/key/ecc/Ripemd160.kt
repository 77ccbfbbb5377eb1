/*
 * Holds the RIPEMD-160 digest of some bytes, computed once by from(); bytes() hands out a copy, so
 * callers cannot change the stored 20-byte digest.
 */
package online.landanor.app.data.keystore.key.ecc

import org.bouncycastle.crypto.digests.RIPEMD160Digest

class Ripemd160 private constructor(private val digest: ByteArray) {

    fun bytes(): ByteArray = digest.copyOf()

    companion object {
        @JvmStatic
        fun from(data: ByteArray): Ripemd160 {
            val md = RIPEMD160Digest()
            md.update(data, 0, data.size)
            val out = ByteArray(md.digestSize)
            md.doFinal(out, 0)
            return Ripemd160(out)
        }
    }
}
