/*
 * Decodes an esr: link into its chain id, its request (actions, a transaction or an identity
 * request), its callback and an optional signature, then turns it into a concrete transaction for
 * one signer. load fills version, chainId, requestData and request, and sign, resolve and the
 * lateinit properties read them afterwards. resolve replaces placeholder names, re-packs changed
 * action data through the ABI and serialization providers, and writes the transaction with
 * EsrWriter into a ResolvedSigningRequest, which builds the callback payload. EsrReader and
 * EsrWriter hold the little-endian binary codec, and nameToLong and longToName handle 64-bit
 * names.
 */
package online.landanor.app.util.esr

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.zip.Inflater

import one.block.eosiojava.interfaces.ISerializationProvider
import one.block.eosiojava.models.AbiEosSerializationObject
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl

import online.landanor.app.data.keystore.key.Base58
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.keystore.key.ecc.Ripemd160
import online.landanor.app.util.esr.interfaces.IAbiProvider
import online.landanor.app.util.esr.models.AccountName
import online.landanor.app.util.esr.models.Action
import online.landanor.app.util.esr.models.ActionData
import online.landanor.app.util.esr.models.ActionName
import online.landanor.app.util.esr.models.Identity
import online.landanor.app.util.esr.models.PermissionLevel
import online.landanor.app.util.esr.models.Signature
import online.landanor.app.util.esr.models.TransactionContext

/**
 * An EOSIO signing request (ESR, protocol versions 2 and 3): an `esr:` link is the base64url of a
 * header byte (version, bit 7 set when deflated) and the packed request, optionally followed by the
 * requester's signature. Contract action data is read through the serialization provider and, for
 * placeholders, re-packed by EsrManager, with the ABI the ABI provider gives.
 */
