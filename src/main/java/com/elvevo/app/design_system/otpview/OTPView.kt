/*
 * Builds a digit-only code entry in which an input field holds the typed text, a row of OtpBox
 * views with one box per character mirrors that text and highlights the next position, and an
 * error banner sits below the row. All of these views are created in code during init: readStyles
 * reads the OTPView attributes, applyStyles takes the length, and initViews then builds the field,
 * the box row and the error container, in that order. Each text change in the field passes through
 * the watcher into setOTP(CharSequence) and setFocus. validateOtp compares the field's text length
 * with otpLength and shows or hides the banner through otpContainer.
 */
package com.elvevo.app.design_system.otpview

import android.annotation.SuppressLint
import com.raltevo.android.vhbuildertools.views.showKeyboard
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.renletix.leumicard.R
import java.util.regex.Pattern

class OTPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * This is the number of characters and of boxes. It is set in applyStyles before initViews,
     * which uses it for the box count, the length filter and the completeness checks.
     */
    private var otpLength: Int = 0
    private var otpContainer: RelativeLayout? = null
    /**
     * Boxes are added in index order, so position i holds the box for the i-th character of the
     * field's text.
     */
    private var otpBoxes: MutableList<com.raltevo.android.vhbuildertools.l6.OtpBox>? = null
    private var editText: com.raltevo.android.vhbuildertools.l6.OtpInputField? = null
    /**
     * This is resolved on first use by scanning otpContainer, so it must not be read before
     * initViews has set that container.
     */
    private val errorText by lazy(LazyThreadSafetyMode.NONE) { findFirstTextView() }

    init {
        readStyles(attrs)
    }

    /**
     * Each call builds a filter that rejects an inserted chunk outright if any of its characters
     * is not a digit. Returning an empty string drops the whole insertion, and returning null
     * keeps it unchanged. For example, pasting 12a4 inserts nothing, while 1234 passes.
     */
    private fun getFilter(): InputFilter =
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            for (index in start until end) {
                if (!Pattern.compile("[1234567890]*").matcher(source[index].toString()).matches()) {
                    return@InputFilter ""
                }
            }
            null
        }

    private fun initViews(typedArray: TypedArray, attrs: AttributeSet?) {
        otpBoxes = mutableListOf()
        // A positive length is required. Because getInt defaults to 6, this fails only when the
        // attribute is set to zero or less.
        if (otpLength > 0) {
            val maskCharacter = typedArray.getString(20)
            val showError = typedArray.getBoolean(27, false)
            val errorMessage = typedArray.getString(24)
            val singleLineError = typedArray.getBoolean(25, false)
            var otpBoxWidth = typedArray.getDimension(
                29,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 45f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            var otpBoxHeight = typedArray.getDimension(
                16,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            // The -1dp default is negative, so unless a positive uniform margin is given, the four
            // per-side margins apply instead (4dp each by default).
            val boxMargin = typedArray.getDimension(
                11,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -1f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            var boxMarginStart = typedArray.getDimension(
                13,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            var boxMarginEnd = typedArray.getDimension(
                14,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            var boxMarginTop = typedArray.getDimension(
                15,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            var boxMarginBottom = typedArray.getDimension(
                12,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            ).toInt()

            // One params object is shared by every box added below, so all boxes get the same size
            // and margins.
            val layoutParamsRoot =
                LinearLayout.LayoutParams(otpBoxWidth, otpBoxHeight)

            // Set margins based on the attributes
            if (boxMargin > 0) {
                layoutParamsRoot.setMargins(boxMargin, boxMargin, boxMargin, boxMargin)
            } else {
                layoutParamsRoot.setMargins(
                    boxMarginStart,
                    boxMarginTop,
                    boxMarginEnd,
                    boxMarginBottom
                )
            }

            editText = com.raltevo.android.vhbuildertools.l6.OtpInputField(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER
                }
                // The length filter caps the field at otpLength characters, so the watcher never
                // sees more characters than there are boxes.
                filters = arrayOf(getFilter(), InputFilter.LengthFilter(otpLength))
                setTextWatcher(this)
            }

            // The field is added before the box row, so the row, added later, is drawn above it.
            addView(editText)


            // create linear layout
            val boxGroup = LinearLayout(
                context
            ).apply {
                // A generated id lets the error container's layout rules refer to this row.
                id = generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    addRule(CENTER_HORIZONTAL, TRUE)
                }
            }

            addView(boxGroup)
            val errorIndicator = ImageView(context).apply {
                // The id is needed so the message view can be placed LEFT_OF the indicator.
                id = generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(CENTER_VERTICAL, TRUE)
                    addRule(ALIGN_PARENT_RIGHT, TRUE)
                }

                setImageResource(R.drawable.error_indicator)
            }
            val errorTextView = AppCompatTextView(
                context
            ).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(CENTER_VERTICAL, TRUE)
                    addRule(LEFT_OF, errorIndicator.id)
                    setMargins(
                        0, 0, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4f,
                            Resources.getSystem().displayMetrics
                        ).toInt(), 0
                    )
                }
                // In single-line mode, long messages are cut with an ellipsis at the end instead
                // of wrapping.
                if (singleLineError) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
                text = errorMessage
                setTextAppearance(R.style.AppP5Medium)
                setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.error500))
            }

            // create relative layout
            val relativeLayout = RelativeLayout(
                context
            ).apply {
                addView(errorIndicator)
                addView(errorTextView)

                // set padding
                val topBottomPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                ).toInt()
                val startEndPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                ).toInt()
                setPadding(
                    startEndPadding,
                    topBottomPadding,
                    startEndPadding,
                    topBottomPadding
                )

                // set background tint and background item
                backgroundTintList = androidx.core.content.ContextCompat.getColorStateList(context, R.color.error100)
                setBackground(
                    androidx.core.content.ContextCompat.getDrawable(
                        context, R.drawable.rounded_background_item
                    )
                )

                // set visibility
                visibility = if (showError) VISIBLE else INVISIBLE
                // The container is kept so that showError, hideError and findFirstTextView can
                // reach it. Using INVISIBLE rather than GONE above keeps its space reserved, so
                // showing the error does not shift the layout.
                otpContainer = this
            }

            // Place the error container below boxGroup, aligned to its edges
            val relativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // ALIGN_LEFT and ALIGN_RIGHT below stretch the banner to the box row's edges, and the
            // 16dp side margins inset it from those edges.
            relativeLayoutParams.addRule(BELOW, boxGroup.id) // Position below boxGroup
            relativeLayoutParams.addRule(CENTER_HORIZONTAL, TRUE) // Center horizontally
            relativeLayoutParams.addRule(ALIGN_LEFT, boxGroup.id)
            relativeLayoutParams.addRule(ALIGN_RIGHT, boxGroup.id)

            relativeLayoutParams.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                ).toInt(), 0
            )

            addView(relativeLayout, relativeLayoutParams)

            // Create and add boxes to the boxGroup
            for (i in 0 until otpLength) {
                // Each box receives this view's attrs and starts unfocused.
                val box = com.raltevo.android.vhbuildertools.l6.OtpBox(context, attrs).apply {
                    // 0 is the unfocused state, 1 the focused one
                    setViewState(0)
                }

                // Add margins and add the box to the layout
                boxGroup.addView(box, i, layoutParamsRoot)

                // Keep reference to the boxes in a list
                otpBoxes?.add(box)
            }

            // set otp
            if (maskCharacter != null) {
                // maskCharacter is a String, so this calls the public setOTP(String), which writes
                // into the field. The watcher was attached when the field was built, so it already
                // fires here and copies the text into the boxes. With no attribute, the empty text
                // clears every box, and setFocus(0) highlights the first one.
                setOTP(maskCharacter)
            } else setOTP("")
        } else {
            throw IllegalStateException("Please specify the length of the otp view")
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun readStyles(attrs: AttributeSet?) {
        context?.apply {
            val ta = obtainStyledAttributes(
                attrs, R.styleable.OTPView
            )
            applyStyles(ta, attrs)
            // The array is recycled only after initViews has finished reading from it.
            ta.recycle()
        }
    }

    private fun applyStyles(styles: TypedArray, attrs: AttributeSet?) {
        // Get the length if present
        otpLength = styles.getInt(19, 6)
        initViews(styles, attrs)
    }

    // Set the focused state on the box at idx
    private fun setFocus(idx: Int) {
        // This highlights the box where the next character goes. With otpLength 6 and two
        // characters typed, idx is 2, so the third box gets state 1 and the rest get 0. When all
        // six are typed, idx 6 matches no box in the loop, so the last box is highlighted instead.
        otpBoxes?.also {
            for (i in 0 until it.size) {
                if (i == idx) {
                    it[i].setViewState(1)
                } else {
                    it[i].setViewState(0)
                }
            }

            // If the length of string provided by user
            // is equal to the length of boxes present
            if (idx == it.size) {
                it[it.size - 1].setViewState(1)
            }
        }
    }

    // set character on corresponding view
    private fun setOTP(str: CharSequence) {
        otpBoxes?.also {
            for (i in 0 until it.size) {
                // Boxes past the end of the text are cleared, so deleting a character also empties
                // its box.
                if (i < str.length) {
                    it[i].setText(str[i].toString())
                } else {
                    it[i].setText("")
                }
            }
        }
    }

    private fun setTextWatcher(otpChildEditText: com.raltevo.android.vhbuildertools.l6.OtpInputField?) {
        otpChildEditText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    // do nothing for now
                }

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    p0?.apply {
                        getOtpListener()
                        // Reaching full length hides the error, so a banner shown by validateOtp
                        // clears as soon as the code is complete.
                        if (length == otpLength) {
                            hideError()
                            getOtpListener()
                        }
                        // Set text to matching OTP boxes
                        setOTP(this)
                        // Set focus to matching OTP boxes
                        setFocus(p0.length)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                    // do nothing for now
                }
            })
        }
    }

    /**
     * This returns the field's raw text, which the filters limit to digits and at most otpLength
     * characters.
     */
    fun getOtp(): String? {
        return editText?.text?.toString()
    }

    // The listener is not kept, so getOtpListener() always returns null
    fun setOtpListener(listener: OtpListener?) {
    }

    fun getOtpListener(): OtpListener? {
        return null
    }
    fun hideError() {
        otpContainer?.visibility = View.INVISIBLE
    }

    fun  validateOtp(): Boolean {
        // Empty or partial input fails. With otpLength 6, 12345 shows the error and returns false,
        // while 123456 hides it and returns true.
        return if (TextUtils.isEmpty(getOtp()) || getOtp()?.length != otpLength) {
            showError()
            false
        } else{
            hideError()
            true
        }
    }

    fun showError() {
        otpContainer?.visibility = View.VISIBLE
    }

    interface OtpListener

    fun focusAndShowKeyboard() {
        // The focus request and the keyboard call run 250 ms later through the view's message
        // queue, not immediately.
        postDelayed({
            editText?.requestFocus()
            editText?.showKeyboard()
        }, 250)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener) {
        // The listener is installed on the field as well, so touches handled by the input field
        // also reach it.
        super.setOnTouchListener(l)
        editText?.setOnTouchListener(l)
    }

    /**
     * This is the public way to set the code; the text goes through the field's filters and
     * watcher, so the boxes and focus follow.
     */
    fun setOTP(otp: String) {
        editText?.setText(otp)
    }

    fun setOtpErrorMessage(s: String?) {
        // This changes only the banner text; its visibility still depends on showError and
        // hideError.
        errorText?.text = s
    }

    /**
     * This returns the first TextView child of the error container, which skips the indicator
     * image, or null if the container was never built.
     */
    private fun findFirstTextView(): TextView? {
        return if (otpContainer != null) {
            val viewGroup = otpContainer as ViewGroup
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                if (viewGroup.getChildAt(i) is TextView) return viewGroup.getChildAt(i) as TextView
            }
            null
        } else {
            null
        }
    }
}
