/*
 * Shows a bottom sheet with one radio row for each key in hostManager.availableServers. A row is
 * checked when its name equals securityRepository.selectedServerName. Tapping an unchecked row
 * writes that server's URL and name into the repository and notifies the listener. Any tap
 * dismisses the sheet.
 */
package online.landanor.app.ui.settings.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetPickServerBinding
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class PickServerBottomSheet(val listener: Listener) : BaseBottomSheet() {

    interface Listener {
        fun onServerSelected(server: String)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: Listener) {
            // Any exception thrown while constructing or showing the sheet is swallowed, so the
            // caller gets no sign of failure.
            runCatching {
                PickServerBottomSheet(
                    listener).also {
                    it.show(fragmentManager, "PickServerBottomSheet")
                }
            }
        }
    }

    private val securityRepository: SecurityRepository by inject()
    private val hostManager: HostManager by inject()

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_server

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: BottomSheetPickServerBinding = DataBindingUtil.bind(view)!!

        val keys: Set<String> = hostManager.availableServers.keys

        for (name in keys) {
            val contentView = layoutInflater.inflate(R.layout.item_server_view, null)

            val container = contentView.findViewById<LinearLayout>(R.id.btnServer)
            val tvServerTitle = contentView.findViewById<TextView>(R.id.tvServerTitle)
            val button = contentView.findViewById<RadioButton>(R.id.rbServer)
            button.isChecked = securityRepository.selectedServerName == name
            tvServerTitle.text = name

            container.setOnClickListener {
                // Tapping the already selected server only dismisses, with no repository write or
                // callback.
                if (!button.isChecked) {
                    // The `!!` holds because name was taken from the keys of this same map.
                    securityRepository.selectedServerUrl = hostManager.availableServers[name]!!
                    securityRepository.selectedServerName = name
                    listener.onServerSelected(name)
                }
                dismiss()
            }

            binding.containerServers.addView(contentView)
        }
    }
}
