/*
 * Contract for telling whether the device, reached through a Context, is rooted.
 */
package online.landanor.app.util.checkdevice.strategies.root

import android.content.Context

interface RootChecker {
    fun isRoot(context: Context): Boolean
}
