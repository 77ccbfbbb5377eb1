/*
 * Pairs an inheritor name and share string with a mutable deposit value that starts at 0.0.
 */
package online.landanor.app.data.remote.model.wallet.account

data class Inheritor(val inheritor : String, val share : String, var depositValue : Double = 0.0)
