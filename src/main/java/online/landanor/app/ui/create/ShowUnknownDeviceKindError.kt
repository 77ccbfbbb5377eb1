/*
 * Stateless WalletCheckEvent singleton; its name also appears nested in CreateViewModelEvent.
 */
package online.landanor.app.ui.create

object ShowUnknownDeviceKindError : WalletCheckEvent()
