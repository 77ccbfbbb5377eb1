/*
 * Shows a bottom sheet that lists the given node URLs and lets the user pick one, reporting the
 * choice through Listener. Each row is added at once, then a coroutine calls getInfo on a
 * BlockchainAPI that Koin builds with that node as its parameter. The call is timed, and the row's
 * latency, head block number and colored ping icon are filled in as each request completes or
 * fails. Tapping a row passes its node to the listener and dismisses the sheet.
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
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetPickNodeBinding
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.extension.removeHttp
import online.landanor.app.extension.setTint
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class PickNodeBottomSheet(private val nodes: List<String>,
                          private val selectedNode: String?,
                          val listener: Listener
) :
    BaseBottomSheet() {

    interface Listener {
        fun onNodeSelected(node: String)
    }

    companion object {
        fun show(fragmentManager: FragmentManager,
                 nodes: List<String>,
                 selectedNode: String?,
                 listener: Listener
        ) {
            PickNodeBottomSheet(
                nodes, selectedNode, listener).also {
                it.show(fragmentManager, "PickNodeBottomSheet")
            }

        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_node

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion requires the inflated layout to be a data-binding layout, or this
        // throws.
        val binding: BottomSheetPickNodeBinding = DataBindingUtil.bind(view)!!

        nodes.forEach { node ->
            val contentView = layoutInflater.inflate(R.layout.item_select_node, null)

            val container = contentView.findViewById<LinearLayout>(R.id.container)
            val ivCheck = contentView.findViewById<ImageView>(R.id.ivCheck)
            val tvNodeName = contentView.findViewById<TextView>(R.id.tvNodeName)
            val containerNodeInfo = contentView.findViewById<View>(R.id.containerNodeInfo)
            val ivPing = contentView.findViewById<ImageView>(R.id.ivPing)
            val tvNodeLatency = contentView.findViewById<TextView>(R.id.tvNodeLatency)
            val tvBlockNum = contentView.findViewById<TextView>(R.id.tvBlockNum)

            // Only an exact string match gets the check mark, so a null selectedNode leaves every
            // row unchecked.
            if (node == selectedNode) {
                ivCheck.visible()
            }

            tvNodeName.text = node.removeHttp()

            container.setOnClickListener {
                listener.onNodeSelected(node)
                dismiss()
            }

            binding.containerNodes.addView(contentView)

            // Each node gets its own coroutine in the fragment's lifecycle scope, so the probes
            // run independently and stop with the view's owner.
            lifecycleScope.launch {
                try {
                    // The service is a lazy delegate resolved on first use at getInfo, so the
                    // measured time covers Koin resolution plus the request.
                    val start = System.currentTimeMillis()
                    // API bound to this node's URL
                    val service: BlockchainAPI by KoinJavaComponent.inject(
                        BlockchainAPI::class.java,
                        parameters = { parametersOf(node) })

                    val rChainData = service.getInfo()
                    val end = System.currentTimeMillis()
                    val diff = end - start

                    // A response with no body is turned into an exception so it takes the same
                    // error path as a network failure.
                    val info = rChainData.body() ?: throw IllegalStateException("No node info")

                    tvBlockNum.text = "${getString(R.string.block_number)} ${info?.headBlockNumber}"
                    tvNodeLatency.text = "${diff} ms"
                    ivPing.setTint(R.color.colorPrimaryForest)

                    // The thresholds apply in order and the last tint wins. For example, 700 ms
                    // turns orange and 1200 ms passes both checks and ends red. Exactly 500 ms
                    // keeps the primary color.
                    if (diff > 500) {
                        ivPing.setTint(R.color.orange)
                    }

                    if (diff > 1000) {
                        ivPing.setTint(R.color.unread_circle)
                    }
                } catch (ex: Exception) {
                    tvNodeLatency.text = getString(R.string.common_error)
                    ivPing.setTint(R.color.unread_circle)
                }

                // The info block is revealed after either outcome, showing data on success or the
                // error text on failure.
                containerNodeInfo.visible()
            }
        }
    }
}
