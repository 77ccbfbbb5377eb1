package online.landanor.app.util.esr.implementation

import one.block.eosiojava.implementations.ABIProviderImpl
import one.block.eosiojava.models.EOSIOName
import one.block.eosiojavaabieosserializationprovider.AbiEosSerializationProviderImpl
import one.block.eosiojavarpcprovider.implementations.EosioJavaRpcProviderImpl
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.data.Constants
import online.landanor.app.util.esr.EsrManager
import online.landanor.app.util.esr.interfaces.IAbiProvider

/**
 * Serves a contract's ABI from the node EsrManager reads the chain from, and the bundled ABI
 * (R.raw.esrabi) for the identity request's empty account.
 */
class SimpleABIProvider : IAbiProvider {

    private val abiProvider by lazy {
        ABIProviderImpl(EosioJavaRpcProviderImpl(LocalHost.url(Constants.GREYMASS_URL), false), AbiEosSerializationProviderImpl())
    }

    override fun getAbi(account: String): String =
        if (account.isEmpty()) EsrManager.esrAbiData else abiProvider.getAbi(Constants.EOS_CHAIN_ID, EOSIOName(account))
}
