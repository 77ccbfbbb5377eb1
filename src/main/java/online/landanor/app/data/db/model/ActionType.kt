/*
 * Pairs each kind of action with the string used to represent it.
 */
package online.landanor.app.data.db.model

enum class ActionType(val value: String) {
    TRANSACTION("transaction"),
    CHAT_MESSAGE("chat_message"),
    DEAL("deal")
}
