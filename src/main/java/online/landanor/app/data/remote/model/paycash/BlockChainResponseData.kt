/*
 * Middle layer whose only field, p2pBlockchains, holds a P2PBlockchains value.
 */
package online.landanor.app.data.remote.model.paycash

data class BlockChainResponseData(
    val p2pBlockchains: P2PBlockchains
)
