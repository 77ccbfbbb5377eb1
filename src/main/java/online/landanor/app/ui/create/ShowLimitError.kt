/*
 * Top-level WalletCheckEvent object; importing CreateViewModelEvent.ShowLimitError too needs an
 * alias.
 */
package online.landanor.app.ui.create

object ShowLimitError : WalletCheckEvent()
