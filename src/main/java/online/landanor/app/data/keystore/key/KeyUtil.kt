/*
 * Handles the keys and signatures for the EOS-style formats. It makes WIF private keys from a seed
 * and parses them back into a secp256k1 scalar. That scalar is used to derive public key strings
 * and to build SIG_K1_ signatures. It also converts between compressed and uncompressed points,
 * generates raw key pairs, and computes ECDH secrets through Bouncy Castle. The shared fields
 * SPEC, secp and the two Bouncy Castle factories are reused across calls. In particular,
 * esdhFactory is re-initialised on every use of the first generateSecretKey overload.
 */
package online.landanor.app.data.keystore.key

import com.google.common.primitives.Bytes

import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Objects
import java.util.UUID

import javax.crypto.KeyAgreement

import kotlin.math.abs

import one.block.eosiojava.utilities.EOSFormatter

import online.landanor.app.data.Constants
import online.landanor.app.data.keystore.key.ecc.Ecdsa
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.keystore.key.ecc.Ripemd160
import online.landanor.app.data.keystore.key.ecc.Secp256k

import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.generators.ECKeyPairGenerator
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECKeyGenerationParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.ECPointUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECNamedCurveSpec
import org.bouncycastle.jce.spec.ECPrivateKeySpec

object KeyUtil {

    const val address_prefix = "EOS"
    val secp: Secp256k = Secp256k()
    /**
     * Curve parameters read by compressedToUncompressed, generatePrivateKey and generatePublicKey.
     * It is a var, so reassigning it changes all three.
     */
    var SPEC = ECNamedCurveTable.getParameterSpec("secp256k1")
    private val esdsaFactory =
        KeyFactory.getInstance("ECDSA", BouncyCastleProvider())
    /**
     * A single shared KeyAgreement instance, reused by the PrivateKey overload of
     * generateSecretKey.
     */
    private val esdhFactory = javax.crypto.KeyAgreement
        .getInstance("ECDH", BouncyCastleProvider())


    /**
     * Builds 12 characters drawn from a 31-symbol set: the letters a to z plus the digits 1 to 5.
     */
    fun generateRandomUsername(): String {
        val allowedChars = ('a'..'z') + ('1'..'5')
        return (1..12)
            .map { allowedChars.random() }
            .joinToString("")
    }


    @JvmOverloads
    fun createPrivateKey(seed: String = UUID.randomUUID().toString()): String {
        Objects.requireNonNull(seed)
        // The payload is the 0x80 version byte plus the 32 bytes of SHA-256 of the seed, so the
        // same seed always gives the same key.
        val rawKey = Raw.concat(
            byteArrayOf(0x80.toByte()),
            SHA.sha256(seed)
        )
        // Appends the first 4 bytes of a double SHA-256 of the 33-byte payload, giving 37 bytes to
        // Base58-encode.
        val keyAndChecksum = Raw.concat(
            rawKey, Raw
                .copy(SHA.sha256(SHA.sha256(rawKey)), 0, 4)
        )
        val id = Base58.encode(keyAndChecksum)
        // Retry with a fresh random seed until the WIF key has the expected form
        return if (!isPrivateKeyValid(key = id)) {
            // A key that fails the check is replaced by one from a new random UUID. So when a
            // caller passes its own seed, the result is then not derived from that seed.
            createPrivateKey()
        } else id

    }

    /**
     * This is only a shape check on the prefix and length. It does not verify the checksum.
     */
    private fun isPrivateKeyValid(key: String): Boolean {
        return key.startsWith("5") && key.length == Constants.PRIVATE_KEY_LENGTH
    }

