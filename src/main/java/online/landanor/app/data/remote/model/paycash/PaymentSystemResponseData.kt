/*
 * Inner response payload that carries only the p2pPaymentSystems object.
 */
package online.landanor.app.data.remote.model.paycash

data class PaymentSystemResponseData(
    val p2pPaymentSystems: P2PPaymentSystems
)
