/*
 * Backs the pay-cash screens in two ways: bank-card bookkeeping is passed synchronously to
 * UserManager, while card verification and payee lookups run on viewModelScope through
 * PayCashManager. Each async method takes a callback that gets the result once the suspend call
 * returns. Those coroutines are cancelled when the ViewModel is cleared, so a callback may never
 * fire. Observers read the chosen token from selectedToken.
 */
package online.landanor.app.ui.paycash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import online.landanor.app.business.manager.PayCashManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.data.remote.model.paycash.PayCashSearchType
import online.landanor.app.data.remote.model.paycash.VerifyCard
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.data.remote.model.wallet.token.CryptoCashToken
import online.landanor.app.ui.base.BaseViewModel
import org.koin.java.KoinJavaComponent

class PayCashViewModel : BaseViewModel() {

    /**
     * Both managers are resolved lazily from Koin on first use.
     */
    private val payCashManager: PayCashManager by KoinJavaComponent.inject(PayCashManager::class.java)
    private val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)
    // Store entered bank card information
    var customBankCard: NewBankCard? = null

    val selectedToken: MutableLiveData<CryptoCashToken> = MutableLiveData<CryptoCashToken>()

    fun getCurrentCard(): NewBankCard? = userManager.getCurrentCard()

    fun getCardByNumber(number: String): NewBankCard? = userManager.getCardByNumber(number)

    fun removeBankCard(card: NewBankCard) = userManager.removeBankCard(card)

    fun setBankCard(card: NewBankCard, isEditMode: Boolean) =
        userManager.setBankCard(card, isEditMode)

    /**
     * Sorting descending on a Boolean puts selected cards first, and the stable sort keeps the
     * rest in stored order.
     */
    fun getBankCards() = userManager.getNewBankCards().sortedByDescending { it.isSelected }

    fun getCardInfo(cardNumber: String, onSuccess: (VerifyCard?) -> Unit) {
        viewModelScope.launch {
            val card = payCashManager.getCardInfos(listOf(cardNumber))
            // Only one number is sent, so only the first verification result is passed on; an
            // empty list gives null.
            onSuccess(if (card.isNotEmpty()) card[0] else null)
        }
    }


    /**
     * additionalParams is forwarded unchanged, null included, and the list reaches the callback
     * unfiltered.
     */
    fun getAllInfo(searchType: PayCashSearchType, additionalParams: Int?, onResult: (List<PayCashSearchData>) -> Unit) {
        viewModelScope.launch {
            val info = payCashManager.getAllInfo(searchType, additionalParams)
            onResult(info)
        }
    }

    fun searchInfo(
        searchText: String,
        searchType: PayCashSearchType,
        additionalParams: Int?,
        onResult: (List<PayCashSearchData>) -> Unit
    ) {
        viewModelScope.launch {
            val info = payCashManager.searchInfo(searchText, searchType, additionalParams)
            onResult(info)
        }
    }

    fun getInfoById(id: Int, searchType: PayCashSearchType, onResult: (PayCashSearchData?) -> Unit) {
        viewModelScope.launch {
            val info = payCashManager.getInfoById(id, searchType)
            onResult(info)
        }
    }
}
