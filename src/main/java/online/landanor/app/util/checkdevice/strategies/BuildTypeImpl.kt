/*
 * Gives fixed answers: it always reports a debug build and never a fake debug one.
 */
package online.landanor.app.util.checkdevice.strategies

import android.content.Context

object BuildTypeImpl : BuildType {
    override fun isDebugBuild(): Boolean {
        return true
    }

    override fun isFakeDebug(context: Context): Boolean {
        return false
    }
}
