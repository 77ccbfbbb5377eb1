/*
 * Fetches an Android device's account limits and trust status from a GraphQL endpoint, running the
 * request on the given dispatcher, which defaults to IO. The query embeds the device id and the
 * uppercased application name taken from app resources. The device object from the response is
 * returned, unless its errors field is set. In that case the error text is turned into a matching
 * exception and thrown.
 */
package online.landanor.app.business.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import online.landanor.app.R
import online.landanor.app.business.interactor.DailyLimitReachedException
import online.landanor.app.business.interactor.DeviceDoesNotExistException
import online.landanor.app.business.interactor.DeviceLimitException
import online.landanor.app.business.interactor.DeviceLimitReachedException
import online.landanor.app.business.interactor.DeviceUncheckedException
import online.landanor.app.business.interactor.DeviceUntrustedException
import online.landanor.app.business.interactor.UnknownDeviceException
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.remote.model.device.DeviceLimit
import online.landanor.app.util.ContextKeeper

class GetLimitsInfoUseCase(
    private val trustApi: TrustApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns null when the response has no data or no device, and throws whenever errors is
     * non-null.
     */
    suspend fun execute(deviceId: String): DeviceLimit? =
        withContext(dispatcher) {
            // The body is a JSON object whose "query" string holds the GraphQL query. The device
            // id sits between escaped quotes, so the server sees it as a string literal. The
            // application name is sent without quotes, like the ANDROID token.
            val deviceLimitResponse = trustApi.getDeviceLimitInfo(
                "{\"query\":\"query {device(uid: \\\"$deviceId\\\", " +
                        "deviceType: ANDROID, " +
                        "application: ${ContextKeeper.appContext.getString(R.string.push_application).uppercase()}" +
                        ") {availableAccounts, isTrustedNow, errors}}\"}"
            )

            val deviceLimit = deviceLimitResponse.data?.device

            deviceLimit?.errors?.let { error ->
                throw getLimitExceptionByErrorType(error)
            }

            deviceLimit
        }

    /**
     * Matches the exact, case-sensitive strings below. Any other text falls through to the generic
     * DeviceLimitException, so every result is an IllegalStateException.
     */
    private fun getLimitExceptionByErrorType(error: String?): IllegalStateException =
        when (error) {
            DEVICE_UNTRUSTED -> DeviceUntrustedException()
            UNKNOWN_DEVICE -> UnknownDeviceException()
            DEVICE_UNCHECKED -> DeviceUncheckedException()
            DEVICE_LIMIT_REACHED -> DeviceLimitReachedException()
            DEVICE_DOES_NOT_EXIST -> DeviceDoesNotExistException()
            DAILY_LIMIT_REACHED -> DailyLimitReachedException()
            else -> DeviceLimitException()
        }

    private companion object {
        const val DEVICE_UNTRUSTED = "DEVICE UNTRUSTED"
        const val UNKNOWN_DEVICE = "UNKNOWN DEVICE"
        const val DEVICE_UNCHECKED = "DEVICE UNCHECKED"
        const val DEVICE_LIMIT_REACHED = "DEVICE LIMIT REACHED"
        const val DEVICE_DOES_NOT_EXIST = "DEVICE DOES NOT EXIST"
        const val DAILY_LIMIT_REACHED = "DAILY LIMIT REACHED"
    }
}
