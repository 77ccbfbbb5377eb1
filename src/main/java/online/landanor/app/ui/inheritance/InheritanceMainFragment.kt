/*
 * Shows the current account's inheritance setup: its inheritors and their shares, the inheritance
 * date and inactive period, and a count of inheritances this account can claim. onResume asks the
 * shared WalletViewModel to reload inheritance in both directions and loads stable-coin deposits
 * into a field. The view model's LiveData events then drive updateInheritanceList and
 * prepareInheritances. The inheritor list is read from InheritanceManager's caches, keyed by the
 * current username, so it fills only once those caches hold a row. Refreshing the date goes
 * through a preview sheet, then confirmAction, then updateInheritance; on success it reloads
 * inheritance and, after a delay, the balance.
 */
package online.landanor.app.ui.inheritance

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.InhRow
import online.landanor.app.data.remote.model.wallet.account.InheritorInfo
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.Inheritance
import online.landanor.app.databinding.FragmentInheritanceBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatShortDate
import online.landanor.app.extension.gone
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.secondsToDays
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toJson
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.InheritanceTokensBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.UpdateInheritanceBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import java.util.Calendar
import java.util.HashSet

class InheritanceMainFragment : BindingFragment<FragmentInheritanceBinding>() {

    /**
     * The view model is scoped to the mobile_navigation graph, so it is shared with other
     * destinations in that graph and outlives this fragment.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val inheritanceManager: InheritanceManager by inject()
    private val favoritesManager: FavoritesManager by KoinJavaComponent.inject(FavoritesManager::class.java)
    private val stableCoinManager: StableCoinManager by inject()

    /**
     * Filled asynchronously by onResume and null until the first successful fetch. The coins sheet
     * receives whatever value this holds at tap time, which can still be null.
     */
    private var deposits: List<Deposit>? = null

