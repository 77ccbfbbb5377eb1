/*
 * Verification state of a device, each case carrying a fixed integer value.
 */
package online.landanor.app.data.remote.model.device

enum class CheckStatus(val value: Int) {
    UNCHECKED(0), VERIFIED(1), UNVERIFIED(2)
}
