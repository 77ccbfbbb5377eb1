/*
 * Produces Koin parameters carrying the currently selected node, read from the host manager on
 * every invoke call.
 */
package online.landanor.app.business.manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class P2PTokensParameters(private val manager: BlockChainTaskManager) : ()-> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(manager.hostManager.selectedNode)
    }
}
