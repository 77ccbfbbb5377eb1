/*
 * Stateless WalletCheckEvent singleton; equality is identity since only one instance exists.
 */
package online.landanor.app.ui.create

object ShowNetworkError : WalletCheckEvent()
