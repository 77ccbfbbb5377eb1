/*
 * Hyperion history actions are parsed from JSON by Gson and turned into app transactions.
 * isTransaction filters an action by its name, and only rejects an issue notification when it
 * comes from an account other than the list contract. toTransaction builds an EosTransaction and
 * chooses the sender, receiver, token and quantity according to the action name. Both methods read
 * the nested act data. toTransaction uses non-null assertions on act.account, act.data and its
 * fields, so it throws NullPointerException when a field its branch needs is missing.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.SerializedName

import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.history.HistoryTransactionType
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.util.DatePattern

import org.koin.java.KoinJavaComponent

data class HyperionActionEntity(
    var actionType: String? = null,
    var symbol: String? = null,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("block_num")
    var blockNum: Long,
    @SerializedName("trx_id")
    var trxId: String,
    @SerializedName("act")
    var act: ActHyperion,
    @SerializedName("global_sequence")
    var globalSequence: Long = 0L,
    @SerializedName("producer")
    var producer: String? = null,
    @SerializedName("action_ordinal")
    var actionOrdinal: Int = 0,
    @SerializedName("creator_action_ordinal")
    var creatorActionOrdinal: Long? = null,
    val exported: Boolean = false
) {

    fun isTransaction(): Boolean {
        // Koin injection is lazy, so HostManager is only looked up when the issue-notification
        // check reaches the contract comparison.
        val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)

        // Issue notifications only count when they come from the list contract
        if (act.name == HistoryTransactionType.NOTIFY.value)
            // Only notify actions whose action_type is issue are checked here; every other action
            // goes straight to the type lookup below.
            if (act.data?.action_type == HistoryTransactionType.ISSUE.value) {
                if (act.account != hostManager.getContractName(Contract.LIST))
                    return false
            }

        return HistoryTransactionType.isHistoryTransaction(act.name)
    }

    fun toTransaction(): EosTransaction {
        // A timestamp that cannot be parsed gives null, which becomes 0 so the transaction can
        // still be built.
        var time =
            DatePattern.TRANSACTION_BACKEND.getMillisFromString(timestamp)
        if (time == null)
            time = 0L

        var from: String
        var to: String
        var symbolParts: String
        var quantity: String
        // For liquidity actions, both ends are the contract account and the amount comes from
        // lqtoken; a withdrawal gets a leading minus, so "5" would become "-5".
        if (act.name == BlockChainTaskType.ADD_LIQUID.value || act.name == BlockChainTaskType.WITHDRAW_LIQUID.value) {
            from = act.account!!
            to = act.account!!
            symbolParts = act.data!!.lqtoken!!.toToken()
            quantity = act.data!!.lqtoken!!.toQuantity()
            if (act.name == BlockChainTaskType.WITHDRAW_LIQUID.value)
                quantity = "-$quantity"
        }
        else if (act.name == HistoryTransactionType.RETIRE.value) {
            // For retire, the owner is the sender and the contract account is the receiver.
            from = act.data!!.owner!!
            to = act.account!!
            symbolParts = act.data!!.quantity!!.toToken()
            quantity = act.data!!.quantity!!.toQuantity()
        }
        else {
            // A missing or blank from or to falls back to the contract account.
            from = if (act.data?.from.isNullOrBlank()) act.account!! else act.data!!.from!!
            to = if (act.data?.to.isNullOrBlank()) act.account!! else act.data!!.to!!
            symbolParts = act.data!!.quantity!!.toToken()
            quantity = act.data!!.quantity!!.toQuantity()
        }

        return EosTransaction(
            trxId,
            act.account!!,
            from,
            to,
            quantity,
            symbolParts,
            act.data?.memo,
            act.name,
            time,
            true
        )
    }
}
