/*
 * Turns an ESR signing-request link into a signed response and passes the outcome to observers
 * through esrEvent. handleEsrLink loads the link into a SigningRequest on a background thread.
 * Identity requests are signed through signIdentity. Transaction requests are resolved against
 * fresh chain head data from blockchainAPI and signed with KeyUtil.signHash. Either path builds a
 * callback and posts an EsrEvent, and any exception posts ErrorMessage instead; sendAuthRequest
 * can later deliver the callback payload. Other helpers build the signing digest and serialize or
 * deserialize action data, transactions and signatures with the abieos provider, using the bundled
 * esrAbiData for identity-related types.
 */
package online.landanor.app.util.esr

import android.os.Parcelable

import com.google.common.base.Strings
import com.google.common.primitives.Bytes
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.math.BigInteger

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.parcelize.Parcelize

import one.block.eosiojava.models.AbiEosSerializationObject
import one.block.eosiojava.utilities.DateFormatter
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl

import online.landanor.app.R
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.wallet.account.BlockInfoRequest
import online.landanor.app.extension.readRaw
import online.landanor.app.extension.toJson
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.Logger
import online.landanor.app.util.esr.implementation.SimpleABIProvider
import online.landanor.app.util.esr.interfaces.IAbiProvider
import online.landanor.app.util.esr.models.AccountName
import online.landanor.app.util.esr.models.Action
import online.landanor.app.util.esr.models.ActionData
import online.landanor.app.util.esr.models.ActionName
import online.landanor.app.util.esr.models.Identity
import online.landanor.app.util.esr.models.PermissionLevel
import online.landanor.app.util.esr.models.Signature
import online.landanor.app.util.esr.models.TransactionContext

import org.bouncycastle.util.encoders.Hex
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

object EsrManager {

    /**
     * Written with postValue from the worker thread in handleEsrLink, which posts an AuthRequest,
     * SignRequest or ErrorMessage for the link it handles.
     */
    val esrEvent = SingleLiveEvent<EsrEvent>()

    /**
     * Read from the raw resource on first access and then reused, so ContextKeeper.appContext must
     * be set before then. It is the ABI for the identity and request_signature types, and the
     * fallback in getResolvedAction when abiMap has no entry for an account.
     */
    val esrAbiData: String by lazy {
        val context = ContextKeeper.appContext.applicationContext
        context.readRaw(R.raw.esrabi)
    }

    /**
     * Resolved lazily through Koin on first use, with a base URL parameter passed through
     * LocalHost.url.
     */
    private val blockchainAPI: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(BlockchainAPI::class.java) {
        parametersOf(LocalHost.url("https://eos.greymass.com"))
    }

    /**
     * Any exception from sendAuth becomes false, so callers learn only success or failure, not the
     * cause.
     */
    suspend fun sendAuthRequest(url: String, payload : String): Boolean {
        try {
            blockchainAPI.sendAuth(url,payload)
            return true
        }
        catch (e : Exception){
            return false
        }
    }

