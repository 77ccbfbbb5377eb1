/*
 * Builds Koin injection parameters holding the host manager's selected node, read when invoke runs
 * rather than at construction.
 */
package online.landanor.app.business.manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class AvailableTokensParameters(private val manager: BlockChainTaskManager) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(manager.hostManager.selectedNode)
    }
}