class SigningRequest @JvmOverloads constructor(
    private val abiProvider: IAbiProvider,
    private val serializationProvider: () -> ISerializationProvider = { AbiEosSerializationProviderImpl() }
) {

    // The header's low 7 bits, 2 or 3 after a successful load. It also decides whether identity
    // requests carry a scope.
    var version = 0
        private set
    lateinit var chainId: String
        private set
    lateinit var link: String
        private set
    lateinit var signature: Signature
        private set

    // The payload bytes up to the end of the info pairs, without any trailing signature. These
    // bytes are what sign hashes.
    private lateinit var requestData: ByteArray
    // After load this holds a List<Action> (request types 0 and 1), an EsrTransaction (type 2) or
    // an Identity (type 3).
    private var request: Any? = null
    // An empty string means the request has no callback, and getCallback then returns null.
    private var callback = ""

    /** The scope a version 3 identity request names (the requesting site), else empty. */
    val authScope: String get() = (request as? Identity)?.scope?.name ?: ""

    fun load(link: String) {
        require(link.startsWith("esr:")) { "Not a signing request link" }
        val encoded = Base64.getUrlDecoder().decode(link.removePrefix("esr:").removePrefix("//"))
        // A header of 0x82 means version 2, deflated: 0x82 and 0x7f gives 2, and bit 7 (0x80) is
        // set.
        val header = encoded[0].toInt() and 0xff
        version = header and 0x7f
        require(version == 2 || version == 3) { "Unsupported protocol version $version" }
        var payload = encoded.copyOfRange(1, encoded.size)
        if (header and 0x80 != 0) payload = inflate(payload)

        val reader = EsrReader(payload)
        // Chain id variant: tag 0 is followed by a one-byte alias looked up in CHAIN_ALIASES, and
        // any other tag by a 32-byte id, which is kept as hex.
        chainId = when (reader.varuint32()) {
            0 -> CHAIN_ALIASES[reader.uint8()] ?: throw IllegalArgumentException("Unknown chain alias")
            else -> Hex.toHex(reader.bytes(32))
        }
        request = when (reader.varuint32()) {
            0 -> listOf(reader.action())
            1 -> reader.actions()
            2 -> reader.transaction()
            3 -> reader.identity(version)
            else -> throw IllegalArgumentException("Unknown request type")
        }
        // The flags byte is read only to move past it. None of its bits are used here.
        reader.uint8() // flags
        callback = reader.string()
        // Info pairs (a key string and a byte value) are read only to skip them.
        repeat(reader.varuint32()) {
            reader.string()
            reader.bytes(reader.varuint32())
        }
        // position now sits right after the info pairs, which marks the end of the signed request
        // bytes.
        requestData = payload.copyOfRange(0, reader.position)
        // Leftover bytes are a signer name, a varuint32 that is read and dropped, and 65 raw
        // signature bytes. The signature property stays unset when there are none.
        if (reader.remaining() > 0) {
            val signer = reader.name()
            reader.varuint32()
            signature = Signature(signer, signatureToString(reader.bytes(65)))
        }
        // link is assigned only after parsing. Fields assigned earlier in load keep their new
        // values even if a later step throws.
        this.link = link
    }

    fun isIdentity(): Boolean = request is Identity

    /**
     * Signs the request's digest, sha256 of the version byte, "request" and the packed request;
     * the signer gets the digest in hex.
     */
    fun sign(signer: (String) -> Signature) {
        // requestData excludes any signature read from the link, so signing a loaded, signed
        // request hashes the same bytes as the original.
        signature = signer(EsrManager.getSignatureDigestAsHex(version, requestData))
    }

    /**
     * The transaction for this signer: placeholders (`............1` for the signer's account or
     * permission, `............2` for its permission) are replaced, and the TAPOS values and the
     * expiration come from the context unless the request carries its own. An identity request
     * gives the identity proof action in a transaction with a null header.
     */
    fun resolve(signer: PermissionLevel, context: TransactionContext): ResolvedSigningRequest {
        val req = request
        val transaction = if (req is Identity) {
            EsrTransaction(0, 0, 0, actions = listOf(identityAction(req, signer)))
        } else if (req is EsrTransaction && (req.expiration != 0L || req.refBlockNum != 0 || req.refBlockPrefix != 0L)) {
            req
        } else {
            // A missing context expiration gives 0. refBlockNum keeps only its low 16 bits, so
            // 70000 becomes 4464.
            val expiration = context.expiration?.let { parseTime(it) } ?: 0L
            val refBlockNum = ((context.refBlockNum ?: 0L) and 0xffff).toInt()
            val refBlockPrefix = context.refBlockPrefix ?: 0L
            // At this point req is either a transaction with zero TAPOS values, whose other fields
            // are kept, or the action list from request types 0 and 1, which gets a header with
            // zero limits and delay.
            when (req) {
                is EsrTransaction -> req.copy(expiration = expiration, refBlockNum = refBlockNum, refBlockPrefix = refBlockPrefix)
                else -> @Suppress("UNCHECKED_CAST") EsrTransaction(expiration, refBlockNum, refBlockPrefix, actions = req as List<Action>)
            }
        }
        // Resolution runs on every action of every kind of request; identity actions come back
        // unchanged from resolveAction.
        val resolved = transaction.copy(
            contextFreeActions = transaction.contextFreeActions.map { resolveAction(it, signer) },
            actions = transaction.actions.map { resolveAction(it, signer) }
        )
        // These packed bytes are what ResolvedSigningRequest exposes and hashes for transactionId.
        val writer = EsrWriter()
        writer.transaction(resolved)
        return ResolvedSigningRequest(this, signer, resolved, writer.toByteArray(), callback)
    }

    // Builds the identity proof action. Its permission is the requested one after placeholder
    // substitution, or the signer when none is requested. The packed data is the scope name
    // (version 3 and later), a 1 byte, then the permission level, with a JSON copy of the same
    // fields.
    private fun identityAction(identity: Identity, signer: PermissionLevel): Action {
        val permission = identity.permissionLevel?.let { resolvePermission(it, signer) } ?: signer
        val writer = EsrWriter()
        val json = JsonObject()
        // The scope is written only for version 3 and later, matching what EsrReader.identity
        // reads for each version.
        if (version >= 3) {
            writer.name(identity.scope?.name ?: "")
            json.addProperty("scope", identity.scope?.name ?: "")
        }
        writer.uint8(1)
        writer.permissionLevel(permission)
        json.add("permission", JsonParser.parseString(permission.toJSON()))
        return Action().apply {
            // The empty account packs to 0 and is the one whose ABI SimpleABIProvider takes from
            // the bundled data.
            account = AccountName("")
            name = ActionName("identity")
            addAuthorization(permission)
            data = ActionData(Hex.toHex(writer.toByteArray()), json.toString())
        }
    }

    private fun resolveAction(action: Action, signer: PermissionLevel): Action {
        // Identity actions pass through untouched, both their data and their authorizations.
        if (action.isIdentity()) return action
        var hex = action.data.packedData ?: ""
        // The data is unpacked to JSON through the contract's ABI, and quoted placeholder values
        // are swapped for the signer's names. Because the quotes are matched, only JSON strings
        // that equal a placeholder exactly change. Unchanged JSON keeps the original hex byte for
        // byte.
        val json = unpack(action, hex).let { unpacked ->
            val replaced = unpacked
                .replace("\"$PLACEHOLDER_ACTOR\"", "\"${signer.accountName.name}\"")
                .replace("\"$PLACEHOLDER_PERMISSION\"", "\"${signer.permissionName.name}\"")
            // If re-packing gives no hex, an exception is thrown, so the action never carries new
            // JSON with the old hex.
            if (replaced != unpacked) hex = pack(action, replaced) ?: error("The data of ${action.name.name} could not be packed")
            replaced
        }
        return Action().apply {
            account = action.account
            name = action.name
            // Each authorization goes through resolvePermission, so placeholders there become the
            // signer too.
            action.authorization.forEach { addAuthorization(resolvePermission(it, signer)) }
            data = ActionData(hex, json)
        }
    }

    // The actor placeholder in the account slot becomes the signer's account; in the permission
    // slot, either placeholder becomes the signer's permission. For example,
    // PLACEHOLDER_PERMISSION_LEVEL with signer example@active gives example@active. Any other name
    // is kept.
    private fun resolvePermission(level: PermissionLevel, signer: PermissionLevel): PermissionLevel {
        val actor = level.accountName.name.let { if (it == PLACEHOLDER_ACTOR) signer.accountName.name else it }
        val permission = level.permissionName.name.let {
            if (it == PLACEHOLDER_ACTOR || it == PLACEHOLDER_PERMISSION) signer.permissionName.name else it
        }
        return PermissionLevel(actor, permission)
    }

    // Builds a serialization object from the contract, the action name and the ABI from
    // abiProvider. A new provider comes from the factory on each call, and the decoded JSON is
    // read back from the same object.
    private fun unpack(action: Action, hex: String): String {
        val obj = AbiEosSerializationObject(action.account.name, action.name.name, null, abiProvider.getAbi(action.account.name))
        obj.hex = hex
        serializationProvider().deserialize(obj)
        return obj.json
    }

    // Runs EsrManager.serializeActionData on a copy that holds only the account, the name and the
    // JSON, then returns that copy's packedData, which is null if it was never set.
    private fun pack(action: Action, json: String): String? = Action().apply {
        account = action.account
        name = action.name
        data = ActionData(null, json)
    }.also { EsrManager.serializeActionData(abiProvider, it) }.data.packedData

    companion object {
        const val PLACEHOLDER_ACTOR = "............1"
        const val PLACEHOLDER_PERMISSION = "............2"

        val PLACEHOLDER_PERMISSION_LEVEL = PermissionLevel(PLACEHOLDER_ACTOR, PLACEHOLDER_PERMISSION)

        /**
         * Alias 1 is the only alias listed, so load throws for any other alias.
         */
        private val CHAIN_ALIASES = mapOf(1 to "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906")

        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        /**
         * Converts epoch seconds to UTC text with no zone suffix: 0 gives "1970-01-01T00:00:00".
         * getCallback uses it for the ex field.
         */
        internal fun formatTime(seconds: Long): String =
            LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC).format(TIME_FORMAT)

        /** "2024-05-01T12:00:00", with or without milliseconds and a trailing Z, in UTC. */
        internal fun parseTime(time: String): Long =
            LocalDateTime.parse(time.removeSuffix("Z")).toEpochSecond(ZoneOffset.UTC)

        /**
         * The checksum is the first 4 bytes of RIPEMD-160 over the 65 signature bytes followed by
         * "K1". The Base58 of the signature plus the checksum gets the prefix "SIG_K1_".
         */
        private fun signatureToString(raw: ByteArray): String {
            val checksum = Ripemd160.from(raw + "K1".toByteArray()).bytes().copyOf(4)
            return "SIG_K1_" + Base58.encode(raw + checksum)
        }

        private fun inflate(data: ByteArray): ByteArray {
            // Inflater(true) expects raw deflate data, with no zlib header or trailer.
            val inflater = Inflater(true)
            try {
                inflater.setInput(data)
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                while (!inflater.finished()) {
                    val n = inflater.inflate(buffer)
                    // The loop stops when a pass gives no output and the inflater needs more input
                    // or a dictionary, so data that ends early breaks the loop and returns what
                    // was inflated so far.
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                    out.write(buffer, 0, n)
                }
                return out.toByteArray()
            } finally {
                // end releases the inflater's native resources, both on a normal return and when
                // an exception is thrown.
                inflater.end()
            }
        }
    }
}

