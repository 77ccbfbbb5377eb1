/*
 * Looks up the back stack entry for navGraphId through the fragment's NavController;
 * getBackStackEntry throws IllegalArgumentException if that destination is not on the back stack.
 */
package online.landanor.app.ui.investments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(private val fragment: Fragment, private val navGraphId: Int): Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
