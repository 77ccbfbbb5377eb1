/*
 * Carries one integer value as an immutable data class.
 */
package online.landanor.app.data.db.model

data class Total(
    val value: Int
)
