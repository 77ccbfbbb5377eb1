/*
 * Maps deep-link action strings to enum constants, each constant carrying its exact wire string,
 * so one lookup turns a received string into a typed action.
 */
package online.landanor.app.data.remote.model.deeplink

enum class DeepLinkAction(val value: String) {
    LINK_ACCOUNT("connect_accounts"),
    ACCEPT_TOKENIZATION("accept_tokenization"),
    PAY_AUCTION("competitive_price"),
    EMISSION("emission"),
    CHAT("chat"),
    TRANSFER("transfer"),
    INCOMING_TRANSFER("transaction.incoming_transfer"),
    INCOMING_INHERITANCE("transactions.incoming_inheritance"),
    INCOMING_EMISSION("transactions.emission"),
    PUSH_CHAT_MESSAGE("chat.message"),
    CREDIT_NEW("guarantee_orders.new_deal"),
    CREDIT_CANCELLED("guarantee_orders.cancelled_deal"),
    CREDIT_COMPLETED("guarantee_orders.completed_deal"),
    CREDIT_CONFIRMED("guarantee_orders.confirmation_deal"),
    NEWS("news"),
    APPROVE_BUY("approve_buy"),
    WALLET_AUTH("wallet_auth"),
    INHERITANCE("inheritance");


    companion object {

        /**
         * Linear scan comparing each value exactly, so a null, unknown or differently cased string
         * returns null; for example "chat" gives CHAT but "Chat" gives null.
         */
        fun getValueOf(value: String?): DeepLinkAction? {
            for (action in DeepLinkAction.values()) {
                if (action.value == value)
                    return action
            }
            return null
        }
    }
}
