/*
 * Holds a card's number, expiry, CVV and a reassignable PIN code as strings.
 */
package online.landanor.app.data.remote.model.fiat

data class PrivateInfo(
    val cardNumber: String,
    val expirationDate: String,
    val cvv: String,
    var pinCode: String
)
