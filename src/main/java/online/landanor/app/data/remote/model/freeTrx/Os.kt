/*
 * Pairs a name with a version string; neither property carries a serialized-name annotation.
 */
package online.landanor.app.data.remote.model.freeTrx

data class Os(
    val name: String,
    val version: String
)
