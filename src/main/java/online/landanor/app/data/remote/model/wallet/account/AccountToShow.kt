/*
 * Pairs a username and permission with mutable added and checked flags.
 */
package online.landanor.app.data.remote.model.wallet.account

data class AccountToShow(
    val username: String, val permission: Permission, var isAdded: Boolean = false, var isChecked: Boolean = false
)
