package online.landanor.app.data.keystore.key

import java.math.BigInteger

import online.landanor.app.data.keystore.key.ecc.Ecdsa

/** The compressed public key a SIG_K1 signature of digest recovers. */
fun recoverSigner(sig: String, digest: ByteArray): ByteArray {
    val raw = Base58.decode(sig.removePrefix("SIG_K1_"))
    val r = BigInteger(1, raw.copyOfRange(1, 33))
    val s = BigInteger(1, raw.copyOfRange(33, 65))
    return Ecdsa(KeyUtil.secp).recoverPubKey(BigInteger(1, digest), Ecdsa.Signature(r, s), raw[0] - 31)!!.getEncoded(true)
}
