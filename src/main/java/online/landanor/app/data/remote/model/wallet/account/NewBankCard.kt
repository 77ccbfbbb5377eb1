/*
 * Holds a bank card's number, country, bank and payment system. It resolves the card's icon from
 * the payment system, and the bank and country names from the local database.
 */
package online.landanor.app.data.remote.model.wallet.account

import android.content.Context
import online.landanor.app.R
import online.landanor.app.data.db.PayCashInfoDatabase
import online.landanor.app.extension.getImageResource
import org.koin.java.KoinJavaComponent.inject
import java.io.Serializable

data class NewBankCard(
    val number: String,
    val countryId: Int,
    val bankId: Int,
    val paymentSystem: String,
    var isSelected: Boolean,
    var uuid: String?,
    var customSelected: Boolean = false,
    var name: String? = null
) : Serializable {
    fun getPaymentSystemImageResource(context: Context): Int {
        val resId = paymentSystem.getImageResource(context, "card_")

        // A lookup result of -1 falls back to the generic unknown-card drawable.
        return if (resId == -1) R.drawable.card_unknown else resId
    }

    val bankName: String get() {
        val payCashInfoRepo: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
        // The database is queried on every read, and an unknown bankId gives an empty string.
        val bankName = payCashInfoRepo.bankDao().getBankById(bankId)?.name
        return bankName ?: ""
    }

    val country: String? get() {
        val payCashInfoRepo: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
        // Any failure during the lookup yields null instead of throwing.
        return runCatching { payCashInfoRepo.countryDao().getCountryById(countryId).name }.getOrNull()
    }

}
