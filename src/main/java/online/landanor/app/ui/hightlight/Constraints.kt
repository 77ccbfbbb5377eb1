/*
 * Lists the ways a tip can be constrained against its highlight, and plus pairs two of them into
 * the list that setConstraints takes.
 */
package online.landanor.app.ui.hightlight

/**
 * Used to express a constraint between the tip and the highlight.
 */
sealed class Constraints {

    object StartToParentStart : Constraints()
    object StartToEndOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()
    object StartToStartOfHighlight : Constraints()
    object EndToStartOfHighlight : Constraints()
    object BottomToParentBottom : Constraints()
    object TopToBottomOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
    object BottomToBottomOfHighlight : Constraints()
    object TopToTopOfHighlight : Constraints()

    /**
     * Builds a two-element list in operand order, so StartToParentStart + BottomToTopOfHighlight
     * gives [StartToParentStart, BottomToTopOfHighlight].
     */
    operator fun plus(locationGravity: Constraints): List<Constraints> = listOf(this, locationGravity)
}
