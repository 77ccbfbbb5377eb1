/*
 * Lists the eosio-java actions tied to an error, with an optional message.
 */
package online.landanor.app.data.remote.model.freeTrx

import one.block.eosiojava.models.rpcProvider.Action

data class ExceptionDetails(
    val actions: List<Action>,
    val message: String?
)
