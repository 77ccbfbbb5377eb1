/*
 * Stakes or unstakes CPU and NET for the current account or for another account, with the mode
 * fixed by the "key_is_buy" argument. Account info and stake info come from the WalletViewModel
 * shared across the navigation graph; each account info emission reconfigures the view, and each
 * stake info emission picks a default other account and refreshes the balance. Edits to the CPU
 * and NET fields relabel the action button, check the amounts against the balance or staked
 * weights, and enable the button. A click opens a confirmation sheet, then sends the transaction.
 * The screen then polls the action history every second until the transaction appears, and reloads
 * account and stake info.
 */
package online.landanor.app.ui.wallet.fragment.resource

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import com.google.android.material.textfield.TextInputLayout

import java.math.BigDecimal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.SelfDelegatedResources
import online.landanor.app.databinding.FragmentCpuNetSettingBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.gone
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.stripTrailingZerosFromQuantity
import online.landanor.app.extension.toInt
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.BuyCpuNetConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SelectUserBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SellCpuNetConfirmBottomSheet
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.TimestampKeeper
import online.landanor.app.util.handleError

// The scene for staking (selling) CPU and NET resources to the own and other peoples account.
class ResourceCpuNetSettingFragment : BindingFragment<FragmentCpuNetSettingBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so this fragment sees the same account and stake
     * LiveData as the other fragments of that graph.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val actionsHistoryManager: ActionsHistoryManager by inject()
    /**
     * Refund countdown. configureView cancels any previous one before starting a new one, so at
     * most one timer writes to the refund labels.
     */
    private var timer: CountDownTimer? = null
    /**
     * True selects the staking mode and false the unstaking mode. It is read once, and a missing
     * argument gives false.
     */
    private val isBuy: Boolean by lazy { arguments?.getBoolean("key_is_buy") ?: false }
    /**
     * Latest account info from the view model. While it is null, validateSum returns false, so the
     * action button stays disabled.
     */
    private var info: AccountInfo? = null
    /**
     * Delegation record of the other account chosen for unstaking. Its cpuWeight and netWeight
     * feed the available texts and validateSum when the switch is on.
     */
    private var unstakeAnotherAccount: SelfDelegatedResources? = null
        set(value) {
            field = value
            // A null record leaves no other account to act on. In unstake mode the switch is
            // hidden, and the account picker is hidden in both modes.
            if (value == null) {
                if (!isBuy) {
                    binding.swActionAccount.gone()
                }
                binding.llSpinnerAnotherAccount.gone()
            }
            calculateAvailableResources()
        }
    /**
     * Recipients of the current user's delegations other than the user itself, built by the stake
     * info observer and offered by SelectUserBottomSheet.
     */
    private var stakedUsers: List<String> = listOf()
    /**
     * Recipient picked through PickUserActivity when staking to another account.
     */
    private var selectedUser: String? = null
        set(value) {
            field = value
            // Checked before the null return, so clearing the recipient also updates the button.
            checkButtonState()
            if (value == null) return
            // The card first shows the raw account name, with its first three characters as avatar
            // text (for example "alice1234" gives "ali"). If a favorite with a non-blank name
            // exists, that name goes on top and the account name below.
            lifecycleScope.launch {
                binding.ivSendArrow.gone()
                val localUser = favoriteManager.getFavoriteByName(value)

                binding.ivUserPlaceholder.setImageResource(R.drawable.bg_avatar_chat)
                binding.tvAvatarText.text = value.take(3)
                binding.tvReceiverLabel1.text = value
                binding.tvReceiverLabel2.gone()

                if (localUser != null && localUser.name.isNotBlank()) {
                    binding.tvReceiverLabel2.visible()
                    binding.tvReceiverLabel1.text = localUser.name
                    binding.tvReceiverLabel2.text = value
                }
            }
        }
    /**
     * Account chosen in SelectUserBottomSheet for unstaking.
     */
    private var selectedOtherUser: String? = null
        set(value) {
            field = value
            if (value != null) {
                // Looks up the stake info entry whose recipient matches. If none matches,
                // unstakeAnotherAccount becomes null and its setter hides the picker.
                unstakeAnotherAccount = viewModel.stakeInfo.value?.firstOrNull { resources -> resources.to == value }
                lifecycleScope.launch {
                    binding.ivUserArrow.gone()
                    val localUser = favoriteManager.getFavoriteByName(value)

                    binding.ivUserPlaceholder1.setImageResource(R.drawable.bg_avatar_chat)
                    binding.tvAvatarText1.text = value.take(3)
                    binding.tvUserLabel1.text = value
                    binding.tvUserLabel2.gone()

                    if (localUser != null && localUser.name.isNotBlank()) {
                        binding.tvUserLabel2.visible()
                        binding.tvUserLabel1.text = localUser.name
                        binding.tvUserLabel2.text = value
                    }
                }
            }
            // Runs for null too, so the button follows the selection either way.
            checkButtonState()
        }

    private val favoriteManager: FavoritesManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            getString(
                if (isBuy) R.string.buy_cpu_net else R.string.sell_cpu_net
            ),
            R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() },
        )

        binding.radioGroup.hideIfValueFalse(isBuy)
        binding.tvAvailableCpu.hideIfValueFalse(!isBuy)
        binding.tvAvailableNet.hideIfValueFalse(!isBuy)
        binding.swActionAccount.text = getString(
            if (isBuy) R.string.stake_another_account else R.string.unstake_another_account
        )

        binding.btnPickRecipient.hideIfValueFalse(isBuy)
        binding.llSpinnerAnotherAccount.hideIfValueFalse(!isBuy)


        // Each emission is stored for validation and rebuilds the screen from it.
        viewModel.accountInfo.observe(viewLifecycleOwner) { info ->
            this.info = info
            configureView(info)
        }

        // Any change of the current account reloads both account and stake info, which come back
        // through the observers in this method.
        viewModel.currentEosAccount.observe(viewLifecycleOwner) {
            viewModel.getAccountInfo()
            viewModel.getStakeInfo()
        }

        if (!isBuy) {
            binding.textSend.setText(R.string.available_for_refund)
        }

        // The picked name comes back through onActivityResult into selectedUser.
        binding.btnPickRecipient.setOnClickListener {
            val user = viewModel.currentEosAccount.value!!
            PickUserActivity.startForResult(
                this,
                user.username,
                null,
                true
            )
        }

        // Passes the current selection so the sheet can show it. The callback assigns through the
        // setter, which also updates unstakeAnotherAccount and the card.
        binding.btnPickAccount.setOnClickListener {
            SelectUserBottomSheet.show(parentFragmentManager, stakedUsers, selectedOtherUser) {
                this@ResourceCpuNetSettingFragment.selectedOtherUser = it
            }
        }
    }

    private fun configureView(info: AccountInfo) {
        // Returns early when the fragment has no context, before touching any view.
        val context = context ?: return

        binding.vwResourceCpu.configureView(info)
        binding.vwResourceNet.configureView(info)

        // Adds the numeric parts of the refund's quantity strings. For example, "1.5000 EOS" and
        // "0.2500 EOS" give 1.75, which is formatted with EOS precision and given an " EOS"
        // suffix. A part that does not parse counts as 0, and no refund gives the zero_eos string.
        val amount = info.refund?.let {
            val sum = ((it.cpuAmount.split(" ").firstOrNull()?.toDoubleOrNull() ?: 0.0) +
                    (it.netAmount.split(" ").firstOrNull()?.toDoubleOrNull() ?: 0.0)).toString()

            BigDecimal(sum).format(precision = Precision.EOS.value) + " EOS"
        } ?: getString(R.string.zero_eos)

        binding.cvRefunding.hideIfValueNull(info.refund)

        // Cleared before the refund check, so a refund that has completed leaves no timer running.
        timer?.cancel()
        timer = null

        info.refund?.let { refundResources ->
            binding.tvRefundingAction.visible()
            // One day is 86,400,000 ms, so three days is 259,200,000 ms, which still fits in an
            // Int. An unparsable request time gives 0.
            val day = 1000 * 60 * 60 * 24
            val pastTime = DatePattern.INHERITANCE_BACKEND.getMillisFromString(refundResources.requestTime) ?: 0L
            // A refund becomes available three days after the request
            val futureTime = pastTime + day * 3
            val currentTime = TimestampKeeper.getTimestamp()
            // For example, a request made 2 days ago leaves about 86,400,000 ms, counted down one
            // tick per minute. If the time has already passed, the value is negative, and
            // CountDownTimer goes straight to onFinish.
            val millis = futureTime - currentTime
            timer = object : CountDownTimer(millis, 60000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can arrive after the fragment is detached, so updates stop once it is
                    // no longer added.
                    if (!isAdded) return
                    var day = DateFormatter.getDays(millisUntilFinished).toInt() ?: 0
                    // Caps the shown day count at 3.
                    if (day > 3) {
                        day = 3
                    }
                    val hours = DateFormatter.getHours(millisUntilFinished)
                    val minutes = DateFormatter.getMinutes(millisUntilFinished)
                    binding.tvRefundingTime.text = "$day" + getString(R.string.d) + " $hours:$minutes"
                    // The refund button stays disabled while the countdown runs, and only onFinish
                    // enables it.
                    binding.tvRefundingAction.isEnabled = false
                }

                override fun onFinish() {
                    if (!isAdded) return
                    binding.tvRefundingAction.isEnabled = true
                    binding.tvRefundingTime.text = "-"
                    // Uses the context captured at the start of configureView.
                    binding.imageRefunding.setColorFilter(context.getColor(R.color.white_text))
                }
            }.apply { start() }
        } ?: binding.tvRefundingAction.gone()

        binding.tvRefunding.text = getString(R.string.refunding, amount)

        binding.swActionAccount.text = getString(
            if (isBuy) R.string.stake_another_account else R.string.unstake_another_account
        )

        // Refreshes the available texts from the new info.
        calculateAvailableResources()

        // Toggling shows or hides the other-account section. It then reloads the available amounts
        // from either the own or the selected delegation, and rechecks the button.
        binding.swActionAccount.setOnCheckedChangeListener { _, isChecked ->
            binding.llAnotherAccount.hideIfValueFalse(isChecked)
            calculateAvailableResources()
            checkButtonState()
        }

        // Drops the current user's own delegation, and the first remaining entry becomes the
        // default. For example, recipients [me, bob, carol] give stakedUsers [bob, carol] with bob
        // selected. An empty remainder sets both selections to null.
        viewModel.stakeInfo.observe(viewLifecycleOwner) { list ->
            val account = viewModel.currentEosAccount.value ?: return@observe
            val currentUserName = account.username ?: return@observe

            val filteredList = list.filter { it.to != currentUserName }
            unstakeAnotherAccount = filteredList.firstOrNull()
            selectedOtherUser = filteredList.firstOrNull()?.to

            stakedUsers = filteredList.map { it.to }

            // Runs after the selection, and uses the unfiltered stake list.
            updateAvailableBalance()
        }

        binding.etCPU.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint's visibility follows whether the field holds a number.
                binding.tvCPUHint.invisibleIfValueFalse(binding.etCPU.getNumberString().isNotBlank())
                // Also rechecks the button, so every edit revalidates the amounts.
                changeButtonText()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etNET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvNETHint.invisibleIfValueFalse(binding.etNET.getNumberString().isNotBlank())
                changeButtonText()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Limits input to EOS precision. Amounts are read everywhere through getNumberString
        // rather than the raw text.
        binding.etCPU.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etCPU,
                maxDecimals = Precision.EOS.value
            )
        )
        binding.etNET.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etNET,
                maxDecimals = Precision.EOS.value
            )
        )

        binding.tvAction.setOnClickListener {
            onActionClicked()
        }

        binding.tvRefundingAction.setOnClickListener {
            onRefundClicked()
        }

        // Sets the label and button state before any typing.
        changeButtonText()
    }

    /**
     * In stake mode this shows the numeric part of info.available, or "0" when it is missing. In
     * unstake mode it sums CPU and NET weights over every stake entry, the user's own included.
     * For example, entries (1.0, 0.5) and (2.0, 0.0) give 3.5.
     */
    private fun updateAvailableBalance() {
        val amount = if (isBuy) {
            info
                ?.available
                ?.split(" ")
                ?.firstOrNull()
                ?.toBigDecimalOrNull()
                ?.format(precision = Precision.EOS.value) ?: "0"
        } else {
            val stakeCpu = viewModel.stakeInfo.value?.fold(BigDecimal.valueOf(0)) { acc, value ->
                acc.add(value.cpuWeightValue)
            } ?: BigDecimal.ZERO
            val stakeNet = viewModel.stakeInfo.value?.fold(BigDecimal.valueOf(0)) { acc, value ->
                acc.add(value.netWeightValue)
            } ?: BigDecimal.ZERO

            stakeCpu.add(stakeNet).format(precision = Precision.EOS.value)
        }

        binding.tvTokenBalance.setDecimalText(amount, 16)
    }

    /**
     * With the switch off, this shows the user's own self-delegated weights. With it on, it shows
     * the selected other account's record. A missing value shows the zero_eos string.
     */
    private fun calculateAvailableResources() {
        if (!binding.swActionAccount.isChecked) {
            binding.tvAvailableCpu.text = getString(
                R.string.available,
                (info?.selfDelegatedResources?.cpuWeight)?.stripTrailingZerosFromQuantity() ?: getString(
                    R.string.zero_eos
                )
            )
            binding.tvAvailableNet.text = getString(
                R.string.available,
                info?.selfDelegatedResources?.netWeight?.stripTrailingZerosFromQuantity() ?: getString(
                    R.string.zero_eos
                )
            )
        } else {
            binding.tvAvailableCpu.text = getString(
                R.string.available,
                (unstakeAnotherAccount?.cpuWeight)?.stripTrailingZerosFromQuantity() ?: getString(
                    R.string.zero_eos
                )
            )
            binding.tvAvailableNet.text = getString(
                R.string.available,
                unstakeAnotherAccount?.netWeight?.stripTrailingZerosFromQuantity() ?: getString(
                    R.string.zero_eos
                )
            )
        }
    }

    /**
     * Empty or unparsable fields count as zero. For example, CPU 1.5 and NET 0.25 give a label
     * made of the stake or unstake string, 1.75 formatted with EOS precision, and "EOS".
     */
    private fun changeButtonText() {
        val cpuAmount = binding.etCPU.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val netAmount = binding.etNET.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val sum = cpuAmount.add(netAmount)

        val amount = sum.format(precision = Precision.EOS.value)

        val resString = getString(if (isBuy) R.string.stake else R.string.unstake)
        binding.tvAction.text = "$resString $amount EOS"

        checkButtonState()
    }

    /**
     * validateSum must pass. With the switch on, a target must also exist: a non-blank
     * selectedUser when staking, or a record with a recipient when unstaking. validateSum also
     * sets the field errors, so each call refreshes them.
     */
    private fun checkButtonState() {
        val isEnabled = if (isBuy) {
            validateSum() && if (binding.swActionAccount.isChecked) {
                !selectedUser.isNullOrBlank()
            } else {
                true
            }
        } else {
            validateSum() && if (binding.swActionAccount.isChecked) {
                unstakeAnotherAccount?.to != null
            } else {
                true
            }
        }

        binding.tvAction.isEnabled = isEnabled
    }

    private fun validateSum(): Boolean {
        info ?: return false
        val cpuAmount = binding.etCPU.getNumberString().toDoubleOrNull() ?: 0.0
        val netAmount = binding.etNET.getNumberString().toDoubleOrNull() ?: 0.0
        val sum = cpuAmount + netAmount
        // A zero sum passes true, which clears both errors. An empty form is disabled without
        // showing error text.
        if (sum == 0.0) {
            setErrorMessagesIfNeeded(arrayListOf(binding.layoutInputCPU, binding.layoutInputNET), true)
            return false
        }

        // Staking compares the combined sum with the numeric part of the available balance.
        return if (isBuy) {
            val availableSystemTokens = info!!.available?.split(" ")?.firstOrNull()?.toDoubleOrNull() ?: 0.0
            val res = sum <= availableSystemTokens

            val errorMessage = if (res) {
                null
            } else {
                getString(R.string.low_balance)
            }
            // The error goes on CPU when NET is zero, and on NET otherwise, and the other field is
            // cleared. For example, with 10 available, CPU 0 and NET 12 mark only NET, while CPU 8
            // and NET 3 mark both.
            val firstLayout = if (netAmount == 0.0) binding.layoutInputCPU else binding.layoutInputNET
            val secondLayout = if (netAmount == 0.0) binding.layoutInputNET else binding.layoutInputCPU

            firstLayout.error = errorMessage
            secondLayout.error = null
            if (cpuAmount > 0.0 && netAmount > 0.0) {
                binding.layoutInputCPU.error = errorMessage
                binding.layoutInputNET.error = errorMessage
            }

            return res
        } else {
            // Unstaking checks each field against its own weight. For example, 2.0 CPU staked and
            // 3.0 entered marks CPU and returns false.
            if (!binding.swActionAccount.isChecked) {
                val cpu = info!!.selfDelegatedResources?.cpuWeight?.split(" ")?.firstOrNull()?.toDoubleOrNull() ?: 0.0
                val net = info!!.selfDelegatedResources?.netWeight?.split(" ")?.firstOrNull()?.toDoubleOrNull() ?: 0.0

                setErrorMessagesIfNeeded(arrayListOf(binding.layoutInputCPU), cpu >= cpuAmount)
                setErrorMessagesIfNeeded(arrayListOf(binding.layoutInputNET), net >= netAmount)

                return cpu >= cpuAmount && net >= netAmount
            }

            // A null record counts as 0, so any positive amount fails.
            val cpu = unstakeAnotherAccount?.cpuWeight?.split(" ")?.firstOrNull()?.toDoubleOrNull() ?: 0.0
            val net = unstakeAnotherAccount?.netWeight?.split(" ")?.firstOrNull()?.toDoubleOrNull() ?: 0.0

            setErrorMessagesIfNeeded(arrayListOf(binding.layoutInputCPU), cpu >= cpuAmount)
            setErrorMessagesIfNeeded(arrayListOf(binding.layoutInputNET), net >= netAmount)

            return cpu >= cpuAmount && net >= netAmount
        }
    }

    /**
     * A true condition clears the error, and a false one sets low_balance.
     */
    private fun setErrorMessagesIfNeeded(views: ArrayList<TextInputLayout>, condition: Boolean) {
        views.forEach {
            it.error = if (condition) null else getString(R.string.low_balance)
        }
    }

    private fun onActionClicked() {
        val isOwn: Boolean
        // With the switch on, the target is selectedUser when staking, or the record's recipient
        // (or "") when unstaking. With it off, the target is the current user, and the method
        // returns without a sheet if there is none.
        val to = if (binding.swActionAccount.isChecked) {
            isOwn = false
            if (isBuy) {
                selectedUser
            } else {
                unstakeAnotherAccount?.to ?: ""
            }
        } else {
            isOwn = true
            val account = viewModel.currentEosAccount.value ?: return
            account.username ?: return
        }
        val cpuQ = binding.etCPU.getNumberString().toDoubleOrNull() ?: 0.0
        val netQ = binding.etNET.getNumberString().toDoubleOrNull() ?: 0.0
        val sumQ = cpuQ + netQ
        // Shown in the confirmation sheet only, formatted to EOS precision with trailing zeros
        // stripped. The sheet gets null as the target for the user's own account.
        val sum = "${sumQ
            .formatWithPrecision(precision = Precision.EOS.value)
            .stripTrailingZeros(Precision.EOS.value)} EOS"

        if (isBuy) {
            BuyCpuNetConfirmBottomSheet.show(parentFragmentManager, if (isOwn) null else to, sum) {
                performAction()
            }
        } else {
            SellCpuNetConfirmBottomSheet.show(parentFragmentManager, if (isOwn) null else to, sum) {
                performAction()
            }
        }
    }

    /**
     * The target and amounts are read again from the current state when the user confirms. A blank
     * field is sent as the literal "0.0000 EOS", and any other value is formatted to EOS precision
     * with " EOS" appended.
     */
    private fun performAction() {
        confirmAction(onSuccess = { account, dialog ->
            val to = if (binding.swActionAccount.isChecked) {
                if (isBuy) {
                    selectedUser.toString()
                } else {
                    unstakeAnotherAccount?.to ?: ""
                }
            } else {
                viewModel.currentEosAccount.value?.username ?: return@confirmAction
            }

            val cpuQ = binding.etCPU.getNumberString().toDoubleOrNull()
            val cpu = if (cpuQ == null) {
                "0.0000 EOS"
            } else {
                "${cpuQ.formatWithPrecision(precision = Precision.EOS.value)} EOS"
            }
            val netQ = binding.etNET.getNumberString().toDoubleOrNull()
            val net = if (netQ == null) {
                "0.0000 EOS"
            } else {
                "${netQ.formatWithPrecision(precision = Precision.EOS.value)} EOS"
            }
            val user = viewModel.currentEosAccount.value?.username ?: return@confirmAction

            if (isBuy) {
                // True only when the switch is on and rbTransferTrue is checked, so the radio
                // choice counts only for another account.
                val isOwn = binding.swActionAccount.isChecked && binding.radioGroup.checkedRadioButtonId == binding.rbTransferTrue.id
                viewModel.stakeResource(
                    to,
                    cpu,
                    net,
                    isOwn,
                    account,
                    {
                        // After success, the inputs are cleared and the current user's history is
                        // polled for the returned transaction id.
                        dialog.showSuccessView()
                        clearInputs()
                        updateOnTransaction(user, it)
                    },
                    {
                        // Failures go to handleError with the open dialog. onTryAgain reopens the
                        // confirmation.
                        requireActivity().handleError(dialog, it)
                    }
                )
            } else {
                viewModel.unstakeResource(
                    to,
                    cpu,
                    net,
                    account,
                    {
                        dialog.showSuccessView()
                        clearInputs()
                        updateOnTransaction(user, it)
                    },
                    {
                        requireActivity().handleError(dialog, it)
                    }
                )
            }
        }, onTryAgain = { onActionClicked() })
    }

    /**
     * Each miss launches a new attempt one second later, with no retry limit. Polling ends when
     * the transaction is found, which reloads both infos, or when the fragment's lifecycleScope is
     * cancelled.
     */
    private fun updateOnTransaction(username: String, transactionId: String) {
        lifecycleScope.launch {
            delay(1000)

            if (actionsHistoryManager.searchTransaction(username, transactionId) != null) {
                viewModel.getAccountInfo()
                viewModel.getStakeInfo()
            } else {
                updateOnTransaction(username, transactionId)
            }
        }
    }

    /**
     * Reachable only once the countdown has finished and enabled the button.
     */
    private fun onRefundClicked() {
        confirmAction(onSuccess = { account, dialog ->
            viewModel.refund(
                account,
                {
                    dialog.showSuccessView()
                    updateOnTransaction(account.username!!, it)
                },
                { requireActivity().handleError(dialog, it) },
            )
        }, onTryAgain = { onRefundClicked() })
    }

    /**
     * Clearing fires the text watchers, which reset the label to zero and disable the button.
     */
    private fun clearInputs() {
        binding.etCPU.text?.clear()
        binding.etNET.text?.clear()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cpu_net_setting

    /**
     * Turns off MainActivity's left header while this screen is started, and onStop turns it back
     * on. Other hosts are left unchanged.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroyView() {
        // The countdown writes to the view, so it ends with it and restarts on the next account info.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code is accepted as long as it comes with data. A missing "pickUserResult"
        // keeps the earlier recipient.
        if (requestCode == PickUserActivity.REQUEST_CODE && data != null) {
            val user = data.getStringExtra("pickUserResult")
            if (user != null) {
                selectedUser = user
            }
        }
    }
}
