package online.landanor.app.business.manager

import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.util.ErrorLogHelper
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

/**
 * Reads the account from the selected node. Null when the request fails or the node has no such
 * account.
 */
suspend fun getAccount2(username: String, walletManager: WalletManager): AccountInfo? {
    return try {
        val api: BlockchainAPI by inject(
            BlockchainAPI::class.java,
            parameters = { parametersOf(walletManager.host.selectedNode) }
        )
        api.getAccount("""{ "account_name": "$username" }""").body()
    } catch (e: Exception) {
        ErrorLogHelper.logException(e)
        null
    }
}
