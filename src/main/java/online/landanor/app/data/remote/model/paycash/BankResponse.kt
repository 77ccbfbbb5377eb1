/*
 * Outer envelope whose only field, data, holds a BankResponseData value.
 */
package online.landanor.app.data.remote.model.paycash

data class BankResponse(
    val data: BankResponseData
)
