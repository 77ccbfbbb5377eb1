package online.landanor.app.business.manager

/**
 * Reloads the token lists and the blacklist held in [SettingsManager];
 * any failure is ignored.
 */
internal class SettingsDataUpdater(private val settingsManager: SettingsManager) {

    suspend fun update() {
        try {
            // Loads run in this order; the first failure skips the remaining loads.
            settingsManager.loadListAndOthersTokens()
            settingsManager.loadTransferableCashTokens()
            settingsManager.loadBlackList()
        } catch (_: Throwable) {
        }
    }
}
