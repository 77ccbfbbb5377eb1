/*
 * Checks KeyUtil against itself and against BouncyCastle: public key forms derived from a WIF key,
 * the layout and validity of a SIG_K1 signature, private keys derived from a seed, and the
 * Ripemd160 helper.
 */
package online.landanor.app.data.keystore.key

import java.math.BigInteger

import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.keystore.key.ecc.Ripemd160

import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyUtilTest {

    private val wif = "5KQwrPbwdL6PhXujxW37FSSQZ1JiwsST4cqQzDeyXtP79zkvFD3"
    private val eosKey = "EOS6MRyAjQq8ud7hVNYcfnVPJqcVpscN5So8BhtHuGYqET5GDW5CV"

    @Test
    fun wifKeyGivesItsPublicKeyInBothFormats() {
        assertEquals(eosKey, KeyUtil.toPublicKey(wif))
        val compressed = KeyUtil.getCompressedPublicKey(eosKey)
        val k1 = KeyUtil.toEosioK1PublicKey(compressed)
        assertEquals("PUB_K1_6MRyAjQq8ud7hVNYcfnVPJqcVpscN5So8BhtHuGYqET5BoDq63", k1)
        // Legacy EOS text and PUB_K1 text must decode to the same compressed key bytes.
        assertArrayEquals(compressed, KeyUtil.getCompressedPublicKey(k1))
    }

    @Test
    fun signatureVerifiesAndRecoversTheSignersKey() {
        val digest = SHA.sha256("transfer 1.0000 TOKEN")
        // sign takes the digest as hex, while signHash below takes the message and hashes it
        // itself.
        val sig = KeyUtil.sign(wif, Hex.toHex(digest))
        assertTrue(sig.startsWith("SIG_K1_"))
        val raw = Base58.decode(sig.removePrefix("SIG_K1_"))
        // 65 bytes of recovery id, r and s, followed by a 4-byte checksum.
        assertEquals(69, raw.size)
        val body = raw.copyOfRange(0, 65)
        // The checksum is the first 4 bytes of RIPEMD-160 over the body followed by "K1".
        assertArrayEquals(Ripemd160.from(body + "K1".toByteArray()).bytes().copyOf(4), raw.copyOfRange(65, 69))

        val r = BigInteger(1, body.copyOfRange(1, 33))
        val s = BigInteger(1, body.copyOfRange(33, 65))
        val secp = KeyUtil.secp
        val pub = secp.curve.decodePoint(KeyUtil.getCompressedPublicKey(eosKey))
        val verifier = ECDSASigner()
        // false puts the signer in verify mode, with the curve's public parameters.
        verifier.init(false, ECPublicKeyParameters(pub, ECDomainParameters(secp.curve, secp.G(), secp.n)))
        assertTrue(verifier.verifySignature(digest, r, s))

        assertArrayEquals(pub.getEncoded(true), recoverSigner(sig, digest))
        // the same key and digest give the same signature (deterministic nonce)
        assertEquals(sig, KeyUtil.signHash(wif, "transfer 1.0000 TOKEN".toByteArray()))
    }

    @Test
    fun seedWhoseHashBeginsWithAZeroByteKeepsItsKey() {
        val seed = "seed-582" // SHA-256 begins 00 15
        val key = KeyUtil.createPrivateKey(seed)
        assertEquals(key, KeyUtil.createPrivateKey(seed))
        // After the version byte at index 0, bytes 1 to 32 of the decoded WIF must be the whole
        // digest, its leading zero included.
        assertArrayEquals(SHA.sha256(seed), Base58.decode(key).copyOfRange(1, 33))
    }

    @Test
    fun ripemd160KnownVector() {
        assertEquals("8eb208f7e05d987a9b044a8e98c6b087f15a0bfc", Hex.toHex(Ripemd160.from("abc".toByteArray()).bytes()))
    }
}
