/*
 * Passes changes to the selection start and end markers of a Spannable on to a listener, tagged
 * START or END. Additions, removals and all other span changes are ignored. The watcher receives
 * these calls only while it is attached as a span on the text.
 */
package online.landanor.app.ui.base.utils

import android.text.SpanWatcher
import android.text.Spannable

class SelectionSpanWatcher(private val listener: OnChangeSelectionListener) :
    SpanWatcher {
    interface OnChangeSelectionListener {
        fun onSelectionChanged(
            selection: Selection,
            oStart: Int,
            oEnd: Int,
            nStart: Int,
            nEnd: Int
        )
    }

    enum class Selection {
        START,
        END
    }

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {}
    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {}
    override fun onSpanChanged(
        text: Spannable?, what: Any?, oStart: Int, oEnd: Int,
        nStart: Int, nEnd: Int
    ) {
        // Matches by equality against the framework's selection marker objects; a cursor moving
        // from 3 to 5 arrives as oStart 3, oEnd 3, nStart 5, nEnd 5.
        if (what == android.text.Selection.SELECTION_START) {
            listener.onSelectionChanged(Selection.START, oStart, oEnd, nStart, nEnd)
        } else if (what == android.text.Selection.SELECTION_END) {
            listener.onSelectionChanged(Selection.END, oStart, oEnd, nStart, nEnd)
        }
    }
}
