/*
 * Offers two ways in: create a wallet, or navigate to private-key entry. Create launches one of
 * two account-creation activities for a result, chosen by SecurityRepository.isLightVersion().
 * onActivityResult then finishes the hosting LoginActivity with "done" when an OK result arrives
 * for request code 101.
 */
package online.landanor.app.ui.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentWalletActionBinding
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.create.CreateAccountActivity
import online.landanor.app.ui.lightversion.LightCreateAccountActivity
import online.landanor.app.ui.login.LoginActivity
import org.koin.android.ext.android.inject

class WalletActionFragment : BindingFragment<FragmentWalletActionBinding>() {

    companion object {
        const val TYPE = "type"
    }

    private val securityRepository: SecurityRepository by inject()

    override fun getLayoutResId() = R.layout.fragment_wallet_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureView()
    }

    private fun configureView() {
        binding.btnCreateWallet.setOnClickListener {
            // The version is checked at click time, so each tap reads the repository again.
            if (securityRepository.isLightVersion()) {
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult; nothing happens if the fragment is not attached to an
                // activity.
                activity?.let { startActivityForResult(Intent(it, LightCreateAccountActivity::class.java), LightCreateAccountActivity.REQUEST_ACCOUNT) }
            } else {
                activity?.let { startActivityForResult(Intent(it, CreateAccountActivity::class.java), CreateAccountActivity.REQUEST_ACCOUNT) }
            }
        }

        binding.btnEnterPrivateKey.setOnClickListener { navigateTo(R.id.navigation_add_eos) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored and the fragment stays shown.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only request code 101 finishes the flow, and the host activity must be a
                // LoginActivity for this cast.
                101 -> (activity as LoginActivity).setResultAndFinish("done")
            }
        }
    }
}
