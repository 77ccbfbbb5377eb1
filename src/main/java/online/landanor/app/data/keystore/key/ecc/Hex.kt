/*
 * Converts bytes to lowercase hex and hex back to bytes, using Bouncy Castle.
 */
package online.landanor.app.data.keystore.key.ecc

import org.bouncycastle.util.encoders.Hex as BcHex

object Hex {

    fun toHex(bytes: ByteArray): String = BcHex.toHexString(bytes)

    fun toBytes(hex: String): ByteArray = BcHex.decode(hex)
}
