/*
 * Builds a token picker sheet. For each token it inflates a row with the icon, symbol, description
 * and balance, adds the annual profit when a matching statistic exists, and appends the row to the
 * sheet's container. Tapping a row passes that token to the SelectTokenListener and closes the
 * sheet. The companion show builds the sheet from the token list, the optional statistics and the
 * listener, then shows it under a fixed tag.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.TokenStatistic
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetSelectTokenBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.formatAmount

class AddDepositPickTokenBottomSheet(
  val tokens: List<Token>,
  private val profitStatistics: ArrayList<TokenStatistic>? = null,
  val listener: SelectTokenListener
) : BaseBottomSheet() {

  override fun getLayoutResId() = R.layout.bottom_sheet_select_token

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // bind returns null if the view was not inflated from a data-binding layout, and the !! would
    // then throw.
    val binding = DataBindingUtil.bind<BottomSheetSelectTokenBinding>(view)!!

    tokens.forEach { token ->
      if (token == null) return@forEach
      val v = layoutInflater.inflate(R.layout.item_token_investment, null)
      token.loadTokenIconToImageView(
        v.findViewById(R.id.iv_token_image)
      )

      v.findViewById<TextView>(R.id.tv_token_symbol).text = token.symbol
      // Falls back to the contract's name from HostManager when the token has no description
      // string.
      v.findViewById<TextView>(R.id.tv_token_description).text =
        token.getTokenStringDescription() ?: HostManager.getContractName(token.contract)
      v.findViewById<TextView>(R.id.tv_token_balance).setDecimalText(
        token.amount.formatAmount(2)
      )

      // Annual profit is shown only when statistics exist for this token
      profitStatistics?.apply {
        // A statistic matches when its token code equals this token's symbol. The first match
        // wins, and with no match the profit view keeps its layout text.
        firstOrNull { it.token.code == token.symbol }?.let { stat ->
          v.findViewById<TextView>(R.id.tvAnnualProfit).text = "" + stat.annualRelativeProfit.formatAmount(2) + "%"
        }
      }

      // The listener receives the token before the sheet is dismissed.
      v.setOnClickListener {
        listener.onTokenSelected(token)
        dismiss()
      }
      binding.containerTokens.addView(v)
    }
  }

  interface SelectTokenListener {
    fun onTokenSelected(token: Token)
  }

  companion object {
    fun show(
      fragmentManager: FragmentManager,
      tokens: List<Token>,
      profitStatistics: ArrayList<TokenStatistic>? = null,
      listener: SelectTokenListener
    ) =
      AddDepositPickTokenBottomSheet(tokens, profitStatistics, listener).show(
        fragmentManager,
        "AddDepositPickTokenBottomSheet"
      )
  }
}
