/*
 * Implements a form input view that inflates a material text-input layout with a message line
 * below it, reads its look and behaviour from XML attributes, and offers validation methods that
 * show error texts per error type. Typed text passes through a watcher chosen by the mask type
 * index: a dash-inserting watcher for index 0, or otherwise a watcher that forwards changes to a
 * MaskedTextFormatter, which hands formatted text back to be written into the field. Validation
 * reads the unmasked or dash-stripped value. A failure looks up its message in the list given to
 * setInputFieldData, paints the error background and scrolls the view into sight. The watchers and
 * listeners are attached in onAttachedToWindow, so masking runs only once the view is attached,
 * even though the formatter is created in init.
 */
package com.elvevo.app.design_system.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.keyboard.KeyboardVisibility
import com.raltevo.android.vhbuildertools.mask.MaskFormat
import com.raltevo.android.vhbuildertools.mask.MaskedTextFormatter
import com.raltevo.android.vhbuildertools.settings.StyleableIds
import com.elvevo.App
import com.raltevo.android.vhbuildertools.validation.ValidationError
import com.raltevo.android.vhbuildertools.validation.ValidationType
import com.raltevo.android.vhbuildertools.validation.Validators
import com.raltevo.android.vhbuildertools.views.isFullyVisible
import com.raltevo.android.vhbuildertools.views.scrollTo
import com.raltevo.android.vhbuildertools.views.scrollToView
import com.raltevo.android.vhbuildertools.views.showKeyboard
import com.raltevo.android.vhbuildertools.q6.DashInsertionWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renletix.leumicard.R
import java.util.Locale

/**
 * Lays itself out right to left and keeps the field's displayed text across state saving through
 * SavedState.
 */
