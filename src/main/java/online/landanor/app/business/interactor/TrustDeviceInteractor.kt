package online.landanor.app.business.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.business.usecase.GetIntegrityTokenUseCase
import online.landanor.app.business.usecase.GetNonceUseCase
import online.landanor.app.business.usecase.IsDeviceHasWalletCountLimitUseCase
import online.landanor.app.business.usecase.IsDeviceTrustUseCase
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.remote.model.device.CheckStatus
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent.inject

/**
 * The device checks of the wallet purchase: whether the trust server already trusts the device,
 * the Play Integrity check that can make it trusted, and the wallet-count limit.
 */
class TrustDeviceInteractor(
    private val getNonceUseCase: Lazy<GetNonceUseCase>,
    private val isDeviceTrustUseCase: Lazy<IsDeviceTrustUseCase>,
    private val getIntegrityTokenUseCase: Lazy<GetIntegrityTokenUseCase>,
    private val isDeviceHasWalletCountLimitUseCase: Lazy<IsDeviceHasWalletCountLimitUseCase>,
) {
    private val trustApi: TrustApi by inject(TrustApi::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    /**
     * Success(true) when the server reports the device trusted now.
     */
    suspend fun isDeviceAlreadyTrust(deviceId: String): Result<Boolean> =
        isDeviceTrustUseCase.value.execute(deviceId)

    /**
     * Success(true) when the device has no wallet left to create.
     */
    suspend fun isDeviceHasLimitByWalletCount(deviceId: String): Result<Boolean> =
        isDeviceHasWalletCountLimitUseCase.value.execute(deviceId)

    /**
     * Gets a nonce for the device, an integrity token for that nonce, and sends the token to the
     * trust server, whose checkDevice verdict is the result: Success(true) for VERIFIED,
     * Success(false) for UNVERIFIED. The token is kept for the purchase verification.
     */
    suspend fun getDeviceTrustStatus(deviceId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val nonce = getNonceUseCase.value.execute(deviceId)
            val token = getIntegrityTokenUseCase.value.execute(nonce)
            securityRepository.deviceIntegrityToken = token

            val query = "{\"query\":\"mutation { checkDevice(deviceId: \\\"${deviceId.escapeQuotes().escapeQuotes()}\\\", " +
                    "token: \\\"${token.escapeQuotes().escapeQuotes()}\\\"){ status, errors }}\"}"
            val response = trustApi.getTrustStatus(query)
            val checkDevice = response.data?.checkDevice
            when (checkDevice?.status) {
                CheckStatus.VERIFIED.name -> true
                CheckStatus.UNVERIFIED.name -> false
                else -> throw getCheckException(
                    checkDevice?.errors ?: response.errors?.firstOrNull()?.message
                )
            }
        }
    }

    private fun String.escapeQuotes(): String =
        replace("\\", "\\\\").replace("\"", "\\\"")

    private fun getCheckException(error: String?): Exception =
        when (error) {
            NONCE_NOT_VALID -> NonceError()
            UNKNOWN_DEVICE, INVALID_DEVICE_ID -> UnknownDeviceException()
            UNKNOWN_DEVICE_KIND -> UnknownDeviceKindException()
            DEVICE_DOES_NOT_EXIST -> DeviceDoesNotExistException()
            DEVICE_UNTRUSTED -> DeviceUntrustedException()
            DEVICE_LIMIT_REACHED -> DeviceLimitReachedException()
            DAILY_LIMIT_REACHED -> DailyLimitReachedException()
            UNAVAILABLE -> UnavailableException()
            else -> TryLaterException()
        }

    private companion object {
        /**
         * Error responses from the server.
         */
        const val NONCE_NOT_VALID = "NONCE NOT VALID"
        const val UNKNOWN_DEVICE = "UNKNOWN DEVICE"
        const val INVALID_DEVICE_ID = "INVALID DEVICE ID"
        const val UNKNOWN_DEVICE_KIND = "UNKNOWN DEVICE KIND"
        const val DEVICE_DOES_NOT_EXIST = "DEVICE DOES NOT EXIST"
        const val DEVICE_UNTRUSTED = "DEVICE UNTRUSTED"
        const val DEVICE_LIMIT_REACHED = "DEVICE LIMIT REACHED"
        const val DAILY_LIMIT_REACHED = "DAILY LIMIT REACHED"
        const val UNAVAILABLE = "UNAVAILABLE"
    }
}
