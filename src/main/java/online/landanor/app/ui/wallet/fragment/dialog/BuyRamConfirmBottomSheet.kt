/*
 * Confirms and runs a RAM purchase paid in a chosen token, for either a given account or the
 * current user. show builds the sheet and stores the caller's callback. onViewCreated fills in the
 * amounts and wires the confirm button, which calls walletManager.buyRam in the fragment's
 * lifecycle scope while the button and dragging are locked. Only a reported success shows a toast,
 * dismisses the sheet and calls doOnConfirm. A reported or thrown error is shown as a toast and
 * leaves the sheet open for another try.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetBuyRamConfirmBinding
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toB
import online.landanor.app.extension.parseError
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.extension.gone
import online.landanor.app.util.ToastManager
import online.landanor.app.ui.base.BaseBottomSheet

class BuyRamConfirmBottomSheet(private val username: String? = null,
                               private val selectedToken: Token,
                               private val amountToken: String,
                               private val amountBytes: String) : BaseBottomSheet() {

    private val favoriteManager by inject<FavoritesManager>()

    private val walletManager by inject<WalletManager>()

    private val userManager by inject<UserManager>()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            username: String? = null,
            selectedToken: Token,
            amountCharged: String,
            amountReceive: String,
            confirm: () -> Unit
        ) {
            // The caller's amountCharged becomes amountToken and amountReceive becomes
            // amountBytes, so the positional order of these arguments matters.
            BuyRamConfirmBottomSheet(
                username,
                selectedToken,
                amountCharged,
                amountReceive
            ).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "BuyRamConfirmBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetBuyRamConfirmBinding>(view)!!

        binding.apply {
            // Only an explicit receiver gets the other-account message, with the name resolved
            // through the favorites list.
            username?.let {
                tvBuyRamMessage.text =
                    getString(R.string.template_buy_ram_other_account,
                    it.getUsername(requireContext(), favoriteManager.favorites))
                    .fromHtml()
            }

            tvAmount.setDecimalText(amountToken)

            // The byte amount is shown exactly as passed in, unlike the token amount, which goes
            // through decimal formatting.
            tvReceiveAmount.text = amountBytes

            btnConfirm.setOnClickListener {
                // Nothing happens on click when getCurrentAccount returns null.
                getCurrentAccount()?.let { account ->
                    // Without an explicit receiver, RAM is bought for the current user
                    val receiver = username ?: userManager.currentUser!!.username

                    lifecycleScope.launch {
                        // Disabling the button and blanking its label behind the progress bar
                        // stops a second purchase from starting while one is running. Dragging is
                        // also blocked so the sheet can't be swiped away mid-call.
                        btnConfirm.isEnabled = false

                        btnConfirm.text = ""
                        progressBar.visible()

                        isDraggable = false

                        // Both amounts arrive as display strings, so each is reduced to a plain
                        // quantity first. The token amount is then re-formatted to the token's
                        // precision, and the byte amount is passed through toB.
                        val result: Result<Pair<Boolean, String?>> = walletManager.buyRam(
                            requireContext(),
                            selectedToken.contract,
                            amountToken.toQuantity().toDouble().formatWithPrecision(selectedToken.precision),
                            account,
                            selectedToken.symbol,
                            receiver,
                            amountBytes.toQuantity().toDouble().toB()
                        )

                        // The UI is restored before the result is examined, so after any error the
                        // button works again.
                        isDraggable = true

                        btnConfirm.setText(R.string.confirm)
                        progressBar.gone()
                        btnConfirm.isEnabled = true

                        result.onSuccess { resultInfo ->
                            if (resultInfo.first) {
                                ToastManager.showSuccess(requireContext(), getString(R.string.action_successful))

                                dismiss()
                                doOnConfirm?.invoke()
                            } else {
                                // When the flag is false, the second value carries the error text,
                                // and if it is null no message is shown.
                                resultInfo.second?.let { error ->
                                    ToastManager.showError(requireContext(), error)
                                }
                            }
                        }

                        // A thrown failure is turned into a message by parseError, and the second
                        // value of that pair is shown.
                        result.onFailure { error ->
                            ToastManager.showError(requireContext(), error.parseError().second)
                        }
                    }
                }
            }

        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_buy_ram_confirm

}
