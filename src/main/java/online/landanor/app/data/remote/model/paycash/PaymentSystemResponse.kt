/*
 * Outer response wrapper whose payload sits under a single data field.
 */
package online.landanor.app.data.remote.model.paycash

data class PaymentSystemResponse(
    val data: PaymentSystemResponseData
)