    override fun getLayoutResId() = R.layout.fragment_inheritance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.sendEvent("InheritanceOpen")
        binding.run {
            lifecycleOwner = this@InheritanceMainFragment
            toolbar.configureView(getString(R.string.inheritance), R.drawable.ic_back_main, onClickedLeftButton = { dismiss() })
            btnSettings.setOnClickListener { navigateTo(R.id.action_inheritance_to_inheritance_setting) }
            // Only a true event rebuilds the inheritor list; false is ignored.
            viewModel.inheritanceUpdateEvent.observe(viewLifecycleOwner) { if (it) updateInheritanceList() }
            viewModel.reverseInheritance.observe(viewLifecycleOwner) { prepareInheritances(it) }
            // The warning banner and its icon always share this flag's visibility.
            inheritanceManager.needInheritanceUpdate.observe(viewLifecycleOwner) {
                inheritanceWarning.visibility = if (it) View.VISIBLE else View.GONE
                ivInheritanceNeedUpdate.visibility = if (it) View.VISIBLE else View.GONE
            }
            btnRefreshDate.setOnClickListener {
                // Nothing opens when the cache has no inheritance row for the current account.
                getInactivePeriodSeconds()?.let { seconds ->
                    val days = seconds.secondsToDays()
                    // Previews the date that would result from refreshing now: if secondsToDays
                    // yields 30, the sheet shows today plus 30 days.
                    val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
                    UpdateInheritanceBottomSheet.show(
                        parentFragmentManager,
                        DatePattern.DATE_DISPLAY.getFormattedDate(calendar.time)
                    ) { onUpdateInheritanceClicked() }
                }
            }
            btnMyInheritance.setOnClickListener { navigateTo(R.id.action_inheritance_to_my_inheritance) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so that changes made on other screens, such as settings, are
        // picked up when the user returns.
        viewModel.getMyInheritance()
        viewModel.getReverseInheritance()
        lifecycleScope.launch {
            // The !! throws if no current account is set. A failed request leaves deposits at its
            // previous value.
            val depositsRequestResult = stableCoinManager.getDeposits(viewModel.currentEosAccount.value!!.username)
            if (depositsRequestResult is RequestResult.Success) {
                deposits = depositsRequestResult.data
            }
        }
    }

    private fun prepareInheritances(currentInheritances: List<Inheritance>) {
        // The button follows all inheritances, but the badge counts only ready ones. For example,
        // three inheritances with one ready leaves the button visible with a badge of 1.
        binding.btnMyInheritance.visibility = if (currentInheritances.isEmpty()) View.GONE else View.VISIBLE
        val readyInheritances = currentInheritances.filter { it.isReady }
        binding.tvMyInheritanceCount.text = readyInheritances.size.toString()
        binding.tvMyInheritanceCount.visibility = if (readyInheritances.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateInheritanceList() {
        // Both lookups use the current username. If either the inheritor list or the inheritance
        // row is missing, the empty state is shown instead.
        val inheritors: List<InheritorInfo>? = inheritanceManager.userInheritors[viewModel.currentEosAccount.value!!.username]
        val inheritance: InhRow? = inheritanceManager.inheritanceCache[viewModel.currentEosAccount.value!!.username]?.firstOrNull()

        if (!inheritors.isNullOrEmpty() && inheritance != null) {
            binding.containerInheritance.visible()
            binding.containerInheritanceEmpty.gone()
            // The !! throws if getDateValue returns null for this string under the
            // INHERITANCE_BACKEND pattern.
            binding.tvDateValue.text = DateFormatter.getDateValue(inheritance.inheritance_date, DatePattern.INHERITANCE_BACKEND)!!.formatShortDate()
            val days = inheritance.inactive_period.secondsToDays()
            // days is used both to pick the plural form and as the format argument.
            binding.tvInactiveValue.text = resources.getQuantityString(R.plurals.inheritance_date, days, days)
            // A set, so a contract listed under several inheritors is handed to the coins sheet
            // once, as judged by Contract's equality.
            val allContracts = HashSet<Contract>()

            binding.tvInheritors.visibility = if (inheritors.isEmpty()) View.GONE else View.VISIBLE
            val inflater = LayoutInflater.from(context)
            // Cleared first so that repeated update events replace the rows instead of appending
            // duplicates.
            binding.containerInheritors.removeAllViews()
            inheritors.forEach { inheritor ->
                val inheritorView = inflater.inflate(R.layout.item_inheritors, null)
                val tvInheritorName1 = inheritorView.findViewById<TextView>(R.id.tvInheritorName1)
                val tvInheritorName2 = inheritorView.findViewById<TextView>(R.id.tvInheritorName2)
                inheritorView.findViewById<TextView>(R.id.tvAvatarText).run {
                    // The avatar shows the first three characters of the username; shorter names
                    // appear whole.
                    text = inheritor.inheritorUsername.take(3)
                }

                // A favorite with a non-blank name puts that name on the first line and the
                // username below it. A blank name or no favorite shows the username alone and
                // hides the second line.
                favoritesManager.getFavoriteByName(inheritor.inheritorUsername)?.let {
                    if (it.name.isNotBlank()) {
                        tvInheritorName2.visible()
                        tvInheritorName2.text = inheritor.inheritorUsername
                        tvInheritorName1.text = it.name
                    } else {
                        tvInheritorName1.text = inheritor.inheritorUsername
                        tvInheritorName2.gone()
                    }
                } ?: run {
                    tvInheritorName1.text = inheritor.inheritorUsername
                    tvInheritorName2.gone()
                }

                inheritorView.findViewById<TextView>(R.id.tvInheritorShare).run {
                    // The trailing "PERCENT" is removed and whitespace trimmed. The number then
                    // goes through stripTrailingZeros(2) before "%" is appended.
                    text = inheritor.share.removeSuffix("PERCENT").trim().stripTrailingZeros(2) + "%"
                }
                allContracts.addAll(inheritor.smartContracts)
                binding.containerInheritors.addView(inheritorView)
            }

            // The listener is replaced on each rebuild and captures this rebuild's contract set.
            // deposits and tokens are read at tap time, and the !! throws if tokens are not yet
            // loaded.
            binding.btnCoins.setOnClickListener {
                InheritanceTokensBottomSheet.show(
                    parentFragmentManager,
                    allContracts.toList(),
                    deposits,
                    viewModel.tokens.value!!
                )
            }
        } else {
            binding.containerInheritance.gone()
            binding.containerInheritanceEmpty.visible()
        }
    }

    /**
     * Returns the inactive period in seconds from the first cached row for the current account, or
     * null when there is none.
     */
    private fun getInactivePeriodSeconds(): Int? =
        inheritanceManager.inheritanceCache[viewModel.currentEosAccount.value!!.username]?.firstOrNull()?.inactive_period

    private fun onUpdateInheritanceClicked() {
        // onTryAgain restarts the whole confirmation flow from the beginning.
        confirmAction(
            onSuccess = { account, dialog ->
                getInactivePeriodSeconds()?.let { inactiveSeconds ->
                    val inheritors = if (inheritanceManager.needInheritanceUpdate.value == true) {
                        inheritanceManager.inheritanceCache[viewModel.currentEosAccount.value!!.username]
                            ?.firstOrNull()
                            ?.inheritors?.toJson()
                    } else null

                    // Nothing is sent when tokens have not been loaded.
                    viewModel.tokens.value?.let { tokens ->
                        lifecycleScope.launch {
                            // The existing inactive period is resent as a string. On error, the
                            // dialog and error are passed to the activity's handleError, and the
                            // dialog is not dismissed here.
                            when (val result = inheritanceManager.updateInheritance(
                                account = account,
                                inactivePeriod = inactiveSeconds.toString(),
                                inheritorsJson = inheritors,
                                tokens = tokens
                            )) {
                                is RequestResult.Success -> {
                                    ToastManager.showSuccess(requireContext(), getString(R.string.inheritance_date_update))
                                    dialog.dismiss()
                                    viewModel.getMyInheritance(true)
                                    // The balance refresh waits Constants.BLOCKCHAIN_DELAY
                                    // milliseconds on the main thread's looper.
                                    Handler().postDelayed({
                                        viewModel.doBalance()
                                    }, Constants.BLOCKCHAIN_DELAY)
                                }
                                is RequestResult.Error -> requireActivity().handleError(dialog, result.error)
                            }
                        }
                    }
                }
            },
            onTryAgain = ::onUpdateInheritanceClicked
        )
    }

    /**
     * Disables the activity's left header while this fragment is shown; it is turned back on only
     * in onDestroy, not in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
