/*
 * Bottom sheet for switching the backend environment between DEV, TEST and PROD and for showing
 * the device's Firebase messaging token. It extends BottomSheetDialogFragment directly, inflating
 * and binding its own layout. Tapping an environment stores it in the security repository, clears
 * create-account info and the selected server, disables push notifications and restarts the app
 * after a short delay. A check mark marks the environment currently stored.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import online.landanor.app.R
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetChangeHostBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.gone
import online.landanor.app.extension.restartApp
import online.landanor.app.util.FileUtils
import org.koin.java.KoinJavaComponent

class ChangeHostDialog : BottomSheetDialogFragment() {

    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val notificationManager: NotificationManager by KoinJavaComponent.inject(NotificationManager::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_change_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetChangeHostBinding = DataBindingUtil.bind(view)!!
        binding.tvPreprodDev.setOnClickListener {
            setHost("DEV")
        }
        binding.tvPreprodTest.setOnClickListener {
            setHost("TEST")
        }
        binding.tvMainnetProd.setOnClickListener {
            setHost("PROD")
        }

        val areEqualDev = securityRepository.environment == "DEV"
        // Only the row equal to the stored environment gets the check mark; if the stored value
        // matches none of the three strings, no row is marked.
        binding.tvPreprodDev.setCheckMarkDrawable(if (areEqualDev) context?.getDrawable(R.drawable.ic_checked_true) else null)
        binding.tvPreprodTest.setCheckMarkDrawable(if (securityRepository.environment == "TEST") context?.getDrawable(R.drawable.ic_checked_true) else null)
        binding.tvMainnetProd.setCheckMarkDrawable(if (securityRepository.environment == "PROD") context?.getDrawable(R.drawable.ic_checked_true) else null)

        binding.btnSendLogs.gone()

        binding.btnSendLogs.setOnClickListener {
            FileUtils.sendLogs(requireActivity())
        }

        // The token request completes asynchronously; on failure the token text keeps its layout
        // value and the copy button gets no listener.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            } else {
                binding.tvNotificationToken.text = task.result
                binding.btnCopyNotificationToken.setOnClickListener {
                    requireContext().copyToClipboard(task.result, R.string.copy_common)
                }
            }
        }

    }

    /**
     * Clearing the saved server name and URL means no server chosen under the previous environment
     * stays selected after the switch.
     */
    private fun setHost(host: String) {
        securityRepository.environment = host
        securityRepository.clearCreateAccountInfo()
        securityRepository.selectedServerName = null
        securityRepository.selectedServerUrl = null
        notificationManager.enablePushNotification(false, false)

        // The restart is posted 200 ms later on the current thread's looper; context?.let skips it
        // if the dialog is no longer attached by then.
        Handler().postDelayed({
            context?.let { it.restartApp() }
        }, 200)
    }

}
