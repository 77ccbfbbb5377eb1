/*
 * Bundles usernames with a public and private key as one java.io.Serializable object.
 */
package online.landanor.app.data.remote.model.serializable

import java.io.Serializable
import java.util.ArrayList

data class SerializableUser(
    val usernameArray: ArrayList<String>,
    val publicKey: String,
    val privateKey: String
) : Serializable
