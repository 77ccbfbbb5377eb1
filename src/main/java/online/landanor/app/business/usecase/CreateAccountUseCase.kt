/*
 * Creates an account on the server for a username and public key, tied to this device's id, and
 * reduces the reply to a Result. The call sends one GraphQL mutation through PayCashAPI, wrapped
 * in a JSON body. It then reads the order status. COMPLETED gives success true and FAILED gives
 * success false. Any other outcome becomes a failed Result carrying a domain exception. That
 * exception is built from the server's error text, or from the order id and status.
 */
package online.landanor.app.business.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.business.interactor.AccountAlreadyExistException
import online.landanor.app.business.interactor.DailyLimitReachedException
import online.landanor.app.business.interactor.DeviceLimitReachedException
import online.landanor.app.business.interactor.DeviceUncheckedException
import online.landanor.app.business.interactor.DeviceUntrustedException
import online.landanor.app.business.interactor.UnavailableException
import online.landanor.app.business.interactor.UnknownDeviceException
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.device.IntermediateStatusFetchException
import online.landanor.app.data.repository.SecurityRepository

class CreateAccountUseCase(
    private val accountAPI: PayCashAPI,
    private val securityRepository: SecurityRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun execute(
        username: String,
        publicKey: String
    ): Result<Boolean> = withContext(this@CreateAccountUseCase.dispatcher) {
        // runCatching turns both network errors and the exceptions thrown inside the when block
        // into Result.failure, so execute does not throw these to the caller.
        runCatching {
            val deviceId = securityRepository.deviceId
            val safeUsername = escapeQueryValue(username)
            val safePublicKey = escapeQueryValue(publicKey)
            // The mutation is a GraphQL string literal inside a JSON string. Its quotes are
            // therefore escaped at two levels, \\\" in the source, which gives \" after JSON
            // decoding and " after GraphQL decoding.
            val query =
                "{\"query\":\"mutation { createAccount(username: \\\"$safeUsername\\\", pubKey: \\\"$safePublicKey\\\", deviceId: \\\"$deviceId\\\", ){ errors, order { timeout, id, modified, status }, id }}\"}"
            val apiResponse = accountAPI.createAccount(query)

            val order = apiResponse.data?.createAccount?.order
            when (order?.status) {
                COMPLETED -> true
                FAILED -> false
                // The status is null when data, createAccount, order or status is missing. In that
                // case the errors text alone picks the exception.
                null -> {
                    throw getCreateException(apiResponse.data?.createAccount?.errors)
                }
                else -> {
                    // Any status other than COMPLETED or FAILED lands here, with order known to be
                    // non-null.
                    throw getOrderException(order.id, order.status)
                }
            }
        }
    }

    // Escapes a value for a GraphQL string literal that is itself embedded in a JSON string
    private fun escapeQueryValue(value: String): String =
        value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"")

    /**
     * An order without an id cannot be reported as an intermediate status, so it falls back to
     * UnknownDeviceException.
     */
    private fun getOrderException(orderId: String?, orderStatus: String) =
        orderId?.let {
            IntermediateStatusFetchException(
                orderId = it,
                status = orderStatus
            )
        } ?: UnknownDeviceException()

    /**
     * Matching is exact and case-sensitive against the constants below. A null or unrecognised
     * errors value maps to UnknownDeviceException.
     */
    private fun getCreateException(errors: String?): Exception {
        return when (errors) {
            UNKNOWN_DEVICE, INVALID_DEVICE_ID -> UnknownDeviceException()
            UNAVAILABLE, INVALID_EOS_PUBLIC_KEY -> UnavailableException()
            UNTRUSTED -> DeviceUntrustedException()
            DEVICE_LIMIT_REACHED -> DeviceLimitReachedException()
            ACCOUNT_ALREADY_EXISTS -> AccountAlreadyExistException()
            UNCHECKED -> DeviceUncheckedException()
            DAILY_LIMIT_REACHED -> DailyLimitReachedException()
            else -> UnknownDeviceException()
        }
    }

    companion object {
        const val UNKNOWN_DEVICE = "UNKNOWN DEVICE"
        const val INVALID_EOS_PUBLIC_KEY = "invalid EOS public key"
        const val UNAVAILABLE = "UNAVAILABLE"
        const val UNTRUSTED = "UNTRUSTED"
        const val DEVICE_LIMIT_REACHED = "DEVICE LIMIT REACHED"
        const val DAILY_LIMIT_REACHED = "DAILY LIMIT REACHED"
        const val ACCOUNT_ALREADY_EXISTS = "ACCOUNT ALREADY EXISTS"
        const val INVALID_DEVICE_ID = "INVALID DEVICE ID"
        const val UNCHECKED = "UNCHECKED"
        const val COMPLETED = "COMPLETED"
        const val FAILED = "FAILED"
    }

}
