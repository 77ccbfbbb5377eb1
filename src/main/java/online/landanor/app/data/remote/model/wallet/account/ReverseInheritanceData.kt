/*
 * Wraps the list of inheritance records; the list itself may be null.
 */
package online.landanor.app.data.remote.model.wallet.account

data class ReverseInheritanceData(
    val reverseInheritance: List<ReverseInheritance>?
)
