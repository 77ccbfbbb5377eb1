/*
 * Maps action name strings from history to transaction kinds, and tests whether a string names one
 * of the six known kinds.
 */
package online.landanor.app.data.remote.model.wallet.history

enum class HistoryTransactionType(val value : String) {
    TRANSFER("transfer"),
    NOTIFY("notify"),
    ISSUE("issue"),
    RETIRE("retire"),
    ADD_LIQUID("addlqdetails"),
    WITHDRAW_LIQUID("rmvlqdetails");

    companion object{
        fun getValueOf(value : String) : HistoryTransactionType {
            // Linear scan over the values: "addlqdetails" gives ADD_LIQUID, while an unknown name
            // such as "foo" falls back to TRANSFER.
            return values().find { it.value == value } ?: TRANSFER
        }

        fun isHistoryTransaction(value : String) : Boolean {
           return values().find { it.value == value } != null
        }
    }
}
