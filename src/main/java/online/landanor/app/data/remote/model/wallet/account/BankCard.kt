/*
 * Holds a serializable bank card with mutable selection state and resolves an icon for its payment
 * system.
 */
package online.landanor.app.data.remote.model.wallet.account

import android.content.Context
import online.landanor.app.R
import online.landanor.app.extension.getImageResource
import java.io.Serializable

data class BankCard(
    val number: String,
    val country: String,
    val bank: String,
    val paymentSystem: String,
    var isSelected: Boolean,
    var uuid: String?,
    var customSelected: Boolean = false
) : Serializable {

    fun getPaymentSystemImageResource(context: Context): Int {
        val imageResource = paymentSystem.getImageResource(context, "card_")
        // A result of -1 falls back to the card_unknown drawable; any other value is returned
        // unchanged.
        return when (imageResource) {
            -1 -> R.drawable.card_unknown
            else -> imageResource
        }
    }
}
