package online.landanor.app.data.keystore.key.ecc

import java.math.BigInteger

import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.math.ec.ECCurve
import org.bouncycastle.math.ec.ECPoint

/**
 * The secp256k1 curve. G() is marked for compression, so points made from it encode as 33 bytes, the
 * form the chain's public keys carry.
 */
class Secp256k {

    private val params = CustomNamedCurves.getByName("secp256k1")

    val curve: ECCurve = params.curve

    val n: BigInteger = params.n

    private val g: ECPoint = curve.createPoint(
        params.g.affineXCoord.toBigInteger(),
        params.g.affineYCoord.toBigInteger(),
        true
    )

    fun G(): ECPoint = g
}
