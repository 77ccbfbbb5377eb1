/*
 * Maps an account-info JSON object onto Kotlin fields, with Gson @SerializedName renaming
 * snake_case keys such as core_liquid_balance to available.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

/**
 * Only available, selfDelegatedResources and refund are declared nullable, so callers must handle
 * null for those three.
 */
data class AccountInfo(
    @SerializedName("core_liquid_balance")
    val available: String?,
    @SerializedName("net_limit")
    val net: ResourceInfo,
    @SerializedName("cpu_limit")
    val cpu: ResourceInfo,
    @SerializedName("ram_usage")
    val ramUsage: Int,
    @SerializedName("ram_quota")
    val ramMax: Int,
    @SerializedName("total_resources")
    val totalResources: TotalResources,
    @SerializedName("self_delegated_bandwidth")
    val selfDelegatedResources: SelfDelegatedResources?,
    @SerializedName("refund_request")
    val refund: RefundResources?,
    @SerializedName("permissions")
    val permissions: ArrayList<Permission>
)
