package online.landanor.app.business.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.business.interactor.DeviceDoesNotExistException
import online.landanor.app.business.interactor.DeviceLimitException
import online.landanor.app.business.interactor.DeviceUncheckedException
import online.landanor.app.business.interactor.DeviceUntrustedException
import online.landanor.app.extension.printStackTraceInDebug

/**
 * Use case to determine if a device has trust status.
 * Uses the [GetLimitsInfoUseCase] to fetch the device's trust status from the server.
 */
class IsDeviceTrustUseCase(
    private val getLimitsInfoUseCase: Lazy<GetLimitsInfoUseCase>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Executes the use case to check device trust.
     *
     * @param deviceId The ID of the device to be checked.
     * @return A [Result] containing a [Boolean] which is true if the device is trusted now, false otherwise.
     *         The result can be a failure with an exception if the server reports an error or other errors occur.
     */
    suspend fun execute(deviceId: String): Result<Boolean> {
        // The limits request runs on the injected dispatcher, which is IO by default.
        return withContext(dispatcher) {
            // Every throwable, cancellation included, comes back as a failed Result instead of
            // being thrown.
            runCatching {
                val limitsInfoResponse = getLimitsInfoUseCase.value.execute(deviceId)
                // Only null counts as an error. An explicit false is returned as a successful
                // answer.
                val isTrustedNow = limitsInfoResponse?.isTrustedNow
                    ?: throw limitsInfoResponse?.errors.getException()

                // The trust flag reflects the single response fetched above and is not cached
                // here.
                isTrustedNow
            }.onFailure {
                it.printStackTraceInDebug()
            }
        }
    }

    /**
     * Determines the specific exception to throw based on the error message from the server.
     *
     * @receiver The error message from the server.
     * @return An Exception that corresponds to the server's error message.
     */
    private fun String?.getException(): Exception =
        when (this) {
            // Any other string, or null, falls through to DeviceLimitException.
            DEVICE_DOES_NOT_EXIST -> DeviceDoesNotExistException()
            DEVICE_UNCHECKED -> DeviceUncheckedException()
            DEVICE_UNTRUSTED -> DeviceUntrustedException()
            else -> DeviceLimitException()
        }

    private companion object {
        /**
         * Error responses from the server.
         */
        const val DEVICE_DOES_NOT_EXIST: String = "DEVICE DOES NOT EXIST"
        const val DEVICE_UNCHECKED: String = "DEVICE UNCHECKED"
        const val DEVICE_UNTRUSTED: String = "DEVICE UNTRUSTED"
    }
}
