/*
 * Middle layer whose only field, p2pBanks, holds a P2PBanks value.
 */
package online.landanor.app.data.remote.model.paycash

data class BankResponseData(
    val p2pBanks: P2PBanks
)
