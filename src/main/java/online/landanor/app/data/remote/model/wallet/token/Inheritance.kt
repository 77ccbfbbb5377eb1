package online.landanor.app.data.remote.model.wallet.token

import online.landanor.app.data.remote.model.wallet.account.ReverseInheritance

/**
 * Bundles a ReverseInheritance with its Token and Deposit lists and an isReady flag.
 */
data class Inheritance(
    val inheritance: ReverseInheritance,
    val tokens: ArrayList<Token>,
    val deposits: ArrayList<Deposit>,
    val isReady: Boolean
)
