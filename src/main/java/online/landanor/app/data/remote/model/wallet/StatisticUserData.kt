/*
 * Holds the account data nested inside a user statistics response.
 */
package online.landanor.app.data.remote.model.wallet

data class StatisticUserData(
    val eosAccount: AccountData
)
