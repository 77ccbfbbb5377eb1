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
 * Use case to determine if a device has reached its wallet count limit.
 * Uses the [GetLimitsInfoUseCase] to fetch server-side limits.
 */
class IsDeviceHasWalletCountLimitUseCase(
    private val getLimitsInfoUseCase: Lazy<GetLimitsInfoUseCase>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Executes the use case to check if the device has reached its wallet count limit.
     *
     * @param deviceId The ID of the device to be checked.
     * @return A [Result] containing a [Boolean] which is true if the device has no available accounts left, false otherwise.
     *         The result can be a failure with an exception if the server reports an error or other errors occur.
     */
    suspend fun execute(deviceId: String): Result<Boolean> {
        // The limits request runs on the injected dispatcher, which is IO by default, so callers
        // on any thread can await it.
        return withContext(dispatcher) {
            // Every throwable, cancellation included, comes back as a failed Result instead of
            // being thrown.
            runCatching {
                // Resolved on first use only, so building this use case does not create
                // GetLimitsInfoUseCase.
                val limitsInfoResponse = getLimitsInfoUseCase.value.execute(deviceId)
                // A null response or a null count is a failure, and a null errors string there
                // yields DeviceLimitException.
                val availableAccounts = limitsInfoResponse?.availableAccounts
                    ?: throw limitsInfoResponse?.errors.getException()

                // Zero or negative means the limit is reached: 0 gives true, 3 gives false.
                availableAccounts <= 0
            }.onFailure {
                // Logged only for debugging; the failure is still returned.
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
