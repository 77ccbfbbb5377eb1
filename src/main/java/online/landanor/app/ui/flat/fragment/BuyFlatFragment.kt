/*
 * Shows a confirmation screen for buying a flat, driven by a JSON string stored in the fragment
 * arguments under the PARAMS key. On view creation the string is parsed into purchase parameters.
 * These first load the apartment and house details into the region, address and emission text
 * views, then attach the action button's handler. Pressing the button opens a confirmation that
 * yields a private key, resolves the contract by name and asks the shared view model to buy.
 * Success reuses the displayed texts in a success sheet. The activity's left header is switched
 * off on view creation and back on in onDestroy.
 */
package online.landanor.app.ui.flat.fragment

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.deeplink.BuyFlatParams
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.databinding.FragmentBuyFlatBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.flat.FlatViewModel
import online.landanor.app.ui.flat.dialog.BuyFlatSuccessBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import androidx.navigation.navGraphViewModels
import org.koin.java.KoinJavaComponent

class BuyFlatFragment : BindingFragment<FragmentBuyFlatBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so this view model instance is shared with other
     * screens in that graph.
     */
    private val flatViewModel by navGraphViewModels<FlatViewModel>(R.id.mobile_navigation)

    /**
     * Read lazily on first access; requireArguments throws if no arguments were set, while a
     * missing key gives null and leaves the screen unconfigured.
     */
    private val paramsString by lazy { requireArguments().getString(PARAMS) }

    override fun getLayoutResId(): Int = R.layout.fragment_buy_flat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(
            title = getString(R.string.flat_buy_confirm),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )
        (activity as? MainActivity)?.enableLeftHeader(false)
        configureView()
    }

    private fun configureView() {
        paramsString?.let {
            // A null result skips both the detail loading and the button listener.
            val params = Gson().fromJson<BuyFlatParams>(
                it.toString(),
                object : TypeToken<BuyFlatParams>() {}.type
            )
            params?.let {
                getApartmentInfo(it.apartmentId, it.token, it.contract)
                binding.btnAction.setOnClickListener {
                    // The listener captures these params, so every press or retry sends the same
                    // request.
                    buyFlat(params)
                }
            }
        }
    }

    private fun buyFlat(params: BuyFlatParams) {
        confirmAction(
            onSuccess = { privateKey, dialog ->
                val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)
                val contract = hostManager.getContractByName(params.contract)
                flatViewModel.buyFlat(contract, params.flatId, params.token, privateKey) {
                    // The result pair holds a success flag and a message: on success the message
                    // goes to the sheet, on failure it is shown, with the network error string as
                    // fallback.
                    if (it.first) {
                        dialog.showSuccessView()
                        // The sheet copies whatever the info views hold right now, which is empty
                        // if getApartment has not answered yet.
                        BuyFlatSuccessBottomSheet.show(
                            parentFragmentManager,
                            binding.tvRegion.text.toString(),
                            binding.tvAddress.text.toString(),
                            binding.tvEmission.text.toString(),
                            it.second
                        )
                    } else
                        requireActivity().handleError(
                            dialog,
                            it.second ?: getString(R.string.error_network)
                        )
                }
            },
            onDismiss = { dismiss() },
            onTryAgain = { buyFlat(params) }
        )
    }

    private fun getApartmentInfo(apartmentId: Int, symbol: String, contract: String) {
        // Null house or place parts make the template print "null" in the region text.
        flatViewModel.getApartment(apartmentId, symbol, contract) { house, apartment ->
            binding.tvRegion.text = "${house?.place?.city?.name}, ${house?.place?.city?.country?.name}"
            binding.tvAddress.text = getString(
                R.string.apartment_address,
                house?.place?.address,
                house?.number?.toString()
            )
            apartment?.let {
                try {
                    // Any exception while converting the area falls back to the raw area string.
                    binding.tvEmission.text = "${it.area.toQuantity().formatAmount(Precision.LIST.value)} ${it.area.toToken()}"
                } catch (e: Exception) {
                    binding.tvEmission.text = it.area
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    companion object {
        /**
         * Argument key under which the caller stores the BuyFlatParams JSON.
         */
        const val PARAMS = "params"
    }
}