/**
 * A request resolved for one signer: the packed transaction to sign and the actions as the chain
 * will see them.
 */
class ResolvedSigningRequest internal constructor(
    private val request: SigningRequest,
    private val signer: PermissionLevel,
    private val transaction: EsrTransaction,
    val serializedTransaction: ByteArray,
    private val callback: String
) {

    /**
     * These are the resolved actions, with placeholders already replaced.
     */
    val actions: List<Action> get() = transaction.actions

    /** The transaction id: sha256 of the packed transaction, in hex. */
    val transactionId: String get() = Hex.toHex(SHA.sha256(serializedTransaction))

    /**
     * The callback for these signatures: its payload, and its URL with each `{{key}}` replaced by
     * the payload's value. Null when the request has no callback.
     */
    fun getCallback(signatures: List<String?>): ResolvedCallback? {
        if (callback.isEmpty()) return null
        val payload = linkedMapOf<String, String>()
        // Signature 0 is keyed "sig" and later ones "sig1", "sig2" and so on. Null entries are
        // skipped but keep their index, so [a, null, c] gives sig and sig2.
        signatures.forEachIndexed { i, sig -> if (sig != null) payload[if (i == 0) "sig" else "sig$i"] = sig }
        payload["tx"] = transactionId
        // rbn and rid are the resolved TAPOS values, not the request's original ones.
        payload["rbn"] = transaction.refBlockNum.toString()
        payload["rid"] = transaction.refBlockPrefix.toString()
        payload["ex"] = SigningRequest.formatTime(transaction.expiration)
        payload["req"] = request.link
        payload["sa"] = signer.accountName.name
        payload["sp"] = signer.permissionName.name
        payload["cid"] = request.chainId
        // Keys are lowercase letters and digits inside double braces, and an unknown key becomes
        // empty: "cb?t={{tx}}&z={{zz}}" gets the id after t= and nothing after z=.
        val url = Regex("\\{\\{([a-z0-9]+)\\}\\}").replace(callback) { payload[it.groupValues[1]] ?: "" }
        return ResolvedCallback(url, payload)
    }
}

