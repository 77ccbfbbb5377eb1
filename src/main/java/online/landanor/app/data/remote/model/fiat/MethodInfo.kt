/*
 * Fee settings for one currency method, kept as text; the withdraw fees may be null.
 */
package online.landanor.app.data.remote.model.fiat

data class MethodInfo(
    val currencyName: String,
    val feePercentage: String,
    val feeFix: String,
    val withdrawFeeFix: String?,
    val withdrawFeePercentage: String?
)
