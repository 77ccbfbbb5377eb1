/*
 * Shows the lost-connection banner, which NetworkAvailableHandler later checks and hides.
 */
package online.landanor.app.ui.main

import online.landanor.app.extension.visible

internal class NetworkLostHandler(private val activity: MainActivity) {
    fun run() {
        activity.binding.containerLostConnection.visible()
    }
}
