/*
 * Inflates an invite banner whose own click runs onInviteClicked and whose close icon calls gone()
 * on the banner before onCloseClicked; neither listener exists until configureView is called.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import online.landanor.app.R
import online.landanor.app.extension.gone

class PayCashInviteView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_invite_friend, this, true)
    }

    fun configureView(
        onInviteClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ) {
        setOnClickListener { onInviteClicked() }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            gone()
            onCloseClicked()
        }
    }
}
