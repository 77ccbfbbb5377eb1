package online.landanor.app.util.esr.models

/**
 * The chain state a request is resolved against; an empty context gives a transaction with zero
 * TAPOS values and expiration, as identity requests have.
 */
class TransactionContext {
    var blockNum: Long? = null
    var expiration: String? = null
    var refBlockNum: Long? = null
    var refBlockPrefix: Long? = null
    var timestamp: String? = null
}
