/*
 * Shows a confirmation screen for an authentication request passed in as an intent extra, with the
 * signed-in user's name and the requesting site's name. Confirming launches a coroutine that sends
 * the request payload to its callback URL through EsrManager while progress is shown. Success
 * shows a toast and closes the screen; failure hides progress and shows an error so the user can
 * retry. Callers open the screen with start(), which supplies the extra the request property
 * needs.
 */
package online.landanor.app.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.databinding.ActivityAuthBinding
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.util.ToastManager
import online.landanor.app.util.esr.EsrManager
import org.koin.android.ext.android.inject

class AuthActivity : BindingActivity<ActivityAuthBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_auth

    /**
     * Read on first access in onCreate. It throws if the activity was started without the
     * KEY_AUTH_REQUEST extra.
     */
    private val authRequest by lazy {
        intent?.getParcelableExtra<EsrManager.EsrEvent.AuthRequest>(KEY_AUTH_REQUEST)!!
    }

    private val userManager: UserManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }

        // Assumes a signed-in user, so a null currentUser throws here.
        val toName = userManager.currentUser!!.username
        binding.tvAccountName.text = toName
        // The site name comes from the request, so it is escaped before being rendered as HTML
        binding.tvAuthConfirmLabel.text = Html.fromHtml(getString(R.string.template_auth, toName, authRequest.siteName?.let { TextUtils.htmlEncode(it) }))

        binding.btnConfirm.setOnClickListener {
            lifecycleScope.launch {
                showProgress(true)
                // On success, progress is left showing because the activity finishes right away.
                if (EsrManager.sendAuthRequest(authRequest.callbackUrl,  authRequest.payload)) {
                    ToastManager.showSuccess(this@AuthActivity, getString(R.string.auth_success))
                    finish()
                } else {
                    showProgress(false)
                    ToastManager.showError(this@AuthActivity, getString(R.string.error_try_again))
                }
            }
        }
    }

    companion object {
        const val KEY_AUTH_REQUEST = "key_auth_request"

        fun start(context: Context, signingRequest: EsrManager.EsrEvent.AuthRequest) {
            context.startActivity(Intent(context, AuthActivity::class.java).apply {
                putExtra(KEY_AUTH_REQUEST, signingRequest)
            })
        }
    }

}
