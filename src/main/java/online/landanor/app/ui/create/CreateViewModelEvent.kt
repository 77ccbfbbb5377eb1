/*
 * Closed set of stateless singleton events; a when over it needs no else branch when it covers all
 * twelve.
 */
package online.landanor.app.ui.create

/**
 * Nested objects are referenced as CreateViewModelEvent.ShowLimitError, distinct from the
 * same-named top-level WalletCheckEvent objects in this package.
 */
sealed class CreateViewModelEvent {
    object ShowTryLaterError : CreateViewModelEvent()
    object ShowUnavailableError : CreateViewModelEvent()
    object ShowLimitError : CreateViewModelEvent()
    object ShowDailyLimitError: CreateViewModelEvent()
    object ShowNetworkError : CreateViewModelEvent()
    object ShowAccountExistsError : CreateViewModelEvent()
    object ShowFailedReserveAccountError : CreateViewModelEvent()
    object ShowUnknownDeviceKindError : CreateViewModelEvent()
    object ShowCreationAccountProgress : CreateViewModelEvent()
    object ShowNeedAdditionTime : CreateViewModelEvent()
    object RequestImeiPermission : CreateViewModelEvent()
    object OnAccountCreate : CreateViewModelEvent()
}
