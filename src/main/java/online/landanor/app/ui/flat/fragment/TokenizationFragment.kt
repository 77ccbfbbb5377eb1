/*
 * Shows a confirmation screen for one apartment that either accepts a tokenization or confirms a
 * token emission, depending on the serialized type argument. On view creation it sets the toolbar
 * title, loads favorites inside lifecycleScope, and only then parses the JSON params and
 * configures the matching view. That view asks the shared FlatViewModel for apartment data and
 * fills the region, address, receiver and emission labels. The action button goes through
 * confirmAction, resolves the contract through HostManager and calls the view model; on success it
 * opens TokenizationSuccessBottomSheet with texts read back from the bound views. The MainActivity
 * left header is disabled while this fragment exists.
 */
package online.landanor.app.ui.flat.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.Constants
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.deeplink.AcceptTokenizationParams
import online.landanor.app.data.remote.model.deeplink.EmissionParams
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.databinding.FragmentTokenizationBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.flat.FlatViewModel
import online.landanor.app.ui.flat.dialog.TokenizationSuccessBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ToastManager
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class TokenizationFragment : BindingFragment<FragmentTokenizationBinding>() {

    companion object {
        /**
         * PARAMS carries a JSON string that is decoded as AcceptTokenizationParams or
         * EmissionParams according to TYPE, and TYPE carries a serialized TokenizationType.
         */
        const val PARAMS = "params"
        const val TYPE = "type"
    }

    /**
     * Both view models are scoped to the mobile_navigation graph, so their state is shared with
     * the other fragments in that graph.
     */
    private val flatViewModel: FlatViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val favoriteManager: FavoritesManager by inject()

    override fun getLayoutResId(): Int = R.layout.fragment_tokenization
    /**
     * Empty until the coroutine in onViewCreated loads it, which always happens before either
     * configure method runs, so receiver names resolve against the loaded favorites.
     */
    private var favorites: List<Favorite> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = when (type) {
            TokenizationType.TOKENIZATION -> R.string.confirm_tokenization
            TokenizationType.EMISSION -> R.string.token_emission
        }

        binding.toolbar.configureView(
            getString(title),
            R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        // The configure call sits after getFavorites inside the same coroutine, so labels built
        // with getUsername never see an empty favorites list.
        lifecycleScope.launch {
            favorites = favoriteManager.getFavorites()
            when (type) {
                TokenizationType.TOKENIZATION -> configureTokenizationView()
                TokenizationType.EMISSION -> configureEmissionView()
            }
        }

        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    private fun configureTokenizationView() {
        // A missing PARAMS entry or a null result from Gson returns early, which leaves the
        // default texts in place and no click listener on the button.
        val params = arguments
            ?.getString(PARAMS)
            ?.toString()
            ?.let { Gson().fromJson<AcceptTokenizationParams>(it, object : TypeToken<AcceptTokenizationParams>() {}.type) }
            ?: return

        // This is only the default description, because getApartmentInfo may replace it for an
        // owner or a tenant.
        binding.tvDescription.text = getString(R.string.tokenization_rd_description)
        binding.btnAction.setOnClickListener { tokenizeFlat(params) }
        getApartmentInfo(params.apartmentId, params.symbol, params.contract)
    }

    private fun configureEmissionView() {
        val args = arguments
        val params = args?.getString(PARAMS)
            ?.toString()
            ?.let { Gson().fromJson<EmissionParams>(it, object : TypeToken<EmissionParams>() {}.type) }
            ?: return

        binding.tvDescription.text = getString(R.string.emission_description)
        binding.tvWarning.text = getString(R.string.emission_warning)
        binding.btnAction.text = getString(R.string.emission_accept)
        // This is a first receiver label taken from params.to; getApartmentInfo later replaces it
        // with apartment.receiver once the apartment loads.
        binding.tvReceiver.text = params.to.getUsername(requireContext(), favorites)
        binding.btnAction.setOnClickListener { emissionFlat(params) }

        getApartmentInfo(params.apartmentId, params.symbol, params.contract)
    }

    private fun getApartmentInfo(apartmentId: Int, symbol: String, contract: String) {
        showProgress(true)
        // The callback gets a nullable model and a nullable apartment, and the progress indicator
        // is hidden before either one is checked.
        flatViewModel.getApartment(apartmentId, symbol, contract) { model, apartment ->
            showProgress(false)

            // Region and address are written before the account and apartment checks, so they stay
            // filled even when the callback exits early.
            binding.tvRegion.text = "${model?.place?.city?.name}, ${model?.place?.city?.country?.name}"
            binding.tvAddress.text = getString(R.string.apartment_address, model?.place?.address, model?.number?.toString())

            // With no current account the callback stops here without an error or dismiss, leaving
            // the receiver and emission labels unchanged.
            val username = walletViewModel.currentEosAccount.value?.username ?: return@getApartment
            if (apartment == null) {
                ToastManager.showError(requireContext(), getString(R.string.error_try_again))
                dismiss()
                return@getApartment
            }

            binding.tvReceiver.text = apartment.receiver.getUsername(requireContext(), favorites)
            when (type) {
                TokenizationType.TOKENIZATION -> {
                    // Both checks run in order, so a user who is both owner and tenant ends up
                    // with the tenant description and a hidden emission container.
                    if (apartment.isOwner(username)) {
                        binding.tvDescription.text = getString(R.string.tokenization_owner_description)
                    }
                    if (apartment.isTenant(username)) {
                        binding.tvDescription.text = getString(R.string.tokenization_winner_description)
                        // A hidden container also makes tokenizeFlat pass null emission and
                        // commission to the success sheet.
                        binding.containerEmission.visibility = View.GONE
                    }
                }
                TokenizationType.EMISSION -> Unit
            }

            // If toToken on apartment.area throws, the emission label falls back to the raw area
            // text and the commission label keeps its previous text.
            try {
                val token = apartment.area.toToken()
                binding.tvEmission.text = "${model?.emissionVolume?.amount?.formatAmount(Precision.LIST.value)} $token"
                binding.tvCommission.text = "${model?.emissionVolume?.fee?.formatAmount(Precision.LIST.value)} $token"
            } catch (e: Exception) {
                binding.tvEmission.text = apartment.area
            }
        }
    }

    /**
     * onTryAgain calls this method again with the same params, so each retry reopens the
     * confirmation flow from the start.
     */
    private fun tokenizeFlat(params: AcceptTokenizationParams) {
        confirmAction(
            onSuccess = { account, dialog ->
                val hostManager = KoinJavaComponent.inject<HostManager>(HostManager::class.java)
                val contract = hostManager.value.getContractByName(params.contract)

                flatViewModel.tokenizeFlat(contract, params.apartmentId, params.symbol, account) { result ->
                    when (result) {
                        is RequestResult.Success -> {
                            dialog.showSuccessView()
                            // These values are read back from the views that getApartmentInfo
                            // filled, so the sheet shows exactly what the user confirmed.
                            val emission =
                                if (binding.containerEmission.isVisible) binding.tvEmission.text.toString()
                                else null

                            val commission =
                                if (binding.containerEmission.isVisible) binding.tvCommission.text.toString()
                                else null

                            TokenizationSuccessBottomSheet.show(
                                parentFragmentManager,
                                binding.tvRegion.text.toString(),
                                binding.tvAddress.text.toString(),
                                emission, commission,
                                getString(R.string.tokenization_success),
                                binding.tvReceiver.text.toString(),
                                result.data
                            )
                        }
                        is RequestResult.Error -> requireActivity().handleError(dialog, result.error)
                    }
                }
            },
            onActionSuccessful = { dismiss() },
            onTryAgain = { tokenizeFlat(params) }
        )
    }

    /**
     * Follows the same confirm, resolve-contract and call pattern as tokenizeFlat, using the
     * emission endpoint and reloading the balance on success.
     */
    private fun emissionFlat(params: EmissionParams) {
        confirmAction(
            onSuccess = { account, dialog ->
                val hostManager = KoinJavaComponent.inject<HostManager>(HostManager::class.java)
                val contract = hostManager.value.getContractByName(params.contract)
                val amount = "${params.amount} ${params.symbol}"

                flatViewModel.emissionFlat(contract, params.to, params.apartmentId, amount, params.memo, account) { result ->
                    when (result) {
                        is RequestResult.Success -> {
                            // Reload the wallet balance after a short delay
                            Handler().postDelayed({ walletViewModel.doBalance() }, Constants.BLOCKCHAIN_DELAY)
                            dialog.showSuccessView()
                            // Unlike tokenization, the emission texts are always passed here, and
                            // the receiver is the raw params.to value rather than the resolved
                            // label.
                            TokenizationSuccessBottomSheet.show(
                                parentFragmentManager,
                                binding.tvRegion.text.toString(), binding.tvAddress.text.toString(),
                                binding.tvEmission.text.toString(), binding.tvCommission.text.toString(),
                                getString(R.string.emission_result_description),
                                params.to, result.data
                            )
                        }
                        is RequestResult.Error -> requireActivity().handleError(dialog, result.error)
                    }
                }
            },
            onActionSuccessful = { dismiss() },
            onTryAgain = { emissionFlat(params) }
        )
    }

    /**
     * This restores the header that onViewCreated turned off, and it runs in onDestroy rather than
     * in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    /**
     * Read lazily on first use in onViewCreated; requireArguments throws if there are no
     * arguments, and the cast fails if TYPE is missing.
     */
    private val type: TokenizationType by lazy { requireArguments().getSerializable(TYPE) as TokenizationType }

    /**
     * Kotlin enums are Java enums and therefore Serializable, so this value can travel through the
     * arguments Bundle under TYPE.
     */
    enum class TokenizationType { TOKENIZATION, EMISSION }
}
