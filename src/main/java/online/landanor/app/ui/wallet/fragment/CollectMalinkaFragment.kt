/*
 * Shows a screen for collecting MLNK. It fills in a fixed receiver, amount and memo. Each time the
 * shared token list emits, it fetches the available MLNK amount and shows either an empty state or
 * a token card with a send button that depends on the USDCASH balance. Tapping send opens a
 * confirmation sheet and then a confirmation step that supplies an account and a dialog. It then
 * sends a USDCASH transfer with the fixed memo through the view model. On success it reloads
 * balances after a delay, shows a result sheet and closes the screen.
 */
package online.landanor.app.ui.wallet.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentCollectMalinkaBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.isEqual
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.swapVisibility
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.MalinkaConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.MalinkaResultBottomSheet
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class CollectMalinkaFragment : BindingFragment<FragmentCollectMalinkaBinding>() {

    /**
     * The view model is scoped to the navigation graph, so this screen reads the same token list
     * as the other screens in that graph.
     */
    private val viewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)
    private val securityRepository by inject<SecurityRepository>()

    companion object {
        // Holds the amount and the symbol in one string. Splitting on the space gives "1" as the
        // numeric part that is compared and sent, and "USDCASH" as the symbol passed to
        // sendTransaction.
        const val MALINKA_AMOUNT = "1 USDCASH"
        const val MALINKA_MEMO = "collect mlnk"
    }

    override fun getLayoutResId(): Int = R.layout.fragment_collect_malinka

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            title = getString(R.string.collect_malinka),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = {
                dismiss()
            }
        )
        configureView()
    }

    private fun configureView() {
        binding.run {
            // The same repository value is read again at send time as the transfer destination.
            tvReceiver.text = securityRepository.malinkaRecepient
            tvAmount.text = MALINKA_AMOUNT
            tvMemo.text = MALINKA_MEMO
        }

        // Runs on every emission of the token list. Each update refetches the MLNK amount, redraws
        // the card and replaces the send click listener.
        viewModel.tokens.observe(viewLifecycleOwner) {
            showProgress(true)
            viewModel.getAvaiableMalinka {
                it?.let {
                    // A null result or a zero amount both end in the no-MLNK view.
                    if(BigDecimal(it).isEqual(BigDecimal.ZERO)) {
                        binding.vwNoMalinka.visible()
                    } else {
                        // If the token list has no MLNK entry, the callback returns here without
                        // drawing the card.
                        val token = viewModel.tokens.value?.firstOrNull { it.isMalinka } ?: return@getAvaiableMalinka
                        binding.run {
                            tokenCard.apply {
                                ivTokenImage.setImageResource(R.drawable.token_mlnk)
                                tvTokenSymbol.text = getString(R.string.token_mlnk)
                                tvTokenPrice.text = token.getFormattedPrice()
                                tvTokenAmount.setDecimalText(
                                    it.formatAmount(Precision.MLNK.value)
                                )
                                tvTokenAmountInUSD.text = token.getPriceInUSDString(BigDecimal(it))
                            }

                            llContent.visible()

                            val usdcash = viewModel.tokens.value?.firstOrNull { it.symbol == "USDCASH" }

                            // Sending is only possible with enough USDCASH to cover the fee amount
                            if(usdcash != null && BigDecimal(usdcash.amount) >= BigDecimal(MALINKA_AMOUNT.split(" ").first()))
                                // For example, a USDCASH amount of "0.5" is less than 1, so the
                                // low-balance frame is shown in place of the button. An amount of
                                // "1" or more shows the button.
                                btnSend.swapVisibility(flLowUsdcash)
                            else
                                flLowUsdcash.swapVisibility(btnSend)

                            btnSend.setOnClickListener { _ ->
                                MalinkaConfirmBottomSheet.show(parentFragmentManager, it) {
                                    collectMalinka(it)
                                }
                            }
                        }
                    }
                } ?: run {
                    binding.vwNoMalinka.visible()
                }

                showProgress(false)
            }

        }

        binding.vwNoMalinka.doOnConfirm {
            navigateTo(R.id.action_navigation_to_defi_swap)
        }
    }

    private fun collectMalinka(mlnkBalance: String) {
        // onTryAgain restarts the whole confirmation with the same MLNK amount.
        confirmAction(
            onSuccess = { account, dialog ->
                val amount = MALINKA_AMOUNT.split(" ").first().toDouble().formatWithPrecision(Precision.CASH.value)
                viewModel.sendTransaction(Contract.CASH, securityRepository.malinkaRecepient, amount, MALINKA_MEMO, MALINKA_AMOUNT.split(" ").last(), account, onResult = { isSuccess, it ->
                    dialog.dismiss()

                    if(isSuccess) {
                        // Reload balances after a delay
                        Handler().postDelayed({
                            viewModel.doBalance()
                        }, Constants.BLOCKCHAIN_LONG_DELAY)
                        // The result sheet gets the MLNK amount captured when send was tapped, not
                        // a refetched value.
                        MalinkaResultBottomSheet.show(parentFragmentManager, mlnkBalance)
                        dismiss()
                    } else it?.run {
                        // The error is handled only when the result carries one. Otherwise a
                        // failure just closes the dialog.
                        requireActivity().handleError(dialog, it)
                    }

                })
            },
            onTryAgain = { collectMalinka(mlnkBalance) }
        )
    }

}
