/*
 * Holds payment fields as strings; only sbp_payment_doc_url is nullable and defaults to null.
 */
package online.landanor.app.data.remote.model.spb

data class PaymentInfo(
    val id: String,
    val status: String,
    val amount: String,
    val description: String,
    val merchant_name: String,
    val sbp_payment_url: String,
    val sbp_payment_doc_url: String? = null
)
