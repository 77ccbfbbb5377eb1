/*
 * Immutable holder for environment settings, endpoint addresses and the free-CPU switch; only
 * activeAccountUsername may be null.
 */
package online.landanor.app.data.remote.model.freeTrx

data class Settings (
    val activeAccountUsername: String?,
    val build: String,
    val endpoints: List<String>,
    val environment: String,
    val eosNodeEndpoint: String,
    val hyperionEndpoint: String,
    val isFreeCpuEnabled: Boolean
)
