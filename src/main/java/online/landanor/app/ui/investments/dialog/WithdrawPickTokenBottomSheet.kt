/*
 * Lets the user pick a token to withdraw from a bottom sheet, optionally showing each token's
 * annual profit. onViewCreated builds one row per TokenInfo with its symbol, its description and
 * its balance formatted to the token's precision. It also fills in the profit percentage when a
 * matching TokenStatistic exists, then appends the row to containerTokens. Tapping a row reports
 * its TokenInfo to the SelectTokenListener and dismisses the sheet, and show forwards its
 * arguments to the constructor and attaches the sheet.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.TokenStatistic
import online.landanor.app.databinding.BottomSheetSelectTokenBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.investments.adapter.InvestmentTokenAdapter
import online.landanor.app.util.formatAmount

class WithdrawPickTokenBottomSheet(
    val tokens: ArrayList<InvestmentTokenAdapter.TokenInfo>,
    private val profitStatistics: ArrayList<TokenStatistic>? = null,
    val listener: SelectTokenListener
) :
    BaseBottomSheet() {

    override fun getLayoutResId() = R.layout.bottom_sheet_select_token

    interface SelectTokenListener {
        fun onTokenSelected(item: InvestmentTokenAdapter.TokenInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DataBindingUtil.bind<BottomSheetSelectTokenBinding>(view)!!.apply {
            for (token in tokens) {
                val tokenView = layoutInflater.inflate(R.layout.item_token_investment, null)
                val tokenIcon = tokenView.findViewById<ImageView>(R.id.iv_token_image)
                token.token.loadTokenIconToImageView(tokenIcon)
                tokenView.findViewById<TextView>(R.id.tv_token_symbol).text = token.token.symbol
                // When getTokenStringDescription returns null, the name that HostManager gives for
                // the token's contract is shown instead.
                tokenView.findViewById<TextView>(R.id.tv_token_description).text = token.token.getTokenStringDescription()
                    ?: HostManager.getContractName(token.token.contract)
                tokenView.findViewById<TextView>(R.id.tv_token_balance)
                    .setDecimalText(token.amount.toString().formatAmount(token.token.precision))

                // A statistic matches when its token code equals the row's symbol. If several
                // match, the first in list order wins, and if none match, tvAnnualProfit is left
                // untouched.
                val profitStatistic = profitStatistics?.firstOrNull { it.token.code == token.token.symbol }
                if (profitStatistic != null) {
                    // The profit is passed through formatAmount with 2 as its argument and then
                    // gets a percent sign appended.
                    tokenView.findViewById<TextView>(R.id.tvAnnualProfit).text =
                        "${profitStatistic.annualRelativeProfit.formatAmount(2)}%"
                }

                // Unlike in the pool picker, the whole row view takes the tap here.
                tokenView.setOnClickListener {
                    listener.onTokenSelected(token)
                    dismiss()
                }

                containerTokens.addView(tokenView)
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            tokens: ArrayList<InvestmentTokenAdapter.TokenInfo>,
            profitStatistics: ArrayList<TokenStatistic>? = null,
            listener: SelectTokenListener
        ) =
            WithdrawPickTokenBottomSheet(tokens, profitStatistics, listener).show(
                fragmentManager,
                "AddDepositPickTokenBottomSheet"
            )
    }
}
