/*
 * Account and action name of one chat action.
 */
package online.landanor.app.data.remote.model.chat

data class MessageAct(
    val account: String,
    val name: String
)
