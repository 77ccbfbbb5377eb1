/*
 * Shows the user's saved favorite accounts in a list and lets them add, edit or remove entries
 * through bottom sheets. The injected FavoritesManager is the data source, and updateFavorites
 * reloads its list and replaces the RecyclerView adapter. Each add, edit or remove runs in a
 * coroutine on lifecycleScope that first awaits the manager call and then calls updateFavorites,
 * so the reload always sees the change. Tapping a row opens EditAccountBottomSheet, whose listener
 * leads on to either the add/edit sheet or a confirmation sheet.
 */
package online.landanor.app.ui.favorites

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.databinding.FragmentFavoritesAccountsBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

class FavoritesAccountsFragment : BindingFragment<FragmentFavoritesAccountsBinding>() {
    /**
     * Koin resolves this lazily, on first access rather than at construction.
     */
    val favoritesManager: FavoritesManager by inject()
    override fun getLayoutResId(): Int = R.layout.fragment_favorites_accounts


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is attached once here, while updateFavorites swaps only the adapter
        // on every reload.
        binding.rvFavorites.layoutManager =
            WrapContentLinearLayoutManager(context)

        // The toolbar's back button closes this screen through the dismiss extension.
        val onLeftIconClickListener: (() -> Unit)? =
            { dismiss() }

        binding.toolbar.configureView(
            getString(R.string.favorites_title),
            R.drawable.ic_back_main,
            onClickedLeftButton = onLeftIconClickListener
        )

        binding.btnAddAccount.setOnClickListener {
            AddAccountBottomSheet.show(
                parentFragmentManager, confirm = { account, label ->
                    lifecycleScope.launch {
                        // The insert is awaited before the toast and the reload, so the refreshed
                        // list already contains the new entry.
                        favoritesManager.addFavorite(Favorite(eosAccount = account, name = label))
                        ToastManager.showSuccess(
                            requireContext(),
                            getString(R.string.favorite_add_success)
                        )
                        updateFavorites()
                    }

                })
        }
        // This is the initial load when the view is created; later loads follow each change.
        updateFavorites()

    }

    /**
     * This builds a new FavoritesAdapter over the freshly fetched list on every call instead of
     * updating the existing one, so the rows always mirror the manager's current contents.
     */
    fun updateFavorites() {
        lifecycleScope.launch {
            val list = favoritesManager.getFavorites()
            // The empty-state container is shown only when the manager returns zero favorites and
            // is hidden otherwise.
            binding.containerEmptyFavorites.isVisible = list.isEmpty()
            binding.rvFavorites.adapter = FavoritesAdapter(list) { favorite ->
                EditAccountBottomSheet.show(
                    parentFragmentManager,
                    favorite,
                    object : EditAccountBottomSheet.Listener {
                        override fun onEdit(item: Favorite) {
                            AddAccountBottomSheet.show(
                                parentFragmentManager,
                                preselectedUser = item,
                                confirm = { account, label ->
                                    lifecycleScope.launch {

                                        // Passing item.id along with the edited account and label
                                        // targets the existing record rather than creating a
                                        // second one.
                                        favoritesManager.updateFavorite(
                                            Favorite(
                                                id = item.id,
                                                eosAccount = account,
                                                name = label
                                            )
                                        )
                                        updateFavorites()
                                    }
                                }
                            )
                        }

                        override fun onRemove(item: Favorite) {
                            PayCashConfirmBottomSheet.show(
                                fragmentManager = parentFragmentManager,
                                titleResId = R.string.remove,
                                description = getString(
                                    R.string.template_remove_account_description,
                                    item.eosAccount
                                ),
                                buttonResId = R.string.favorites_remove_confirm,
                                negativeButtonResId = R.string.favorites_remove_cancel,
                                reversed = true,
                                confirm = { isConfirmed ->
                                    if (isConfirmed) {
                                        // This runs only when the confirm sheet reports true. The
                                        // toast appears on confirmation, ahead of the removal
                                        // coroutine below.
                                        ToastManager.showSuccess(
                                            requireContext(),
                                            getString(R.string.favorite_remove_success)
                                        )
                                        lifecycleScope.launch {
                                            // The original item from the row is handed to the
                                            // manager unchanged, and the list is reloaded once the
                                            // removal has been awaited.
                                            favoritesManager.removeFavorite(item)
                                            updateFavorites()
                                        }
                                    }
                                }
                            )
                        }
                    })
            }
        }
    }

}
