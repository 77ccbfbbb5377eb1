/*
 * Single shared WalletCheckEvent instance; unlike CreateViewModelEvent.ShowDailyLimitError, it is
 * top-level.
 */
package online.landanor.app.ui.create

object ShowDailyLimitError : WalletCheckEvent()
