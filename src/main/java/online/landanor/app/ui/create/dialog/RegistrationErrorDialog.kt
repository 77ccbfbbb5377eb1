/*
 * Shows a modal dialog with the registration error layout, using the dialog style passed to the
 * superclass; its OK button just dismisses it.
 */
package online.landanor.app.ui.create.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import online.landanor.app.R

class RegistrationErrorDialog (val activity: FragmentActivity) : Dialog(activity, R.style.PayCash_Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_registration_error)
        findViewById<View>(R.id.btnOk).setOnClickListener {
            dismiss()
        }
    }
}
