/*
 * Data-free WalletCheckEvent singleton, matched in when by is or equality.
 */
package online.landanor.app.ui.create

object ShowTryLaterError : WalletCheckEvent()
