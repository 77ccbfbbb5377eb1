/*
 * Supplies one fixed Fragment instance, returned unchanged on every invoke call.
 */
package online.landanor.app.ui.investments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
