/*
 * Carries six independent boolean flags, with no defaults or logic of its own.
 */
package online.landanor.app.data.remote.model.fiat

data class Features(
    val pinChange: Boolean,
    val lockCard: Boolean,
    val deactivateCard: Boolean,
    val showPin: Boolean,
    val applePay: Boolean,
    val googlePay: Boolean
)
