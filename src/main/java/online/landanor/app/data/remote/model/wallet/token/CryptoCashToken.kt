/*
 * Describes a cash token by its ratio, its display and input precision, a mutable fee and a
 * minimum value; the contract name defaults to the host's cash contract.
 */
package online.landanor.app.data.remote.model.wallet.token

import java.math.BigDecimal

import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.Contract

data class CryptoCashToken(
        val symbol: String,
        val ratio: Double,
        val precision: Int,
        val backedTokenSymbol: String? = null,
        val inputPrecision: Int = 5,
        val certificateSecondLetter: String,
        var fee: BigDecimal = BigDecimal.ZERO,
        val contract: String = HostManager.getContractName(Contract.CASH),
        val minValue: Double = 0.01
)
