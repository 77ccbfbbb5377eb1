package online.landanor.app.data.keystore.key

/**
 * Base58 with the Bitcoin alphabet, as the chain's key and signature strings use it.
 */
object Base58 {

    fun encode(input: ByteArray): String = org.bitcoinj.core.Base58.encode(input)

    fun decode(input: String): ByteArray = org.bitcoinj.core.Base58.decode(input)
}
