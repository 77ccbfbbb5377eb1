// Test helper: a Robolectric plugin run before each application starts. It registers the keystore stand-in, so
// that the app's MasterKey and EncryptedSharedPreferences work in every test and in the start, and it clears
// the process-wide Koin, Firebase and ML Kit instances that an earlier test in this JVM left, as a new process
// would.
package online.landanor.standin

import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class StandInsPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalAndroidKeyStore.install()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        MlKitContext::class.java.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == MlKitContext::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }
}
