/*
 * Runs on reconnection. If the lost-connection banner is showing, it briefly shows the
 * established-connection banner, then always hides the lost one.
 */
package online.landanor.app.ui.main

import android.view.View
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible

internal class NetworkAvailableHandler(private val activity: MainActivity) {
    fun run() {
        // The check must come before the hide below, or the established banner would never appear.
        if (activity.binding.containerLostConnection.visibility == View.VISIBLE) {
            activity.binding.containerEstablishConnection.visible()
            // The banner hides itself 2000 ms later.
            activity.binding.containerEstablishConnection.postDelayed({
                activity.binding.containerEstablishConnection.gone()
            }, 2000L)
        }
        activity.binding.containerLostConnection.gone()
    }
}
