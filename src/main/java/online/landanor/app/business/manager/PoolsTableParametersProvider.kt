/*
 * Supplies Koin parameters holding the task manager's selected node, read fresh on every
 * invocation rather than at construction.
 */
package online.landanor.app.business.manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PoolsTableParametersProvider(private val manager: BlockChainTaskManager) :
        Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder = parametersOf(manager.hostManager.selectedNode)
}
