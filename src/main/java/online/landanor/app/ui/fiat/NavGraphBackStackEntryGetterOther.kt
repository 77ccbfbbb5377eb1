/*
 * Looks up a navigation graph's back stack entry by id on every call, throwing if that graph is
 * not currently on the back stack.
 */
package online.landanor.app.ui.fiat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class NavGraphBackStackEntryGetterOther(
    private val fragment: Fragment,
    private val navGraphId: Int
): () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
