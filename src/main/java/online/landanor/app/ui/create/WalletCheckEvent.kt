/*
 * Sealed root; subclasses must live in this package and module.
 */
package online.landanor.app.ui.create

sealed class WalletCheckEvent
