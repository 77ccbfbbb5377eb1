/*
 * Shows a bottom sheet for entering an account name and an optional display title, in one of three
 * modes: a blank new favorite, a prefilled username, or editing an existing favorite. While the
 * user types, a text watcher clears the field error and toggles the add button. A tap runs checks
 * in a fixed order: the blacklist, then duplicates among favorites (new-favorite mode only), then
 * an asynchronous wallet lookup. Only when the lookup returns an account is the sheet dismissed
 * and the callback set by show invoked with the account name and title.
 */
package online.landanor.app.ui.favorites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetAddAccountBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * If both presets are given, the item block runs second, so the favorite's account name overwrites
 * the username text. Either preset locks the recipient field, so the account name cannot be
 * changed from this sheet.
 */
class AddAccountBottomSheet(private val preselectedItem: Favorite? = null, private val preselectedUsername: String? = null) :
    BaseBottomSheet() {

    private lateinit var binding: BottomSheetAddAccountBinding

    private val walletManager: WalletManager by KoinJavaComponent.inject(WalletManager::class.java)
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val favoriteManager: FavoritesManager by inject()

    /**
     * Assigned only by show; if the sheet is built another way this stays null, and a successful
     * lookup dismisses the sheet without reporting anything.
     */
    private var onAddAccount: ((it: String, title: String) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_add_account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!

        //clear the error and update hint and button state while user is typing
        binding.etRecipient.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvHint.invisibleIfValueFalse(!text.isNullOrBlank())
                binding.layoutRecipient.error = null
                // The button uses an emptiness check while the hint uses a blank check, so a
                // spaces-only entry still enables the button.
                binding.btnAddAccount.isEnabled = !text.isNullOrEmpty()
            }
        })

        // setText below also fires the watcher above; enabling the button explicitly keeps it
        // usable even though the field is disabled.
        if (preselectedUsername != null) {
            binding.tvHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.pebble))
            binding.etRecipient.setText(preselectedUsername)
            binding.etRecipient.isEnabled = false
            binding.btnAddAccount.isEnabled = true
        }

        if (preselectedItem != null) {
            binding.tvHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.pebble))
            binding.tvTitle.text = getString(R.string.account_edit)

            binding.etRecipient.setText(preselectedItem.eosAccount)
            binding.inputAccountName.etInput.setText(preselectedItem.name)
            binding.btnAddAccount.text = getString(R.string.save)
            binding.etRecipient.isEnabled = false

            binding.btnAddAccount.isEnabled = true
        }

        binding.btnAddAccount.setOnClickListener {checkIfUsernameExist()}
        fullyExpand()
    }

    /**
     * A blacklisted name gets the same "not exist" error as an account the lookup cannot find. In
     * either preset mode the duplicate check is skipped, so a favorite being edited is not
     * rejected as a duplicate of itself.
     */
    private fun checkIfUsernameExist() {
        //fist check if it exist on blacklist
        if (securityRepository.isUserInBlackList(binding.etRecipient.text.toString())) {
            binding.layoutRecipient.error = requireContext().getString(R.string.username_not_exist)
            return
        }

        //and only then is its already inside favorites
        if (preselectedUsername == null && preselectedItem == null) {
            val favorite = favoriteManager.getFavoriteByName(binding.etRecipient.text.toString())
            if (favorite != null) {
                binding.layoutRecipient.error = getString(R.string.favorite_already_added)
                return
            }
        }

        // The button stays disabled while the lookup runs, so repeated taps cannot start parallel
        // lookups.
        binding.progressBar.visible()
        binding.btnAddAccount.isEnabled = false

        // Runs in the fragment's lifecycleScope, so the lookup is cancelled if the fragment is
        // destroyed before it returns.
        lifecycleScope.launch {
            val account = walletManager.getAccount(binding.etRecipient.text.toString())
            if (account != null) {
                // The sheet is dismissed before the callback is invoked, and the field values are
                // read through the binding after dismissal.
                this@AddAccountBottomSheet.dismiss()
                onAddAccount?.invoke(
                    binding.etRecipient.text.toString(),
                    binding.inputAccountName.etInput.text.toString()
                )
            } else {
                // On failure the button is re-enabled and the error is shown, so the user can
                // correct the name and retry.
                binding.progressBar.gone()
                binding.btnAddAccount.isEnabled = true
                binding.layoutRecipient.error = requireContext().getString(R.string.username_not_exist)
            }
        }
    }

    companion object
    {
        // The argument order differs from the constructor: the username comes before the favorite
        // here. The callback is attached before the sheet is shown.
        fun show(fragmentManager: FragmentManager, preselectedUsername: String? = null, preselectedUser: Favorite? = null, confirm: (it: String, nick: String) -> Unit,)
        {
            AddAccountBottomSheet(preselectedUser, preselectedUsername).apply {
                onAddAccount = confirm
                show(fragmentManager, "AddAccountBottomSheet")
            }
        }

    }
}
