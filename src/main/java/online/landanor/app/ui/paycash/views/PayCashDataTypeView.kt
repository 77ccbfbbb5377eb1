/*
 * Selection row that shows either an empty-state text or a content block with title, description
 * and logo. Initial texts, logo and enabled state come from XML attributes. The configureView
 * overloads switch to content and store the chosen ids in tag, clear switches back and resets tag,
 * and hasData and data read tag. The right icon is an arrow when enabled, a lock when disabled, or
 * blank when disabled after removeLock.
 */
package online.landanor.app.ui.paycash.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.PayCashDataType
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.data.remote.model.paycash.PayCashSearchType
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.swapVisibility

class PayCashDataTypeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var isViewEnabled: Boolean = true
        private set
    private var showLock: Boolean = true
    private val tvTitle: TextView
    private val clContent: ConstraintLayout
    private val tvEmpty: TextView
    private val ivRight: ImageView
    private val tvDescription: TextView
    private val ivLogo: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_data_type, this, true)

        tvTitle = findViewById(R.id.tv_title)
        clContent = findViewById(R.id.cl_content)
        tvEmpty = findViewById(R.id.tv_empty)
        ivRight = findViewById(R.id.iv_right)
        tvDescription = findViewById(R.id.tv_description)
        ivLogo = findViewById(R.id.iv_logo)

        // Attributes are read by index: 4 is the title, 0 the description, 1 the empty text, 2 the
        // logo and 3 the enabled flag.
        context.obtainStyledAttributes(attrs, R.styleable.PayCashDataTypeView, 0, 0).apply {
            // A title given in XML starts the row in content mode instead of the empty text.
            if (!getText(4).isNullOrEmpty()) {
                clContent.swapVisibility(tvEmpty)
                tvTitle.text = getText(4)
            }

            tvDescription.text = getText(0)
            tvEmpty.text =  getText(1)
            // -1 means no logo was given, so the logo from the layout is kept.
            getResourceId(2, -1).also {
                if (it != -1)
                    ivLogo.setImageResource(it)
            }
            setViewEnabled(getBoolean(3, true))

            recycle()
        }
    }

    /**
     * The lock image is set first and then removed when showLock is false, so a row disabled after
     * removeLock shows no icon.
     */
    fun setViewEnabled(enabled: Boolean) {
        isViewEnabled = enabled
        isEnabled = enabled
        ivRight.setImageResource(
            when {
                isViewEnabled -> R.drawable.ic_arrow_right_tertiary
                else -> R.drawable.ic_lock
            }
        )
        if (!isViewEnabled && !showLock) {
            ivRight.setImageBitmap(null)
        }
    }

    /**
     * Only affects the icon at once if the row is already disabled; later setViewEnabled calls
     * also respect it.
     */
    fun removeLock() {
        showLock = false
        if (!isViewEnabled) {
            ivRight.setImageBitmap(null)
        }
    }

    fun configureView(dataType: PayCashDataType) {
        configureView(context.getString(dataType.titleResId), context.getString(dataType.descriptionResId), dataType.imageResId)
    }

    fun configureView(data: PayCashSearchData) {
        clContent.swapVisibility(tvEmpty)
        // The single id becomes the tag, which is what hasData and data report.
        tag = data.id
        tvTitle.text = data.name
        tvDescription.text = data.description
        tvDescription.hideIfValueNull(data.description)
    }

    @SuppressLint("SetTextI18n")
    fun configureView(arrayData: List<PayCashSearchData>) {
        clContent.swapVisibility(tvEmpty)
        // Ids joined with the default separator, so items with ids 3 and 7 give the tag "3, 7".
        tag = arrayData.joinToString { "${it.id}" }
        arrayData.firstOrNull()?.let {
            // If the first item has no searchType, return@let leaves the title unchanged.
            tvTitle.text = context.getString(it.searchType?.titleResId ?: return@let)
        }
        // Items without a name add an empty entry between the separators.
        tvDescription.text = arrayData.joinToString { it.name ?: "" }
    }

    @SuppressLint("SetTextI18n")
    fun configureView(title: String, description: String?, @DrawableRes imageResId: Int) {
        clContent.swapVisibility(tvEmpty)
        tvTitle.text = title
        tvDescription.hideIfValueNull(description)
        tvDescription.text = description
        ivLogo.setImageResource(imageResId)
    }

    fun clear() {
        tvEmpty.swapVisibility(clContent)
        tag = null
        tvTitle.text = null
        tvDescription.text = null
    }

    /**
     * True whenever tag is not null, including after configureView with a single item or a list,
     * even an empty one.
     */
    fun hasData(): Boolean {
        return tag?.toString() != null
    }

    /**
     * Currency, electronic currency and crypto rows return the title text; all other types return
     * the description text.
     */
    fun getTitle(searchType: PayCashSearchType): String {
        return when (searchType) {
            PayCashSearchType.CURRENCY,
            PayCashSearchType.E_CURRENCY,
            PayCashSearchType.CRYPTO -> {
                tvTitle.text.toString()
            }
            else -> {
                tvDescription.text.toString()
            }
        }
    }
    val data: String? get() {
        return tag?.toString()
    }
}
