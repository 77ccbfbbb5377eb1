package online.landanor.app.business.manager

import java.math.BigDecimal
import java.math.RoundingMode
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.util.toDoubleOrZero

class FiatManager {

    companion object

    private var activeCardInfo: ActiveCardInfo? = null
    private var activeCardStatus: VirtualCardStatus = VirtualCardStatus.EMPTY

    data class DepositInfo(
        val amountToPay: String,
        val amountToReceive: String,
        val fiatSymbol: String,
        val tokenSymbol: String,
        val commission: String,
        val exchangeRate: String,
    )

    data class CardInfo(
        val activeCardInfo: ActiveCardInfo?,
        val activeCardStatus: VirtualCardStatus,
    )

    /**
     * Every field defaults to null, so a result can be built with only the fields that apply, such
     * as errorMessage alone.
     */
    data class CardDepositResult(
        val id: String? = null,
        val paymentLink: String? = null,
        val paymentParams: PaymentParams? = null,
        val errorMessage: String? = null,
    )

    fun calculateDepositSend(exchangePair: ExchangePair?, inputAmount: Double): Double {
        if (exchangePair != null) {
            // Only the exact string "CRYPTO_CRYPTO" skips the exchange rate. Every other type
            // takes the branch that applies exchangeRate.
            return if (exchangePair.type == "CRYPTO_CRYPTO") {

                val commissionPercentage = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val commissionFix = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val withCommissionPercentage =
                    exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val withCommissionFix =
                    exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00

                // This equals (inputAmount + withdrawFeeFix) / (1 - withdrawFeePercentage), so
                // percentages are fractions and a value of 1 gives Infinity. Example: 100 with fix
                // 1 and 0.01 gives 101 / 0.99 ≈ 102.0202.
                val withoutCommissionToSend = inputAmount + ((inputAmount + withCommissionFix) / (1 - withCommissionPercentage) - inputAmount)
                val amountToSend = ((commissionFix + withoutCommissionToSend) / (1 - commissionPercentage)) - withoutCommissionToSend
                // The sum equals (feeFix + withoutCommissionToSend) / (1 - feePercentage). With
                // fix 0.5 and 0.02, 102.0202 becomes 102.5202 / 0.98 ≈ 104.61.
                amountToSend + withoutCommissionToSend
            } else {

                val commissionPercentage = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val commissionFix = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val outputCommissionPercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()
                val outputCommissionFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val withdrawCommissionPercentage = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val withdrawCommissionFix = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val exchangeRate = exchangePair.exchangeRate

                val withoutCommissionToSend = inputAmount + ((inputAmount + withdrawCommissionFix) / (1 - withdrawCommissionPercentage) - inputAmount)
                val withoutCommissionOutput = withoutCommissionToSend + ((outputCommissionFix + withoutCommissionToSend) / (1 - outputCommissionPercentage) - withoutCommissionToSend)
                val amountToReceive = ((withoutCommissionOutput * exchangeRate))
                // Here the input fix is added after dividing, whereas the CRYPTO_CRYPTO branch
                // divides it along with the amount.
                val amountToSend = (amountToReceive / (1 - commissionPercentage)) + commissionFix
                amountToSend
            }
        } else {
            // A null pair yields 0.0 rather than an error.
            return 0.0
        }
    }

    fun calculateCardReplenishmentReceive(inputAmount: Double): Double {
        // Returns 0.0 when no active card fees are available.
        val commissionDetails =
            getActiveCardFees() ?: run { return 0.0 }

        // Example with rate 2.5, fixedFee 1, issuerRate 0.4, issuerFixedFee 0.5: 100 gives 249.00,
        // then 99.60, then 99.10. Each stage truncates toward zero at two decimals.
        val amountAfterPaymentRateInGel = (inputAmount * commissionDetails.rate.toDouble()) - commissionDetails.fixedFee.toDouble()
        // Going through toString makes BigDecimal use the shortest decimal form of the double
        // rather than its exact binary value, so 249.0 becomes exactly 249.00.
        val amountAfterPaymentRateInGelRounded = BigDecimal(amountAfterPaymentRateInGel.toString()).setScale(2, RoundingMode.DOWN).toDouble()
        val finalAmount = amountAfterPaymentRateInGelRounded * commissionDetails.issuerRate.toDouble()
        // The issuer fixed fee is subtracted after rounding, as a plain Double, so the result can
        // carry binary fractions.
        val finalAmountRounded = BigDecimal(finalAmount.toString()).setScale(2, RoundingMode.DOWN).toDouble() - commissionDetails.issuerFixedFee.toDouble()

        return finalAmountRounded
    }

