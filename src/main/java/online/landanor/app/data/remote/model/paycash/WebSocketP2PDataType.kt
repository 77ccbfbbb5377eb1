/*
 * Four kinds of P2P WebSocket data: buy and sell orders, and buy and sell deals.
 */
package online.landanor.app.data.remote.model.paycash

enum class WebSocketP2PDataType() {
    ORDER_BUY, ORDER_SELL, DEAL_BUY, DEAL_SELL
}
