/*
 * Carries card fees under a single cardFees field of type FeesData.
 */
package online.landanor.app.data.remote.model.fiat

data class CommissionData(
    val cardFees : FeesData
)
