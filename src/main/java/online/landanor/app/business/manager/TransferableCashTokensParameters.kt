/*
 * Hands the host manager's currently selected node to Koin as injection parameters each time
 * invoke runs.
 */
package online.landanor.app.business.manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class TransferableCashTokensParameters(private val manager: BlockChainTaskManager) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(manager.hostManager.selectedNode)
    }
}
