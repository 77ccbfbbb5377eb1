/*
 * Runs an EOSIO transaction on a background thread. It builds serialization, RPC, ABI and soft-key
 * signature providers, then prepares, signs and broadcasts the given actions. params[0] is the
 * node URL and params[1] the private key. Progress goes through publishProgress: a single value is
 * status text for TaskListener.update, and two values are a success flag string and a result,
 * either the transaction id or an error message, for TaskListener.finish. Each failure publishes
 * "false" with a message and ends the task.
 */
package online.landanor.app.data.eos.tasks

import android.os.AsyncTask

import one.block.eosiojava.error.serializationProvider.SerializationProviderError
import one.block.eosiojava.error.session.TransactionPrepareError
import one.block.eosiojava.error.session.TransactionSignAndBroadCastError
import one.block.eosiojava.implementations.ABIProviderImpl
import one.block.eosiojava.interfaces.IABIProvider
import one.block.eosiojava.interfaces.ISerializationProvider
import one.block.eosiojava.interfaces.ISignatureProvider
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.session.TransactionSession
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl
import one.block.eosiojavarpcprovider.error.EosioJavaRpcProviderInitializerError
import one.block.eosiojavarpcprovider.implementations.EosioJavaRpcProviderImpl
import one.block.eosiosoftkeysignatureprovider.SoftKeySignatureProviderImpl
import one.block.eosiosoftkeysignatureprovider.error.ImportKeyError

import online.landanor.app.data.eos.ErrorUtils

class BlockChainTask(
    private val callback: TaskListener,
    val actions: ArrayList<Action>
) : AsyncTask<String?, String?, Void>() {

    override fun doInBackground(vararg params: String?): Void? {
        val url = params[0]
        val key = params[1]

        val actionSerializationProvider: ISerializationProvider
        try {
            actionSerializationProvider = AbiEosSerializationProviderImpl()
        } catch (eosioJavaSerializationProviderError: SerializationProviderError) {
            eosioJavaSerializationProviderError.printStackTrace()
            // Reports the failure to the listener and ends the task.
            publishProgress(false.toString(), eosioJavaSerializationProviderError.message)
            return null
        }

        var rpcProvider: EosioJavaRpcProviderImpl? = null
        if (url != null) {
            rpcProvider = try {
                EosioJavaRpcProviderImpl(url)

            } catch (eosioJavaProviderInitializerError: EosioJavaRpcProviderInitializerError) {
                eosioJavaProviderInitializerError.printStackTrace()
                publishProgress(false.toString(), eosioJavaProviderInitializerError.message)
                return null
            }
        }

        val abiProvider: IABIProvider = ABIProviderImpl(rpcProvider!!, actionSerializationProvider)

        val signatureProvider: ISignatureProvider = SoftKeySignatureProviderImpl()
        if (key != null) {
            try {
                (signatureProvider as SoftKeySignatureProviderImpl).importKey(key)
            } catch (importKeyError: ImportKeyError) {
                importKeyError.printStackTrace()
                publishProgress(false.toString(), importKeyError.message)
                return null
            }
        }

        // The session links the four providers, and its processor uses them for serialization,
        // chain calls, ABI lookup and signing.
        val txSession = TransactionSession(
            actionSerializationProvider,
            rpcProvider,
            abiProvider,
            signatureProvider
        )

        // prepare must run before signAndBroadcast, because signing works on the transaction that
        // prepare builds from the actions.
        val txProcessor = txSession.transactionProcessor
        try {
            publishProgress("Preparing Transaction...")
            txProcessor.prepare(actions)

            publishProgress("Signing and Broadcasting Transaction...")
            val transactionResponse = txProcessor.signAndBroadcast()
            // Two values route to finish, so this reports finish(true, transactionId).
            publishProgress(true.toString(), transactionResponse.transactionId)
        } catch (transactionPrepareError: TransactionPrepareError) {
            transactionPrepareError.printStackTrace()
            publishProgress(false.toString(), transactionPrepareError.localizedMessage)

        } catch (txSignAndBroadCastError: TransactionSignAndBroadCastError) {
            txSignAndBroadCastError.printStackTrace()

            // A backend error found in the cause chain is reported in its formatted
            // code-and-detail form, and the early return stops the generic message below from
            // producing a second finish call.
            ErrorUtils.getBackendError(txSignAndBroadCastError)?.let { backendError ->
                publishProgress(false.toString(), ErrorUtils.getBackendErrorMessageFromResponse(backendError))
                return null
            }
            publishProgress(false.toString(), txSignAndBroadCastError.message)
        }
        return null
    }

    /**
     * AsyncTask calls this on the main thread, so the listener callbacks can touch the UI; the
     * number of values decides which callback runs.
     */
    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        if (values.size == 1) {
            callback.update(values[0])
        } else if (values.size == 2) {
            // "true" parses to true, and any other flag text, including null, parses to false.
            callback.finish(values[0].toBoolean(), values[1])
        }
    }

    interface TaskListener {
        fun update(updateContent: String?)
        fun finish(success: Boolean, updateContent: String?)
    }
}