    /**
     * Parses a WIF string back to the private scalar. It checks the version byte and the 4-byte
     * double-SHA-256 checksum, and throws IllegalArgumentException on either mismatch. For 37
     * decoded bytes, the raw key is the first 33 bytes, and bytes 1 to 32 become a positive
     * BigInteger via hex.
     */
    private fun privateKey(key: String): BigInteger {
        val keyAndChecksum = Base58.decode(key)
        if (keyAndChecksum[0] != 0x80.toByte()) {
            throw IllegalArgumentException(
                "Expected version ${0x80}, " +
                        "instead got ${keyAndChecksum[0]}"
            )
        }
        val rawKey = Raw.copy(keyAndChecksum, 0, keyAndChecksum.size - 4)
        val checkRawKey = Raw.copy(SHA.sha256(SHA.sha256(rawKey)), 0, 4)
        if (!checkRawKey.contentEquals(
                keyAndChecksum.copyOfRange(keyAndChecksum.size - 4, keyAndChecksum.size)
            )
        ) {
            throw IllegalArgumentException("Private key checksum does not match")
        }
        return BigInteger(
            Hex.toHex(
                Raw
                    .copy(rawKey, 1, rawKey.size - 1)
            ), 16
        )
    }

    /**
     * The message must be a hex string, because BigInteger(message, 16) throws
     * NumberFormatException otherwise. The result is "SIG_K1_" followed by Base58 of 65 signature
     * bytes plus 4 checksum bytes.
     */
    fun sign(pk: String, message: String): String {
        var handleCount = 0
        val bigIntegerMessage = BigInteger(message, 16)
        val privateKey = privateKey(pk)
        val publicKey = secp.G().multiply(privateKey)
        val eccObj = Ecdsa(secp)
        // The loop only ends by returning. handleCount goes up after each attempt whose R or S
        // length is not 32.
        while (true) {
            val signOne = eccObj.sign(message, privateKey, handleCount)
            val arg = signOne.der
            // This follows the DER layout 30 len 02 lenR R 02 lenS S. Index 3 holds the R length
            // and index 5+lenR holds the S length.
            val lenR = arg[3]
            val lenS = arg[5 + lenR]
            // Only accept signatures whose R and S are both exactly 32 bytes
            if (lenR == 32 && lenS == 32) {
                // The recovery parameter is shifted by a fixed offset before it is stored as the
                // header byte.
                val i = eccObj.calcPubKeyRecoveryParam(
                    bigIntegerMessage,
                    signOne, publicKey
                ) + 4 + 27
                // The layout is 1 header byte, then R at offsets 1 to 32, then S placed right
                // after R's bytes.
                val signature = ByteArray(65)
                signature[0] = i.toByte()

                val signatureRBytes = signOne.r.toByteArray()
                System.arraycopy(
                    signatureRBytes,
                    0,
                    signature,
                    1,
                    signatureRBytes.size
                )

                val signatureSBytes = signOne.s.toByteArray()
                System.arraycopy(
                    signatureSBytes, 0,
                    signature, signOne.r.toByteArray().size + 1, signatureSBytes.size
                )

                // The checksum is the first 4 bytes of RIPEMD-160 over the signature plus the
                // ASCII bytes "K1". A verifier must hash the same suffix.
                val ripemd160 = Ripemd160
                    .from(Raw
                        .concat(signature, "K1".toByteArray()))

                val lastSig = StringBuilder().append("SIG")
                lastSig.append("_")
                lastSig.append("K1")
                lastSig.append("_")
                return lastSig.append(
                    Base58.encode(
                        Raw.concat(
                            signature, Raw
                                .copy(ripemd160.bytes(), 0, 4)
                        )
                    )
                ).toString()
            }
            handleCount++
        }
    }

    /**
     * Derives the point from the WIF scalar and appends 4 bytes of RIPEMD-160 of the point
     * encoding. The Base58 result is prefixed with address_prefix.
     */
    fun toPublicKey(privateKey: String): String {
        EOSFormatter.convertEOSPrivateKeyToPEMFormat(privateKey)
        val privateKeyNumber = privateKey(privateKey)
        val allocated = secp.G().multiply(privateKeyNumber).encoded
        val buffer = Raw.concat(
            allocated,
            Raw.copy(Ripemd160.from(allocated).bytes(), 0, 4)
        )
        val address: String = Base58.encode(buffer)
        return StringBuffer().append(address_prefix)
            .append(address).toString()
    }