@SuppressLint("CustomViewStyleable")
class TextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Bound in init from the inflated layout and nullable, so every use goes through safe calls.
     */
    private var editText: TextInputEditText? = null
    private var inputLayout: TextInputLayout? = null
    private var errorText: AppCompatTextView? = null
    /**
     * Background drawable ids read from attributes in init, with the built-in shapes as defaults;
     * setEditTextDrawable picks one from the error, focus and enabled state.
     */
    private var focusedDrawable = 0
    private var unfocusedDrawable = 0
    private var disabledDrawable = 0
    private var errorDrawable = 0
    /**
     * Set by setInputFieldData. showErrorForType shows the first entry whose type equals the
     * error's type, and shows no text if the list is null or has no match.
     */
    private var items: List<InputFieldData.FieldError>? = null
    /**
     * Shown again in the message line each time the error is cleared by
     * setEditTextDrawable(false).
     */
    private var helperText: String? = null
    /**
     * Receives focus when setNextActionListener sees the text reach the length set for an ID or
     * passport type index.
     */
    private var nextActionView: View? = null
    /**
     * Passed to Validators.validateId; starts as IdNumber and is changed only by setIdNumberType
     * and setPassportType.
     */
    private var inputType: ValidationType = ValidationType.IdNumber

    /**
     * Type index values and the exact text lengths that move focus on. For example, with typeIndex
     * 1, focus moves once the text is exactly 5 characters long.
     */
    private val idType = 1
    private val passportType = 3
    private val idLength = 5
    private val passportLength = 19
    /**
     * Mask type index from attributes, where -1 means none. It also selects the watcher in
     * attachTextWatcher and the dash stripping in getInputText when it is 0.
     */
    private var typeIndex: Int = -1

    private var validationType: MaskFormat? = null
    /**
     * Null when no index is set or the index maps to no mask type. When set, getInputText returns
     * its unmasked text instead of the field's text.
     */
    private var controller: MaskedTextFormatter? = null
    /**
     * Both watchers are kept so they can be removed before being added again, which stops repeated
     * attaches from stacking duplicate listeners.
     */
    private var textWatcher: TextWatcher? = null
    private var drawableWatcher: TextWatcher? = null


    /**
     * Resolved once on first use, with no synchronisation; the parent found then is reused for
     * every later scroll.
     */
    private val scrollViewLazy by lazy(LazyThreadSafetyMode.NONE) {
        findScrollParent()
    }

    init {
        // Makes the view take part in state saving, so onSaveInstanceState and
        // onRestoreInstanceState below are used.
        isSaveEnabled = true
        layoutDirection = View.LAYOUT_DIRECTION_RTL

        val view = LayoutInflater.from(context)
            .inflate(R.layout.input_field_layout, this, true)

        editText = view.findViewById(R.id.inputEditText)
        inputLayout = view.findViewById(R.id.inputFieldLayout)
        errorText = view.findViewById(R.id.inputErrorText)

        // attribute indices within the InputLayout styleable
        context.obtainStyledAttributes(attrs, StyleableIds.InputLayout).apply {
            focusedDrawable =
                getResourceId(
                    50,
                    com.renletix.leumicard.R.drawable.text_input_focused_shape
                )
            unfocusedDrawable = getResourceId(
                83,
                com.renletix.leumicard.R.drawable.text_input_unfocused_shape
            )
            disabledDrawable = getResourceId(
                30,
                com.renletix.leumicard.R.drawable.text_input_disabled_shape
            )
            errorDrawable = getResourceId(
                41,
                com.renletix.leumicard.R.drawable.text_input_error_shape
            )
            inputLayout?.hint = getText(4)
            inputLayout?.setHintTextAppearance(
                getResourceId(
                    58,
                    R.style.LabelTextAppearance
                )
            )
            editText?.inputType =
                getInt(8, InputType.TYPE_CLASS_TEXT)
            editText?.imeOptions =
                getInt(9, EditorInfo.IME_ACTION_NEXT)
            inputLayout?.endIconMode =
                getInt(
                    35,
                    com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
                )
            if (inputLayout?.endIconMode == com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                inputLayout?.endIconDrawable =
                    ContextCompat.getDrawable(context, com.renletix.leumicard.R.drawable.password_icon)
            }
            // A missing or negative max length leaves the filters untouched. A value of 0 or more
            // replaces all filters with a single length filter.
            getInt(7, -1).also { maxLength ->
                if (maxLength >= 0) {
                    editText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }
            }

            typeIndex = getInt(49, -1)
            if (typeIndex != -1) {
                // An index with no matching mask type leaves validationType null, so attachMask
                // creates no formatter.
                validationType =
                    MaskFormat.MaskType.fromIndex(typeIndex)?.let { MaskFormat.MaskFactory.create(it) }
                attachMask(validationType)
            }
            if (typeIndex == 10) {
                editText?.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Every field starts with the unfocused background until focus or text changes repaint
            // it.
            inputLayout?.setBackgroundResource(unfocusedDrawable)

            // Returns the typed array for reuse; the attributes cannot be read after this call.
            recycle()
        }
    }

    private fun attachMask(type: MaskFormat?) {
        type?.let {
            // The formatter's listener writes each formatted result back into the field through
            // setEditTextListener.
            controller = MaskedTextFormatter(
                it,
                onTextMaskedListener = ::setEditTextListener
            )
        }
    }

    private fun attachTextWatcher() {
        // Removes any earlier watcher so that reattaching the view leaves exactly one.
        textWatcher?.let { editText?.removeTextChangedListener(it) }
        textWatcher = when (typeIndex) {
            0 -> editText?.let { DashInsertionWatcher(it) }
            else -> object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    controller?.onTextChanged(s, start, count, before)
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit so the focus jump is checked against the final text
                    // length.
                    setNextActionListener(s)
                }
            }
        }
        textWatcher?.let { editText?.addTextChangedListener(it) }
    }

    /**
     * Returns the value used by every validator. With index 0 and no formatter, "12-345" becomes
     * "12345"; with no formatter and no dash index, the field text is returned as typed.
     */
    private fun getInputText(): String {
        return if (controller != null) {
            controller?.getUnmaskedText().orEmpty()
        } else {
            editText?.text?.toString().orEmpty().let {
                if (typeIndex == 0) it.replace("-", "") else it
            }
        }
    }

    /**
     * Walks up the parents looking for a ScrollView first. Only if none is found does it walk
     * again for a NestedScrollView, and it returns null if neither exists.
     */
    private fun findScrollParent(): FrameLayout? {
        var parent: ViewParent? = this.parent
        while (parent != null && parent !is ScrollView) parent = parent.parent
        return parent as? ScrollView ?: run {
            parent = this.parent
            while (parent != null && parent !is NestedScrollView) parent =
                parent.parent
            parent as? NestedScrollView
        }
    }

    private fun scrollToField() {
        // Waits 260 ms after being asked before scrolling this view into place; it does nothing
        // when there is no scroll parent.
        scrollViewLazy?.postDelayed({
            scrollViewLazy?.let { scrollView ->
                scrollView.scrollTo(this)
            }
        }, 260L)
    }

    /**
     * The visibility check runs even when no matching error text is found, so a failed check can
     * scroll without showing a message.
     */
    private fun showErrorForType(type: ValidationError) {
        items?.firstOrNull { it.type == type.type }?.let { showError(it.text) }

        if (!isFullyVisible()) {
            scrollViewLazy?.let { scrollToView(it, this) }
        }
    }

    private fun setHelperText(helper: String?) {
        // A null helper keeps both the earlier helper text and the current message line unchanged.
        helper?.let {
            helperText = helper

            errorText?.applyHelperText(helperText)
        }
    }

    private fun AppCompatTextView.applyHelperText(helper: String?) {
        text = helper
        visibility = VISIBLE
        typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
        setTextColor(ContextCompat.getColor(context, R.color.neutral950))
    }

    private fun updateLabelPosition(hasFocus: Boolean, hasText: Boolean) {
        // Moves the edit text 7 dp down while focused or holding text, and back to 0 otherwise.
        // The dp value uses the system display metrics and is cut to whole pixels, so on a density
        // of 2.0 the result is 14 px.
        if (hasFocus || hasText) {
            editText?.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        } else {
            editText?.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        }
    }

    private fun setEditTextDrawable(isError: Boolean) {
        editText?.apply {
            // The error state skips the focus branch entirely, so the error background and message
            // stay until a call with false.
            if (isError) {
                inputLayout?.setBackgroundResource(errorDrawable)
            } else {
                if (isFocused) {
                    inputLayout?.setBackgroundResource(focusedDrawable)
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
                    // Each repaint while focused also asks for the keyboard, including repaints
                    // caused by text changes.
                    this.showKeyboard()
                } else {
                    inputLayout?.setBackgroundResource(unfocusedDrawable)
                    if (text.isNullOrEmpty()) {
                        typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
                    }
                }
                // Clearing hides the error line, then puts the helper text back if one was set.
                errorText?.let {
                    it.applyErrorText(null)
                    helperText?.let { helper -> it.applyHelperText(helper) }
                }
            }
            // Checked last, so a disabled layout shows the disabled background even while in
            // error.
            if (inputLayout?.isEnabled == false) {
                inputLayout?.setBackgroundResource(disabledDrawable)
            }
        }
    }

    private fun setEditTextListener(formatted: String) {
        editText?.let {
            // Detaches the watcher before writing the formatted text so that setText does not feed
            // it back into the formatter and loop. The cursor is then moved to the end.
            it.removeTextChangedListener(textWatcher)
            it.setText(formatted)
            it.setSelection(it.text?.length ?: 0)
            textWatcher?.let { it1 -> editText?.addTextChangedListener(it1) }
        }
    }

    private fun setInitialText(text: String?) {
        editText?.setText(text)
        // An empty or null text keeps the current typeface; only real text switches it to the
        // medium font.
        if (!text.isNullOrEmpty()) {
            editText?.let { text1 ->
                text1.typeface = ResourcesCompat.getFont(text1.context, R.font.maxbeta6_medium)
            }
        }
    }

    private fun setIsEnabled(isEnabled: Boolean) {
        inputLayout?.isEnabled = isEnabled
        setEditTextDrawable(false)
    }

    private fun setNextActionListener(editable: Editable?) {
        // Only an exact length match moves focus, so a paste that jumps past the length does not
        // move it.
        if (typeIndex == idType) {
            val editableLength = editable?.length
            if (editableLength == idLength) {
                nextActionView?.requestFocus()
            }
        } else if (typeIndex == passportType) {
            val editableLength = editable?.length
            if (editableLength == passportLength) {
                nextActionView?.requestFocus()
            }
        }
    }

    fun validatePassword(password: String): Boolean {
        // Passes the given password and the current field value; any failure is shown through
        // showErrorForType.
        return Validators.validatePassword(
            password,
            getInputText()
        ) { showErrorForType(it) }
    }

    /**
     * A new password: 8 to 14 characters with at least one letter and one digit, and not the same
     * as [userName] (shown with the field's comparison error text).
     */
    fun validateNewPassword(userName: String): Boolean {
        if (!Validators.validatePassword("", getInputText()) { showErrorForType(it) }) {
            return false
        }
        // An empty user name skips this check. The comparison is case sensitive, unlike
        // matchesText.
        if (userName.isNotEmpty() && userName == getInputText()) {
            showErrorForType(ValidationError.DIFFERENT_TEXT_FROM_COMPARISON)
            return false
        }
        return true
    }

    fun matchesText(compareText: String?): Boolean {
        // Both sides are lowercased with Locale.ROOT. A null compareText never matches, because
        // the left side is always a non-null String.
        val same = getText().lowercase(Locale.ROOT) == compareText?.lowercase(Locale.ROOT)
        if (!same) {
            showErrorForType(ValidationError.DIFFERENT_TEXT_FROM_COMPARISON)
        }
        return same
    }

    fun validateUserName(userName: String): Boolean {
        return Validators.validateUserName(userName, getInputText()) { showErrorForType(it) }
    }

    fun validateId(): Boolean {
        // The result depends on both the mask type index and the ID or passport type chosen
        // through the setters below.
        return Validators.validateId(
            typeIndex,
            getInputText(),
            inputType
        ) { showErrorForType(it) }
    }

    fun getText(): String {
        return getInputText()
    }

    /**
     * General check of a form field: an empty value shows the field's EMPTY_FIELD error text, and
     * with a mask a value shorter than the mask's '#' slots shows its INVALID_LENGTH text.
     */
    fun isValid(): Boolean {
        val value = getInputText()
        if (value.isEmpty()) {
            showErrorForType(ValidationError.EMPTY_FIELD)
            return false
        }
        // For example, a mask "###-###" has 6 slots, so a value of "123" fails with
        // INVALID_LENGTH.
        val slots = controller?.mask?.count { it == '#' }
        if (slots != null && value.length < slots) {
            showErrorForType(ValidationError.INVALID_LENGTH)
            return false
        }
        return true
    }

    fun setIdNumberType() {
        inputType = ValidationType.IdNumber
    }

    fun setPassportType() {
        inputType = ValidationType.Passport
    }

    fun showError(error: String?) {
        // A null error hides the message line but still paints the error background.
        errorText?.applyErrorText(error)
        setEditTextDrawable(true)
    }

    private fun AppCompatTextView.applyErrorText(error: String?) {
        text = error
        visibility = if (error == null) GONE else VISIBLE
        typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
        setTextColor(ContextCompat.getColor(context, R.color.error500))
    }

    private fun observeKeyboard() {
        // Nothing is observed when no activity is registered. Otherwise every keyboard opening
        // schedules a scroll to this field.
        App.getRegisteredActivity()?.let { activity ->
            KeyboardVisibility.observe(activity) { isOpen -> if (isOpen) scrollToField() }
        }
    }

    private fun setTextDelayed(text: String?) {
        // Writes 10 ms later, clearing first and then setting the text. The medium font is applied
        // even when the text is null or empty.
        this.postDelayed({
            editText?.text?.clear()
            inputLayout?.invalidate()
            editText?.apply {
                setText(text)
                typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
            }
        }, 10)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After repainting and moving the label, a non-blank focused field posts a cursor move to
        // the end of the length captured at focus time.
        editText?.setOnFocusChangeListener { v, hasFocus ->
            setEditTextDrawable(false)
            updateLabelPosition(hasFocus, editText?.text?.isNotEmpty() ?: false)
            if (hasFocus && !editText?.text.isNullOrBlank()) {
                val et = v as EditText
                val len = et.text?.length
                et.post {
                    len?.let {
                        et.setSelection(
                            it,
                            it
                        )
                    }
                }

            }
        }

        drawableWatcher?.let { editText?.removeTextChangedListener(it) }
        // Repaints the background after every text change, which also clears any shown error.
        drawableWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setEditTextDrawable(false)
            }
        }
        drawableWatcher?.let { editText?.addTextChangedListener(it) }

        if (editText != null) {
            observeKeyboard()
        }
        // A touch anywhere on the container moves focus to the edit field. The event is then
        // handled by the view's own onTouchEvent.
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                editText?.requestFocus()
            }
            v?.onTouchEvent(event) ?: true
        }

        // Runs last, so the mask or dash watcher is added after the drawable watcher.
        attachTextWatcher()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        // Saves the displayed text, including any mask characters or dashes, not the unmasked
        // value.
        ss.text = editText?.text.toString()
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // The restored text is written through setTextDelayed rather than at once, so it arrives
        // after the restore pass, and the attached watchers see it.
        setTextDelayed(ss.text)
    }

    /**
     * Writes the parent state and then the text string; the parcel constructor reads them back in
     * the same order.
     */
    class SavedState : BaseSavedState {
        var text: String? = null

        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel) : super(source) {
            text = source.readString()
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun setImeOptions(options: Int) {
        editText?.imeOptions = options
    }

    fun setInputFieldData(inputFieldData: InputFieldData) {
        // setIsEnabled also repaints the background for the new enabled state.
        inputLayout?.apply {
            hint = inputFieldData.placeHolderText
            setIsEnabled(inputFieldData.isEnabled)
        }
        // Replaces any earlier error texts. The helper text is applied before the initial text.
        items = inputFieldData.errors
        setHelperText(inputFieldData.helperText)
        setInitialText(inputFieldData.text)
    }

    fun setNextAction(view: ViewGroup) {
        nextActionView = view
    }

    fun setNextFocusDown(id: Int) {
        editText?.nextFocusDownId = id
    }

    fun setOnDoneAction(view: ViewGroup?) {
        // Reacts only to the next action, moving focus to the given view and clicking it. Other
        // actions return false, so their default handling runs.
        editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                view?.requestFocus()
                view?.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun setPreviewText(text: String) {
        // Unlike setText, the text is written after a 10 ms delay and always gets the medium font.
        setTextDelayed(text)
    }

    fun setText(text: String) {
        setInitialText(text)
    }
}
