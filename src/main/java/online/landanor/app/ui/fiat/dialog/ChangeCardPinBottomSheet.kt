/*
 * A bottom sheet for setting a new PIN on one card. Each edit checks the typed digits against the
 * rules FiatManager reports, and confirm is enabled only when they pass and the length is allowed.
 * Confirm sends the PIN with the current wallet username and the account's private key. On success
 * the PIN is also stored in the active card's private info, and either outcome shows a toast and
 * closes the sheet. Every dismissal runs the callback given to show, whether or not a PIN was
 * saved.
 */
package online.landanor.app.ui.fiat.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.databinding.BottomSheetChangeCardPinBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

class ChangeCardPinBottomSheet(private val cardId: String) : BaseBottomSheet() {

    private lateinit var binding: BottomSheetChangeCardPinBinding

    private val fiatManager by inject<FiatManager>()

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_change_card_pin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!

        // Validation runs after every edit, so the confirm button and error text always follow the
        // current input.
        binding.inputPin.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                validatePin()
            }
        })

        binding.btnConfirm.setOnClickListener {
            // Without a current account the click does nothing and no request is made.
            val user = getCurrentAccount() ?: return@setOnClickListener


            lifecycleScope.launch {
                try {
                    showProgress(true)
                    val result = fiatManager.setPinCode(
                        MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                        user.privateKey,
                        cardId, binding.inputPin.etInput.getNumberString())
                    // The first value of the result is the success flag and the second is the
                    // server message shown on failure.
                    if (result.first) {
                        fiatManager.activeCardInfo!!.privateInfo!!.pinCode =
                            binding.inputPin.etInput.getNumberString()
                        ToastManager.showSuccess(
                            requireContext(),
                            getString(R.string.save_success)
                        )
                    } else {
                        ErrorLogHelper.logErrorEvent("SetPinCodeException")
                        // A message containing this code shows the localized special-PIN error
                        // instead of the raw server text.
                        if (result.second.contains("10176")) {
                            ToastManager.showError(
                                requireContext(),
                                getString(R.string.pin_special_error)
                            )
                        } else {
                            ToastManager.showError(requireContext(), result.second)
                        }
                    }
                    // Reached after both success and failure results, so the sheet closes either
                    // way. A thrown exception skips this, leaving the sheet open for another try.
                    showProgress(false)
                    dismiss()
                } catch (e: Throwable) {
                    // A failure ends the progress and is shown as a network error.
                    showProgress(false)
                    context?.let { ToastManager.showError(it, it.getString(R.string.error_network)) }
                }
            }
        }
        fullyExpand()

        binding.inputPin.etInput.isFocusableInTouchMode = true
        binding.inputPin.etInput.requestFocus()
        // Posting defers the keyboard request until the view is attached, so the focused field can
        // receive it.
        binding.inputPin.etInput.post {
            showKeyboard(binding.inputPin.etInput)
        }

    }

    private fun showKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Sets the error text and the confirm button's state from the rule names FiatManager returns.
     * If there are no rules, no length is allowed and confirm stays disabled.
     */
    private fun validatePin() {
        val pin = binding.inputPin.etInput.getNumberString()
        val rules = fiatManager.pinChangeRules()
        val length4Valid = rules?.contains("length4") == true
        val length6Valid = rules?.contains("length6") == true
        val noRepeatValid = rules?.contains("norepeat") == true
        val noConsec3Valid = rules?.contains("consecutive3") == true


        var isValidPin = true
        val distinctChars = HashSet<Int>()
        var sameCount = 0
        // Starting at -2 means the first character can never be one step from it, because
        // character codes are never negative.
        var prevDigit = -2
        for (char in pin) {
            distinctChars.add(char.code)
            // Counts steps of exactly one in either direction, so "123", "321" and "121" all reach
            // sameCount 2 at their third digit. That makes the PIN invalid when the consecutive3
            // rule is present.
            if (char.code == prevDigit + 1 || char.code == prevDigit - 1) {
                sameCount++
            } else {
                sameCount = 0
            }
            if (sameCount > 1 && noConsec3Valid) {
                isValidPin = false
                break
            }
            prevDigit = char.code
        }
        // Any repeated digit fails under norepeat. For example, "1123" has 3 distinct digits but
        // length 4.
        if (distinctChars.size != pin.length && noRepeatValid) {
            isValidPin = false
        }
        if (isValidPin) {
            binding.inputPin.setError(null)
            binding.inputPin.layoutInput.isErrorEnabled = false
            binding.tvPinHint.visible()
        } else {
            binding.inputPin.setError(getString(R.string.error_pin_validation))
            binding.tvPinHint.gone()
        }

        // Length affects only the button, not the error text. With only length4 allowed, a valid
        // 6-digit PIN shows no error but cannot be confirmed.
        val isValidLength =
            (length4Valid && pin.length == 4) || (length6Valid && pin.length == 6)

        binding.btnConfirm.setEnabled(isValidPin && isValidLength)
    }


    /**
     * While the request runs, the button is blanked and disabled and the sheet cannot be dragged.
     * Hiding the progress enables the button without re-running validatePin.
     */
    private fun showProgress(isShowing: Boolean) {
        if (isShowing) {
            binding.btnConfirm.setEnabled(false)
            binding.btnConfirm.setText("")
            binding.progressBar.visible()
            isDraggable = false
        } else {
            isDraggable = true
            binding.btnConfirm.setText(R.string.confirm)
            binding.progressBar.gone()
            binding.btnConfirm.setEnabled(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doOnConfirm?.invoke()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            cardId: String,
            confirm: () -> Unit
        ) {
            // The card id is passed to the constructor, and the callback is stored before the
            // sheet is shown so onDismiss can invoke it.
            ChangeCardPinBottomSheet(cardId).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "ChangeCardPinBottomSheet")
        }
    }

}
