package online.landanor.app.util.esr.models

import com.google.gson.JsonObject

/**
 * A request signature: the signer's account and its SIG_K1 signature.
 */
class Signature(val signer: String, val signature: String) {

    fun toJSON(): String = JsonObject().apply {
        addProperty("signer", signer)
        addProperty("signature", signature)
    }.toString()
}
