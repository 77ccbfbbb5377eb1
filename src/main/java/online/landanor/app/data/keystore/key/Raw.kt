/*
 * Byte array helpers: joining arrays in order and copying length bytes starting at offset.
 */
package online.landanor.app.data.keystore.key

import com.google.common.primitives.Bytes

object Raw {

    fun concat(vararg arrays: ByteArray): ByteArray = Bytes.concat(*arrays)

    fun copy(src: ByteArray, offset: Int, length: Int): ByteArray = src.copyOfRange(offset, offset + length)
}
