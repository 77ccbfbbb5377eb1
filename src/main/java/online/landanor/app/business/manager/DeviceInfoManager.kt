/*
 * Builds the identity record for this device. It re-registers the device through a GraphQL-style
 * mutation sent to TrustApi when the stored uid or integrity token is missing, or when the SDK
 * level has changed. The returned uid is then cached in SecurityRepository. On API 28 and lower,
 * the IMEI and build serial identify the device, and saveImei must have stored the IMEI first. On
 * newer versions, a MediaDrm unique id is sent instead. getDeviceInfo reports problems as a failed
 * Result rather than throwing.
 */
package online.landanor.app.business.manager

import android.Manifest
import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.remote.model.device.CheckStatus
import online.landanor.app.data.remote.model.device.DeviceIdResponse
import online.landanor.app.data.remote.model.device.DeviceInfo
import online.landanor.app.data.remote.model.device.Ids
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.printStackTraceInDebug
import org.json.JSONObject
import java.util.UUID

class DeviceInfoManager(
    private val trustApi: TrustApi,
    private val securityRepository: SecurityRepository,
    ) {

    val hasImei get() = !securityRepository.deviceImei.isNullOrEmpty()
    /**
     * True on API 28 and lower; the IMEI, serial and MediaDrm helpers all branch on this value.
     */
    val isImeiImportant get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
    /**
     * Both the uid and the integrity token must be present; this class only reads the token.
     */
    val hasLocalDeviceId get() = securityRepository.deviceId != null && securityRepository.deviceIntegrityToken != null

    public suspend fun getDeviceInfo() : Result<DeviceInfo> {
        return withContext(Dispatchers.IO){
            val imei = securityRepository.deviceImei
            // Fails early with ImeiRequiredError when on API 28 or lower and saveImei has not
            // stored an IMEI.
            if (isImeiImportant && imei == null)
                return@withContext Result.failure<DeviceInfo>(ImeiRequiredError())

            val mediaDrmDeviceId = getMediaDrmDeviceId()
            val oldApi = securityRepository.apiVersion
            val oldDeviceId = securityRepository.deviceId
            val oldToken = securityRepository.deviceIntegrityToken
            val api = Build.VERSION.SDK_INT
            val build = getBuildSerial()

            var deviceId = oldDeviceId


            // Registration also runs after an OS upgrade, e.g. a stored apiVersion of 29 with a
            // current SDK of 30.
            if (oldDeviceId == null || oldToken == null || oldApi != api){
                val pair = kotlin.runCatching {
                    requestDeviceIdToTrustFlag(imei, build, oldDeviceId, mediaDrmDeviceId, api).also {
                        // An empty uid is turned into EmptyDeviceIdError, so it reaches the caller
                        // as a failure instead of being stored.
                        if (it.first.isEmpty())
                            throw EmptyDeviceIdError()
                    }
                }.getOrElse {
                    // Network, server and empty-id errors all return here, before apiVersion or
                    // deviceId are written.
                    return@withContext Result.failure(it)
                }

                if (oldApi != api)
                    securityRepository.apiVersion = api

                deviceId = pair.first
                // The status is only raised here; a false isTrustedNow keeps whatever status was
                // stored before.
                if (pair.second)
                    securityRepository.deviceStatus = CheckStatus.VERIFIED

                securityRepository.deviceId = deviceId
            }

            // Without re-registration, deviceId is the cached value while build is still read
            // fresh.
            Result.success(
                DeviceInfo(
                    Ids(
                        build,
                        deviceId
                    ),
                    api,
                    securityRepository.deviceStatus
                )
            )
        }
    }

    fun saveImei(context: Context) {
        // On newer SDK levels nothing is stored, and a null IMEI leaves any earlier value in
        // place.
        if (isImeiImportant){
            getImei(context)?.let {
                    securityRepository.deviceImei = it
            }
        }
    }

    private suspend fun requestDeviceIdToTrustFlag(
        imei: String?,
        build: String?,
        uid: String?,
        mediaDrmDeviceId: String?,
        androidVersion:Int) : Pair<String, Boolean>{

        // URI-encoding keeps the quotes and braces of the extra JSON from breaking the escaped
        // mutation text.
        val encodedExtra = Uri.encode(getExtra())
        // Each field is left out when null; the quotes are backslash-escaped because the mutation
        // sits inside the JSON query string.
        val mediaDrmString = if (mediaDrmDeviceId == null) "" else "drmId: \\\"$mediaDrmDeviceId\\\", "
        val imeiString = if (imei == null) "" else "imei: \\\"$imei\\\", "
        val buildString = if (build == null) "" else "build: \\\"$build\\\" "
        val uidString = if (uid == null) "" else "uid: \\\"$uid\\\", "

        val jsonRequest = "{\"query\":\"mutation { registerDevice(kind: ANDROID, version: $androidVersion, $mediaDrmString$imeiString$buildString$uidString" +
                "extra: \\\"$encodedExtra\\\" ){ uid, isTrustedNow, errors }}\"}"

        val response = trustApi.getDeviceId(jsonRequest)

        // A present uid wins even if errors are reported; otherwise any error text becomes
        // DeviceFetchingException.
        return response.data?.registerDevice?.uid?.let {
            uid -> uid to response.data?.registerDevice?.isTrustedNow!!
        } ?: run {
            getErrorMessage(response)?.let {
                throw DeviceFetchingException(it)
            } ?: throw GetDeviceUnknownError()
        }
    }

    private fun getErrorMessage(response: DeviceIdResponse) : String? {
        // Top-level errors are joined, e.g. two messages become "a, b"; the mutation's own errors
        // field is used only when that list is null.
        return response.errors?.map { it.message }?.joinToString(", ") ?: response.data?.registerDevice?.errors
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getMediaDrmDeviceId() : String? {
        // MediaDrm is only queried above API 28, where the IMEI path is not used.
        if (isImeiImportant)
            return null

        return kotlin.runCatching {
            val uniqueId = -1301668207276963122L
            val uniqueId2 = -6645017420763422227L
            val wideVine = UUID(uniqueId, uniqueId2)
            val mediaDrm = MediaDrm(wideVine)
            try {
                val mediaDrmId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                // Default Base64 flags add a trailing newline, which trim removes.
                Base64.encodeToString(mediaDrmId, 0).trim()
            } finally {
                // close() supersedes release() from API 28, so the session is freed even when the
                // property read throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.close() else mediaDrm.release()
            }
        }.getOrElse {
            // Any MediaDrm failure yields null, so registration can proceed without a drm id.
            it.printStackTraceInDebug()
            null
        }
    }

    private fun getBuildSerial() : String? {
        if (isImeiImportant)
            return kotlin.runCatching {
                Build.SERIAL.trim()
            }.getOrElse {
                it.printStackTraceInDebug()
                null
            }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private fun getImei(context: Context) : String? {
        if (isImeiImportant)
            return kotlin.runCatching {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // The imei accessor needs API 26; older versions fall back to deviceId.
                    tm.imei.trim()
                else
                    tm.deviceId.trim()
            }.getOrElse {
                it.printStackTraceInDebug()
                null
            }
        return null
    }

    /**
     * Version, manufacturer and model travel as one JSON string in the mutation's extra argument.
     */
    private fun getExtra(): String {
        return JSONObject().apply {
            put("version", Build.VERSION.RELEASE.trim())
            put("manufacturer", Build.MANUFACTURER.trim())
            put("model", Build.MODEL.trim())
        }.toString()
    }

}
