/*
 * Stateless singleton WalletCheckEvent; one shared instance, so equality is identity.
 */
package online.landanor.app.ui.create

object CheckCompleteSuccessfully : WalletCheckEvent()
