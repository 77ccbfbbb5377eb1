/*
 * Runs SigningRequest end to end: loading an esr: link, resolving it for a signer and a
 * TransactionContext, and checking the packed transaction by reading it back with EsrReader and
 * rebuilding its data with EsrWriter. Signatures made with the fixed WIF key are checked by
 * recovering the public key and comparing it. The link helper builds links by hand from EsrWriter
 * bodies, so the identity test controls every byte of its request. The first test loads a fixed
 * link, with an ABI given for its one action.
 */
package online.landanor.app.util.esr

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.Deflater

import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.recoverSigner
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.util.esr.interfaces.IAbiProvider
import online.landanor.app.util.esr.models.PermissionLevel
import online.landanor.app.util.esr.models.Signature
import online.landanor.app.util.esr.models.TransactionContext
import online.landanor.stubs.abieos.AbiCodec

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SigningRequestTest {

    /**
     * The only signing key; every recovery check compares against its compressed public key.
     */
    private val wif = "5KQwrPbwdL6PhXujxW37FSSQZ1JiwsST4cqQzDeyXtP79zkvFD3"
    /**
     * The chain the known link must decode to; it also opens the signing bytes at 361.
     */
    private val chainId = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"
    /**
     * Gives an empty ABI object for every account. It is used where no ABI is needed, or where
     * resolving must fail because the action data can't be read.
     */
    private val abiProvider = object : IAbiProvider {
        override fun getAbi(account: String) = "{}"
    }
    private val alice = PermissionLevel("alice", "active")

    private fun link(version: Int, body: ByteArray): String {
        // nowrap = true makes raw deflate output with no zlib header or checksum; the loop drains
        // it 512 bytes at a time until finished.
        val deflater = Deflater(Deflater.BEST_COMPRESSION, true)
        deflater.setInput(body)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(512)
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        // One header byte, the version with its top bit set, precedes the compressed body; the
        // whole is URL-safe base64 without padding.
        return "esr:" + Base64.getUrlEncoder().withoutPadding().encodeToString(byteArrayOf((version or 0x80).toByte()) + out.toByteArray())
    }

    /**
     * This passes only if sig was made with wif's key over exactly this digest.
     */
    private fun assertRecoversSigner(sig: String, digest: ByteArray) =
        assertArrayEquals(KeyUtil.getCompressedPublicKey(KeyUtil.toPublicKey(wif)), recoverSigner(sig, digest))

    @Test
    fun knownLinkDecodesAndResolvesToATransactionSignedByTheSigner() {
        // the voteproducer request of the protocol's specification
        val esr = "esr:gmNgZGRkAIFXBqEFopc6760yugsVYWCA0YIwxgKjuxLSL6-mgmQA"
        // The ABI is built from a one-line struct description and handed out for any account the
        // request asks about.
        val voteAbi = AbiCodec.compact("voteproducer: voter name, proxy name, producers name[]", "voteproducer", "", "").toString()
        val request = SigningRequest(object : IAbiProvider { override fun getAbi(account: String) = voteAbi })
        request.load(esr)
        assertFalse(request.isIdentity())
        assertEquals(chainId, request.chainId)

        val context = TransactionContext().apply {
            expiration = "2024-05-01T12:02:00.000"
            // Only the low 16 bits are kept: 70000 and 0xffff = 70000 - 65536 = 4464, the value
            // checked at 355.
            refBlockNum = 70000L and 0xffff
            refBlockPrefix = 123456789L
        }
        val resolved = request.resolve(alice, context)
        // the chain's action form, as the signing screen reads it
        val action = JsonParser.parseString(Gson().toJson(resolved.actions)).asJsonArray.single().asJsonObject
        assertEquals("eosio", action["account"].asString)
        assertEquals("voteproducer", action["name"].asString)
        assertEquals("""[{"actor":"alice","permission":"active"}]""", action["authorization"].toString())
        // The voter comes out as "alice", the actor passed to resolve.
        assertEquals("""{"voter":"alice","proxy":"greymassvote","producers":[]}""", action["data"].toString())
        // data that its contract's ABI can't read fails the request, rather than signing the placeholder
        assertThrows(Exception::class.java) { SigningRequest(abiProvider).apply { load(esr) }.resolve(alice, context) }

        val header = EsrReader(resolved.serializedTransaction).transaction()
        // The ".000" milliseconds given in the context do not appear in the packed expiration,
        // which matches parseTime of the time without them.
        assertEquals(SigningRequest.parseTime("2024-05-01T12:02:00"), header.expiration)
        assertEquals(4464, header.refBlockNum)
        assertEquals(123456789L, header.refBlockPrefix)
        // The expected action data: voter, then proxy as packed names, then a varuint32 count of 0
        // for the empty producers list.
        val voteData = EsrWriter().apply { name("alice"); name("greymassvote"); varuint32(0) }
        assertEquals(Hex.toHex(voteData.toByteArray()), header.actions.single().data.packedData)

        // the signing bytes as EsrManager builds them: chain id, packed transaction, 32 zero bytes
        val signingBytes = Hex.toBytes(chainId) + resolved.serializedTransaction + ByteArray(32)
        assertRecoversSigner(KeyUtil.signHash(wif, signingBytes), SHA.sha256(signingBytes))
        // The link has no callback, so getCallback returns null even when given a signature.
        assertNull(resolved.getCallback(arrayListOf("SIG_K1_x")))
    }

    @Test
    fun identityRequestIsSignedAndNamesItsScope() {
        // The body is written field by field; the name "example" is what authScope returns, and
        // the string is the callback template whose {{tx}}, {{sig}} and {{sa}} parts are checked
        // at 390.
        val body = EsrWriter().apply {
            varuint32(0); uint8(1)
            varuint32(3); name("example"); uint8(0)
            uint8(0); string("https://cb.example/auth/{{tx}}?sig={{sig}}&a={{sa}}"); varuint32(0)
        }.toByteArray()
        val esr = link(3, body)
        // The second argument throws if it is ever called, so the identity request must load, sign
        // and resolve without it.
        val request = SigningRequest(abiProvider) { error("no ABI codec in this test") }
        request.load(esr)
        assertTrue(request.isIdentity())
        assertEquals("example", request.authScope)

        var digest = ""
        // sign hands over the digest as hex; the lambda records it and signs it with the test key.
        request.sign { digest = it; Signature("alice", KeyUtil.sign(wif, it)) }
        // The digest covers the version byte 3, the ASCII text "request" and the uncompressed
        // body, not the deflated link.
        assertEquals(Hex.toHex(SHA.sha256(byteArrayOf(3) + "request".toByteArray() + body)), digest)
        assertRecoversSigner(request.signature.signature, Hex.toBytes(digest))

        val resolved = request.resolve(alice, TransactionContext())
        val action = resolved.actions.single()
        assertTrue(action.isIdentity())
        assertEquals("alice", action.authorization.single().accountName.name)
        val sig = request.signature.signature
        val callback = resolved.getCallback(arrayListOf(sig))!!
        // {{tx}} becomes the hex SHA-256 of the serialized transaction, {{sig}} the signature, and
        // {{sa}} the signer's actor.
        assertEquals("https://cb.example/auth/${Hex.toHex(SHA.sha256(resolved.serializedTransaction))}?sig=$sig&a=alice", callback.url)
        // An empty TransactionContext yields the epoch as expiration and 0 as the ref block
        // number.
        assertEquals("1970-01-01T00:00:00", callback.payload["ex"])
        assertEquals("0", callback.payload["rbn"])
        assertEquals(esr, callback.payload["req"])

        assertThrows(IllegalArgumentException::class.java) {
            // A version 1 link whose body is a single zero byte is rejected on load.
            SigningRequest(abiProvider).load(link(1, byteArrayOf(0)))
        }
    }
}
