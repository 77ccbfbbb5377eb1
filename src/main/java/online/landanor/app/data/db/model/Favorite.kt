/*
 * Pairs a saved account with a name; defaults allow no-argument construction.
 */
package online.landanor.app.data.db.model

data class Favorite(
    var id: Int = 0,
    var eosAccount: String = "",
    var name: String = ""
)
