/*
 * Exposes a FlatManager's apartment operations, resolved lazily from Koin, to the UI. Each method
 * launches a coroutine in viewModelScope and reports through a callback instead of a return value,
 * so a callback is skipped if the ViewModel is cleared first. getApartment chains two lookups: it
 * resolves a blockchain apartment id, symbol and contract to a RealApartment, then fetches the
 * apartment record by the numeric id taken from that result's link. buyFlat, tokenizeFlat and
 * emissionFlat forward their arguments by name and hand the manager's result straight to onResult.
 */
package online.landanor.app.ui.flat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import online.landanor.app.business.manager.FlatManager
import online.landanor.app.data.remote.model.flat.ApartmentModel
import online.landanor.app.data.remote.model.flat.RealApartment
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.ui.base.BaseViewModel
import org.koin.java.KoinJavaComponent

class FlatViewModel : BaseViewModel() {

    /**
     * Resolved from the Koin container on first access, which is the first call to any method
     * below.
     */
    private val flatManager: FlatManager by KoinJavaComponent.inject(FlatManager::class.java)

    fun getApartment(id: Int, symbol: String, contract: String, onResult: (ApartmentModel?, RealApartment?) -> Unit) {
        viewModelScope.launch {
            val apartmentId = flatManager.getRealApartmentId(blockchainAptId = id, symbol = symbol, contract = contract)
            // When resolution yields nothing, the second fetch is never made and the caller just
            // gets two nulls.
            if (apartmentId == null) {
                onResult.invoke(null, null)
            } else {
                // toInt() throws if idFromLink is not numeric. If this fetch fails, onResult gets
                // two nulls.
                flatManager.getApartmentById(id = apartmentId.getIdFromLink().toInt())
                    .onSuccess { response ->
                        onResult.invoke(response.data.apartment, apartmentId)
                    }
                    .onFailure {
                        onResult.invoke(null, null)
                    }
            }
        }
    }

    fun buyFlat(
        contract: Contract,
        id: Int,
        symbol: String,
        account: EosAccount,
        onResult: (Pair<Boolean, String?>) -> Unit,

        ) {
        viewModelScope.launch {
            val result = flatManager.buyFlat(contract = contract, id = id, symbol = symbol, account = account)
            // The Pair is passed on exactly as the manager returns it, with no interpretation
            // here.
            onResult(result)
        }
    }

    fun tokenizeFlat(
        contract: Contract,
        id: Int,
        symbol: String,
        account: EosAccount,
        onResult: (RequestResult<String>) -> Unit
    ) {
        viewModelScope.launch {
            val result =
                flatManager.tokenizeFlat(contract = contract, id = id, symbol = symbol, account = account)
            // Success or failure is not unwrapped here; the caller receives the whole
            // RequestResult.
            onResult(result)
        }
    }

    fun emissionFlat(
        contract: Contract,
        toAccount: String,
        id: Int,
        quantity: String,
        memo: String,
        account: EosAccount,
        onResult: (RequestResult<String>) -> Unit
    ) {
        viewModelScope.launch {
            // toAccount, quantity and memo reach the manager unchanged, with no checks in this
            // method.
            val result = flatManager.emissionFlat(
                contract = contract,
                toAccount = toAccount,
                id = id,
                quantity = quantity,
                memo = memo,
                account = account
            )
            onResult(result)
        }
    }

}
