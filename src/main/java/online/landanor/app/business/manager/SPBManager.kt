/*
 * Holds the SPB link host string and one shared single-fire string event.
 */
package online.landanor.app.business.manager

import online.landanor.app.ui.base.utils.SingleLiveEvent

object SPBManager {
    const val SPB_LINK = "qr.nspk.ru"

    private val spbLinkEvent = SingleLiveEvent<String>()
    val SPBLinkEvent
        get() = spbLinkEvent
}
