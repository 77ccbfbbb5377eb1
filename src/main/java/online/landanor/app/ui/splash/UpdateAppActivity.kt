/*
 * A full-screen activity asking the user to update the app. It applies top insets to the container
 * and, when the update view's confirm action fires, opens the Play Market.
 */
package online.landanor.app.ui.splash

import android.os.Bundle

import online.landanor.app.R
import online.landanor.app.databinding.ActivityUpdateAppBinding
import online.landanor.app.extension.openPlayMarket
import online.landanor.app.ui.base.BindingActivity

class UpdateAppActivity : BindingActivity<ActivityUpdateAppBinding>() {
    override fun getLayoutResId() = R.layout.activity_update_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.vwUpdateApp.doOnConfirm {
            this.openPlayMarket()
        }
    }
}
