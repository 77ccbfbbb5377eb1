/*
 * Builds a transaction with PayCashTransactionSession's processor against fake chain services,
 * signs it with a software key and checks the result. The fake node fixes the chain id and block
 * references, the ABI provider gives an empty ABI for every account, and the fake serializer packs
 * action data and transactions with EsrWriter. Every other call throws, so the test fails if the
 * processor needs it. The signed bytes are read back with EsrReader, and the signature is checked
 * by recovering its public key from the EOSIO signing digest.
 */
package online.landanor.app.data.eos.code

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import one.block.eosiojava.interfaces.IABIProvider
import one.block.eosiojava.interfaces.IRPCProvider
import one.block.eosiojava.interfaces.ISerializationProvider
import one.block.eosiojava.models.AbiEosSerializationObject
import one.block.eosiojava.models.EOSIOName
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import one.block.eosiojava.models.rpcProvider.request.GetBlockInfoRequest
import one.block.eosiojava.models.rpcProvider.request.GetRawAbiRequest
import one.block.eosiojava.models.rpcProvider.request.GetRequiredKeysRequest
import one.block.eosiojava.models.rpcProvider.request.SendTransactionRequest
import one.block.eosiojava.models.rpcProvider.response.GetBlockInfoResponse
import one.block.eosiojava.models.rpcProvider.response.GetInfoResponse
import one.block.eosiojava.models.signatureProvider.BinaryAbi
import one.block.eosiojava.models.signatureProvider.EosioTransactionSignatureRequest
import one.block.eosiosoftkeysignatureprovider.SoftKeySignatureProviderImpl

