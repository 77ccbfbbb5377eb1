/*
 * Pairs each history action kind with a string code and finds a kind by its code.
 */
package online.landanor.app.data.remote.model.wallet.history

enum class ActionType(val value: String) {
    INCOME("income"),
    ROYALTY("royalty"),
    CREATE_DEAL_REQUEST("create_deal_request"),
    CLOSE_DEAL_REQUEST("close_deal_request"),
    /**
     * The code contains a space, so the lookup only matches input with that exact space.
     */
    CLOSE_DEAL_REQUEST_FEE("close_deal_request fee"),
    COMPLETE_DEAL_REQUEST("complete_deal_request"),
    COMPLETE_DEAL_REQUEST_FEE("complete_deal_request fee"),
    INHERITANCE("inheritance");

    companion object {
        /**
         * Scans every constant and compares exactly, so "income" gives INCOME while "INCOME", null
         * or unknown strings give null.
         */
        fun getValueOf(value: String?): ActionType? {
            for (e in values()) {
                if (e.value == value) {
                    return e
                }
            }
            return null
        }
    }
}