    /**
     * Follows the same steps as sign, but the message is the SHA-256 of data rendered as hex. The
     * checksum and the SIG_K1_ string are built the same way.
     */
    fun signHash(pk: String, data: ByteArray?): String {
        var handleCount = 0
        val digest = data?.let { SHA.sha256(it) }
        val digestString = digest?.let { Hex.toHex(it) }
        val bigIntegerMessage = BigInteger(digestString, 16)
        val privateKey = privateKey(pk)
        val publicKey = secp.G().multiply(privateKey)
        val eccObj = Ecdsa(secp)
        while (true) {
            val signOne = eccObj.sign(digestString, privateKey, handleCount)
            val arg = signOne.der
            val lenR = arg[3]
            val lenS = arg[5 + lenR]
            if (lenR == 32 && lenS == 32) {
                val i = eccObj.calcPubKeyRecoveryParam(
                    bigIntegerMessage,
                    signOne, publicKey
                ) + 4 + 27
                val signature = ByteArray(65)
                signature[0] = i.toByte()

                val signatureRBytes = signOne.r.toByteArray()
                System.arraycopy(
                    signatureRBytes,
                    0,
                    signature,
                    1,
                    signatureRBytes.size
                )

                val signatureSBytes = signOne.s.toByteArray()
                System.arraycopy(
                    signatureSBytes, 0,
                    signature, signOne.r.toByteArray().size + 1, signatureSBytes.size
                )

                val ripemd160 = Ripemd160
                    .from(
                        Raw
                            .concat(signature, "K1".toByteArray())
                    )

                return StringBuilder().append("SIG").also { it.append("_") }
                    .also { it.append("K1") }
                    .also { it.append("_") }.toString()+ Base58.encode(
                        Raw.concat(
                            signature,
                            Raw.copy(
                                ripemd160.bytes(), 0, 4
                            )
                        )
                    )
            }
            handleCount++
        }
    }

    /**
     * Returns the key bytes without verifying the checksum. For a 37-byte WIF decode, dropping 4
     * bytes leaves 33, and the leading 0x80 is then removed to give 32. Other lengths are returned
     * as they stand after the drop.
     */
    fun getCompressedPrivateKey(privateKey: String): ByteArray {
        val decodedBytes = Base58.decode(privateKey)
        val privateKeyBytes = decodedBytes
            .dropLast(4).toByteArray()

        // Strip the leading 0x80 version byte if present
        val hasV = privateKeyBytes.size == 33 && privateKeyBytes.first() == 0x80.toByte()

        val removeV = if (hasV)
            privateKeyBytes.
            drop(n = 1).
            toByteArray() else privateKeyBytes

        return removeV
    }


    /**
     * Accepts both "PUB_K1_…" and "EOS…" strings, because it keeps the text after the last
     * underscore and strips the EOS prefix. The 4 checksum bytes are dropped without being
     * checked.
     */
    fun getCompressedPublicKey(publicKey: String): ByteArray {
        return Base58.decode(publicKey.split("_").last()
            .removePrefix("EOS")).dropLast(n = 4)
            .toByteArray()
    }

    /**
     * Returns X followed by Y, each a 32-byte field element. That is 64 bytes without the 0x04
     * tag.
     */
    fun compressedToUncompressed(compKey: ByteArray): ByteArray {
        val point = SPEC.curve.decodePoint(compKey)
        return Bytes.concat(
            point.xCoord.encoded,
            point.yCoord.encoded
        )
    }


    /**
     * Builds a key from the scalar and then regenerates it from its PKCS#8 encoding. The returned
     * key therefore comes from the factory's encoded-key path.
     */
    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    fun generatePrivateKey(keyBin: ByteArray): PrivateKey {
        val fact = KeyFactory
            .getInstance("ECDSA", BouncyCastleProvider())
        val priKey = fact.generatePrivate(
            ECPrivateKeySpec(
                BigInteger(keyBin),
                SPEC
            )
        )
        return fact.generatePrivate(
            PKCS8EncodedKeySpec(priKey.encoded)
        )

    }

