/*
 * Pairs an action string with params kept as raw, untyped JSON.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.JsonElement

data class Data(
        val params: JsonElement,
        val action: String
)
