/*
 * Holds the blockchain filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PBlockchains(
    val blockchains: List<IdNameFilter>
)
