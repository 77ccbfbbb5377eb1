package online.landanor.app.util.esr.implementation

import online.landanor.app.util.esr.EsrManager
import online.landanor.app.util.esr.interfaces.IAbiProvider

/**
 * Serves the bundled ABI (R.raw.esrabi) for every account.
 */
class SimpleABIProvider : IAbiProvider {
    override fun getAbi(account: String): String = EsrManager.esrAbiData
}
