/*
 * Shows the wallet receive screen: the account nickname, a QR code built from the shared deposit
 * info, and optional amount and memo data that the user adds through a bottom sheet. All screen
 * state comes from the nav-graph-scoped WalletViewModel. Its depositInfo object is changed in
 * place and then assigned back to the LiveData, so the single observer redraws the QR code and
 * refreshes the bottom-sheet prefill fields. The receive data can be shared as a QR bitmap, or
 * sent to a picked user, which opens the message screen with the QR text. Added data is removed in
 * onDestroy.
 */
package online.landanor.app.ui.wallet.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentDepositBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.generateQRCodeBitmap
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.share
import online.landanor.app.extension.showQRCode
import online.landanor.app.extension.toJson
import online.landanor.app.extension.toQR
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.DepositDataBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.formatAmount
import java.math.BigDecimal

class DepositFragment : BindingFragment<FragmentDepositBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_deposit

    /**
     * Scoped to the mobile_navigation graph, so depositInfo and tokens outlive this fragment; that
     * is why onDestroy clears the added data.
     */
    private val viewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    /**
     * Assigned in the depositInfo observer before the share listener is attached, so the share
     * button's !! finds a value; onActivityResult also reads it.
     */
    private var qrCodeText: String? = null
    /**
     * These three fields feed the bottom sheet's prefill and are refreshed only when the observer
     * sees added data; otherwise they keep their earlier values.
     */
    private var prefilledAmount: String? = null
    private var preselectedToken: Token? = null
    private var prefilledMemo: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsHelper.sendOneTimeEvent("WalletReceiveOpenFirstTime")
        AnalyticsHelper.sendEvent("WalletReceiveOpen")

        binding.toolbar.configureView(
            title = getString(R.string.wallet_receive),
            leftButtonRes = R.drawable.ic_back_white,
            onClickedLeftButton = {
                dismiss()
            }
        )

        binding.toolbar.findViewById<TextView>(R.id.toolbar_title).apply {
            setTextColor(requireContext().getColor(R.color.main_btn_tint))
        }

        // The as? cast yields null when the "token" argument is missing or holds another type.
        preselectedToken = arguments?.getSerializable("token") as? Token

        // This changes the current value in place without assigning it, so no observer is notified
        // here; the observer registered in configureView receives the already-changed object on
        // its first delivery.
        if (preselectedToken != null){
            viewModel.depositInfo.value?.symbol = preselectedToken?.symbol
            viewModel.depositInfo.value?.precision = preselectedToken?.precision
            viewModel.depositInfo.value?.contract = HostManager.getContractName(preselectedToken!!.contract)
        }

        binding.btnRemove.setOnClickListener {
            // apply returns the same instance, so the assignment only serves to notify observers,
            // which then hide the deposit container and memo.
            viewModel.depositInfo.value = viewModel.depositInfo.value?.apply {
                removeAdditionalData()
            }
        }

        configureView()
    }

    private fun configureView() {
        viewModel.currentEosAccount.observe(viewLifecycleOwner) { account ->
            account ?: return@observe
            // With a null account or username, the nickname stays unset and neither click listener
            // is attached.
            val username = account.username ?: return@observe

            //NICKNAME
            binding.tvNickname.text = username

            binding.tvNickname.setOnClickListener {
                context ?: return@setOnClickListener
                context?.copyToClipboard(username, R.string.nickname_copied)
            }

            //REPLENISH MEMO
            binding.tvSetMemo.setOnClickListener {
                showDepositDataScreen()
            }
        }

        viewModel.depositInfo.observe(viewLifecycleOwner) { info ->
            val hasAdditionalData = info.hasAdditionalData()

            binding.containerDeposit.hideIfValueFalse(hasAdditionalData)

            if (hasAdditionalData){
                // The precision falls back to 0 when null; the text is the formatted amount, a
                // space, then the symbol.
                binding.tvReplenishAmount.setDecimalText("${info.amount?.formatAmount(info.precision ?: 0)} ${info.symbol}", 16)

                binding.tvReplenishMemo.text = info.memo

                //MEMO
                binding.containerMemo.hideIfValueNull(info.memo)

                //DEPOSIT DATA
                prefilledAmount = info.amount
                // The result is null when tokens are not loaded yet or no token has a matching
                // symbol.
                preselectedToken = viewModel.tokens.value?.firstOrNull { tokenData ->
                    tokenData.symbol == info.symbol
                }
                prefilledMemo = info.memo
            } else {
                binding.containerMemo.gone()
            }

            //QR CODE
            qrCodeText = info.copy().toJson()

            binding.qrCodeImageView.showQRCode(qrCodeText!!)

            //SHARE
            binding.btnShare.setOnClickListener {
                val bitmap = requireContext().generateQRCodeBitmap(qrCodeText!!)
                bitmap.share(requireActivity())
            }

            binding.btnSend.setOnClickListener {
                val nickname = viewModel.currentEosAccount.value!!.username

                PickUserActivity.startForResult(this, nickname)
            }
        }
    }

    private fun showDepositDataScreen() {
        DepositDataBottomSheet.show(
            fragmentManager = parentFragmentManager,
            tokens = viewModel.tokens.value ?: arrayListOf(),
            preSelectedToken = preselectedToken,
            prefilledAmount = prefilledAmount,
            prefilledMemo = prefilledMemo,
            listener = object : DepositDataBottomSheet.Listener {
                // After the bottom sheet returns, the values are written into the shared info, and
                // assigning it back re-runs the observer, which rebuilds the QR code and the
                // prefill fields.
                override fun onResult(selectedToken: Token, amount: BigDecimal, memo: String) {
                    val tokenSymbol = selectedToken.symbol
                    val tokenPrecision = selectedToken.precision
                    val tokenContract = HostManager.getContractName(selectedToken.contract)

                    viewModel.depositInfo.value = viewModel.depositInfo.value?.apply {
                        addAdditionalData(amount.toString(), tokenSymbol, tokenContract, tokenPrecision, memo)
                    }
                }
            })
    }

    /**
     * Because the view model outlives this fragment, the added data would otherwise still show the
     * next time this screen opens.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.depositInfo.value = viewModel.depositInfo.value?.apply {
            removeAdditionalData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A plain user result supplies the chat id directly, while a DepositInfo result supplies
        // its username; either one opens the message screen with the QR text built by toQR.
        if (requestCode == PickUserActivity.REQUEST_CODE) {
            data?.getStringExtra("pickUserResult")?.let {
                navigateTo(
                    R.id.action_navigation_to_message,
                    bundleOf(
                        "chat_id" to it,
                        "message_to_send" to qrCodeText?.toQR()
                    )
                )
            }

            data?.getParcelableExtra<DepositInfo>("pickDepositResult")?.let {
                navigateTo(
                    R.id.action_navigation_to_message,
                    bundleOf(
                        "chat_id" to it.username,
                        "message_to_send" to qrCodeText?.toQR()
                    )
                )
            }
        }
    }
}