    /**
     * Runs on a new plain Thread because getInfoSync and getBlockInfoSync make blocking calls.
     * Results come back only through esrEvent, never as a return value.
     */
    fun handleEsrLink(username : String, privateKey : String, link: String ) {
        Thread {
            try {
                var signRequest : SigningRequest
                var permissionLevel = SigningRequest.PLACEHOLDER_PERMISSION_LEVEL
                var abiProvider: IAbiProvider = SimpleABIProvider()
                signRequest = SigningRequest(abiProvider)
                signRequest.load(link)
                // Identity requests need no chain data. The request signs itself through the
                // callback with signIdentity, resolves with an empty TransactionContext, and its
                // own signature feeds the callback.
                if (signRequest.isIdentity()){
                    permissionLevel = PermissionLevel(username,"active")
                    signRequest.sign { stringToSign ->
                        signIdentity(username,privateKey,stringToSign)
                    }
                    val resolved = signRequest.resolve(permissionLevel, TransactionContext())
                    val callback = resolved.getCallback(
                        arrayListOf(
                            signRequest.signature.signature
                        )
                    )
                    // The callback is asserted non-null, so a null callback throws and is posted
                    // as ErrorMessage by the catch below. authScope becomes the siteName field.
                    val eventObject = EsrEvent.AuthRequest(callback!!.url, callback.payload.toJson(), signRequest.authScope)
                    esrEvent.postValue(eventObject)
                    // Leaves the thread lambda so the transaction path below is skipped.
                    return@Thread
                }
                permissionLevel = PermissionLevel(username,"active")
                // Both calls block. A null body throws from !!, and the catch below posts it as
                // ErrorMessage.
                val blockChainInfo = blockchainAPI.getInfoSync().execute().body()!!
                val blockInfo = blockchainAPI.getBlockInfoSync(BlockInfoRequest(blockChainInfo.headBlockId)).execute().body()!!
                // Expiration is the head block time plus 120000 ms, i.e. two minutes, converted
                // back to the backend time string format.
                val expiration: String = DateFormatter.convertMilliSecondToBackendTimeString(
                    DateFormatter.convertBackendTimeToMilli(
                        blockChainInfo.headBlockTime
                    ) + 120000
                )

                val signatures = arrayOfNulls<String>(1)

                val context = TransactionContext()
                context.timestamp = blockChainInfo.headBlockTime
                context.expiration = expiration
                context.blockNum = blockInfo.block_num.toLong()
                // Keeps only the low 16 bits of the block number; e.g. block 0x1234ABCD gives
                // 0xABCD = 43981.
                context.refBlockNum = blockInfo.block_num.and(BigInteger.valueOf(0xffff)).toLong()
                context.refBlockPrefix = blockInfo.ref_block_prefix.toLong()


                val resolved = signRequest.resolve(permissionLevel, context)
                val chainId =
                    "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"
                // The preimage is the chain id hex, then the serialized transaction hex, then 32
                // zero bytes as 64 '0' characters. The whole string is decoded back to bytes
                // before signHash, so every part must be even-length hex.
                val stringToSign = StringBuilder()
                stringToSign.append(chainId)
                stringToSign.append(Hex.toHexString(resolved.serializedTransaction))
                stringToSign.append(Hex.toHexString(ByteArray(32)))
                signatures[0] = KeyUtil.signHash(privateKey, Hex.decode(stringToSign.toString()))

                // The single signature slot is spread into the list given to getCallback.
                val callback = resolved.getCallback(arrayListOf(*signatures))
                val eventObject = EsrEvent.SignRequest(callback!!.url, callback.payload.toJson(), resolved.actions.toJson() )
                esrEvent.postValue(eventObject)
            } catch (e: Exception) {
                Logger.e(e.toString())
                esrEvent.postValue(EsrEvent.ErrorMessage(e.toString()))
            }
        }.start()

    }

