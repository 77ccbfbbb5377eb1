/*
 * Shows the About settings screen, where the back button closes the fragment through dismiss() and
 * a second button opens the website link from the string resources in a browser.
 */
package online.landanor.app.ui.settings.fragment

import android.os.Bundle
import android.view.View

import online.landanor.app.R
import online.landanor.app.databinding.FragmentSettingsAboutBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BindingFragment

class SettingsAboutFragment : BindingFragment<FragmentSettingsAboutBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_about
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        // Кнопка для перехода на сайт приложения
        binding.btnOpenAppSite.setOnClickListener {
            // The link is read from resources on each tap, so a locale-specific string value is
            // picked up without any code change.
            val appWebsiteLink = getString(R.string.app_website_link)
            openBrowser(appWebsiteLink)
        }
    }
}
