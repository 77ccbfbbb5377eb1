/*
 * Maps a memo string to a memo kind; null or any string that matches neither value gives
 * SWAP_BACK.
 */
package online.landanor.app.data.remote.model.wallet.history

enum class MemoType(val value : String) {
    REDEEM_DEBT("buy_debt"),
    SWAP_BACK("swap_back");

    companion object{
        fun getValueOf(value : String?) : MemoType {
            return values().find { it.value == value } ?: SWAP_BACK
        }
    }
}
