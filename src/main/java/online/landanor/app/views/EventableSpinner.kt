package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner

class EventableSpinner : AppCompatSpinner {

    private var mOpenInitiated: Boolean = false

    var listener: OnSpinnerEventsListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context): super(context)

    override fun performClick(): Boolean {

        // register that the Spinner was opened so we have a status
        // indicator for the activity(which may lose focus for some other
        // reasons)
        mOpenInitiated = true
        // The listener hears of the open before super.performClick shows the dropdown.
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    private fun performClosedEvent() {
        // Cleared so later focus gains, such as returning from another screen, fire no second
        // close.
        mOpenInitiated = false
        listener?.onSpinnerClosed(this)
    }

    /**
     * Opening the dropdown takes window focus away; focus returning while mOpenInitiated is set
     * means it closed.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {

        val spinnerHasFocus = hasWindowFocus

        // if focus has returned and the status indicator is
        // set, the Spinner was closed
        if (mOpenInitiated && spinnerHasFocus)
            performClosedEvent()
    }

    /** The interface Spinner listener, with methods for when the Spinner is opened or closed  */
    interface OnSpinnerEventsListener {

        /** Called when the Spinner is opened.  */
        fun onSpinnerOpened(spinner: Spinner)

        /** Called when the Spinner is closed and focus has returned to it.  */
        fun onSpinnerClosed(spinner: Spinner)
    }
}
