/*
 * Hosts the settings screen on the layout activity_settings, bound through BindingActivity, and
 * passes the binding's container to applyTopInsets once the base onCreate has run.
 */
package online.landanor.app.ui.settings

import android.os.Bundle

import online.landanor.app.R
import online.landanor.app.databinding.ActivitySettingsBinding
import online.landanor.app.ui.base.BindingActivity

class SettingsActivity : BindingActivity<ActivitySettingsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)
    }

    override fun getLayoutResId() = R.layout.activity_settings
}
