package online.landanor.app.business.manager

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import online.landanor.app.data.remote.api.ExmitterApi
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.Fees
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.utils.SingleLiveEvent
import org.koin.java.KoinJavaComponent.inject

class FiatManager {

    companion object {
        const val TYPE_DEPOSIT = "FIAT_CRYPTO"
        const val TYPE_WITHDRAW = "CRYPTO_FIAT"
        const val TYPE_CRYPTO_CRYPTO = "CRYPTO_CRYPTO"
    }

    enum class VirtualCardStatus {
        ISSUED,
        ERROR,
        IN_PROGRESS,
        EMPTY
    }

    private val exmitterApi: ExmitterApi by inject(ExmitterApi::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    /**
     * Keyed by username; tokenToUsername holds the same pairs inverted for lookup by token.
     */
    private val userTokens = ConcurrentHashMap<String, String>()
    private val userCredentials = ConcurrentHashMap<String, String>()
    private val tokenToUsername = ConcurrentHashMap<String, String>()

    private var exchangePairs: ArrayList<ExchangePair>? = null
    var allCardTypes: List<CardType>? = null
    var activeCardInfo: ActiveCardInfo? = null
    val userQrPayments = hashMapOf<String, List<QrPaymentItem>?>()

    private val userManager by inject(UserManager::class.java)
    private val hostManager by inject(HostManager::class.java)

    val hasActiveOrders = MutableLiveData<Boolean>()
    val orderPaidEvent = SingleLiveEvent<DepositInfo>()
    val cardDepositSuccessEvent = SingleLiveEvent<DepositInfo>()
    val navigateToOrderListEvent = SingleLiveEvent<Boolean>()
    val navigateToChat = SingleLiveEvent<Pair<String, Boolean>>()
    val navigateToQRPayments = SingleLiveEvent<Boolean>()
    val navigateToTransactionsEvent = SingleLiveEvent<Boolean>()

    val userCards = hashMapOf<String, CardInfo?>()

    val userCardTransactions = hashMapOf<String, List<CardHistory>?>()

    var activeCardStatus: VirtualCardStatus = VirtualCardStatus.EMPTY

    // Track card order timestamps per user for "in progress" status
    val userCardOrderTimes = hashMapOf<String, Long>()

    // Check if card was ordered recently (within last 10 minutes)
    fun isCardOrdered(username: String): Boolean {
        val orderTime = userCardOrderTimes[username] ?: return false
        val currentTime = System.currentTimeMillis()
        val tenMinutesInMillis = 10 * 60 * 1000L
        // The comparison is strict. An order placed 599999 ms ago counts; at 600000 ms it no
        // longer does.
        if (currentTime - orderTime < tenMinutesInMillis) {
            activeCardStatus = VirtualCardStatus.IN_PROGRESS
            return true
        }
        return false
    }

    fun isCardReplenishmentDisabled(): Boolean {
        // The active card's type is matched by emitterName. With no card types loaded or no match,
        // each of these helpers returns false or null.
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.replenishment?.maintenance?.isActive ?: false
    }

    fun isPhysicalCard(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.isPhysical ?: false
    }

    fun canChangePinCode(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.pinChange ?: false
    }

    fun canFreezeCard(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.lockCard ?: false
    }

    fun canCloseCard(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.deactivateCard ?: false
    }

    fun pinChangeRules(): List<String>? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.pinValidationRules
    }

    fun activeCardSvgSmall(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardSmall
    }

    fun activeCardSvgLarge(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardLarge
    }

    fun activeCardSvgBack(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardBack
    }

    fun activeCardTextColorMain(): Int {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        val color = cardType?.paycashMainColor
        return if (!color.isNullOrEmpty()) {
            // A missing "#" is added, so "FFFFFF" becomes "#FFFFFF". parseColor throws on any
            // other malformed value. Null or empty falls back to white.
            Color.parseColor(if (!color.startsWith("#")) "#$color" else color)
        } else Color.WHITE
    }

    fun activeCardTextColorSecondary(): Int {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        val color = cardType?.paycashLabelColor
        return if (!color.isNullOrEmpty()) {
            Color.parseColor(if (!color.startsWith("#")) "#$color" else color)
        } else Color.WHITE
    }

    fun isEmittedPhysicalCard(username: String): Boolean? {
        return securityRepository.getCardEmission(username)
    }

    fun getActiveCardFees(): Fees? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.replenishment?.fee
    }

    /**
     * Blocks the calling thread until a new header is obtained. Returns null when no credentials
     * are stored or none exist for the resolved user.
     */
    @Throws(InterruptedException::class)
    fun refreshTokenSync(oldAuthHeader: String?): String? {
        // A "JWT " prefix is stripped so the token matches the keys and values kept in the token
        // maps.
        val oldToken = oldAuthHeader?.removePrefix("JWT ")?.trim()

        // The reverse index is tried first, then a scan of userTokens. If neither matches, or
        // there is no old header, the first user with stored credentials is used.
        val username = (if (oldToken != null) {
            tokenToUsername[oldToken] ?: userTokens.entries.firstOrNull { it.value == oldToken }?.key
        } else null)
            ?: userCredentials.keys.firstOrNull()
            ?: return null

        val privateKey = userCredentials[username] ?: return null

        // The cached token is dropped, and its reverse entry with it, before the forced refresh,
        // so a later lookup cannot return the stale token.
        userTokens.remove(username)
        if (oldToken != null) tokenToUsername.remove(oldToken)

        return runBlocking {
            getAuthHeader(username, privateKey, forceUpdate = true)
        }
    }
}
