/*
 * Holds one issuable card type and derives its flags from the type string, the field-set string
 * and the feature toggles. emissionPrice takes the minimal emission amount, or 0.0 when it is
 * absent. It passes that amount and the emission fee to FiatManager, which Koin must be able to
 * supply when the method is called.
 */
package online.landanor.app.data.remote.model.fiat

import online.landanor.app.business.manager.FiatManager
import org.koin.java.KoinJavaComponent

data class CardType(
    val type: String,
    val emitterName: String,
    val emissionDescription: String?,
    val pinValidationRules: List<String>,
    val emitFieldSet: String,
    val paycashCardSmall: String?,
    val paycashCardIssue: String?,
    val paycashCardLarge: String?,
    val paycashCardBack: String?,
    val paycashMainColor: String?,
    val paycashLabelColor: String?,
    val tariffsPdfUrl: String?,
    val emission: CardFeeInfo,
    val replenishment: CardFeeInfo,
    val features: Features
) {

    /**
     * The check is a case-sensitive substring match, so any field set containing "short" means no
     * delivery.
     */
    val isNeedDelivery: Boolean
        get() = !emitFieldSet.contains("short")

    val isPhysical: Boolean
        get() = type == "PHYSICAL"

    val isWirelessSupport: Boolean
        get() = features.googlePay || features.applePay

    val isGooglePaySupport: Boolean
        get() = features.googlePay

    val isApplePaySupport: Boolean
        get() = features.applePay

    fun emissionReceiveAmount(): Double {
        return emission.fee.minimalAmount ?: 0.0
    }

    fun emissionPrice(): Double {
        // FiatManager is fetched lazily from the global Koin context each time this method is
        // called.
        val fiatManager: FiatManager by KoinJavaComponent.inject(FiatManager::class.java)
        return fiatManager.calculateCardEmissionPayAmount(
            emissionReceiveAmount(),
            emission.fee
        )
    }

}