class ResolvedCallback(val url: String, val payload: Map<String, String>)

/**
 * The field order matches the packed layout that both EsrReader.transaction and
 * EsrWriter.transaction follow.
 */
internal data class EsrTransaction(
    val expiration: Long,
    val refBlockNum: Int,
    val refBlockPrefix: Long,
    val maxNetUsageWords: Int = 0,
    val maxCpuUsageMs: Int = 0,
    val delaySec: Int = 0,
    val contextFreeActions: List<Action> = emptyList(),
    val actions: List<Action>,
    val extensions: List<Pair<Int, ByteArray>> = emptyList()
)

/**
 * A character's index in this string is its 5-bit value: '.' is 0, '1' to '5' are 1 to 5, and 'a'
 * to 'z' are 6 to 31.
 */
private const val NAME_CHARS = ".12345abcdefghijklmnopqrstuvwxyz"

/**
 * Packs a name into 64 bits. Each of the first 12 characters takes 5 bits from the top down (the
 * first is shifted by 59, the twelfth by 4), and a 13th keeps only its low 4 bits. Missing
 * characters count as 0, so "" gives 0. Characters after the 13th are not read, and one outside
 * NAME_CHARS throws.
 */
internal fun nameToLong(name: String): Long {
    var value = 0L
    for (i in 0..12) {
        val c = if (i < name.length) NAME_CHARS.indexOf(name[i]).also {
            require(it >= 0) { "Invalid name $name" }
        }.toLong() else 0L
        value = if (i < 12) value or ((c and 0x1f) shl (64 - 5 * (i + 1))) else value or (c and 0x0f)
    }
    return value
}

