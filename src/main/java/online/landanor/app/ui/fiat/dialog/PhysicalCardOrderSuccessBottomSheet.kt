/*
 * Shows the completed physical card order with the same fields as the confirm sheet and a single
 * button that closes it. The companion show() builds the sheet and stores the caller's callback.
 * That callback is invoked from onDismiss rather than from the button, so it runs however the
 * sheet is closed. Only the delivery container is hidden for orders without delivery; this layout
 * has no separate hint.
 */
package online.landanor.app.ui.fiat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetPhysicalCardOrderSuccessBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.fiat.card.OrderCardActivity

class PhysicalCardOrderSuccessBottomSheet(private val cardInfo: OrderCardActivity.PhysicalCardInfo) :
    BaseBottomSheet() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cardInfo: OrderCardActivity.PhysicalCardInfo,
            confirm: () -> Unit
        ) {
            val bottomSheet = PhysicalCardOrderSuccessBottomSheet(cardInfo)
            bottomSheet.doOnConfirm = confirm
            bottomSheet.show(fragmentManager, "PhysicalCardOrderSuccessBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is local because nothing outside onViewCreated touches the views.
        val basicCardDetailBinding: BottomSheetPhysicalCardOrderSuccessBinding =
            DataBindingUtil.bind(view)!!

        if (!cardInfo.isNeedDelivery) {
            basicCardDetailBinding.containerDeliveryInfo.gone()
        }

        basicCardDetailBinding.tvCardHolderName.text = cardInfo.cardHolderName
        basicCardDetailBinding.tvAmountToPay.text =
            cardInfo.payAmount.stripTrailingZeros() + " USDCASH"
        basicCardDetailBinding.tvFio.text = cardInfo.fio
        basicCardDetailBinding.tvPhoneNumber.text = cardInfo.phoneNumber
        basicCardDetailBinding.tvAddressLine.text = cardInfo.address
        basicCardDetailBinding.tvCityLine.text =
            cardInfo.country + ", " + cardInfo.city + ", " + cardInfo.index

        // The button only dismisses; the caller's callback is reached through onDismiss.
        basicCardDetailBinding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Every dismissal invokes doOnConfirm, including a swipe or back press, not just the button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doOnConfirm?.invoke()
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_physical_card_order_success
}
