/*
 * Edits the current account's inheritance: up to three inheritor rows, each with a percentage
 * share, plus an inactivity period in days, and sends them through InheritanceManager. Each row's
 * view goes into containerInheritorList, and its InheritanceHolder goes into inheritanceViews.
 * Every edit, add, remove or account pick re-runs validatePercentage and checkButtonState, which
 * enable saving only when the days are valid, every row is complete and the shares total 100.
 * Existing settings come from the manager's cache when the view is created. PickUserActivity
 * results go to the row remembered in selectedViewHolder.
 */
package online.landanor.app.ui.inheritance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.launch

import online.landanor.app.data.Constants
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.InheritorJSON
import online.landanor.app.databinding.FragmentInheritanceSettingBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.daysToSeconds
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isEqual
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toJson
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.RemoveConfirmBottomSheet
import online.landanor.app.ui.wallet.watcher.DecimalMaxPercentInputTextWatcher
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.handleError
import online.landanor.app.views.InputLayout

class InheritanceSettingsFragment : BindingFragment<FragmentInheritanceSettingBinding>() {

    companion object {
        /**
         * Caps the number of rows: the add button ignores clicks at this count, and
         * checkButtonState disables and dims it.
         */
        const val MAX_INHERITORS: Int = 3
    }

    override fun getLayoutResId() = R.layout.fragment_inheritance_setting
    /**
     * Scoped to the mobile_navigation graph and shared with that graph's destinations; it supplies
     * the current account, the tokens and the refresh calls used after saving.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val inheritanceManager: InheritanceManager by inject()
    private val favoritesManager: FavoritesManager by KoinJavaComponent.inject(FavoritesManager::class.java)
    /**
     * Set just before the picker is launched so onActivityResult knows which row to fill; each
     * pick click overwrites it.
     */
    private var selectedViewHolder: InheritanceHolder? = null
    /**
     * Holds the last removal confirmation shown, so it can be dismissed when saving starts.
     */
    var removeConfirmBottomSheet: RemoveConfirmBottomSheet? = null

    /**
     * Kept in step with containerInheritorList: every removal path drops the holder and its view
     * together.
     */
    private val inheritanceViews = arrayListOf<InheritanceHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(getString(R.string.inheritance_settings), R.drawable.ic_back_main, null, {
            dismiss()
        })
        binding.btnAdd.setOnClickListener {
            if (inheritanceViews.size < MAX_INHERITORS) {
                addInheritor("")
            }
        }

