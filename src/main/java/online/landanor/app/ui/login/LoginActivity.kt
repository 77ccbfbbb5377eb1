/*
 * Hosts the login navigation graph, choosing its start destination from the LoginType in the
 * intent, and returns a result to the caller. Screens in the graph share one LoginViewModel scoped
 * to the login_navigation graph. When they finish they call setResultAndFinish, which may first
 * enable push notifications. Back presses move up within the graph or finish the activity.
 */
package online.landanor.app.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import online.landanor.app.R
import online.landanor.app.data.remote.model.users.LoginType
import online.landanor.app.databinding.ActivityLoginBinding
import online.landanor.app.extension.navigateUpOrFinish
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity

class LoginActivity : BindingActivity<ActivityLoginBinding>() {

    companion object {
        const val TYPE = "type"
        const val REQUEST_ACCOUNT = 101
        const val RESULT = "result"
        const val DONE = "done"
    }

    private val type: LoginType by lazy {
        // A missing extra, or one that is not a LoginType, falls back to ACTION.
        intent.getSerializableExtra(TYPE) as? LoginType ?: LoginType.ACTION
    }
    private val navController: NavController by lazy { findNavController(R.id.nav_login)}
    private val viewModel: LoginViewModel by lazy {
        // The graph must already be set in onCreate before this is read; otherwise
        // getViewModelStoreOwner finds no graph entry on the back stack and throws.
        ViewModelProvider(navController.getViewModelStoreOwner(R.id.login_navigation)).get(
            LoginViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)
        // The graph is inflated by hand so its start destination can change before it is assigned.
        val graph = navController.navInflater.inflate(R.navigation.login_navigation)
        graph.setStartDestination(type.startDestination)
        navController.graph = graph
    }

    fun setResultAndFinish(result: String?) {
        if (viewModel.shouldShowNotificationAlert()) viewModel.enablePushNotification()

        setResultAndFinish(Intent().apply {
            // When result is null, or nullIfEmpty yields null, the intent carries no RESULT extra.
            result?.nullIfEmpty()?.let { this.putExtra(RESULT, it) }
        })
    }

    override fun onBackPressed() {
        navigateUpOrFinish(navController)
    }
}
