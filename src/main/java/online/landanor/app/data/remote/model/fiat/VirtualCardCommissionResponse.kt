/*
 * Top-level wrapper whose data field carries the CommissionData payload.
 */
package online.landanor.app.data.remote.model.fiat

data class VirtualCardCommissionResponse(
    val data: CommissionData
)
