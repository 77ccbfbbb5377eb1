/*
 * Outer envelope whose only field, data, holds a BlockChainResponseData value.
 */
package online.landanor.app.data.remote.model.paycash

data class BlockChainResponse(
    val data: BlockChainResponseData
)
