/*
 * Shows custom top-of-screen toasts, a popup for incoming push data and a small loading popup.
 * showError and showSuccess inflate the same toast layout with different icons and pass it to
 * showToastView. showNotification reads a push Bundle, picks the text and icon from its
 * DeepLinkAction, shows a focusable popup, routes taps to MainActivity.handleAction and closes
 * itself after five seconds. showLoadingPopup returns its window so the caller can later pass it
 * to updateLoadingPopup and dismiss it.
 */
package online.landanor.app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.deeplink.DeepLinkAction
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.databinding.LayoutDataLoadingBinding
import online.landanor.app.databinding.LayoutNotificationMessageBinding
import online.landanor.app.databinding.LayoutToastMessageBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.main.MainActivity

object ToastManager {

    fun showError(context: Context, message: String) {
        val binding = LayoutToastMessageBinding.inflate(LayoutInflater.from(context))
        binding.ivIcon.setImageResource(R.drawable.ic_toast_error)
        binding.tvMessage.text = message
        showToastView(context, binding.root)
    }

    fun showSuccess(context: Context, message: String) {
        val binding = LayoutToastMessageBinding.inflate(LayoutInflater.from(context))
        binding.ivIcon.setImageResource(R.drawable.ic_toast_check)
        binding.tvMessage.text = message
        showToastView(context, binding.root)
    }

    /**
     * The toast uses a long duration and is pinned to the top edge with no offset.
     */
    private fun showToastView(context: Context, view: View) {
        val toast = Toast(context)
        toast.view = view
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.show()
    }

    fun showNotification(
        rootView: View,
        context: Context,
        favorites: List<Favorite>,
        bundle: Bundle
    ) {

        // "order_owner", when present, replaces "receiver" as the account name shown and sent on
        // tap.
        var account = bundle.getString("receiver")
        bundle.getString("order_owner")?.let {
            account = it
        }

        val sender = bundle.getString("sender")
        val action = DeepLinkAction.getValueOf(bundle.getString("action"))
        val orderType = bundle.getString("order_type")
        var text = bundle.getString("text")
        val symbol = bundle.getString("currency")

        // Holds the sender if present, else the raw text. It is compared with the swap contract
        // name below and passed on as the action parameter when the popup is tapped.
        var params = sender ?: text
        val amount = bundle.getString("amount")

        var senderName = sender?.getUsername(context, favorites)

        // Pushes coming from the swap contract are dropped before any view is inflated.
        if (params == HostManager.getContractName(Contract.SWAP))
            return

        val binding = LayoutNotificationMessageBinding.inflate(LayoutInflater.from(context))

        // The amount must parse as a BigDecimal, otherwise toBigDecimal throws. Only incoming
        // transfer, incoming inheritance and inheritance actions get a "+" prefix.
        amount?.let {
            val amountFormatted = it.toBigDecimal().format()
            val prefix =
                if (action == DeepLinkAction.INCOMING_TRANSFER || action == DeepLinkAction.INCOMING_INHERITANCE || action == DeepLinkAction.INHERITANCE) "+" else ""
            binding.tvAmount.visible()
            binding.tvAmount.setDecimalText("$prefix${amountFormatted}", 16)
        }

        var iconResource = R.drawable.ic_notification_message

        // The icon defaults to the message icon. Actions without a case, and the cases that only
        // set an icon, keep the text from the bundle.
        when (action) {
            DeepLinkAction.INCOMING_TRANSFER -> {
                text = context.getString(R.string.template_push_incoming_transfer, senderName)
                iconResource = R.drawable.ic_notification_wallet
            }
            DeepLinkAction.INCOMING_INHERITANCE -> {
                iconResource = R.drawable.ic_notification_inheritance
            }
            DeepLinkAction.INHERITANCE -> {
                iconResource = R.drawable.ic_notification_inheritance
                // Drops everything up to and including the first space: "from alice 10" becomes
                // "alice 10". Text without a space is kept whole.
                text = text?.substringAfter(" ")
            }
            DeepLinkAction.EMISSION, DeepLinkAction.PAY_AUCTION, DeepLinkAction.ACCEPT_TOKENIZATION -> {
                iconResource = R.drawable.ic_notification_wallet
            }
            DeepLinkAction.INCOMING_EMISSION -> {
                text = context.getString(R.string.template_push_emission)
                iconResource = R.drawable.ic_notification_inheritance
            }
            DeepLinkAction.PUSH_CHAT_MESSAGE -> {
                text = context.getString(R.string.template_push_incoming_message, senderName)
            }
            DeepLinkAction.CREDIT_NEW -> {
                text = context.getString(R.string.template_push_guarantee_new)
                iconResource = R.drawable.ic_notification_defi
            }
            DeepLinkAction.CREDIT_COMPLETED -> {
                text = context.getString(R.string.template_push_guarantee_completed)
                iconResource = R.drawable.ic_notification_defi
            }
            DeepLinkAction.CREDIT_CANCELLED -> {
                text = context.getString(R.string.template_push_guarantee_canceled)
                // The amount and symbol are hidden even if the amount block above made the amount
                // visible.
                binding.tvAmount.gone()
                binding.tvSymbol.gone()
                iconResource = R.drawable.ic_notification_defi
            }
            DeepLinkAction.CREDIT_CONFIRMED -> {
                text = context.getString(R.string.template_push_guarantee_confirmed)
                iconResource = R.drawable.ic_notification_defi
            }
            else -> {}
        }

        binding.ivIcon.setImageResource(iconResource)
        binding.tvAccountName.text = account
        binding.tvNotificationMessage.text = text
        binding.tvSymbol.text = symbol

        // The popup spans the full width, sizes to its content and is created focusable.
        val window = PopupWindow(binding.root, MATCH_PARENT, WRAP_CONTENT, true)
        window.showAtLocation(rootView, Gravity.TOP, 0, 0)

        // A tap with a known action forwards account, currency, order type and params as extras,
        // but only when the context is MainActivity. Every tap closes the popup.
        binding.root.setOnClickListener {
            action?.let {
                val intent = Intent()
                intent.putExtra("account", account)
                intent.putExtra("currency", symbol)
                intent.putExtra("order_type", orderType)
                intent.putExtra("params", params)
                if (context is MainActivity) {
                    context.handleAction(
                        it,
                        params ?: "",
                        intent
                    )
                }
            }
            window.dismiss()
        }

        // The no-argument Handler posts to the calling thread's looper. The delayed dismiss also
        // fires after a tap has already closed the popup.
        Handler().postDelayed({ window.dismiss() }, 5000)
    }

    private fun getOrderIcon(orderType: String?): Int {
        // "SELL" gets the outgoing order icon. Any other value, including null, gets the incoming
        // one.
        return if (orderType == "SELL") R.drawable.ic_notification_order_outcome else R.drawable.ic_notification_order_income
    }

    fun showLoadingPopup(rootView: View, context: Context, title: String, message: String): PopupWindow {
        val binding = LayoutDataLoadingBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = title
        binding.tvDescription.text = message

        // The width is 200 pixels. The popup is not focusable, so the screen behind keeps taking
        // input, and it sits 120 pixels above the bottom edge.
        val window = PopupWindow(binding.root, 200, WRAP_CONTENT, false)
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 120)
        return window
    }

    /**
     * Looks up a TextView tagged "LOADING_TITLE" in the popup's content. If no view has that tag,
     * the safe call leaves the popup unchanged.
     */
    fun updateLoadingPopup(popupWindow: PopupWindow, message: String) {
        (popupWindow.contentView.findViewWithTag<TextView>("LOADING_TITLE"))?.text = message
    }
}
