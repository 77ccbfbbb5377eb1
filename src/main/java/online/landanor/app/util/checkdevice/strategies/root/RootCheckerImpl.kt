/*
 * Implements RootChecker by reporting no device as rooted, whatever the context.
 */
package online.landanor.app.util.checkdevice.strategies.root

import android.content.Context

class RootCheckerImpl : RootChecker {
    override fun isRoot(context: Context): Boolean {

        return false
    }
}
