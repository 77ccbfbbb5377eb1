// Stand-in for the FCM registration token that Google's servers would issue. The real FirebaseMessaging takes
// its token from a FirebaseInstanceIdInternal component when one is registered; this registrar (named in the
// manifest's ComponentDiscoveryService, as a library's manifest would be) gives it one random token per
// install, kept in the app's own preferences, so getToken() answers without a network.
package online.landanor.standin

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java)) }
            .build()
    )
}

class LocalInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val prefs = context.getSharedPreferences("local_fcm_token", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = prefs.getString("id", null) ?: UUID.randomUUID().toString().also {
        prefs.edit().putString("id", it).apply()
    }

    @Synchronized
    override fun getToken(): String = prefs.getString("token", null)
        ?: ("local:" + UUID.randomUUID()).also { prefs.edit().putString("token", it).apply() }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        prefs.edit().remove("token").apply()
        val fresh = getToken()
        listeners.forEach { it.onNewToken(fresh) }
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }
}
