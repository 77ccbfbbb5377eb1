/*
 * Top-level wrapper whose data field holds the PaymentInfoData.
 */
package online.landanor.app.data.remote.model.fiat

data class PaymentInfoResponse(
    val data: PaymentInfoData
)
