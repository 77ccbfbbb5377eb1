/*
 * Bottom sheet listing hyperion URLs with a latency reading for each. Each URL gets an
 * item_select_node row with its name shown through removeHttp, a check mark when it equals
 * selectedHyperion, and a tap handler that passes it to the listener and then dismisses. After a
 * row is added, a coroutine on the sheet's lifecycleScope pings the URL's host, fills in the
 * latency text and ping colour, then reveals containerNodeInfo. show creates the sheet and shows
 * it under the class's simple name.
 */
package online.landanor.app.ui.settings.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import java.net.URL

import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetPickNodeBinding
import online.landanor.app.extension.removeHttp
import online.landanor.app.extension.setTint
import online.landanor.app.extension.tcpPing
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

class PickHyperionBottomSheet(
    private val hyperions: List<String>,
    private val selectedHyperion: String?,
    val listener: Listener
) : BaseBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetPickNodeBinding>(view)!!

        binding.textConfirmTitle.setText(R.string.common_choose_hyperion)

        hyperions.forEach { hyperion ->
            val nodeView = layoutInflater.inflate(R.layout.item_select_node, null)
            val container = nodeView.findViewById<LinearLayout>(R.id.container)
            val ivCheck = nodeView.findViewById<ImageView>(R.id.ivCheck)
            val tvNodeName = nodeView.findViewById<TextView>(R.id.tvNodeName)
            val containerNodeInfo = nodeView.findViewById<View>(R.id.containerNodeInfo)
            val ivPing = nodeView.findViewById<ImageView>(R.id.ivPing)
            val tvNodeLatency = nodeView.findViewById<TextView>(R.id.tvNodeLatency)
            val tvBlockNum = nodeView.findViewById<TextView>(R.id.tvBlockNum)

            if (hyperion == selectedHyperion) {
                ivCheck.visible()
            }
            tvNodeName.text = hyperion.removeHttp()

            container.setOnClickListener {
                listener.onHyperionSelected(hyperion)
                dismiss()
            }
            binding.containerNodes.addView(nodeView)

            // Measure latency to the node and show it with a colour-coded ping indicator
            lifecycleScope.launch {
                // A string that is not a valid URL gives null here instead of throwing, which
                // leads to the 10000 fallback below.
                val url = try { URL(hyperion) } catch (e: Exception) { null }
                try {
                    val ping = url?.let {
                        // URL.getPort is -1 when the URL names no port, so the scheme's default
                        // port is used instead, 443 for an https URL with no port.
                        tcpPing(
                            it.host,
                            if (it.port != -1) it.port else it.defaultPort,
                            2000
                        )
                    } ?: 10000L
                    tvNodeLatency.text = "$ping ms"
                    // The colour is set in steps, each later check overriding the earlier: 300
                    // stays colorPrimaryForest, 700 ends orange, and 1500 or the 10000 fallback
                    // ends unread_circle.
                    ivPing.setTint(R.color.colorPrimaryForest)
                    if (ping > 500) {
                        ivPing.setTint(R.color.orange)
                    }
                    if (ping > 1000) {
                        ivPing.setTint(R.color.unread_circle)
                    }
                } catch (e: Exception) {
                    // Any exception from the ping or the view updates shows the common error text
                    // with the unread_circle colour in place of a number.
                    tvNodeLatency.text = getString(R.string.common_error)
                    ivPing.setTint(R.color.unread_circle)
                }
                containerNodeInfo.visible()
            }
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_node

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            hyperions: List<String>,
            selectedHyperion: String?,
            listener: Listener
        ) {
            PickHyperionBottomSheet(hyperions, selectedHyperion, listener)
                .show(fragmentManager, PickHyperionBottomSheet::class.java.simpleName)
        }
    }

    interface Listener {
        fun onHyperionSelected(hyperion: String)
    }
}
