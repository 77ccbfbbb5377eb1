/*
 * Shows a bottom sheet that lists the given tokens with one row each, marks the row whose symbol
 * matches the selected token and scrolls to it. Tapping a row passes that token to the listener
 * and closes the sheet. The companion show builds the sheet and attaches it to the fragment
 * manager. onViewCreated binds the inflated layout, shows the optional message and fills the token
 * container.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetSelectTokenBinding
import online.landanor.app.extension.px
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.wallet.views.PayCashTokenView

class SelectTokenBottomSheet(
    val tokens: List<Token>,
    val selectedToken: Token?,
    val message: String? = null,
    val listener: SelectTokenListener
) : BaseBottomSheet() {

    companion object {
        fun show(fragmentManager: FragmentManager,
                 tokens: List<Token>,
                 selectedToken: Token?,
                 listener: SelectTokenListener,
                 message: String? = null
        ) {
            SelectTokenBottomSheet(tokens, selectedToken, message, listener).run {
                show(fragmentManager, "SelectTokenBottomSheet")
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_select_token

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the inflated view has no data binding for this layout.
        DataBindingUtil.bind<BottomSheetSelectTokenBinding>(view)!!.apply {
            // With a null message the text view keeps whatever visibility the layout gives it.
            message?.let {
                tvMessage.visible()
                tvMessage.text = it
            }


            // Add a view for each token and scroll to the selected one
            tokens.forEach { token ->
                token?.let {
                    PayCashTokenView(requireContext(), null).let { payCashTokenView ->
                        val isSelectedToken = token.symbol == selectedToken?.symbol
                        if (isSelectedToken) {
                            // Posting defers the scroll until after layout, because the row's y
                            // stays 0 until it has been laid out.
                            svContent.post {
                                svContent.scrollTo(0, payCashTokenView.y.toInt() + requireContext().px(R.dimen.default_drawable_padding))
                            }
                        }
                        payCashTokenView.configureTokenDialogView(it, isSelectedToken)
                        payCashTokenView.setOnClickListener {
                            listener.onTokenSelected(token)
                            dismiss()
                        }
                        // Rows are added in list order, so the container's order follows the
                        // tokens list.
                        containerTokens.addView(payCashTokenView)
                    }
                }
            }
        }
    }

    fun interface SelectTokenListener {
        fun onTokenSelected(token: Token)
    }
}
