/*
 * Returns, per call, the fragment's NavController back stack entry for navGraphId.
 */
package online.landanor.app.ui.chat.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class ChatMessageFragmentBackStackEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * Throws if navGraphId is not on the back stack when invoked.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
