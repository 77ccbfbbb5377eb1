/*
 * Shows one account resource as an arc gauge with a staking breakdown. The resource kind is read
 * once from a styleable attribute in init and stays fixed for the view's life. configureView
 * dispatches on that kind to fill the gauge, the available and maximum values, and the total, self
 * and other staked amounts from an AccountInfo. CPU and NET go through the same steps with
 * different fields and units, while a RAM view keeps the layout as inflated.
 */
package online.landanor.app.ui.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.percentage
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.stripTrailingZerosFromQuantity
import online.landanor.app.extension.toKB
import online.landanor.app.extension.toMs
import online.landanor.app.util.getResourceColor
import online.landanor.app.views.ArcView

class ResourceInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * This is an inclusive percent threshold: a remaining share at or below it paints the arc in
     * the brick colour instead of the primary colour.
     */
    private val criticalResourceValue = 5

    private val resourceType: ResourceType

    enum class ResourceType {
        CPU, NET, RAM
    }

    private val precision = Precision.EOS.value

    private val tvResource: TextView
    private val progressView: ArcView
    private val tvValueCurrent: TextView
    private val tvValueMax: TextView
    private val tvStaked: TextView
    private val tvStakedByMe: TextView
    private val tvStakedByOther: TextView


    init {
        LayoutInflater.from(context).inflate(R.layout.view_resource_info, this, true)

        val attributes =
            getContext().obtainStyledAttributes(attrs, R.styleable.ResourceInfoView, 0, 0)

        // This reads index 0 within the ResourceInfoView styleable. A missing attribute defaults
        // to 0, which selects CPU.
        val attrExamples =
            attributes.getInt(0, 0)

        // The integer is used as an ordinal, so 0, 1 and 2 map to CPU, NET and RAM. Any other
        // value throws ArrayIndexOutOfBoundsException while the view is being constructed.
        resourceType = ResourceType.values()[attrExamples]

        val resourceLabel = when (resourceType) {
            ResourceType.CPU -> R.string.cpu
            ResourceType.NET -> R.string.net
            ResourceType.RAM -> R.string.ram

        }

        tvResource = findViewById(R.id.tv_resource)

        tvResource.text = context.getString(resourceLabel)

        progressView = findViewById(R.id.progressView)
        tvValueCurrent = findViewById(R.id.tvValueCurrent)
        tvValueMax = findViewById(R.id.tvValueMax)

        tvStaked = findViewById(R.id.tv_staked)
        tvStakedByMe = findViewById(R.id.tv_staked_by_me)
        tvStakedByOther = findViewById(R.id.tv_staked_by_other)


        // The resource type has already been read, so nothing after this point touches the
        // recycled typed array.
        attributes.recycle()

    }

    fun configureView(info: AccountInfo) {
        // RAM falls through to the else branch, so calling this on a RAM view changes nothing.
        when (this.resourceType) {
            ResourceType.CPU -> {
                configureCpuView(info)
            }

            ResourceType.NET -> {
                configureNetView(info)
            }

            else -> Unit
        }
    }

    private fun configureCpuView(info: AccountInfo) {
        val cpuLimitValue = info.cpu.available.toMs()
        val cpuMaxValue = info.cpu.max.toMs()
        // toInt truncates, so a percentage of 5.9 becomes 5 and still counts as critical under the
        // inclusive check below.
        val cpuLimitPercent = cpuLimitValue.percentage(cpuMaxValue).toInt()

        if (cpuLimitPercent <= criticalResourceValue) {
            progressView.setActiveColor(getResourceColor(R.color.brick))
        } else {
            progressView.setActiveColor(getResourceColor(R.color.colorPrimary))
        }
        progressView.setProgress(cpuLimitPercent)

        // Current and maximum values use the same template, so both carry the same unit text.
        tvValueCurrent.text =
            context.getString(R.string.template_cpu_available2, cpuLimitValue.toPlainString())
        tvValueMax.text =
            context.getString(R.string.template_cpu_available2, cpuMaxValue.toPlainString())

        tvStaked.text =
            context.getString(R.string.staked, info.totalResources.cpuWeight.stripTrailingZerosFromQuantity())
        // Without self-delegated resources, the self share falls back to the zero-EOS string.
        tvStakedByMe.text =
            context.getString(
                R.string.staked_by_me,
                info.selfDelegatedResources?.cpuWeight?.stripTrailingZerosFromQuantity()
                    ?: context.getString(
                        R.string.zero_eos
                    )
            )


        // The amount staked by others is total minus self, each parsed from the leading number of
        // its weight string. For example, a total of "10.0000 EOS" and a self weight of "4.0000
        // EOS" give 6.0. That result is formatted to EOS precision, stripped of trailing zeros and
        // followed by the self weight's currency token. If either number fails to parse, the
        // zero-EOS string is shown. With no self delegation at all, the whole total weight counts
        // as staked by others.
        val stakedOther = info.selfDelegatedResources?.let { selfDelegatedResources ->
            val total = info.totalResources.cpuWeight.split(" ").firstOrNull()?.toDoubleOrNull()
            if (total == null) {
                context.getString(R.string.zero_eos)
            } else {
                val self =
                    selfDelegatedResources.cpuWeight.split(" ").firstOrNull()?.toDoubleOrNull()
                if (self == null) {
                    context.getString(R.string.zero_eos)
                } else {
                    val other = (total - self).formatWithPrecision(Precision.EOS.value)
                    val currency =
                        selfDelegatedResources.cpuWeight.split(" ").lastOrNull() ?: run {
                            return@let context.getString(
                                R.string.zero_eos
                            )
                        }
                    "${other.stripTrailingZeros(precision)} ${currency}"
                }
            }
        } ?: info.totalResources.cpuWeight.stripTrailingZerosFromQuantity()
        tvStakedByOther.text = context.getString(R.string.staked_by_other, stakedOther)
    }

    private fun configureNetView(info: AccountInfo) {
        // Follows the same flow as configureCpuView, but NET values are converted with toKB and
        // shown with the NET template.
        val cpuLimitValue = info.net.available.toKB()
        val cpuMaxValue = info.net.max.toKB()

        val cpuLimitPercent = cpuLimitValue.percentage(cpuMaxValue).toInt()

        if (cpuLimitPercent <= criticalResourceValue) {
            progressView.setActiveColor(getResourceColor(R.color.brick))

        } else {
            progressView.setActiveColor(getResourceColor(R.color.colorPrimary))
        }
        progressView.setProgress(cpuLimitPercent)
        tvValueCurrent.text =
            context.getString(R.string.template_net_available2, cpuLimitValue.toPlainString())
        tvValueMax.text =
            context.getString(R.string.template_net_available2, cpuMaxValue.toPlainString())

        tvStaked.text = context.getString(
            R.string.staked,
            info.totalResources.netWeight.stripTrailingZerosFromQuantity()
        )
        tvStakedByMe.text =
            context.getString(
                R.string.staked_by_me,
                info.selfDelegatedResources?.netWeight?.stripTrailingZerosFromQuantity()
                    ?: context.getString(R.string.zero_eos)
            )

        // Applies the same split-and-subtract logic as the CPU case to netWeight. A missing self
        // delegation assigns the whole NET total to others.
        val stakedOther = info.selfDelegatedResources?.let { selfDelegatedResources ->
            val total = info.totalResources.netWeight.split(" ").firstOrNull()?.toDoubleOrNull()
            if (total == null) {
                context.getString(R.string.zero_eos)
            } else {
                val self =
                    selfDelegatedResources.netWeight.split(" ").firstOrNull()?.toDoubleOrNull()
                if (self == null) {
                    context.getString(R.string.zero_eos)
                } else {
                    val other = (total - self).formatWithPrecision(Precision.EOS.value)
                    val currency =
                        selfDelegatedResources.netWeight.split(" ").lastOrNull() ?: run {
                            return@let context.getString(
                                R.string.zero_eos
                            )
                        }
                    "${other.stripTrailingZeros(precision)} ${currency}"
                }
            }
        } ?: info.totalResources.netWeight.stripTrailingZerosFromQuantity()

        tvStakedByOther.text = context.getString(R.string.staked_by_other, stakedOther)
    }
}
