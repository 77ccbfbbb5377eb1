/*
 * A bottom sheet that collects a token, an amount and a memo and hands them to a Listener when the
 * user saves. The companion show passes the token list and optional prefills into the constructor.
 * onViewCreated binds the layout, applies the prefills and wires the buttons. setSelectedToken
 * fills the token row, clears the amount and installs a precision-limited watcher, while a second
 * watcher updates the amount label and the save button whenever the text changes.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetDepositDataBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isEqual
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher

class DepositDataBottomSheet(
    private val tokens: List<Token>,
    private val preSelectedToken: Token?,
    private val prefilledAmount: String?,
    private val prefilledMemo: String?,
    val listener: Listener
) : BaseBottomSheet() {

    interface Listener {
        fun onResult(selectedToken: Token, amount: BigDecimal, memo: String)
    }

    private lateinit var binding: BottomSheetDepositDataBinding
    /**
     * Shared by the picker, the save button and checkButtonState; while it is null,
     * checkButtonState keeps save disabled.
     */
    private var selectedToken: Token? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            tokens: List<Token>,
            preSelectedToken: Token? = null,
            prefilledAmount: String? = null,
            prefilledMemo: String? = null,
            listener: Listener
        ) {
            DepositDataBottomSheet(
                tokens,
                preSelectedToken,
                prefilledAmount,
                prefilledMemo,
                listener
            ).show(
                fragmentManager,
                "TransferInfoBottomSheet"
            )
        }
    }

    /**
     * Kept so the previous watcher can be removed before a new one is added; without that,
     * switching tokens would stack watchers with different decimal limits on one field.
     */
    private var textWatcher: DecimalThousandSeparatorTextWatcher? = null

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_deposit_data
    }

    /**
     * Passing null only resets the field; the views keep showing whatever token was displayed
     * before.
     */
    internal fun setSelectedToken(token: Token?) {

        this.selectedToken = token

        if (selectedToken != null) {

            selectedToken!!.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
            binding.tvTokenSymbol.setText(selectedToken!!.symbol)
            binding.tvTokenDescription.visible()
            binding.tvTokenBalance.visible()
            // Falls back to the contract name from HostManager when the token gives no
            // description.
            binding.tvTokenDescription.setText(selectedToken!!.getTokenStringDescription() ?: HostManager.getContractName(selectedToken!!.contract))
            binding.tvTokenBalance.setText(selectedToken!!.amount())

            // The amount is cleared before the new watcher goes in, so a value such as 1.123456
            // typed for a token with precision 6 is not carried over to a token with precision 2.
            binding.etAmount.setText("")
            setDecimalTextWatcher(precision = selectedToken!!.precision)
        }
    }

    private fun setDecimalTextWatcher(precision: Int) {

        if (textWatcher != null) {
            binding.etAmount.removeTextChangedListener(textWatcher)
        }

        textWatcher = DecimalThousandSeparatorTextWatcher(
            editText = binding.etAmount,
            maxDecimals = precision
        )

        binding.etAmount.addTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.fullyExpand()

        binding = DataBindingUtil.bind(view)!!

        // Added before the prefills are applied, so setting the prefilled amount already updates
        // the label and the button state.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvAmount.invisibleIfValueFalse(binding.etAmount.getNumberString().isNotBlank())
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The token must be applied before the prefilled amount, because setSelectedToken clears
        // etAmount; in the reverse order the prefill would be erased.
        if (preSelectedToken != null) {
            setSelectedToken(preSelectedToken)
        }

        if (prefilledAmount != null) {
            binding.etAmount.setText(prefilledAmount)
        }

        if (prefilledMemo != null) {
            binding.inputMemo.etInput.setText(prefilledMemo)
        }

        // The picker gets the current selection so it can mark it, and its callback goes back
        // through setSelectedToken.
        binding.btnPickToken.setOnClickListener {
            SelectTokenBottomSheet.show(
                fragmentManager = parentFragmentManager,
                tokens = tokens,
                selectedToken = selectedToken,
                object : SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        setSelectedToken(token)
                    }
                }
            )
        }
        // The `!!` and toBigDecimal rely on checkButtonState enabling this button only when a
        // token is set and the amount parses.
        binding.btnSave.setOnClickListener {
            listener.onResult(
                selectedToken!!,
                binding.etAmount.getNumberString().toBigDecimal(),
                binding.inputMemo.etInput.text.toString()
            )
            dismiss()
        }
    }

    private fun checkButtonState() {

        if (selectedToken == null) {
            binding.btnSave.isEnabled = false
        } else {
            // Blank or unparsable text falls back to zero, so "" or "." leaves the button
            // disabled, as does any value that isEqual matches to zero.
            binding.btnSave.isEnabled = !(binding.etAmount.getNumberString()
                .toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .isEqual(BigDecimal.ZERO)
        }
    }
}
