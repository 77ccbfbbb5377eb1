/*
 * Top-level WalletCheckEvent object, distinct type from CreateViewModelEvent.ShowUnavailableError
 * despite the shared name.
 */
package online.landanor.app.ui.create

object ShowUnavailableError : WalletCheckEvent()
