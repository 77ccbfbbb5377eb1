/*
 * Returns the back stack entry for navGraphId from the fragment's NavController. That graph must
 * be on the back stack, or the call throws.
 */
package online.landanor.app.ui.chat.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryLookup(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