/**
 * Reverses nameToLong. It takes the 4-bit 13th symbol from the lowest bits first, then 5-bit
 * symbols moving left, filling the array from its end. Trailing dots are trimmed, so 0 gives "".
 */
internal fun longToName(value: Long): String {
    val chars = CharArray(13)
    var tmp = value
    for (i in 0..12) {
        val c = if (i == 0) tmp and 0x0f else tmp and 0x1f
        chars[12 - i] = NAME_CHARS[c.toInt()]
        tmp = tmp ushr (if (i == 0) 4 else 5)
    }
    return String(chars).trimEnd('.')
}

/** Reads the chain's binary form (little endian, varuint32 lengths). */
internal class EsrReader(private val data: ByteArray) {
    /**
     * The index of the next unread byte. load reads it to split the request bytes from the
     * signature.
     */
    var position = 0
        private set

    fun remaining() = data.size - position

    /**
     * The mask undoes Byte's sign, so 0xFF reads as 255, not -1.
     */
    fun uint8(): Int = data[position++].toInt() and 0xff

    fun uint16(): Int = uint8() or (uint8() shl 8)

    fun uint32(): Long = (uint16().toLong()) or (uint16().toLong() shl 16)

    /**
     * uint32 is never negative, so combining the two halves fills all 64 bits. Names with the top
     * bit set come out as negative Longs.
     */
    fun uint64(): Long = uint32() or (uint32() shl 32)

