/*
 * Shows a simple dialog in the app's dialog style with a fixed text message and an OK button that
 * closes it.
 */
package online.landanor.app.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import online.landanor.app.R

class TextMessageDialog(
    val activity: FragmentActivity,
    private val textMessage: String
) : Dialog(activity, R.style.PayCash_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, or the findViewById lookups below find no views.
        setContentView(R.layout.dialog_text_message)

        findViewById<TextView>(R.id.tvTextMessage).text = textMessage
        findViewById<View>(R.id.btnOk).setOnClickListener { this.dismiss() }
    }
}
