@file:JvmName("SelectionSpanWatcherKt")

package online.landanor.app.ui.base.utils

import android.text.Editable
import android.text.Spannable

/**
 * Replaces any [SelectionSpanWatcher] attached to this Editable with a new one
 * that reports selection start/end changes to [listener].
 */
inline fun Editable.setOnSelectionChangedListener(listener: SelectionSpanWatcher.OnChangeSelectionListener) {
    // Existing watchers are dropped so that only one listener gets selection events.
    getSpans(0, length, SelectionSpanWatcher::class.java).forEach {
        removeSpan(it)
    }
    // Inclusive at both ends, so the watcher span grows with text inserted at either edge.
    setSpan(
        SelectionSpanWatcher(listener),
        0,
        length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
}
