/*
 * Collects the extra requisite fields an exchange pair needs for a fiat deposit or withdrawal,
 * then either hands them back to the calling screen or runs the withdrawal itself. The field names
 * come from the pair passed in the arguments, and one input is built for each. Every edit rechecks
 * all inputs and enables Continue only when each required field is filled and any INN field
 * passes. Deposits return the entered values as a fragment result. Withdrawals go through a
 * confirm sheet, a private key and an exchange request, then open a payment link or send tokens
 * on-chain and show a success sheet.
 */
package online.landanor.app.ui.fiat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentFiatExtraFieldsBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.fiat.dialog.FiatWithdrawConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatWithdrawSuccessBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ToastManager
import online.landanor.app.util.getKeyLabel
import online.landanor.app.util.handleError
import online.landanor.app.views.InputLayout
import org.koin.android.ext.android.inject

class FiatExtraFieldsFragment : BindingFragment<FragmentFiatExtraFieldsBinding>() {

    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)
    private val payCashViewModel by navGraphViewModels<PayCashViewModel>(R.id.mobile_navigation)
    private val fiatManager by inject<FiatManager>()

    /**
     * The pair arrives as a JSON string and is parsed with Gson on first access; a missing
     * argument throws at that point.
     */
    private val exchangePair by lazy {
        arguments?.getString(EXCHANGE_PAIR)!!.run {
            Gson().fromJson<ExchangePair>(this, object : TypeToken<ExchangePair>() {}.type)
        }
    }

    private val token by lazy {
        arguments?.getSerializable(TOKEN) as Token
    }

    /**
     * Any request type other than REQUEST_WITHDRAW, including an absent one, takes the
     * fragment-result path on Continue.
     */
    private val requestType by lazy {
        arguments?.getString(REQUEST_KEY) ?: REQUEST_DEPOSIT
    }
    private val fiat by lazy { arguments?.getString(FIAT)!! }
    private val amountPay by lazy { arguments?.getString(AMOUNT_PAY)!! }
    private val amountReceive by lazy { arguments?.getString(AMOUNT_RECEIVE)!! }
    private val commission by lazy { arguments?.getString(COMMISSION)!! }
    private val exchangeRate by lazy { arguments?.getString(EXCHANGE_RATE)!! }
    private val tronWallet by lazy { arguments?.getString(TRON_WALLET)!! }
    private val useReceiveAmount by lazy { arguments?.getBoolean(USE_RECEIVE_AMOUNT)!! }

    /**
     * Filled once in onViewCreated, with input fields before output fields, and read by both
     * checkButtonState and the Continue handler.
     */
    private val editViewHolders = ArrayList<EditViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.enableLeftHeader(false)

        binding.btnBack.setOnClickListener { dismiss() }

        if (requestType == REQUEST_DEPOSIT) {
            binding.tvMessage.setText(R.string.common_deposit_extra_fields)
        }

        val extraFieldsBuffer = mutableListOf<String>()
        extraFieldsBuffer.addAll(exchangePair.requisiteExtraFieldsIn)
        // If a name appears in both lists, two inputs share one key, and the later one's value
        // overwrites the earlier one in pairInfo.
        extraFieldsBuffer.addAll(exchangePair.requisiteExtraFieldsOut)

        extraFieldsBuffer.forEach {
            val view = layoutInflater.inflate(R.layout.item_fiat_extra_field, null)
            val inputField = view.findViewById<InputLayout>(R.id.inputField)

            // A leading "?" marks the field as optional
            val isOptional = it.startsWith("?")
            // Every "?" is removed, not only the leading one; for example "?inn" becomes key
            // "inn".
            val field = it.replace("?", "")

            // A change in any one input revalidates all of them, since the button state depends on
            // every field.
            inputField.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkButtonState()
                }

            })

            var hint = getKeyLabel(requireContext(), field)
            // An optional field shows the label followed by the optional suffix, so the user can
            // tell it may be left empty.
            if (isOptional) hint = "$hint ${getString(R.string.optional_suffix)}"

            inputField.setInputHint(hint)
            inputField.setHint(hint)

            // The key is stored without the "?", so it matches the names the validation and the
            // exchange request use.
            editViewHolders.add(EditViewHolder(field, inputField, isOptional))

            binding.containerExtraFields.addView(view)
        }

        binding.btnContinue.setOnClickListener {
            val pairInfo = HashMap<String, String>()
            // Blank values are left out, so an empty optional field is absent from the map rather
            // than sent as an empty string.
            editViewHolders.forEach {
                val value = it.inputLayout.etInput.text.toString()
                if (!value.isBlank()) pairInfo[it.key] = value
            }

            // For a deposit, the map goes back under RESULT_KEY, with the request type echoed
            // under REQUEST_KEY, to whoever listens on REQUEST_KEY.
            if (requestType == REQUEST_WITHDRAW) makeWithdraw(pairInfo) else {
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to requestType, RESULT_KEY to pairInfo))
                dismiss()
            }
        }
    }

    private fun checkButtonState() {
        // Because all stops at the first false, fields after the first failing one are not visited
        // in that pass, and their error state stays as it was.
        binding.btnContinue.isEnabled = editViewHolders.all { editViewHolder ->
            editViewHolder.inputLayout.setError(null)
            if (editViewHolder.isOptional) true
            else {
                if (editViewHolder.inputLayout.etInput.getNumberString().isBlank()) false
                else {
                    // INN must contain exactly 12 digits
                    if (editViewHolder.key == "inn") {
                        // Only digits are counted, so "1234 5678 9012" passes with 12 digits,
                        // while 11 digits shows the INN error and keeps the button disabled.
                        if (editViewHolder.inputLayout.etInput.getNumberString().filter { it.isDigit() }.length == 12) true
                        else {
                            editViewHolder.inputLayout.setError(getString(R.string.error_inn))
                            false
                        }
                    } else true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    /**
     * This undoes the header and keyboard changes made in onViewCreated and onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    /**
     * The steps run only in order: the user confirms in the bottom sheet, a private key is
     * obtained, and then the exchange is created inside lifecycleScope.
     */
    private fun makeWithdraw(pairInfo: HashMap<String, String>? = null) {
        FiatWithdrawConfirmBottomSheet.show(
            parentFragmentManager,
            amountReceive,
            amountPay,
            fiat,
            token.symbol,
            commission,
            exchangeRate,
            tronWallet
        ) {
            getPrivateKey { privateKey ->
                lifecycleScope.launch {
                    showProgress(true)

                    val code = getString(R.string.app_link_short)

                    // A custom card chosen in the pay-cash flow takes priority over the current
                    // card.
                    val customBankCard = payCashViewModel.customBankCard ?: payCashViewModel.getCurrentCard()

                    val result = fiatManager
                        .createExchange(
                            code,
                            walletViewModel.currentEosAccount.value!!.username,
                            exchangePair.id,
                            amountPay,
                            amountReceive,
                            if (fiat == "USDT") tronWallet else customBankCard!!.number.replace("\\s".toRegex(), ""),
                            fiat == "USDT" && useReceiveAmount,
                            privateKey!!,
                            pairInfo
                        )

                    // Progress is hidden before the result is examined, so it clears on both
                    // success and error.
                    showProgress(false)

                    when (result) {
                        is RequestResult.Success -> {
                            val exchangeInfo = result.data as ExchangeInfo

                            // Without payment parameters the user pays through the returned link;
                            // with them, the app sends the tokens itself.
                            if (exchangeInfo.paymentParams == null) openBrowser(exchangeInfo.paymentLink)
                            else sendCryptoToWithdraw(exchangeInfo.paymentParams)
                        }
                        is RequestResult.Error -> {
                            ToastManager.showError(requireContext(), result.error)
                        }
                    }
                }
            }
        }
    }

    private fun sendCryptoToWithdraw(paymentParams: PaymentParams) {
        // confirmAction supplies the account and its dialog, and the transfer uses the receiver,
        // amount and memo from the server's payment parameters. onTryAgain restarts this whole
        // step with the same parameters.
        confirmAction(onSuccess = { eosAccount, confirmDialog ->
            walletViewModel.sendTransaction(
                contract = token.contract,
                toAccount = paymentParams.receiver,
                amountString = paymentParams.amount,
                memo = paymentParams.memo,
                coinName = token.symbol,
                account = eosAccount
            ) { succeed, data ->
                if (succeed) {
                    // The returned transaction data, when present, is used to refresh the wallet
                    // balance.
                    data?.let { walletViewModel.updateBalanceAfterTransactionComplete(it) }

                    confirmDialog.dismiss()

                    FiatWithdrawSuccessBottomSheet.show(
                        parentFragmentManager,
                        commission,
                        exchangeRate,
                        amountPay,
                        amountReceive,
                        fiat,
                        token.symbol,
                        payCashViewModel.customBankCard ?: payCashViewModel.getCurrentCard(),
                        tronWallet
                    ) {
                        // Closing the success sheet posts a navigation event: to transactions for
                        // a virtual card, otherwise to the order list.
                        if (fiat == "virtual_card") fiatManager.navigateToTransactionsEvent.postValue(true)
                        else fiatManager.navigateToOrderListEvent.postValue(true)
                    }

                    // This fragment closes right after showing the sheet, so the sheet's callback
                    // fires after this screen is gone.
                    dismiss()
                } else {
                    // On failure the error is handled against the confirm dialog, which stays open
                    // so the user can retry.
                    data?.let { err ->
                        requireActivity().handleError(confirmDialog, err)
                    }

                }
            }
        }, onTryAgain = {
            sendCryptoToWithdraw(paymentParams)
        })
    }

    /**
     * Links one field key to its input and records whether the leading "?" made it optional.
     */
    data class EditViewHolder(val key: String, val inputLayout: InputLayout, val isOptional: Boolean)

    override fun getLayoutResId() = R.layout.fragment_fiat_extra_fields

    companion object {
        const val REQUEST_DEPOSIT = "request_deposit"
        const val REQUEST_WITHDRAW = "request_withdraw"
        const val RESULT_KEY = "key_result"
        /**
         * Serves both as the fragment-result request key and as the bundle key that carries the
         * request type.
         */
        const val REQUEST_KEY = "key_extra_fields_request"
        const val EXCHANGE_PAIR = "key_exchange_pair"
        const val FIAT = "key_fiat"
        const val TOKEN = "key_token"
        const val AMOUNT_PAY = "key_amount_to_pay"
        const val AMOUNT_RECEIVE = "key_amount_to_receive"
        const val COMMISSION = "key_commission"
        const val EXCHANGE_RATE = "key_exchange_rate"
        const val TRON_WALLET = "key_tron_wallet"
        const val USE_RECEIVE_AMOUNT = "key_use_receive_amount"
    }
}
