/*
 * Holds one delegation row between two accounts, keeping weights as text and parsing them into
 * numbers on each read.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SelfDelegatedResources(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("net_weight")
    val netWeight: String,
    @SerializedName("cpu_weight")
    val cpuWeight: String,
) {
    /**
     * Takes the text before the first space, so "1.5000 TOKEN" gives 1.5000; unparsable text gives
     * zero.
     */
    val cpuWeightValue: BigDecimal
        get() = cpuWeight.split(" ").firstOrNull()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    val netWeightValue: BigDecimal
        get() = netWeight.split(" ").firstOrNull()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
