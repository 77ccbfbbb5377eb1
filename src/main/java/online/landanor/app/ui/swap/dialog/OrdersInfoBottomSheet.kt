/*
 * Bottom sheet explaining the two order types, with limit and market buttons acting as tabs that
 * swap the title, description and highlighted background. The constructor flag opens it on the
 * limit text; choosing market also waits briefly and then sets the sheet's peek height to its full
 * measured height so the new content is shown uncut. The binding is set in onViewCreated and every
 * handler relies on it.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetOrdersInfoBinding
import online.landanor.app.ui.base.BaseBottomSheet

class OrdersInfoBottomSheet(private val preselectLimitOrder: Boolean) : BaseBottomSheet() {

    companion object {
        fun show(fragmentManager: FragmentManager, preselectLimitOrder: Boolean = false) {
            val dialog = OrdersInfoBottomSheet(preselectLimitOrder)
            dialog.show(fragmentManager, "OrdersInfoBottomSheet")
        }
    }

    /**
     * Assigned in onViewCreated; selectLimitOrder and the click handlers need it set first.
     */
    private lateinit var binding: BottomSheetOrdersInfoBinding

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_orders_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<BottomSheetOrdersInfoBinding>(view)!!

        if (preselectLimitOrder)
            selectLimitOrder()

        binding.btnOrderLimit.setOnClickListener {
            selectLimitOrder()
        }

        binding.btnOrderMarket.setOnClickListener {
            binding.tvTitle.setText(R.string.market_order_title)
            binding.tvMessage.setText(R.string.market_order_description)
            binding.btnOrderMarket.setBackgroundResource(R.drawable.bg_rectangle_white_8)
            binding.btnOrderLimit.background = null

            // The 50 ms delay lets the new text be measured before view.height is read;
            // design_bottom_sheet is the Material sheet container, and relaying out the
            // CoordinatorLayout's parent applies the new peek height.
            Handler().postDelayed({
                (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
                    if (view is FrameLayout && view.parent is CoordinatorLayout) {
                        val behavior = BottomSheetBehavior.from(view)
                        behavior.peekHeight = view.height
                        (view.parent as CoordinatorLayout).parent.requestLayout()
                    }
                }
            }, 50)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only changes text and highlight; unlike the market handler it leaves the peek height alone.
     */
    private fun selectLimitOrder() {
        binding.tvTitle.setText(R.string.limit_order_title_message)
        binding.tvMessage.setText(R.string.limit_order_title_description)
        binding.btnOrderLimit.setBackgroundResource(R.drawable.bg_rectangle_white_8)
        binding.btnOrderMarket.background = null
    }
}
