/*
 * Shows the transfer described by a JSON "params" argument and, after a confirmation step, sends
 * it through the wallet view model. The params are parsed lazily with Gson. configureView fills
 * the labels and copy buttons and wires the link button to linkAccount. linkAccount goes through
 * confirmAction, which supplies an account and a dialog. The send result either opens
 * LinkAccountSuccessDialog and schedules a balance reload, or shows an error toast and dismisses;
 * the retry callback re-enters linkAccount with the same params.
 */
package online.landanor.app.ui.main.fragments.deeplinks.link

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.deeplink.LinkAccountParams
import online.landanor.app.databinding.FragmentLinkAccountBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.fromHtml
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ToastManager
import org.koin.java.KoinJavaComponent

class LinkAccountFragment : BindingFragment<FragmentLinkAccountBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so every fragment of that graph asking for it this
     * way gets the same instance.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)

    companion object {
        // Argument key whose value must be a JSON string shaped like LinkAccountParams.
        const val PARAMS = "params"
    }

    /**
     * Null when there are no arguments or no string under PARAMS; malformed JSON makes Gson throw
     * on first access rather than yield null.
     */
    private val params: LinkAccountParams? by lazy {
        arguments?.getString(PARAMS)?.let {
            val type = object : TypeToken<LinkAccountParams>() {}.type
            Gson().fromJson<LinkAccountParams>(it, type)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_link_account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            getString(R.string.link_account),
            R.drawable.ic_back_main,
            onClickedLeftButton = {
                this.dismiss()
            }
        )

        configureView()

        (this.activity as? MainActivity)?.enableLeftHeader(false)
    }

    private fun configureView() {
        // With no params the screen stays blank and no button gets a listener, so nothing can be
        // sent.
        val params = this.params ?: return

        binding.tvTo.text = params.to
        binding.tvMemo.text = params.memo
        // Amount and symbol are joined with one space, e.g. amount "10" and symbol "X" give "10
        // X"; the success dialog receives the same joined text.
        binding.tvAmount.text = "${params.amount} ${params.symbol}"
        // The template is filled with from and listAccount and then passed through fromHtml, so
        // markup in the string resource is rendered.
        binding.tvWarning.text = getString(R.string.link_account_description, params.from, params.listAccount).fromHtml()

        // The null check on context skips the copy if a click arrives after the fragment has
        // detached.
        binding.btnCopyAmount.setOnClickListener {
            context?.let { context -> context.copyToClipboard(params.amount, R.string.copy_common) }
        }

        binding.btnCopyMemo.setOnClickListener {
            context?.let { context -> context.copyToClipboard(params.memo, R.string.copy_common) }
        }

        binding.btnCopyTo.setOnClickListener {
            context?.let { context -> context.copyToClipboard(params.to, R.string.copy_common) }
        }

        binding.btnLinkAccount.setOnClickListener {
            linkAccount(params)
        }
    }

    private fun linkAccount(params: LinkAccountParams) {
        this.confirmAction(
            onSuccess = { account, dialog ->
                val contract = KoinJavaComponent.inject<HostManager>(HostManager::class.java).value.getContractByName(params.contract)

                walletViewModel.sendTransaction(
                    contract = contract,
                    toAccount = params.to,
                    amountString = params.amount,
                    memo = params.memo,
                    coinName = params.symbol,
                    account = account
                ) { success, transactionId ->
                    dialog.dismiss()

                    // Both branches run after the confirmation dialog has been dismissed.
                    if (success) {
                        // This local shadows the confirmation dialog parameter of the same name.
                        val dialog = LinkAccountSuccessDialog(
                            requireActivity(),
                            to = params.to,
                            memo = params.memo,
                            amount = "${params.amount} ${params.symbol}",
                            from = params.from,
                            listAccount = params.listAccount,
                            transactionId = transactionId
                        )
                        // Dismissing the success dialog also dismisses this fragment.
                        dialog.doOnDismiss {
                            dismiss()
                        }
                        dialog.show()

                        // The balance reload runs Constants.BLOCKCHAIN_DELAY milliseconds later on
                        // the looper of the thread that created this Handler.
                        Handler().postDelayed({
                            walletViewModel.doBalance()
                        }, Constants.BLOCKCHAIN_DELAY)
                    } else {
                        // The error text names the from and listAccount values of the failed link.
                        ToastManager.showError(
                            requireContext(),
                            getString(
                                R.string.error_link_template,
                                params.from,
                                params.listAccount
                            )
                        )
                        dismiss()
                    }
                }
            },
            onShow = { dialog ->
                dialog.setCustomIcon(R.drawable.ic_link_successful, R.drawable.ic_link_fail)
            },
            onTryAgain = {
                linkAccount(params)
            }
        )
    }
}
