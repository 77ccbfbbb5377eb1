/*
 * Shows the result of adding liquidity: the two spent amounts, the amount received and the
 * transaction id, with actions to copy the id, open it in a block explorer or close. toQuantity
 * and toToken split each amount string into a number, which is reformatted through BigDecimal, and
 * a token name. SettingsManager, injected through Koin, supplies the explorer host for the button
 * label and the URL template for the link.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetDefiAddLiquidResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class DefiAddLiquidResultBottomSheet(
  private val token1: String?,
  private val token2: String?,
  private val receive: String?,
  private val transactionId: String?,
) : BaseBottomSheet() {
  /**
   * Koin resolves this lazily on first access, which happens in onViewCreated.
   */
  private val settingsManager: SettingsManager by inject()

  override fun getLayoutResId() = R.layout.bottom_sheet_defi_add_liquid_result

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = DataBindingUtil.bind<BottomSheetDefiAddLiquidResultBinding>(view)!!

    token1?.apply {
      // A null amount is skipped and its view keeps its layout text. A quantity part that is not a
      // valid decimal makes the BigDecimal constructor throw NumberFormatException.
      binding.tvToken1.setDecimalText(
        "${BigDecimal(token1.toQuantity()).formatAmount()} ${token1.toToken()}"
      )
    }
    token2?.apply {
      binding.tvToken2.setDecimalText(
        "${BigDecimal(token2.toQuantity()).formatAmount()} ${token2.toToken()}"
      )
    }
    receive?.apply {
      binding.tvReceive.setDecimalText(
        "${BigDecimal(receive.toQuantity()).formatAmount()} ${receive.toToken()}"
      )
    }
    binding.tvTransactionIdValue.text = transactionId
    binding.btnCheck.text = getString(
      R.string.template_blockchain_explorer,
      settingsManager.blockChainHost
    )

    // Tapping the id text and tapping the copy button both call copyTransaction.
    binding.tvTransactionIdValue.setOnClickListener {
      this.copyTransaction()
    }
    binding.btnTransactionIdCopy.setOnClickListener {
      this.copyTransaction()
    }

    binding.btnCheck.setOnClickListener {
      // The explorer link is built by formatting the URL template with the transaction id. Nothing
      // opens when no activity is attached.
      activity?.openBrowser(
        String.format(
          settingsManager.blockChainURL,
          this.transactionId
        )
      )
    }

    binding.btnClose.setOnClickListener {
      dismiss()
    }
  }

  private fun copyTransaction() {
    // With no transaction id there is nothing to copy, so the tap is ignored.
    if (transactionId == null) return
    activity?.copyToClipboard(
      transactionId,
      R.string.transaction_id_copied
    )
  }

  companion object {
    fun show(
      fragmentManager: FragmentManager,
      token1: String?,
      token2: String?,
      receive: String?,
      transactionId: String?,
    ) {
      DefiAddLiquidResultBottomSheet(
        token1 = token1,
        token2 = token2,
        receive = receive,
        transactionId = transactionId
      ).show(
        fragmentManager,
        "DefiAddLiquidResultBottomSheet"
      )
    }
  }
}
