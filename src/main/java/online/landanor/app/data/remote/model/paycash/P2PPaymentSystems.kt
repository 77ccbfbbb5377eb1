/*
 * Holds the payment system filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PPaymentSystems(
    val paymentSystems: List<IdNameFilter>
)