    /**
     * LEB128: 7 bits per byte, least significant first, with bit 7 set on every byte but the last.
     * 0xAC 0x02 gives 44 + 2×128 = 300.
     */
    fun varuint32(): Int {
        var result = 0
        var shift = 0
        while (true) {
            val b = uint8()
            result = result or ((b and 0x7f) shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
    }

    /**
     * Reading past the end throws from copyOfRange before position moves.
     */
    fun bytes(length: Int): ByteArray = data.copyOfRange(position, position + length).also { position += length }

    fun string(): String = String(bytes(varuint32()), Charsets.UTF_8)

    fun name(): String = longToName(uint64())

    fun permissionLevel() = PermissionLevel(name(), name())

    /**
     * The data stays as packed hex with null JSON; resolveAction unpacks it later.
     */
    fun action(): Action = Action().apply {
        account = AccountName(name())
        // Inside apply, a plain name would refer to the Action's own property, so the reader's
        // name() is qualified.
        name = ActionName(this@EsrReader.name())
        repeat(varuint32()) { addAuthorization(permissionLevel()) }
        data = ActionData(Hex.toHex(bytes(varuint32())), null)
    }

    fun actions(): List<Action> = List(varuint32()) { action() }

    /**
     * The arguments are evaluated in order, which is the wire order. maxCpuUsageMs takes a single
     * byte.
     */
    fun transaction() = EsrTransaction(
        expiration = uint32(),
        refBlockNum = uint16(),
        refBlockPrefix = uint32(),
        maxNetUsageWords = varuint32(),
        maxCpuUsageMs = uint8(),
        delaySec = varuint32(),
        contextFreeActions = actions(),
        actions = actions(),
        extensions = List(varuint32()) { uint16() to bytes(varuint32()) }
    )

    /**
     * The scope is present only from version 3. A following byte of 1 means a permission level
     * follows, and any other value means none.
     */
    fun identity(version: Int): Identity {
        val scope = if (version >= 3) AccountName(name()) else null
        val permission = if (uint8() == 1) permissionLevel() else null
        return Identity(scope, permission)
    }
}

/** Writes the chain's binary form (little endian, varuint32 lengths). */
internal class EsrWriter {
    private val out = ByteArrayOutputStream()

    fun toByteArray(): ByteArray = out.toByteArray()

    fun uint8(value: Int) = out.write(value and 0xff)

    fun uint16(value: Int) {
        uint8(value)
        uint8(value shr 8)
    }

    fun uint32(value: Long) {
        uint16(value.toInt())
        uint16((value shr 16).toInt())
    }

    fun uint64(value: Long) {
        uint32(value)
        uint32(value ushr 32)
    }

    /**
     * Mirrors the reader: 300 writes 0xAC 0x02. ushr treats a negative Int as unsigned, which
     * gives five bytes.
     */
    fun varuint32(value: Int) {
        var v = value
        while (true) {
            if (v ushr 7 == 0) {
                uint8(v)
                return
            }
            uint8((v and 0x7f) or 0x80)
            v = v ushr 7
        }
    }

    fun bytes(value: ByteArray) = out.write(value)

    /**
     * The length prefix counts UTF-8 bytes, not characters, so "é" is prefixed with 2.
     */
    fun string(value: String) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        varuint32(bytes.size)
        bytes(bytes)
    }

    fun name(value: String) = uint64(nameToLong(value))

    fun permissionLevel(level: PermissionLevel) {
        name(level.accountName.name)
        name(level.permissionName.name)
    }

    fun action(action: Action) {
        name(action.account.name)
        name(action.name.name)
        varuint32(action.authorization.size)
        action.authorization.forEach { permissionLevel(it) }
        // A null packedData is written as empty data with length 0.
        val data = Hex.toBytes(action.data.packedData ?: "")
        varuint32(data.size)
        bytes(data)
    }

    fun actions(actions: List<Action>) {
        varuint32(actions.size)
        actions.forEach { action(it) }
    }

    fun transaction(trx: EsrTransaction) {
        uint32(trx.expiration)
        uint16(trx.refBlockNum)
        uint32(trx.refBlockPrefix)
        varuint32(trx.maxNetUsageWords)
        uint8(trx.maxCpuUsageMs)
        varuint32(trx.delaySec)
        actions(trx.contextFreeActions)
        actions(trx.actions)
        varuint32(trx.extensions.size)
        trx.extensions.forEach { (type, data) ->
            uint16(type)
            varuint32(data.size)
            bytes(data)
        }
    }
}
