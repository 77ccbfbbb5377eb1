/*
 * Stateless WalletCheckEvent singleton sharing its simple name with
 * CreateViewModelEvent.RequestImeiPermission.
 */
package online.landanor.app.ui.create

object RequestImeiPermission : WalletCheckEvent()
