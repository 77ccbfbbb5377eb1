/*
 * String codes for the states a limit order can be in.
 */
package online.landanor.app.data.remote.model.fiat

object LimitOrderStatus {
    const val IN_PROGRESS = "IN_PROGRESS"
    const val DONE = "DONE"
    const val CANCELLED = "CANCELLED"
}
