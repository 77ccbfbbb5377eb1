package online.landanor.app.ui.hightlight

/**
 * Pixels between the tip view and what it is constrained to.
 */
data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
