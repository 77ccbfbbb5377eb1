/*
 * Top-level payment response with only a data payload and no errors list.
 */
package online.landanor.app.data.remote.model.fiat

data class CreatePaymentResponse (
    val data: CreatePaymentData
)