    fun calculateWithdrawReceive(
        selectedWithdrawFiat: String?,
        exchangePair: ExchangePair?,
        inputAmount: Double,
    ): Double {
        if (exchangePair != null) {
            return if (exchangePair.type == "CRYPTO_CRYPTO") {
                val exchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val exchangePaymentPercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val withdrawalFixedFee = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val withdrawalPercentageFee = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00

                // Fees come off in order: the payment fee first, then the withdrawal fee on what
                // remains. Example: 100 with fix 1 and 0.02 leaves 97, and withdrawal fix 0.5 and
                // 0.01 then leaves 95.53.
                val withoutCommissionInputAmount = (inputAmount - (exchangePaymentFixedFee + (exchangePaymentPercentageFee * inputAmount)))
                withoutCommissionInputAmount - (withdrawalFixedFee + (withdrawalPercentageFee * withoutCommissionInputAmount))
            } else {
                val feeFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feePercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()

                val inputExchangePaymentFeePercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val inputExchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                // In this branch the withdrawal fees are read from inputMethod, not outputMethod.
                val inputWithdrawalPercentageFee = exchangePair.inputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val inputWithdrawalFixedFee = exchangePair.inputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val inputExchangeRate= exchangePair.exchangeRate

                val withoutCommissionInputAmount =
                    (inputAmount - (inputExchangePaymentFixedFee + (inputExchangePaymentFeePercentageFee * inputAmount)))
                val withoutCommissionOutputAmount =
                    (withoutCommissionInputAmount - (inputWithdrawalFixedFee + (inputWithdrawalPercentageFee * withoutCommissionInputAmount)))
                // The output fix comes off before the output percentage. calculateWithdrawSend
                // inverts this by dividing by (1 - feePercentage) and then adding feeFix.
                val withoutCommissionFinalAmount = ((withoutCommissionOutputAmount * inputExchangeRate) - feeFix)
                withoutCommissionFinalAmount * (1.00 - feePercentage)
            }
        } else {
            return 0.0
        }
    }

    fun calculateCardReplenishmentSend(outputAmount: Double): Double {
        val commissionDetails =
            getActiveCardFees() ?: run  {  return 0.0 }

        // This runs the receive calculation backwards, rounding UP at each stage so no stage falls
        // below what outputAmount requires. With the same fees, 99.10 needs 249.00, then 100.00 to
        // send.
        val amountAfterPaymentRateInGel = (outputAmount + commissionDetails.issuerFixedFee.toDouble()) / commissionDetails.issuerRate.toDouble()
        val amountAfterPaymentRateInGelRounded = BigDecimal(amountAfterPaymentRateInGel.toString()).setScale(2, RoundingMode.UP).toDouble()
        val finalAmount = (amountAfterPaymentRateInGelRounded + commissionDetails.fixedFee.toDouble()) / commissionDetails.rate.toDouble()
        val finalAmountRounded = BigDecimal(finalAmount.toString()).setScale(2, RoundingMode.UP).toDouble()
        return finalAmountRounded
    }

    fun calculateWithdrawSend(
        selectedWithdrawFiat: String?,
        exchangePair: ExchangePair?,
        outputAmount: Double,
    ): Double {
        if (exchangePair != null) {
            return if (exchangePair.type == "CRYPTO_CRYPTO") {
                val exchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val exchangePaymentPercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val withdrawalFixedFee = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val withdrawalPercentageFee = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00

                // The withdrawal fee is grossed up first, then the payment fee.
                val withoutCommissionOutputAmount = outputAmount + (((outputAmount + withdrawalFixedFee) / (1 - withdrawalPercentageFee)) - outputAmount)
                val finalAmount = withoutCommissionOutputAmount + (((exchangePaymentFixedFee + withoutCommissionOutputAmount) / (1 - exchangePaymentPercentageFee)) - withoutCommissionOutputAmount)
                finalAmount
            } else {

                val feeFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feePercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()

                val inputExchangePaymentFeePercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val inputExchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val inputWithdrawalPercentageFee = exchangePair.inputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val inputWithdrawalFixedFee = exchangePair.inputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val inputExchangeRate= exchangePair.exchangeRate

                // A zero exchangeRate gives Infinity or NaN here instead of throwing, since this
                // is Double division.
                val withoutCommissionOutputAmount = (((outputAmount / (1 - feePercentage)) + feeFix) / inputExchangeRate)
                val withoutCommissionInputAmount =
                    withoutCommissionOutputAmount + (((inputExchangePaymentFixedFee + withoutCommissionOutputAmount) / (1 - inputExchangePaymentFeePercentageFee)) - withoutCommissionOutputAmount)
                val finalAmount =
                    withoutCommissionInputAmount + (((inputWithdrawalFixedFee + withoutCommissionInputAmount) / (1 - inputWithdrawalPercentageFee)) - withoutCommissionInputAmount)

                finalAmount
            }
        } else {
            return 0.0
        }
    }

    enum class VirtualCardStatus {
        ISSUED,
        ERROR,
        IN_PROGRESS,
        EMPTY,
    }
}
