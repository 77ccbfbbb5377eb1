/*
 * Card balance whose available amount is kept as a String, not as a number.
 */
package online.landanor.app.data.remote.model.fiat

data class Balance(val available: String)
