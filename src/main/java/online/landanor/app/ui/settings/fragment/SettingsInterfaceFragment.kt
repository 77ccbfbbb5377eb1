/*
 * Lets the user choose the start screen (wallet or chat) and whether swap tokens are prefilled.
 * The values are read from SecurityRepository when the view is created and shown on screen. Taps
 * only change local state and repaint the two option cards. Nothing is written back until Save,
 * which stores both values and restarts MainActivity.
 */
package online.landanor.app.ui.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import org.koin.android.ext.android.getKoinScope

import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentSettingsInterfaceBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.invisible
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.getResourceColor

class SettingsInterfaceFragment : BindingFragment<FragmentSettingsInterfaceBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_interface
    }

    /**
     * Resolved lazily from the Koin scope on first access, which happens in configureView once the
     * view exists.
     */
    private val securityRepository by lazy { getKoinScope().get<SecurityRepository>() }

    /**
     * Every assignment repaints the option cards, including the first one in configureView. Zero
     * means wallet and any other value means chat, so a stored 5 would highlight chat.
     */
    private var selectedPosition: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                onWalletSelected()
            } else {
                onChatSelected()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            getString(R.string.interface_settings),
            R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        configureView()
    }

    private fun configureView() {
        // Загружаем настройку автозаполнения из репозитория
        binding.swPrefillSwapTokens.isChecked = securityRepository.prefillSwapTokens

        // Assigning through the setter, rather than the backing field, makes the cards match the
        // stored value as soon as the screen opens.
        selectedPosition = securityRepository.startScreenPosition

        binding.containerMainWallet.setOnClickListener {
            selectedPosition = 0
        }

        binding.containerMainChat.setOnClickListener {
            selectedPosition = 1
        }

        // The choices only reach the repository here. Leaving with the toolbar's back button
        // throws away any changes the user made to the selection or the switch.
        binding.btnSave.setOnClickListener {
            securityRepository.startScreenPosition = selectedPosition
            securityRepository.prefillSwapTokens = binding.swPrefillSwapTokens.isChecked
            val intent = Intent(requireContext(), MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing task, including this settings
            // screen, so MainActivity starts as the only activity of a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * This and onWalletSelected are mirror images. Each sets the text color, the background and
     * the check mark of both cards, so the previous selection is fully cleared.
     */
    private fun onChatSelected() {
        binding.tvChatMainMessage.setTextColor(getResourceColor(R.color.colorPrimary2))
        binding.tvWalletMainMessage.setTextColor(getResourceColor(R.color.text_granite))
        binding.containerMainWallet.setBackgroundResource(R.drawable.bg_account_unselected)
        binding.containerMainChat.setBackgroundResource(R.drawable.bg_account_selected)
        binding.ivChatCheck.visible()
        binding.ivWalletCheck.invisible()
    }

    private fun onWalletSelected() {
        binding.tvChatMainMessage.setTextColor(getResourceColor(R.color.text_granite))
        binding.tvWalletMainMessage.setTextColor(getResourceColor(R.color.colorPrimary2))
        binding.containerMainWallet.setBackgroundResource(R.drawable.bg_account_selected)
        binding.containerMainChat.setBackgroundResource(R.drawable.bg_account_unselected)
        binding.ivChatCheck.invisible()
        binding.ivWalletCheck.visible()
    }
}
