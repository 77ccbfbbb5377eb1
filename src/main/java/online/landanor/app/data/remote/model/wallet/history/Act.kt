/*
 * Holds an action's contract account, action name and optional payload, and is Java-serializable.
 */
package online.landanor.app.data.remote.model.wallet.history

import java.io.Serializable

data class Act(
    val account: String,
    val name: String,
    val data: Data?
) : Serializable
