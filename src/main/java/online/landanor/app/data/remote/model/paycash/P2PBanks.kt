/*
 * Holds the bank filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PBanks(
    val banks: List<IdNameFilter>
)
