/*
 * Pairs a user name with that user's interaction count.
 */
package online.landanor.app.data.db.model

data class UserInteraction(
    val userName: String,
    val interactionsCount: Int
)
