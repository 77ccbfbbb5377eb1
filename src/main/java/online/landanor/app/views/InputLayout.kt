/*
 * Wraps a Material text field with a label (tvHint) and a clear-text icon, configured from the
 * InputLayout styleable at inflation. The init block inflates the layout, picks one of two
 * field/layout pairs by a boolean attribute, and applies input type, IME options, hints and a
 * length limit. It then wires the focus, text and click listeners. Those listeners share
 * isCleartextEnabled, the focus state and the current text to decide whether the clear icon and
 * the label are shown. setError and setDescription share the TextInputLayout error slot, told
 * apart by colour and tag.
 */
package online.landanor.app.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import online.landanor.app.R
import online.landanor.app.extension.invisible
import online.landanor.app.extension.setErrorColor
import online.landanor.app.extension.visible
import java.util.Locale

open class InputLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    val defaultTextWatcher: TextWatcher
    var isCleartextEnabled : Boolean = true

    val etInput: TextInputEditText

    val layoutInput: TextInputLayout
    val ivClearText: ImageView
    val tvHint: TextView


    init {
        inflate(context, R.layout.view_input, this)
        ivClearText = findViewById(R.id.ivClearText)
        tvHint = findViewById(R.id.tvHint)


        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)
        try {
            // Index 7 selects the recipient field pair, and index 6 can turn the clear icon off
            // for every later focus or text event.
            val isRecipientLayout = typedArray.getBoolean(7, false)
            isCleartextEnabled = typedArray.getBoolean(6, true)

            if (isRecipientLayout){
                etInput = findViewById(R.id.et_recipient)
                layoutInput = findViewById(R.id.layout_recipient)

                // Recipient input is kept lower case and without surrounding whitespace
                etInput.filters = arrayOf(object: InputFilter.AllCaps(){
                    // The filter sees only the inserted chunk, so trim drops a typed space
                    // entirely and pasting " Ab " inserts "ab", while text already in the field is
                    // left as is.
                    override fun filter(
                        source: CharSequence,
                        start: Int,
                        end: Int,
                        dest: Spanned,
                        dstart: Int,
                        dend: Int,
                    ): CharSequence {
                        return source.toString().lowercase(Locale.ROOT).trim()
                    }
                }, InputFilter.LengthFilter(12))

            } else {
                etInput = findViewById(R.id.et_input)
                layoutInput = findViewById(R.id.layout_input)
            }

            etInput.visible()
            layoutInput.visible()

            // An attribute value of 0 leaves the inflated field's own inputType, and imeOptions
            // below are handled the same way; only positive values replace them.
            val inputType = typedArray.getInt(2, 0)
            if (inputType > 0){
                etInput.inputType = inputType
            }

            val imeOptions = typedArray.getInt(3, 0)
            if (imeOptions > 0){
                etInput.imeOptions = imeOptions
            }

            // tvHint always shows index 4, while the field hint uses index 5 unless that is null
            // or blank, then falls back to index 4.
            val hint = typedArray.getText(4)
            val inputHint = typedArray.getText(5)
            if (inputHint.isNullOrBlank()){
                etInput.hint = hint
            } else{
                etInput.hint = inputHint
            }

            tvHint.text = hint


            val maxLength = typedArray.getInt(0, 0)

            if (maxLength > 0){
                // Any existing LengthFilter, such as the recipient limit of 12, is swapped out
                // while other filters are kept; maxLength 20 on a recipient field leaves the
                // lowercase filter plus LengthFilter(20).
                etInput.filters = etInput.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
            }

        } finally {
            // recycle sits in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        // Losing focus always hides the clear icon; gaining focus shows it only when there is text
        // and clearing is enabled.
        etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                ivClearText.invisible()
            } else {
                if (etInput.text.isNullOrEmpty().not() && isCleartextEnabled){
                    ivClearText.visible()
                }
            }

        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(str: Editable?) {
                // The label is shown whenever text is present, regardless of focus, while the
                // clear icon also needs focus and isCleartextEnabled.
                if (str.isNullOrEmpty().not()){
                    if (etInput.hasFocus() && isCleartextEnabled){
                        ivClearText.visible()
                    }
                    tvHint.visible()
                } else {
                    ivClearText.invisible()
                    tvHint.invisible()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        etInput.addTextChangedListener(watcher)
        // The same watcher instance is kept in the public defaultTextWatcher.
        defaultTextWatcher = watcher

        ivClearText.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which hides both the icon and the
            // label.
            etInput.text?.clear()
        }
    }

    /**
     * Both this and setDescription write to TextInputLayout.error, and the tag records which kind
     * is currently shown.
     */
    fun setError(error: String?){
        layoutInput.setErrorColor(R.color.brick)
        layoutInput.tag = "error"
        layoutInput.error = error
    }


    fun setDescription(description: String?){
        layoutInput.setErrorColor(R.color.text_granite)
        layoutInput.tag = "description"
        layoutInput.error = description
    }

    /**
     * setHint changes only the label, setInputHint only the field hint, and setAllHint both.
     */
    fun setHint(hint: String){
        tvHint.text = hint
    }

    fun setInputHint(hint: String){
        etInput.hint = hint
    }

    /**
     * Only the field and the label change, while layoutInput and the clear icon keep their state;
     * focusability follows isEnabled, so a disabled field cannot take focus by touch.
     */
    open fun enable(isEnabled: Boolean) {
        tvHint.isEnabled = isEnabled
        etInput.apply {
            setEnabled(isEnabled)
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
        }
    }

    fun setAllHint(hint: String){
        tvHint.text = hint
        etInput.hint = hint
    }
}
