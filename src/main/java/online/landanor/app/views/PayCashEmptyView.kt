/*
 * Shows an empty-state block of title, description, image and action text, first from
 * PayCashEmptyView attributes and later from configureView. Each configureView overload overwrites
 * those views. Any overload that gets a callback routes it through doOnConfirm to tvAction's click
 * listener.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import online.landanor.app.R
import online.landanor.app.extension.hideIfValueNull

class PayCashEmptyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val tvTitle: TextView
    private val tvDescription: TextView
    private val tvAction: TextView
    private val ivImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true)
        tvTitle = findViewById(R.id.tv_title)
        tvDescription = findViewById(R.id.tv_description)
        tvAction = findViewById(R.id.tv_action)
        ivImage = findViewById(R.id.iv_image)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayCashEmptyView, 0, 0)

        tvTitle.text = typedArray.getText(4)?.toString()
        tvDescription.text =
            typedArray.getText(2)?.toString()
        tvAction.text = typedArray.getText(0)?.toString()
        // The integer at index 1 goes straight to View.visibility, so the default 0 keeps the
        // action visible.
        tvAction.visibility = typedArray.getInt(1, 0)
        // Without index 3, the image falls back to ic_eos_add.
        ivImage.setImageResource(
            typedArray.getResourceId(
                3,
                R.drawable.ic_eos_add
            )
        )
        typedArray.recycle()
    }

    /**
     * setOnClickListener replaces any earlier listener, so only the latest onConfirm runs.
     */
    fun doOnConfirm(onConfirm: () -> Unit) {
        tvAction.setOnClickListener {
            onConfirm()
        }
    }

    /**
     * This overload sets the button text but leaves tvAction's visibility as it was.
     */
    fun configureView(
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes icon: Int,
        @StringRes buttonText: Int,
        onConfirm: () -> Unit,
    ) {
        tvTitle.text = context.getString(title)
        tvDescription.text = context.getString(description)
        ivImage.setImageResource(icon)
        tvAction.text = context.getString(buttonText)
        doOnConfirm(onConfirm)
    }


    fun configureView(
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes icon: Int
    ) {
        // Delegates with buttonText and onConfirm null, so the action text and any earlier
        // listener stay unchanged; only hideIfValueNull(null) touches tvAction.
        configureView(context.getString(title), context.getString(description), icon)
    }

    fun configureView(
        title: String,
        description: String,
        @DrawableRes icon: Int,
        @StringRes buttonText: Int? = null,
        onConfirm: (() -> Unit)? = null,
    ) {
        tvTitle.text = title
        tvDescription.text = description
        ivImage.setImageResource(icon)
        tvAction.hideIfValueNull(buttonText)
        buttonText?.let { tvAction.text = context.getString(it) }
        // A null onConfirm keeps whatever listener was set before.
        onConfirm?.let { doOnConfirm(it) }
    }
}