import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.keystore.key.recoverSigner
import online.landanor.app.util.esr.EsrReader
import online.landanor.app.util.esr.EsrTransaction
import online.landanor.app.util.esr.EsrWriter
import online.landanor.app.util.esr.SigningRequest
import online.landanor.app.util.esr.models.AccountName
import online.landanor.app.util.esr.models.ActionData
import online.landanor.app.util.esr.models.ActionName
import online.landanor.app.util.esr.models.PermissionLevel

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class PayCashTransactionSessionTest {

    private val wif = "5KQwrPbwdL6PhXujxW37FSSQZ1JiwsST4cqQzDeyXtP79zkvFD3"
    /**
     * This value goes both to the fake node and to the signing request, and the digest rebuilt at
     * the end uses it too.
     */
    private val chainId = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"

    private val node = object : IRPCProvider {
        // The test expects refBlockNum 990, the last irreversible block here, not the head block
        // 1000.
        override fun getInfo(): GetInfoResponse = Gson().fromJson(
            """{"chain_id":"$chainId","head_block_num":1000,"last_irreversible_block_num":990,"head_block_time":"2024-05-01T12:00:00.000"}""",
            GetInfoResponse::class.java
        )

        // Echoes the requested block number with a fixed prefix, which the packed transaction must
        // carry as refBlockPrefix.
        override fun getBlockInfo(request: GetBlockInfoRequest): GetBlockInfoResponse = Gson().fromJson(
            """{"block_num":${request.blockNum},"ref_block_prefix":123456789,"timestamp":"2024-05-01T11:59:55.000"}""",
            GetBlockInfoResponse::class.java
        )

        override fun getRawAbi(request: GetRawAbiRequest) = throw UnsupportedOperationException()
        override fun getRequiredKeys(request: GetRequiredKeysRequest) = throw UnsupportedOperationException()
        override fun sendTransaction(request: SendTransactionRequest) = throw UnsupportedOperationException()
    }

    private val abis = object : IABIProvider {
        // The fake codec never parses ABI text, so "{}" is enough for any account.
        override fun getAbis(chainId: String, accounts: List<EOSIOName>) = accounts.associate { it.accountName to "{}" }
        override fun getAbi(chainId: String, account: EOSIOName) = "{}"
    }

    /** Packs what this test's contracts need: action data made of names, and transactions. */
    private val codec = object : ISerializationProvider {
        override fun serialize(obj: AbiEosSerializationObject) {
            val data = JsonParser.parseString(obj.json).asJsonObject
            // Writes one name per JSON field value, in field order: {"user":"alice"} packs to a
            // single name, and "{}" packs to nothing.
            obj.hex = Hex.toHex(EsrWriter().apply { data.entrySet().forEach { name(it.value.asString) } }.toByteArray())
        }

        // Reads only the expiration, the two block references and both action lists from the
        // processor's JSON; no other field is written to the packed bytes.
        override fun serializeTransaction(json: String): String {
            val trx = JsonParser.parseString(json).asJsonObject
            fun actions(key: String) = trx.getAsJsonArray(key).map { it.asJsonObject.toAction() }
            return Hex.toHex(EsrWriter().apply {
                transaction(
                    EsrTransaction(
                        SigningRequest.parseTime(trx["expiration"].asString), trx["ref_block_num"].asInt,
                        trx["ref_block_prefix"].asLong, contextFreeActions = actions("context_free_actions"),
                        actions = actions("actions")
                    )
                )
            }.toByteArray())
        }

        private fun JsonObject.toAction() = online.landanor.app.util.esr.models.Action().apply {
            account = AccountName(this@toAction["account"].asString)
            name = ActionName(this@toAction["name"].asString)
            getAsJsonArray("authorization").forEach {
                addAuthorization(PermissionLevel(it.asJsonObject["actor"].asString, it.asJsonObject["permission"].asString))
            }
            // The action's data string goes into ActionData unchanged; the fake does not pack it
            // again.
            data = ActionData(this@toAction["data"].asString, null)
        }

        override fun deserialize(obj: AbiEosSerializationObject) = throw UnsupportedOperationException()
        override fun deserializeTransaction(hex: String) = throw UnsupportedOperationException()
        override fun deserializeAbi(hex: String) = throw UnsupportedOperationException()
        override fun serializeAbi(json: String) = throw UnsupportedOperationException()
        override fun deserializePackedTransaction(hex: String) = throw UnsupportedOperationException()
        override fun serializePackedTransaction(json: String) = throw UnsupportedOperationException()
    }

    @Test
    fun freeCpuTransactionIsPackedAndSignedByTheUserAlone() {
        val signer = SoftKeySignatureProviderImpl().apply { importKey(wif) }
        // as BlockChainTaskManager builds it: the free-CPU action first, then the user's action
        val actions = arrayListOf(
            Action("freetx.pcash", "freecpu", listOf(Authorization("freetx.pcash", "active")), "{}"),
            Action("hello.pcash", "hi", listOf(Authorization("alice", "active")), """{"user":"alice"}""")
        )
        val processor = PayCashTransactionSession(codec, node, abis, signer).transactionProcessor
        // prepare fills in the block references; the asserts below show they come from the fake
        // node's answers.
        processor.prepare(actions)
        val packed = processor.serialize()
        val signed = signer.signTransaction(
            EosioTransactionSignatureRequest(packed, listOf(signer.availableKeys.first()), chainId, ArrayList<BinaryAbi>(), true)
        )

        // Decoding the signed transaction's bytes exposes the action order and block references
        // the processor chose.
        val trx = EsrReader(Hex.toBytes(signed.serializedTransaction)).transaction()
        assertEquals(listOf("freetx.pcash:freecpu", "hello.pcash:hi"), trx.actions.map { "${it.account.name}:${it.name.name}" })
        assertEquals(990, trx.refBlockNum)
        assertEquals(123456789L, trx.refBlockPrefix)
        // EOSIO signs the SHA-256 of the chain id, the packed transaction and a 32-byte
        // context-free data hash, which is all zeros when there is none.
        val signingBytes = Hex.toBytes(chainId) + Hex.toBytes(signed.serializedTransaction) + ByteArray(32)
        // single() also requires exactly one signature: the freetx.pcash authorization is not
        // signed here, only the imported key's.
        assertArrayEquals(
            KeyUtil.getCompressedPublicKey(KeyUtil.toPublicKey(wif)),
            recoverSigner(signed.signatures.single(), SHA.sha256(signingBytes))
        )
    }
}
