/*
 * Describes one active card with its balance, emitter name, optional private details and a status
 * string that can be changed after parsing. The helper methods test that status against the named
 * constants in the companion object.
 */
package online.landanor.app.data.remote.model.fiat

data class ActiveCardInfo(
    val id: String,
    val emittedAt: String,
    val cardholderName: String,
    val currency: String,
    val balance: Balance,
    var emitterName: String,
    var status: String?,
    val privateInfo: PrivateInfo?
) {
    companion object {
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_FROZEN = "BLOCKED"
        const val STATUS_FREEZING = "BLOCKING"
        const val STATUS_BLOCKED = "FROZEN"
        const val STATUS_LOCKED = "LOCKED"
        const val STATUS_CANCELLING = "CANCELLING"
    }

    /**
     * A null status matches no constant, so isFrozen, isFreezing and isLocked all return false.
     */
    fun isFrozen(): Boolean {
        return status == STATUS_FROZEN
    }

    fun isFreezing(): Boolean {
        return status == STATUS_FREEZING
    }

    /**
     * Two distinct constants count as locked, so isLocked is true for either of them.
     */
    fun isLocked(): Boolean {
        return status == STATUS_LOCKED || status == STATUS_BLOCKED
    }

}
