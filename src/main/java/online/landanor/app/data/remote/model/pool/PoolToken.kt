/*
 * Builds a wallet Token from a pool's contract name and quantity string, resolving the contract
 * through HostManager from Koin on each call.
 */
package online.landanor.app.data.remote.model.pool

import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import org.koin.java.KoinJavaComponent

data class PoolToken(
    val contract:String,
    val quantity:String
){
    fun toToken():Token?{
        // The precision is counted on the toQuantity() text, while the Token amount comes from the
        // separate toToken() conversion.
        val splitted = quantity.toQuantity().split(".")
        // Precision is the number of digits after the point, e.g. "12.3400" gives 4; with no point
        // it is 0.
        val precision = if(splitted.size>1) splitted[1].length else 0
        val contractObject = KoinJavaComponent.inject<HostManager>(HostManager::class.java).value.getContractByNameOrFindInconsistent(contract)

        // A contract name that HostManager cannot resolve gives null, not a Token.
        return if(contractObject!=null)
            Token(
                quantity.toToken(),
                precision,
                "0",
                contractObject)
        else null
    }
}
