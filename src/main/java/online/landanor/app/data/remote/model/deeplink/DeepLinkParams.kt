/*
 * Wraps Data with a type; account rereads params.account on each access and throws if params isn't
 * an object.
 */
package online.landanor.app.data.remote.model.deeplink

data class DeepLinkParams(
        val data: Data,
        val type: Int
) {

    val account: String
        get() = this.data.params.asJsonObject.getAsJsonPrimitive("account").asString

}