    /**
     * keyBin must be an encoded curve point, compressed or uncompressed. Otherwise decodePoint
     * throws.
     */
    @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
    fun generatePublicKey(keyBin: ByteArray): PublicKey {
        val ecSpec = ECNamedCurveSpec("secp256k1",
            SPEC.curve,
            SPEC.g,
            SPEC.n
        )
        val point = ECPointUtil.decodePoint(ecSpec.curve, keyBin)
        val pubSpec = ECPublicKeySpec(point, ecSpec)
        return esdsaFactory.generatePublic(pubSpec)
    }


    /**
     * Uses the shared esdhFactory. Calling init before doPhase resets any earlier state, but
     * concurrent callers share the one instance.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun generateSecretKey(
        privateKey: PrivateKey,
        publicKeyByteArray: ByteArray
    ): ByteArray {
        val peerPublicKey = generatePublicKey(publicKeyByteArray)
        esdhFactory.init(privateKey)
        esdhFactory.doPhase(peerPublicKey, true)
        return esdhFactory.generateSecret()
    }


    /**
     * Does the same ECDH as the other overload, but builds its keys from raw bytes and uses a
     * fresh KeyAgreement each call.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun generateSecretKey(
        privateKeyBytes: ByteArray, publicKeyByteArray: ByteArray
    ): ByteArray {
        val privateKey = generatePrivateKey(privateKeyBytes)
        val publicKey = generatePublicKey(publicKeyByteArray)

        val keyAgreement = KeyAgreement.getInstance("ECDH", BouncyCastleProvider())
        keyAgreement.init(privateKey)
        keyAgreement.doPhase(publicKey, true)

        return keyAgreement.generateSecret()
    }


    /**
     * Returns a 32-byte-adjusted private scalar and a 65-byte uncompressed public point, 0x04
     * followed by X and Y. That is the layout toCompressedPublicKey expects.
     */
    fun generateKeyPair(): Pair<ByteArray, ByteArray> {

        val ecSpec = CustomNamedCurves.getByName("secp256k1")
        val domainParams = ECDomainParameters(ecSpec.curve, ecSpec.g, ecSpec.n, ecSpec.h)

        val keyGen = ECKeyPairGenerator()
        keyGen.init(ECKeyGenerationParameters(domainParams, SecureRandom()))

        val keyPair = keyGen.generateKeyPair()
        val pk = keyPair.private as ECPrivateKeyParameters
        val pub = keyPair.public as ECPublicKeyParameters

        val privateKeyBytes = Ecdsa.adjustArray(pk.d.toByteArray(), 32)
        val publicKeyBytes = pub.q.getEncoded(false)

        return privateKeyBytes to publicKeyBytes
    }


    /**
     * Output is "PUB_K1_" plus Base58 of the key and a 4-byte checksum. The dropLast keeps the
     * first 4 of the 20 RIPEMD-160 bytes, hashed over the key plus "K1".
     */
    fun toEosioK1PublicKey(compressedPublicKey: ByteArray): String {

        val hashResult = Ripemd160.from(
            Bytes.concat(
                compressedPublicKey, "K1".toByteArray()
            )
        ).bytes()

        return StringBuilder().append("PUB")
            .also { it.append("_") }
            .also { it.append("K1") }
            .also { it.append("_") }.toString() +
                Base58.encode(
                    Bytes.concat(
                        compressedPublicKey,
                        hashResult.dropLast(hashResult.size - 4).toByteArray()
                    )
                )
    }

    /**
     * Expects an uncompressed point with the tag at index 0, X at bytes 1 to 32 and Y ending at
     * the last byte. The prefix comes from the parity of Y's lowest byte.
     */
    fun toCompressedPublicKey(publicKey: ByteArray): ByteArray {
        val xCoord = publicKey.copyOfRange(1, 33)
        // 0x02 for even Y, 0x03 for odd Y
        val yCoordPrefix: Byte = ((abs(publicKey.last().toInt() % 2) + 2).toByte())
        return Bytes.concat(
            byteArrayOf(yCoordPrefix),
            xCoord
        )
    }


}
