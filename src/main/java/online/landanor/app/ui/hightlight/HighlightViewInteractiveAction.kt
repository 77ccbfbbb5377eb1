/*
 * Declares a show and dismiss pair for an interactive highlight.
 */
package online.landanor.app.ui.hightlight

interface HighlightViewInteractiveAction {
    fun show()
    fun dismiss()
}
