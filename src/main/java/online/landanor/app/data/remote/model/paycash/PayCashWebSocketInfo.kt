/*
 * Identifies a peer-to-peer socket message by its data type and symbol.
 */
package online.landanor.app.data.remote.model.paycash

data class PayCashWebSocketInfo (
    val type: WebSocketP2PDataType,
    val symbol: String
)