        binding.etInactiveDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvInactiveDays.invisibleIfValueFalse(!s.isNullOrBlank())
                val days = binding.etInactiveDays.getNumberString().toIntOrNull() ?: 0
                // Valid days are 1 to 3650 inclusive. Empty or non-numeric text becomes 0 and
                // shows the interval error, so "" and "0" fail and "30" passes.
                binding.layoutInactiveDays.setError(if (days in 1..3650) null else getString(R.string.inactive_days_interval))
                checkButtonState()
            }

        })

        binding.btnSave.setOnClickListener {
            onCompleteInheritanceClicked()
        }

        // Pre-fills the form when the account already has inheritance settings.
        fetchCurrentInheritanceIfNeeded()
    }

    /**
     * Uses only the first cached entry for the current username and returns with the form
     * untouched when there is none. The !! throws if no current account is set.
     */
    private fun fetchCurrentInheritanceIfNeeded() {
        val inheritance = inheritanceManager.inheritanceCache[viewModel.currentEosAccount.value!!.username]?.firstOrNull()
                ?: return
        // Clears both the views and the holder list before re-adding, so reloading never
        // duplicates rows.
        binding.containerInheritorList.removeAllViews()
        inheritanceViews.clear()
        // The stored share is split at the first space, so "40.0 PERCENT" gives "40.0". The loaded
        // rows start with a valid account.
        inheritance.inheritors.forEach { inheritor ->
            addInheritor(inheritor.inheritor, share = inheritor.share.split(" ").firstOrNull(), isExist = true)
        }

        // inactive_period is stored in seconds
        val inactiveDays = inheritance.inactive_period / 60 / 60 / 24
        // inactive_period is divided down to whole days, so 2592000 seconds gives 30. Setting the
        // text fires the days watcher, which checks the range.
        binding.etInactiveDays.setText(inactiveDays.toString())
        checkButtonState()
    }

    /**
     * Builds one editable row. A blank name leaves an empty row waiting for an account pick, share
     * pre-fills the percentage field, and isExist sets the starting account flag.
     */
    private fun addInheritor(name: String, share: String? = null, isExist: Boolean = false) {
        val view = layoutInflater.inflate(R.layout.item_inheritors_edit, null)
        val tvFullName = view.findViewById<TextView>(R.id.tvInheritorName2)
        val tvShortName = view.findViewById<TextView>(R.id.tvInheritorName1)
        val inputLayout = view.findViewById<InputLayout>(R.id.inputPart)
        val btnPickAccount = view.findViewById<View>(R.id.btnPickAccount)
        val tvAvatar = view.findViewById<TextView>(R.id.tvAvatarText)
        val ivAvatarPlaceholder = view.findViewById<ImageView>(R.id.ivEmptyAccount)
        val layoutInput = inputLayout.layoutInput
        val editPart = inputLayout.etInput
        // The text is set before any watcher is attached, so no validation runs here; the
        // validatePercentage call at the end covers it.
        editPart.setText(share?.stripTrailingZeros(2))

        editPart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Flags only an exact integer zero. Decimal text such as "0.5" makes toInt throw, the
            // exception is swallowed, and no error is shown.
            override fun afterTextChanged(s: Editable?) {
                layoutInput.setError(null)
                try {
                    if (!s.isNullOrBlank()) {
                        val amount = s.toString().toInt()
                        if (amount == 0) {
                            layoutInput.setError(getString(R.string.error_min_inheritance))
                        }
                    }
                } catch (ignored: Exception) {
                }

            }
        })

        editPart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recomputes the shares total on every change to this row's share.
            override fun afterTextChanged(s: Editable?) {
                validatePercentage()
            }
        })
        editPart.addTextChangedListener(DecimalMaxPercentInputTextWatcher(DecimalMaxPercentInputTextWatcher.Type.decimal, 1))

        // accountName starts empty and is filled only from a non-blank name or a picker result.
        val holder = InheritanceHolder(
                container = view,
                tvAccount = tvFullName,
                tvAvatar = tvAvatar,
                ivAvatarPlaceholder = ivAvatarPlaceholder,
                tvAccountHint = tvShortName,
                editPart = editPart,
                isUserCorrect = isExist,
                accountName = ""
        )

        // For a known favorite with a non-blank alias, the alias becomes the hint and the full
        // name is shown below it. Otherwise the name alone is shown. The avatar takes the first
        // three characters, so "alice" shows "ali".
        if (name.isNotBlank()) {
            val foundFavorite = favoritesManager.getFavoriteByName(name)
            if (foundFavorite != null && foundFavorite.name.isNotBlank()) {
                tvFullName.visible()
                tvFullName.text = name
                tvShortName.text = foundFavorite.name
            } else {
                tvShortName.text = name
                tvFullName.gone()
            }
            tvAvatar.text = name.take(3)
            ivAvatarPlaceholder.gone()
            holder.isUserCorrect = true
            holder.accountName = name
        }
        inheritanceViews.add(holder)
        val closeView = view.findViewById<LinearLayout>(R.id.btnRemove)

        // childCount is read before this row is added, so it is 0 only for the first row in the
        // container, which therefore gets no remove button.
        closeView.hideIfValueFalse(binding.containerInheritorList.childCount != 0)
        closeView.setOnClickListener {
            // A row with a chosen account needs confirmation before removal, while an empty row is
            // removed at once. Both paths recheck the total because the removed share no longer
            // counts.
            if (holder.isUserCorrect) {
                removeConfirmBottomSheet = RemoveConfirmBottomSheet.show(parentFragmentManager,
                        getString(R.string.template_remove_account, holder.accountName)) {
                    // remove uses data class equality. Each row has its own inflated views, so
                    // only this row's holder matches.
                    inheritanceViews.remove(holder)
                    binding.containerInheritorList.removeView(view)
                    validatePercentage()
                }
                return@setOnClickListener
            }
            inheritanceViews.remove(holder)
            binding.containerInheritorList.removeView(view)
            validatePercentage()
        }

        // The picker opens only when the current account has a username; the row is remembered
        // before it opens.
        btnPickAccount.setOnClickListener {
            selectedViewHolder = holder
            viewModel.currentEosAccount.value?.username?.let { fromAccount ->
                PickUserActivity.startForResult(this, fromAccount, getString(R.string.common_choose_inheritor))
            }
        }

        binding.containerInheritorList.addView(view)
        validatePercentage()
    }

    /**
     * Turns each row into an InheritorJSON with a share formatted to one decimal using US symbols,
     * so "40" gives "40.0 PERCENT" and "33.33" gives "33.3 PERCENT". toBigDecimal needs numeric
     * text in every row, which the save button's gating enforces.
     */
    private fun prepareInheritorsData(): String {
        var percent = BigDecimal.ZERO
        val list = arrayListOf<InheritorJSON>()
        val symbols = DecimalFormatSymbols(Locale.US)
        val decimalFormat = DecimalFormat("0.0", symbols)

        fun addInheritors(editPart: EditText, name: String) {
            percent = percent.add(editPart.getNumberString().toBigDecimal())
            list.add(InheritorJSON(inheritor = name, share = "${decimalFormat.format(BigDecimal(editPart.getNumberString()))} PERCENT"))
        }

        inheritanceViews.forEach { inheritor ->
            addInheritors(inheritor.editPart, inheritor.accountName)
        }
        return list.toJson()
    }

    /**
     * Only a successful pick that carries a pickUserResult string is applied, and only when a row
     * was remembered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PickUserActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("pickUserResult")?.let { username ->
                selectedViewHolder?.let { holder ->
                    holder.tvAvatar.text = username.take(3)
                    holder.ivAvatarPlaceholder.gone()

                    val foundFavorite = favoritesManager.getFavoriteByName(username)
                    if (foundFavorite != null && foundFavorite.name.isNotBlank()) {
                        holder.tvAccount.visible()
                        holder.tvAccount.text = username
                        holder.tvAccountHint.text = foundFavorite.name
                    } else {
                        holder.tvAccountHint.text = username
                        holder.tvAccount.gone()
                    }
                    holder.accountName = username
                    holder.isUserCorrect = true
                    // Shares are unchanged by a pick, so only the button state needs rechecking.
                    checkButtonState()
                }
            }
        }

    }

    /**
     * Blank or unparsable shares count as zero, so 50, 30 and an empty row total 80 and show the
     * error. With no rows the total is 0, so the error stays shown.
     */
    private fun validatePercentage() {
        if (inheritanceViews.isEmpty()) {
            binding.tvError.visible()
        }
        var total = BigDecimal.ZERO
        inheritanceViews.forEach { holder ->
            total += holder.editPart.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        binding.tvError.hideIfValueFalse(!total.isEqual(100.toBigDecimal()))
        checkButtonState()
    }

    /**
     * Stops at the first incomplete row. An empty list passes here, but its total of 0 still keeps
     * save disabled.
     */
    private fun isUsersSuccess(): Boolean {
        inheritanceViews.forEach { holder ->
            if (!holder.isSuccess()) return false
        }
        return true
    }

    private fun checkButtonState() {
        // Save also depends on tvError being GONE, so the error label's visibility doubles as the
        // "total is 100" check.
        binding.btnSave.isEnabled = binding.layoutInactiveDays.isValidationSuccess()
                && isUsersSuccess()
                && binding.tvError.visibility == View.GONE
        if (inheritanceViews.size == MAX_INHERITORS) {
            binding.btnAdd.isEnabled = false
            binding.btnAdd.alpha = 0.2f
        } else {
            binding.btnAdd.isEnabled = true
            binding.btnAdd.alpha = 1.0f
        }
    }

    /**
     * Inside the confirmation flow, onSuccess builds the payload, converts the day count to
     * seconds and sends the update. Try again restarts this whole flow, and dismissing closes the
     * fragment.
     */
    private fun onCompleteInheritanceClicked() {
        confirmAction(
                onSuccess = { eosAccount, dialog ->
                    val data = prepareInheritorsData()
                    val inactiveSeconds = binding.etInactiveDays.getNumberString().toInt().daysToSeconds()

                    lifecycleScope.launch {
                        removeConfirmBottomSheet?.dismiss()
                        // The !! throws if the view model has no token value at this point.
                        val response = inheritanceManager.updateInheritance(eosAccount, inactiveSeconds.toString(), data, viewModel.tokens.value!!)
                        when (response) {
                            is RequestResult.Success<*> -> {
                                AnalyticsHelper.sendEvent("InheritanceSetup")
                                // After a successful save, the inheritance is reloaded with the
                                // flag set, the success view is shown, and the balance is
                                // refreshed once Constants.BLOCKCHAIN_DELAY has passed.
                                viewModel.getMyInheritance(true)
                                dialog.showSuccessView()
                                Handler().postDelayed({ viewModel.doBalance() }, Constants.BLOCKCHAIN_DELAY)
                                dismiss()
                            }
                            is RequestResult.Error -> {
                                // On failure the error goes to handleError with the same dialog,
                                // and the fragment stays open.
                                handleError(requireActivity(), dialog, response.error)
                            }
                        }
                    }
                },
                onDismiss = { dismiss() },
                onTryAgain = { onCompleteInheritanceClicked() }
        )
    }

    /**
     * Holds one row's views and state. isUserCorrect and accountName are mutable because a pick or
     * a loaded name changes them after the holder is built.
     */
    data class InheritanceHolder(
            val container: View,
            val tvAccount: TextView,
            val tvAvatar: TextView,
            val ivAvatarPlaceholder: ImageView,
            val tvAccountHint: TextView,
            val editPart: EditText,
            var isUserCorrect: Boolean,
            var accountName: String
    ) {
        /**
         * A row is complete only when an account has been chosen and the share is greater than zero.
         */
        fun isSuccess(): Boolean = isUserCorrect && editPart.text.isNotBlank()
                && (editPart.getNumberString().toBigDecimalOrNull()?.signum() ?: 0) > 0
    }

    /**
     * The keyboard configuration is switched on in onResume and switched off only in onDestroy,
     * not in onPause.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }
}
