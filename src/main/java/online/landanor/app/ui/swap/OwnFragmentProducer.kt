/*
 * Producer function that always returns the fragment it was built with.
 */
package online.landanor.app.ui.swap

import androidx.fragment.app.Fragment

internal class OwnFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
