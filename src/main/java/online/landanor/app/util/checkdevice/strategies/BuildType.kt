/*
 * Declares the two build checks that strategies can query: a debug-build flag and a context-based
 * fake-debug test.
 */
package online.landanor.app.util.checkdevice.strategies

import android.content.Context

interface BuildType {
    fun isDebugBuild(): Boolean
    fun isFakeDebug(context: Context): Boolean
}