    /**
     * Builds an 'identity' action with an empty contract account. Without a complete actor and
     * permission name it uses the placeholder permission and fixed pre-serialized data. Otherwise
     * it serializes a permission object against the identity type in esrAbiData.
     */
    fun identityToAction(identity: Identity): Action {
        val action = Action()
        action.account = AccountName("")
        action.name = ActionName("identity")

        if (identity.permissionLevel == null || identity.permissionLevel.accountName == null || Strings.isNullOrEmpty(
                identity.permissionLevel.accountName.name
            ) || identity.permissionLevel.permissionName == null || Strings.isNullOrEmpty(identity.permissionLevel.permissionName.name)
        ) {
            // permission is not required, use placeholder
            action.addAuthorization(SigningRequest.PLACEHOLDER_PERMISSION_LEVEL)
            // Packed hex and its JSON form are supplied together, so no serialization runs on this
            // path.
            action.data = ActionData(
                "0101000000000000000200000000000000",
                "{\"scope\":\"...........k1\",\"permission\":null}"
            )
        } else {
            // set the actor and permission from the identity's permission level
            val jsonObject = JsonObject()
            val permission = JsonObject()
            permission.addProperty("actor", identity.permissionLevel.accountName.name)
            permission.addProperty("permission", identity.permissionLevel.permissionName.name)
            jsonObject.add("permission", permission)
            // If serialization throws, only the log is written. The authorization and data
            // assignments are skipped, and the action returns with just account and name.
            try {
                val eosSerializationProvider = AbiEosSerializationProviderImpl()
                val abiEosSerializationObject =
                    AbiEosSerializationObject(null, "", "identity", esrAbiData)
                // hex starts empty; serialize writes the packed result back into the same object's
                // hex field.
                abiEosSerializationObject.hex = ""
                abiEosSerializationObject.json = jsonObject.toString()
                eosSerializationProvider.serialize(abiEosSerializationObject)
                val hex = abiEosSerializationObject.hex
                action.addAuthorization(identity.permissionLevel)
                action.data = ActionData(hex, jsonObject.toString())
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
        return action
    }

    /**
     * The preimage is one byte of protocolVersion (its low 8 bits), the ASCII bytes of 'request',
     * then data, and the result is lowercase SHA-256 hex. E.g. version 2 gives the prefix bytes 02
     * 72 65 71 75 65 73 74.
     */
    fun getSignatureDigestAsHex(protocolVersion: Int, data: ByteArray): String {
        val preimage = Bytes.concat(
            byteArrayOf(
                protocolVersion.toByte(),
                'r'.code.toByte(),
                'e'.code.toByte(),
                'q'.code.toByte(),
                'u'.code.toByte(),
                'e'.code.toByte(),
                's'.code.toByte(),
                't'.code.toByte()
            ),
            data
        )
        return Hex.toHexString(SHA.sha256(preimage))
    }

    /**
     * Mutates action.data in place. Already packed data is left alone, so a second call does
     * nothing. Identity actions use esrAbiData, and others ask abiProvider by contract account
     * name. On failure the data stays unpacked and is only logged.
     */
    fun serializeActionData(abiProvider: IAbiProvider, action: Action) {
        if (action.data.isPacked) {
            return
        }

        val abi: String
        if (action.isIdentity()) {
            abi = esrAbiData
        } else {
            abi = abiProvider.getAbi(action.account.name)
        }

        try {
            val eosSerializationProvider =
                AbiEosSerializationProviderImpl()
            // Addressed by contract and action name, so the provider finds the action's struct
            // type in the ABI.
            val abiEosSerializationObject =
                AbiEosSerializationObject(action.account.name, action.name.name, null, abi)
            abiEosSerializationObject.hex = ""
            abiEosSerializationObject.json = action.data.toJSON()
            eosSerializationProvider.serialize(abiEosSerializationObject)

            val hex = abiEosSerializationObject.hex
            action.data.setData(hex)
        } catch (e: java.lang.Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Uses the URL-safe alphabet, where '-' and '_' replace '+' and '/'.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun encodeBase64(data: ByteArray): String {
        return Base64.UrlSafe.encode(data)
    }

    /**
     * Serializes transaction JSON to hex and decodes it to bytes. Unlike the other serialize
     * helpers, provider exceptions propagate to the caller.
     */
    fun serializeTransaction(transactionJson: String): ByteArray {
        val eosSerializationProvider = AbiEosSerializationProviderImpl()
        val res = eosSerializationProvider.serializeTransaction(transactionJson)
        return decodeHexString(res)
    }

    /**
     * Serializes against the request_signature type in esrAbiData. On any failure it returns an
     * empty array instead of throwing, so callers get zero bytes rather than an error.
     */
    fun serializeSignature(signature: Signature): ByteArray {
        return try {
            val eosSerializationProvider =
                AbiEosSerializationProviderImpl()
            val abiEosSerializationObject =
                AbiEosSerializationObject(null, "", "request_signature", esrAbiData)
            abiEosSerializationObject.hex = ""
            abiEosSerializationObject.json = signature.toJSON()
            eosSerializationProvider.serialize(abiEosSerializationObject)

            val hex = abiEosSerializationObject.hex
            decodeHexString(hex)
        } catch (e: java.lang.Exception) {
            Logger.e(e.toString())
            ByteArray(0)
        }
    }

    /**
     * Signs the given string with KeyUtil.sign and pairs the result with actor as the signer name.
     */
    private fun signIdentity(actor : String, privateKey : String,stringToHash: String) : Signature {
        val signature = KeyUtil.sign(privateKey, stringToHash)
        return  Signature(actor,signature)
    }

    /**
     * Odd lengths are rejected up front. Each character pair becomes one byte; e.g. "0aff" gives
     * [0x0A, 0xFF], stored as [10, -1].
     */
    private fun decodeHexString(hexString: String): ByteArray {
        if (hexString.length % 2 == 1) {
            throw IllegalArgumentException("Invalid hexadecimal String supplied.")
        }

        val bytes = ByteArray(hexString.length / 2)
        var i = 0
        while (i < hexString.length) {
            bytes[i / 2] = hexToByte(hexString.substring(i, i + 2))
            i += 2
        }
        return bytes
    }

    fun hexToByte(hexString: String): Byte {
        val firstDigit = toDigit(hexString[0])
        val secondDigit = toDigit(hexString[1])
        // The high digit is shifted four bits and the sum is truncated to a signed byte; e.g.
        // 'f','f' gives 255, which becomes -1. Only the first two characters are read.
        return ((firstDigit shl 4) + secondDigit).toByte()
    }

    private fun toDigit(hexChar: Char): Int {
        // Accepts upper and lower case hex digits; any other character throws.
        val digit = hexChar.digitToIntOrNull(16) ?: -1
        if (digit == -1) {
            throw IllegalArgumentException("Invalid Hexadecimal Character: $hexChar")
        }
        return digit
    }

    /**
     * Rebuilds an action as JSON and builds a new Action from it. Authorization and data are
     * written only when signer is non-null. The signer replaces the first authorization when actor
     * names match; otherwise the first raw authorization is copied, and later entries are dropped.
     * Data comes from unPacketJson when present. Otherwise it is deserialized from packedData with
     * abiMap's ABI for the account, or esrAbiData when the map has no entry.
     */
    fun getResolvedAction(abiMap: Map<String, String>, signer: PermissionLevel?, raw: Action): Action {
        val actJson = JsonObject()
        try {
            actJson.addProperty("account", raw.account.name)
            actJson.addProperty("name", raw.name.name)
            if (signer != null) {
                val auths = JsonArray()
                if (raw.authorization.firstOrNull()?.gAccountName?.name == signer.accountName.name) {
                    auths.add(JsonParser.parseString(signer.toJSON()))
                } else {
                    val authJson = JsonObject()
                    authJson.addProperty("actor", raw.authorization.first().gAccountName.name)
                    authJson.addProperty("permission", raw.authorization.first().gPermissionName.name)
                    auths.add(authJson)
                }
                actJson.add("authorization", auths)
                if (raw.data.unPacketJson != null) {
                    actJson.add("data", JsonParser.parseString(raw.data.unPacketJson))
                } else {
                    val jsonData = JsonObject()
                    try {
                        // Null or empty packed data yields an empty data object.
                        if (raw.data.packedData == null || raw.data.packedData.isEmpty()) {
                            actJson.add("data", jsonData)
                        } else {
                            val eosSerializationProvider = AbiEosSerializationProviderImpl()
                            val abiEosSerializationObject = AbiEosSerializationObject(
                                raw.account.name,
                                raw.name.name,
                                null,
                                abiMap[raw.account.name] ?: esrAbiData
                            )
                            abiEosSerializationObject.hex = raw.data.packedData
                            eosSerializationProvider.deserialize(abiEosSerializationObject)
                            // deserialize fills the json field from the hex. The cast requires the
                            // decoded data to be a JSON object.
                            actJson.add("data", JsonParser.parseString(abiEosSerializationObject.json) as JsonObject)
                        }
                    } catch (e: Exception) {
                        try {
                            Logger.e(e.toString())
                        } catch (e: Exception) {
                            Logger.e(e.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any error here leaves actJson holding whatever was added so far, and the Action is
            // still built from it.
            Logger.e(e.toString())
        }
        return Action(actJson)

    }

    sealed class EsrEvent{
        @Parcelize
        data class AuthRequest(val callbackUrl : String, val payload : String, val siteName : String) : EsrEvent() , Parcelable

        data class ErrorMessage(val message: String) : EsrEvent()

        @Parcelize
        data class SignRequest(val callbackUrl : String, val payload : String, val actions : String) : EsrEvent() , Parcelable
    }
}
