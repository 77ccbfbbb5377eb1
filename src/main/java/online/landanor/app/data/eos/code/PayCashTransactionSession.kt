package online.landanor.app.data.eos.code

import one.block.eosiojava.interfaces.IABIProvider
import one.block.eosiojava.interfaces.IRPCProvider
import one.block.eosiojava.interfaces.ISerializationProvider
import one.block.eosiojava.interfaces.ISignatureProvider
import one.block.eosiojava.session.TransactionSession

/**
 * The session of the transactions the app packs and signs itself and hands to the mobile API's
 * relays (free CPU, RAM purchase): its transactionProcessor prepares the actions against the node
 * (chain id, TAPOS block, expiration) and serializes them with the contracts' ABIs; the caller
 * signs the packed transaction with the user's key alone.
 */
class PayCashTransactionSession(
    serializationProvider: ISerializationProvider,
    rpcProvider: IRPCProvider,
    abiProvider: IABIProvider,
    signatureProvider: ISignatureProvider
) : TransactionSession(serializationProvider, rpcProvider, abiProvider, signatureProvider)
