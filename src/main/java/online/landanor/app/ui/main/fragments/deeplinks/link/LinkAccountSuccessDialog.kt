/*
 * Dialog that summarises a sent transfer and offers a button opening a block explorer page for its
 * transaction. onCreate sets the layout and fills it from the constructor values. The callback
 * given to doOnDismiss runs on every dismissal, before the dialog itself closes.
 */
package online.landanor.app.ui.main.fragments.deeplinks.link

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.extension.openBrowser
import org.koin.java.KoinJavaComponent

class LinkAccountSuccessDialog(
    private val activity: FragmentActivity,
    private val to: String,
    private val memo: String,
    private val amount: String,
    private val from: String,
    private val listAccount: String,
    private val transactionId: String?
): Dialog(activity, R.style.PayCash_Dialog) {

    /**
     * Stays null until doOnDismiss is called, in which case dismissing runs no callback.
     */
    private var doOnDismiss: (() -> Unit)? = null

    private val settingsManager: SettingsManager by KoinJavaComponent.inject(SettingsManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_link_account_success)

        configureView()
    }

    private fun configureView() {
        val tvReceiver: TextView = findViewById(R.id.tvReceiver)
        val tvMemo: TextView = findViewById(R.id.tvMemo)
        val tvAmount: TextView = findViewById(R.id.tvAmount)
        val tvDescription: TextView = findViewById(R.id.tvDescription)
        val btnCheck: TextView = findViewById(R.id.btnCheck)

        tvReceiver.text = to
        tvMemo.text = memo
        tvAmount.text = amount
        tvDescription.text = context.getString(R.string.link_account_description3, from, listAccount)
        // blockChainURL is used as a format string with transactionId, built once here so the
        // button always opens the same page.
        val transactionUrl = String.format(settingsManager.blockChainURL, transactionId)
        // The button label names the explorer host taken from settings.
        btnCheck.text = context.getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)
        btnCheck.setOnClickListener {
            activity.openBrowser(transactionUrl)
        }
    }


    fun doOnDismiss(dismiss: () -> Unit) {
        this.doOnDismiss = dismiss
    }

    /**
     * The callback runs before super.dismiss, so the caller's action happens while the dialog is
     * still showing.
     */
    override fun dismiss() {
        doOnDismiss?.invoke()
        super.dismiss()
    }
}
