/*
 * Enum of eight wallet check outcomes; reordering constants changes their ordinals.
 */
package online.landanor.app.ui.create

enum class BaseWalletCheckEventType {
    LIMIT_ERROR, NETWORK_ERROR, TRY_LATER_ERROR, DAILY_LIMIT_ERROR, UNAVAILABLE_ERROR,
    UNKNOWN_DEVICE_KIND_ERROR, REQUEST_IMEI_PERMISSION, CHECK_COMPLETE_SUCCESSFULLY
}
