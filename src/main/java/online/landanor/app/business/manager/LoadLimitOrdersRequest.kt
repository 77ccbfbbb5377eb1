/*
 * Builds the current account's limit order list by syncing orders from the swap manager into the
 * local orders table and reading every stored row back. In-progress orders are moved to the front,
 * and the USD value they still hold is summed into manager.limitOrdersBalance. That balance sets a
 * per-username flag, so later non-forced loads can return an empty list without fetching. Any
 * exception becomes a network error.
 */
package online.landanor.app.business.manager

import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.LimitOrder
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.getResourceString
import online.landanor.app.util.toDoubleOrZero

class LoadLimitOrdersRequest(
    private val walletViewModel: WalletViewModel,
    private val manager: SwapManager,
    private val forceUpdate: Boolean
) {

    suspend fun load(): RequestResult<ArrayList<LimitOrder>> {
        return try {
            val result: ArrayList<LimitOrder> = arrayListOf()

            // With no current account there is nothing to load, and the network error message is
            // reused.
            val username = walletViewModel.currentEosAccount.value?.username
                ?: return RequestResult.Error(getResourceString(R.string.error_network))

            // A true flag means the last load found no value in open orders; forceUpdate bypasses
            // it.
            if (true == manager.userLimitOrdersDisableUpdate[username] && !forceUpdate) {
                return RequestResult.Success(result)
            }

            val userOrders = manager.getUserLimitOrders(walletViewModel.currentEosAccount.value!!.username)

            // Runs before the inserts, so it acts only on rows stored earlier. If database is
            // null, every DAO call is skipped and the result stays empty.
            manager.database?.ordersDao()?.finishNotCancelledOrders()
            userOrders.forEach { limitOrder ->
                manager.database?.ordersDao()?.insert(limitOrder.toEntity())
            }

            // The list comes from all stored rows, not only from userOrders.
            manager.database?.ordersDao()?.getAll()?.let { roomOrders ->
                roomOrders.forEach { roomOrder ->
                    result.add(LimitOrder.createFromEntity(roomOrder))
                }
            }

            if (result.size > 1) {
                // Booleans sort false before true, so descending order puts IN_PROGRESS first; the
                // sort is stable, so database order holds within each group.
                result.sortByDescending { it.status == "IN_PROGRESS" }
            }

            val inProgressOrders = result.filter { it.status == "IN_PROGRESS" }
            var limitOrdersBalance = 0.0
            with(walletViewModel) {
                inProgressOrders.forEach { inProgressOrder ->
                    val token = searchTokenInAllAvailableTokens(inProgressOrder.tokenSend)
                    // Example: initial "10.0" minus amountSend 4.0 gives 6.0; at a price of 2.0
                    // USD this adds 12.0.
                    val amountSend = inProgressOrder.amountSendInitial.toDoubleOrZero() - inProgressOrder.amountSend
                    // An order whose token is not found adds 0.
                    val priceUSD = token?.priceInUSD()?.toDouble() ?: 0.0
                    limitOrdersBalance += amountSend * priceUSD
                }
            }

            manager.limitOrdersBalance = limitOrdersBalance
            // If every order is filled or unpriced, the balance is 0.0. The flag then becomes
            // true, and the next non-forced load skips the fetch.
            manager.userLimitOrdersDisableUpdate[walletViewModel.currentEosAccount.value!!.username] = manager.limitOrdersBalance <= 0.0

            return RequestResult.Success(result)
        } catch (e: Exception) {
            // Unlike the table-row requests, the exception is not logged here.
            RequestResult.Error(getResourceString(R.string.error_network))
        }
    }
}
