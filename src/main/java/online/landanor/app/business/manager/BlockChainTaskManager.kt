/*
 * Turns lists of EOSIO actions into signed transactions and submits them, and reads contract table
 * rows from the currently selected node. Each signing helper builds a fresh RPC provider for
 * `hostManager.selectedNode`, imports the given private key, serializes the actions and signs
 * them. The free-transaction variant can first prepend a free-CPU action to the caller's list.
 * Signed transactions go out through BlockChainTask, through PayCash REST push endpoints or
 * through a GraphQL mutation string. Outcomes come back as `Pair<Boolean, String?>` or
 * `RequestResult`, with error text mapped from HTTP 429, chain error codes, backend error bodies
 * and localized fallbacks.
 */
package online.landanor.app.business.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import one.block.eosiojava.implementations.ABIProviderImpl
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import one.block.eosiojava.models.rpcProvider.request.PushTransactionRequest
import one.block.eosiojava.models.signatureProvider.BinaryAbi
import one.block.eosiojava.models.signatureProvider.EosioTransactionSignatureRequest
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl
import one.block.eosiojavarpcprovider.implementations.EosioJavaRpcProviderImpl
import one.block.eosiosoftkeysignatureprovider.SoftKeySignatureProviderImpl
import online.landanor.app.R
import online.landanor.app.data.eos.ErrorUtils
import online.landanor.app.data.eos.code.PayCashTransactionSession
import online.landanor.app.data.eos.tasks.BlockChainTask
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.freeTrx.FreeTrxTransaction
import online.landanor.app.data.remote.model.freeTrx.PayCashAPITransactionType
import online.landanor.app.data.remote.model.freeTrx.SpecialHandleError
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.BuyRamInfo
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.escape
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class BlockChainTaskManager {
    private val payCashAPI: PayCashAPI by inject(PayCashAPI::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    @PublishedApi
    internal val hostManager: HostManager by inject(HostManager::class.java)


    /**
     * Returns true with the transaction id on success; otherwise it returns false with a message.
     * Any exception thrown while signing or pushing becomes false with its localized message, or
     * an empty string if that message is null.
     */
    suspend fun sendBuyRamTask(context: Context, actions: ArrayList<Action>, privateKey: String): Pair<Boolean, String?> {
        return try {
            // Passed as `isUseFreeTx`, so the free-CPU action is prepended only when the stored
            // setting is on. The free path of `sendTask` uses the default and always prepends it.
            val isNeedCpu = securityRepository.isUseFreeTrx
            val rowTransaction = prepareAndSignFreeTrxTransaction(actions, privateKey, isNeedCpu)
            // A null first element means signing failed, and the second element then carries that
            // failure's message.
            if (rowTransaction.first != null) {
                val result = payCashAPI.pushBuyRamTransaction(rowTransaction.first!!)
                val body = result.body()
                if (body != null) {
                    body.transactionId?.let {
                        return true to it
                    }
                    // A body without a transaction id is reported with the server's error object
                    // converted to text.
                    false to body.json?.error.toString()
                } else if (result.raw().networkResponse?.code == 429) {
                    // Too many requests: free transaction quota is exhausted
                    false to SpecialHandleError.LOW_QUOTA.errorMessage
                } else {
                    val errorBody = result.errorBody()?.string()
                    // An error body mentioning "Ram amount", in any letter case, is shown as the
                    // localized `error_ram_change` message instead of the raw text.
                    if (errorBody != null && errorBody.contains("Ram amount", ignoreCase = true)) {
                        false to context.getString(R.string.error_ram_change)
                    } else {
                        // Prefers the message parsed by ErrorUtils and falls back to the raw error
                        // body, which may itself be null.
                        false to (ErrorUtils.getBackendErrorMessageFromResponse(errorBody) ?: errorBody)
                    }
                }
            } else {
                false to rowTransaction.second
            }

        } catch (e: Exception) {
            false to e.localizedMessage.orEmpty()
        }
    }

    /**
     * The direct path is used only when neither the stored setting nor `forceUseFreeTrx` asks for
     * free transactions. It runs BlockChainTask against the selected node and suspends until its
     * finish callback fires. Every branch resumes the continuation exactly once, which
     * `suspendCoroutine` requires; a second resume would throw.
     */
    suspend fun sendTask(
        actions: ArrayList<Action>,
        privateKey: String,
        forceUseFreeTrx: Boolean = false
    ) = suspendCoroutine<Pair<Boolean, String?>> { result ->
        if (!securityRepository.isUseFreeTrx && !forceUseFreeTrx) {
            BlockChainTask(object : BlockChainTask.TaskListener {
                override fun update(updateContent: String?) {}

                override fun finish(success: Boolean, updateContent: String?) {
                    var newErrorMessage = updateContent
                    // On success the callback content is passed back unchanged.
                    if (success) run {
                        result.resume(success to newErrorMessage)
                        return@finish
                    }
                    Logger.e("Transaction error :" + updateContent)
                    // The numeric chain error code is extracted from the message text and drives
                    // the mapping below.
                    val errorCode = ErrorUtils.getErrorCodeFromMessage(updateContent)
                    val isLowResources = isLowResourcesError(errorCode)

                    // This check must stay before the low-resources mapping. Code 3080001 also
                    // lies inside `isLowResourcesError`'s range, so without it a RAM overrun would
                    // be reported as a quota problem.
                    if (errorCode == 3080001){
                        result.resume(success to "ram_usage_exceeded")
                        return@finish
                    }

                    // For example, code 3080004 or 3081001 becomes LOW_QUOTA_AND_RESOURCES, while
                    // 3050003 keeps the original chain message.
                    if (isLowResources) {
                        newErrorMessage = SpecialHandleError.LOW_QUOTA_AND_RESOURCES.errorMessage
                    }
                    result.resume(success to newErrorMessage)
                }
            }, actions).execute(hostManager.selectedNode, privateKey)
        } else {
            // Uses the default `isUseFreeTx = true`, so the free-CPU action is always prepended on
            // this path.
            val rawTransaction = prepareAndSignFreeTrxTransaction(actions, privateKey)
            if (rawTransaction.first != null) {
                try {
                    // `runBlocking` holds the thread running this block until the PayCash push
                    // returns.
                    val response = runBlocking { payCashAPI.pushFreeTrxTransaction(rawTransaction.first!!) }
                    val body = response.body()
                    if (body != null) {
                        if (body.transactionId != null) {
                            result.resume(true to body.transactionId)
                        } else {
                            result.resume(false to body.json?.error.toString())
                        }
                    } else {
                        // Too many requests: free transaction quota is exhausted
                        val errorMessage = if (response.raw().networkResponse?.code == 429) {
                            SpecialHandleError.LOW_QUOTA.errorMessage
                        } else {
                            // The error body is read into a string once and then reused for
                            // parsing and as the fallback.
                            val errorBody = response.errorBody()?.string()
                            ErrorUtils.getBackendErrorMessageFromResponse(errorBody) ?: errorBody
                        }
                        result.resume(false to errorMessage)
                    }
                } catch (e: Exception) {
                    result.resume(false to e.localizedMessage.orEmpty())
                }
            } else {
                result.resume(false to rawTransaction.second)

            }
        }
    }

    /**
     * Exactly one side of the pair is filled on success. On failure the first side is null and the
     * second holds the exception's localized message, which can itself be null. The caller's list
     * is mutated in place, so passing the same list twice prepends the free-CPU action twice.
     */
    private fun prepareAndSignFreeTrxTransaction(
        actions: ArrayList<Action>,
        privateKey: String,
        isUseFreeTx: Boolean = true
    ): Pair<FreeTrxTransaction?, String?> {
        // Free CPU action goes first so the contract pays for the transaction resources
        if (isUseFreeTx)
            // The action is authorized by the free-CPU contract's own active permission and
            // carries empty JSON data.
            actions.add(
                0,
                Action(
                    hostManager.getContractName(Contract.FREE_CPU),
                    BlockChainTaskType.FREE_CPU.value,
                    listOf(
                        Authorization(
                            hostManager.getContractName(Contract.FREE_CPU),
                            PermissionType.ACTIVE.keyName
                        )
                    ),
                    "{}"
                )
            )

        return try {
            // A new provider is built on every call, so a change of selected node takes effect on
            // the next signing.
            val rpcProvider = EosioJavaRpcProviderImpl(hostManager.selectedNode, false)
            val rawTransactionManager = SoftKeySignatureProviderImpl()
            // Failures in key import, node lookups, ABI handling, serialization or signing all
            // land in the catch below.
            rawTransactionManager.importKey(privateKey)
            val abieosSerializationProvider = AbiEosSerializationProviderImpl()
            val abiProvider = ABIProviderImpl(rpcProvider, abieosSerializationProvider)
            val transactionSession =
                PayCashTransactionSession(abieosSerializationProvider, rpcProvider, abiProvider, rawTransactionManager)
            val transaction = transactionSession.transactionProcessor
            // The actions are prepared by the transaction processor and then serialized into the
            // unsigned bytes that get signed.
            transaction.prepare(actions)
            val unsignedTransactionBytes = transaction.serialize()

            // Only one key was imported, so `first()` is that key's public key.
            val publicKey = rawTransactionManager.availableKeys.first()
            // The chain id comes from the node's info. The final flag is true here and false in
            // `prepareAndSignResourceTransaction`.
            val signResponse = rawTransactionManager.signTransaction(
                EosioTransactionSignatureRequest(
                    unsignedTransactionBytes,
                    listOf(publicKey),
                    rpcProvider.info.chainId,
                    ArrayList<BinaryAbi>(),
                    true
                )
            )

            val rowTransaction = FreeTrxTransaction(
                signResponse.serializedTransaction,
                signResponse.signatures
            )
            rowTransaction to null
        } catch (e: Exception) {
            Logger.e("SERIALIZE TRANSACTION", e.localizedMessage.orEmpty())
            null to e.localizedMessage
        }
    }

    /**
     * Follows the same steps as the free-transaction helper but adds no free-CPU action. The
     * result is wrapped as a PushTransactionRequest with compression 0 and empty context-free
     * data.
     */
    private fun prepareAndSignResourceTransaction(
        actions: ArrayList<Action>,
        privateKey: String
    ): Pair<PushTransactionRequest?, String?> {
        return try {
            val rpcProvider = EosioJavaRpcProviderImpl(hostManager.selectedNode, false)
            val rawTransactionManager = SoftKeySignatureProviderImpl()
            rawTransactionManager.importKey(privateKey)
            val abieosSerializationProvider = AbiEosSerializationProviderImpl()
            val abiProvider = ABIProviderImpl(rpcProvider, abieosSerializationProvider)
            val transactionSession =
                PayCashTransactionSession(abieosSerializationProvider, rpcProvider, abiProvider, rawTransactionManager)
            val transaction = transactionSession.transactionProcessor
            transaction.prepare(actions)
            val unsignedTransactionBytes = transaction.serialize()

            val publicKey = rawTransactionManager.availableKeys.first()
            val signResponse = rawTransactionManager.signTransaction(
                EosioTransactionSignatureRequest(
                    unsignedTransactionBytes,
                    listOf(publicKey),
                    rpcProvider.info.chainId,
                    ArrayList<BinaryAbi>(),
                    false
                )
            )

            val rowTransaction = PushTransactionRequest(signResponse.signatures, 0, "",
                signResponse.serializedTransaction)
             rowTransaction to null
        } catch (e: Exception) {
            Logger.e("SERIALIZE TRANSACTION", e.localizedMessage.orEmpty())
            null to e.localizedMessage
        }
    }

    suspend fun getRam(): Result<BuyRamInfo> = withContext(Dispatchers.IO) {
        // `runCatching` turns any thrown exception into a failed Result, so callers must inspect
        // the result rather than catch.
        return@withContext kotlin.runCatching {
            payCashAPI.getPurchaseRamInfo()
        }
    }

    /**
     * Makes up to three attempts and returns on the first successful response. The reified `T`
     * lets the TypeToken capture the real generic type, and the body is re-serialized to JSON and
     * parsed into `T`.
     */
    suspend inline fun <reified T : Any> getTableRows(payload: String): RequestResult<T> = withContext(Dispatchers.IO) {
        var newErrorMessage: RequestResult.Error? = null
        repeat(3) {
            try {
                // The API is resolved on each attempt with the node selected at that moment as its
                // parameter.
                val blockchainAPI: BlockchainAPI by inject(BlockchainAPI::class.java) { parametersOf(hostManager.selectedNode) }
                val response = blockchainAPI.getTableRows(payload)
                if (response.isSuccessful) {
                    return@withContext RequestResult.Success(
                        Gson().fromJson<T>(
                            response.body()!!.toJson(),
                            object : TypeToken<T>() {}.type
                        )
                    )
                } else {
                    newErrorMessage = RequestResult.Error(
                        response.errorBody()?.string() ?: getResourceString(R.string.error_network)
                    )
                }
            } catch (e: Exception) {
                ErrorLogHelper.logException(e)
                newErrorMessage = RequestResult.Error(getResourceString(R.string.error_network))
            }
        }
        // Any attempt that does not return sets `newErrorMessage`, so after three failures it
        // holds the last error and `!!` cannot fail.
        return@withContext newErrorMessage!!
    }

    /**
     * Chooses the free-CPU signer or the resource signer from the stored setting, sends the signed
     * JSON inside a GraphQL mutation, and maps the reply to `RequestResult`.
     */
    suspend fun sendTaskPayCashAPI(
        actions: ArrayList<Action>,
        transactionType: PayCashAPITransactionType,
        apiData: String?,
        privateKey: String
    ): RequestResult<String> = withContext(Dispatchers.IO) {
        val isNeedCpu = securityRepository.isUseFreeTrx
        val rawTransaction: String?
        val signError: String?
        if (isNeedCpu) {
            val signed = prepareAndSignFreeTrxTransaction(actions, privateKey)
            rawTransaction = signed.first?.toJson()
            signError = signed.second
        } else {
            val signed = prepareAndSignResourceTransaction(actions, privateKey)
            rawTransaction = signed.first?.toJson()
            signError = signed.second
        }

        if (rawTransaction != null) {
            // The signed JSON is nested in two string layers, a GraphQL string literal inside the
            // JSON `query` string, so it is escaped once per layer.
            val transaction = rawTransaction.escape().escape()
            // A null `apiData` is sent as a bare GraphQL null; otherwise it is escaped and quoted
            // the same way as the transaction.
            val escapedData = apiData?.escape()?.escape()?.let { "\\\"$it\\\"" } ?: "null"

            // `transactionType` is inserted unquoted, as a GraphQL enum value, and `isUsingFreetx`
            // as a boolean literal.
            val response = payCashAPI.pushTransaction(
                "{\"query\":\"mutation { " +
                            "pushTransaction(transaction: " +
                            "\\\"${transaction}\\\", " +
                            "transactionType: $transactionType, " +
                            "isUsingFreetx: $isNeedCpu, " +
                            "data: ${escapedData}) " +
                            "{transactionResponse response errors }}\"," +
                            "\"variables\":null}"
            )
            // A reply lacking data or a transaction object is reported as the generic network
            // error.
            response.body()?.data?.transaction?.let { transaction ->
                val error = transaction.error
                if (error != null) {
                    // Any error recognized by SpecialHandleError is replaced with the
                    // low-quota-and-resources message. Otherwise the transaction response is used,
                    // then the response text, then the network error string.
                    val errorMessage = if (SpecialHandleError.getValueOf(error) != null) {
                        SpecialHandleError.LOW_QUOTA_AND_RESOURCES.errorMessage
                    } else {
                        transaction.transactionResponse ?: transaction.response
                    }
                    return@withContext RequestResult.Error(
                        errorMessage ?: getResourceString(R.string.error_network)
                    )
                } else {
                    // Success carries an empty string rather than a transaction id.
                    return@withContext RequestResult.Success("")
                }
            } ?: return@withContext RequestResult.Error(getResourceString(R.string.error_network))
        } else {
            return@withContext RequestResult.Error(
                signError ?: getResourceString(R.string.error_network)
            )
        }
    }


    /**
     * Covers codes 3080001 through 3080006 inclusive plus 3081001; for example, 3080006 returns
     * true and 3080007 returns false.
     */
    private fun isLowResourcesError(errorCode: Int): Boolean {
        return (errorCode in 3080001..3080006) || errorCode == 3081001
    }
}
