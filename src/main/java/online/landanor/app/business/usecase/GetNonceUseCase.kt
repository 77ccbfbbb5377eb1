package online.landanor.app.business.usecase

import online.landanor.app.business.interactor.TryLaterException
import online.landanor.app.business.interactor.UnavailableException
import online.landanor.app.business.interactor.UnknownDeviceException
import online.landanor.app.business.interactor.UnknownDeviceKindException
import online.landanor.app.data.remote.api.TrustApi

/**
 * Use case for retrieving a nonce from the server for a given device ID.
 */
class GetNonceUseCase(private val trustApi: TrustApi) {

    /**
     * Fetches a nonce for the given device ID.
     *
     * @param deviceId The ID of the device for which to fetch the nonce.
     * @return The nonce as a String.
     * @throws Exception if the nonce cannot be fetched or a specific error occurs.
     */
    suspend fun execute(deviceId: String): String {
        // Escaped once for the GraphQL string and once for the enclosing JSON string.
        val escapedDeviceId = deviceId.escapeQuotes().escapeQuotes()
        // For a deviceId of a"b the query carries a\\\"b, which JSON decodes to a\"b and GraphQL
        // decodes back to a"b.
        val getNonceQuery = "{\"query\":\"mutation { generateNonce(deviceId: \\\"$escapedDeviceId\\\"){ errors, nonce }}\"}"
        val getNonceResponse = trustApi.getNonce(getNonceQuery)
        val nonce = getNonceResponse.data?.generateNonce?.nonce
        // A returned nonce wins even when the server also sends errors.
        if (nonce != null) {
            return nonce
        } else {
            // This is null when data or generateNonce is missing, which maps to TryLaterException.
            val error = getNonceResponse.data?.generateNonce?.errors
            throw getNonceException(error)
        }
    }

    /**
     * Escapes backslashes and double quotes so the value stays inside a quoted string.
     */
    private fun String.escapeQuotes(): String =
        replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Determines the specific exception to throw based on the error message from the server.
     *
     * @param error The error message from the server.
     * @return An Exception that corresponds to the server's error message.
     */
    private fun getNonceException(error: String?): Exception {
        // Matching is exact and case-sensitive, so any unlisted or null error becomes
        // TryLaterException.
        return when (error) {
            UNKNOWN_DEVICE -> UnknownDeviceException()
            UNKNOWN_DEVICE_KIND -> UnknownDeviceKindException()
            // An invalid ID is reported the same way as an unknown device.
            INVALID_DEVICE_ID -> UnknownDeviceException()
            // A rejected nonce is reported the same way as server unavailability.
            NONCE_NOT_VALID -> UnavailableException()
            UNAVAILABLE -> UnavailableException()
            else -> TryLaterException()
        }
    }

    private companion object {
        /**
         * Error responses from the server.
         */
        const val UNKNOWN_DEVICE: String = "UNKNOWN DEVICE"
        const val UNKNOWN_DEVICE_KIND: String = "UNKNOWN DEVICE KIND"
        const val INVALID_DEVICE_ID: String = "INVALID DEVICE ID"
        const val NONCE_NOT_VALID: String = "NONCE NOT VALID"
        const val UNAVAILABLE: String = "UNAVAILABLE"
    }
}
