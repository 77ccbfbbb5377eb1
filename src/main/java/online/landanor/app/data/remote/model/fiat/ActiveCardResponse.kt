/*
 * Active-card reply that pairs a list of ErrorModel entries with the ActiveCardData payload.
 */
package online.landanor.app.data.remote.model.fiat

data class ActiveCardResponse(
    val errors: ArrayList<ErrorModel>,
    val data: ActiveCardData,
)
