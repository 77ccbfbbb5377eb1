/*
 * Wraps the host manager's selected node as Koin parameters, looked up only when invoke is called.
 */
package online.landanor.app.business.manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class IssuedTokensInfoParameters(private val manager: BlockChainTaskManager) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(manager.hostManager.selectedNode)
    }
}
