package online.landanor.app.data.keystore.key.ecc

import java.math.BigInteger

import online.landanor.app.data.keystore.key.SHA

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.signers.HMacDSAKCalculator
import org.bouncycastle.math.ec.ECAlgorithms
import org.bouncycastle.math.ec.ECPoint

/**
 * ECDSA over secp256k1 with RFC 6979 nonces. The nonce counter changes the nonce, so a caller can
 * retry until the signature has the form it needs.
 */
class Ecdsa(private val secp: Secp256k) {

    class Signature(val r: BigInteger, val s: BigInteger) {
        /** The DER encoding (SEQUENCE of r and s), one unsigned byte per element. */
        val der: IntArray = DERSequence(arrayOf(ASN1Integer(r), ASN1Integer(s))).encoded
            .map { it.toInt() and 0xff }.toIntArray()
    }

    /**
     * messageHex is the 32-byte digest in hex.
     */
    fun sign(messageHex: String?, privateKey: BigInteger, nonceCounter: Int): Signature {
        val hash = Hex.toBytes(messageHex!!)
        val e = BigInteger(1, hash)
        val n = secp.n
        val kCalculator = HMacDSAKCalculator(SHA256Digest())
        val seed = if (nonceCounter == 0) hash else SHA.sha256(hash + BigInteger.valueOf(nonceCounter.toLong()).toByteArray())
        kCalculator.init(n, privateKey, seed)
        while (true) {
            val k = kCalculator.nextK()
            val r = secp.G().multiply(k).normalize().affineXCoord.toBigInteger().mod(n)
            if (r.signum() == 0) continue
            var s = k.modInverse(n).multiply(e.add(privateKey.multiply(r))).mod(n)
            if (s.signum() == 0) continue
            // Low S, as the chain accepts.
            if (s > n.shiftRight(1)) s = n.subtract(s)
            return Signature(r, s)
        }
    }

    /**
     * The recovery id (0..3) that gives pub back from the signature of e.
     */
    fun calcPubKeyRecoveryParam(e: BigInteger, signature: Signature, pub: ECPoint): Int {
        for (i in 0..3) {
            val q = recoverPubKey(e, signature, i)
            if (q != null && q == pub) return i
        }
        throw IllegalArgumentException("Unable to find valid recovery factor")
    }

    /**
     * SEC 1 section 4.1.6; null when the recovery id gives no point.
     */
    fun recoverPubKey(e: BigInteger, signature: Signature, recoveryId: Int): ECPoint? {
        val n = secp.n
        val curve = secp.curve
        val x = signature.r.add(n.multiply(BigInteger.valueOf((recoveryId / 2).toLong())))
        if (x >= curve.field.characteristic) return null
        val encoded = adjustArray(x.toByteArray(), 32)
        val r = try {
            curve.decodePoint(byteArrayOf((2 + (recoveryId and 1)).toByte()) + encoded)
        } catch (ex: IllegalArgumentException) {
            return null
        }
        if (!r.multiply(n).isInfinity) return null
        val rInv = signature.r.modInverse(n)
        val u1 = e.negate().mod(n).multiply(rInv).mod(n)
        val u2 = signature.s.multiply(rInv).mod(n)
        val q = ECAlgorithms.sumOfTwoMultiplies(secp.G(), u1, r, u2).normalize()
        return if (q.isInfinity) null else q
    }

    companion object {
        /**
         * Big-endian bytes brought to size: leading sign bytes dropped, short arrays padded with zeros.
         */
        @JvmStatic
        fun adjustArray(bytes: ByteArray, size: Int): ByteArray {
            if (bytes.size == size) return bytes
            if (bytes.size > size) return bytes.copyOfRange(bytes.size - size, bytes.size)
            return ByteArray(size - bytes.size) + bytes
        }
    }
}
