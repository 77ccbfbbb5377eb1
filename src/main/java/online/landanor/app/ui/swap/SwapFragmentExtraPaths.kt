package online.landanor.app.ui.swap

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Token

/**
 * Collect extra paths from the selected token to the receive token
 * and keep the one with the maximum amount to receive
 */
internal suspend fun SwapFragment.collectExtraPaths(
    scope: CoroutineScope,
    amountToSend: BigDecimal?,
    maxReceive: Ref.ObjectRef<BigDecimal>,
) {
    // Requires selectedFrom, selectedTo and pools to be set; any null throws here.
    val pathTokenIdList = swapViewModel.searchExtraPath(
        selectedFrom!!.symbol,
        selectedTo!!.symbol,
        swapViewModel.pools.value!!
    )

    pathTokenIdList.forEach { tokens ->
        scope.ensureActive()
        val currentTokenPath = mutableListOf<Token>()

        tokens.forEach { tokenId ->
            currentTokenPath.add(
                findToken(tokenId)!!
            )
        }

        // A path needs at least two tokens
        if (currentTokenPath.size >= 2) {
            val swapInfoResult =
                swapViewModel.calculateSwapInfo(currentTokenPath, amountToSend!!)

            if (swapInfoResult is RequestResult.Success<BigDecimal>) {
                // Keep the path with the maximum amount to receive
                if (swapInfoResult.data > maxReceive.element) {
                    maxReceive.element = swapInfoResult.data
                    tokenPath = currentTokenPath
                }
            }
        }
    }
}

/**
 * Collect extra paths from the selected token to the receive token
 * and keep the one with the minimum amount to send
 */
internal suspend fun SwapFragment.collectReverseExtraPaths(
    scope: CoroutineScope,
    amountReceive: BigDecimal,
    minSend: Ref.ObjectRef<BigDecimal>
) {
    // Requires selectedFrom, selectedTo and pools to be set; any null throws here.
    val pathTokenIdList = swapViewModel.searchExtraPath(
        selectedFrom!!.symbol,
        selectedTo!!.symbol,
        swapViewModel.pools.value!!
    )

    pathTokenIdList.forEach { tokens ->
        scope.ensureActive()
        val currentTokenPath = mutableListOf<Token>()

        tokens.forEach { tokenId ->
            currentTokenPath.add(
                findToken(tokenId)!!
            )
        }

        // A path needs at least two tokens
        if (currentTokenPath.size >= 2) {
            val swapInfoResult =
                swapViewModel.calculateReverseSwapInfo(currentTokenPath, amountReceive)

            // Keep the path with the minimum amount to send
            if (swapInfoResult is RequestResult.Success<BigDecimal> &&
                swapInfoResult.data < minSend.element
            ) {
                // minSend and tokenPath are assigned together in one block.
                withContext(Dispatchers.Default) {
                    minSend.element = swapInfoResult.data
                    tokenPath = currentTokenPath
                }
            }
        }
    }
}
