/*
 * Shows the maintenance screen and, while notifications are off, a button that opens this app's
 * system notification settings. onResume re-checks each time the screen returns, so the button
 * hides once the user has enabled notifications there.
 */
package online.landanor.app.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import online.landanor.app.R
import online.landanor.app.databinding.ActivityMaintenanceBinding
import online.landanor.app.extension.invisible
import online.landanor.app.extension.visible

class MaintenanceActivity : BindingActivity<ActivityMaintenanceBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)
        binding.btnNotify.setOnClickListener {
            // The action and extra strings are the values behind
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE; NEW_TASK
            // is added to the settings intent.
            startActivity(
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", packageName)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val notificationManager = NotificationManagerCompat.from(this)
        if (!areNotificationsEnabled(notificationManager)) {
            binding.btnNotify.visible()
        } else {
            binding.btnNotify.invisible()
        }
    }

    /**
     * Returns false if notifications are blocked app-wide or, on Android O and later, if any
     * channel has importance NONE; returns true otherwise, including when no channels exist.
     */
    private fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        // A single blocked channel counts as notifications being disabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager.notificationChannels
            for (channel in channels) {
                if (channel.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
                    return false
                }
            }
        }

        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_maintenance
    }
}
