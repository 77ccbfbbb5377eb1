/*
 * Thrown with an order id and status when a fetched status is neither COMPLETED nor FAILED.
 */
package online.landanor.app.data.remote.model.device

class IntermediateStatusFetchException (
    val orderId: String,
    val status: String,
) : IllegalStateException("Not COMPLETED or FAILED status")
