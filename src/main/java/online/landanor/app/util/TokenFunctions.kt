/*
 * Builds token names and display amounts, creates blockchain open and close actions for a token,
 * and routes transaction errors to the UI. The action builders look up a HostManager from Koin on
 * every call to resolve the contract. They sign with the account's username and key type name. A
 * RAM error is handled first and returns early, so it is not logged and no failure view is shown.
 */
package online.landanor.app.util

import androidx.fragment.app.FragmentActivity
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.main.dialog.RamErrorBottomSheet
import org.koin.java.KoinJavaComponent.inject

/**
 * Replaces the first two characters with "LI", so "CE123" becomes "LI123"; a name shorter than two
 * characters gives just "LI".
 */
fun getListTokenByCertificate(certificateName: String): String {
    return "LI${certificateName.drop(2)}"
}

fun List<String>.containsIgnoreCase(keyword: String): Boolean = any { it.contains(keyword, ignoreCase = true) }

/**
 * Keeps only letter characters, so "1.0000 EOS" gives "EOS".
 */
fun getSymbolFromQuantity(quantity: String): String {
    return quantity.filter { it.isLetter() }
}


fun String.toDoubleOrZero(): Double {
    return this.toDoubleOrNull() ?: 0.0
}

/**
 * Removes the space between amount and symbol in two cases. The first is when the decimal point is
 * at index 5, so "12345.6 LI" becomes "12345.6LI". The second is when there is no point and the
 * text is exactly five characters, so "12 AB" becomes "12AB". A blank result is returned as "0".
 */
fun String.formatAmount(precision: Int = Precision.LIST.value):String {
    var value = this.stripTrailingZeros(precision)
    if(value.indexOf(".") == 5){
        val spaceIndex = value.indexOf(" ")
        if(spaceIndex > 0){
            val before = value.substring(0, spaceIndex)
            val after = value.substring(spaceIndex + 1)
            value = before + "" + after
        }
    }

    if(value.indexOf(".") == -1 && (value.length == 5)){
        val spaceIndex = value.indexOf(" ")
        if(spaceIndex > 0){
            val before = value.substring(0, spaceIndex)
            val after = value.substring(spaceIndex + 1)
            value = before + "" + after
        }
    }

    return value.ifBlank { "0" }
}

fun getTokenOpenAction(token: Token, account: EosAccount): Action {
    val hostManager: HostManager by inject(HostManager::class.java)
    // One specific contract name gets SIGNUP with only an owner field. Every other contract gets
    // OPEN, with the symbol written as precision and code (for example "4,EOS") and the account
    // paying for RAM.
    return if(hostManager.getContractName(token.contract) == "pizzatotoken")
        Action(
            hostManager.getContractName(token.contract),
            BlockChainTaskType.SIGNUP.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            """{ "owner": "${account.username}"}"""
        )
    else
        Action(
            hostManager.getContractName(token.contract),
            BlockChainTaskType.OPEN.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            """{ "owner": "${account.username}", "symbol": "${token.precision},${token.symbol}", "ram_payer": "${account.username}" }"""
        )
}

fun getTokenCloseAction(token: Token, account: EosAccount): Action {
    val hostManager: HostManager by inject(HostManager::class.java)
    return Action(
        hostManager.getContractName(token.contract),
        BlockChainTaskType.CLOSE.value,
        listOf(Authorization(account.username, account.keyType.keyName)),
        """{ "owner": "${account.username}", "symbol": "${token.precision},${token.symbol}", "ram_payer": "${account.username}" }"""
    )
}

/**
 * Builds the same OPEN payload as the general branch above, but uses the contract string as given
 * instead of resolving it through HostManager.
 */
fun getTokenOpenAction(contract: String, token: Token, account: EosAccount): Action {
    return Action(
        contract,
        BlockChainTaskType.OPEN.value,
        listOf(Authorization(account.username, account.keyType.keyName)),
        """{ "owner": "${account.username}", "symbol": "${token.precision},${token.symbol}", "ram_payer": "${account.username}" }"""
    )
}

fun handleError(activity: FragmentActivity, confirmDialog: ConfirmDialog?, error: String) {
    // check ram usage exceeded error
    if (error.contains("ram_usage_exceeded", ignoreCase = true)) {
        confirmDialog?.dismiss()
        activity.supportFragmentManager.let {
            RamErrorBottomSheet.show(it)
        }
        return
    }

    ErrorLogHelper.logErrorEvent("SendTransactionException")
    // This match is case-sensitive, unlike the RAM check. With a null dialog, no message is shown.
    if (error.contains("do not satisfy declared")) {
        val text = activity.getString(R.string.error_corrupted_private_key)
        confirmDialog?.showFailureView(text)
    } else confirmDialog?.showFailureView(error)
}

/**
 * The extension compiles to the same JVM signature as the top-level function, so it needs a
 * separate JVM name.
 */
@JvmName("handleErrorOn")
fun FragmentActivity.handleError(confirmDialog: ConfirmDialog?, error: String) = handleError(this, confirmDialog, error)
