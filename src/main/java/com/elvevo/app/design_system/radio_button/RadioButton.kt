/*
 * A two-option radio group built as a ConstraintLayout that inflates its own layout and finds two
 * containers by R.id.radio1 and R.id.radio2. Clicking a container records a 1-based index, swaps
 * the checked and unchecked drawables on the ImageViews inside the two containers, and reports the
 * clicked container's view id to an optional listener. The starting index comes from a styled
 * attribute and is applied once inflation finishes. The index is also kept in saved instance
 * state, so the same option is selected again after a restore.
 */
package com.elvevo.app.design_system.radio_button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.renletix.leumicard.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
class RadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * View id of the selected container, or -1 before any selection; it changes only through
     * setCheckedId, so the listener hears every change.
     */
    private var checkedId = -1
    /**
     * Set to 1 or 2 by a click or restore, otherwise holds the attribute value or -1;
     * setDefaultChecked reads it but never writes it.
     */
    private var checkedIndex = -1
    private var radioContainer1: ViewGroup? = null
    private var radioContainer2: ViewGroup? = null

    private var checkedListener: ((Int) -> Unit)? = null

    /**
     * Finds the first ImageView among the container's direct children on first access and caches
     * it; the value stays null if the container or such a child is missing. NONE mode assumes
     * access only from the UI thread.
     */
    private val radioButton1: ImageView? by lazy(LazyThreadSafetyMode.NONE) {
        radioContainer1?.children?.forEach { if (it is ImageView) return@lazy it }
        null
    }
    private val radioButton2: ImageView? by lazy(LazyThreadSafetyMode.NONE) {
        radioContainer2?.children?.forEach { if (it is ImageView) return@lazy it }
        null
    }
    private val radio1Title: TextView? by lazy(LazyThreadSafetyMode.NONE) {
        radioContainer1?.children?.forEach { if (it is TextView) return@lazy it }
        null
    }
    private val radio2Title: TextView? by lazy(LazyThreadSafetyMode.NONE) {
        radioContainer2?.children?.forEach { if (it is TextView) return@lazy it }
        null
    }

    /**
     * Re-applies the selection through the view's message queue after a 10 ms delay instead of at
     * once.
     */
    private fun postDefaultChecked(checkedIndex: Int) =
        postDelayed({ setDefaultChecked(checkedIndex) }, 10)

    /**
     * Index 2 selects the second container and every other value, including the default -1,
     * selects the first, so with no attribute the first option ends up checked.
     */
    private fun setDefaultChecked(checkedIndex: Int) = if (checkedIndex == 2)
        radioContainer2?.let { updateSelection(it) }
    else
        radioContainer1?.let { updateSelection(it) }

    /**
     * The index is stored before updateSelection changes the drawables and calls the listener.
     */
    private fun onRadio1Clicked(view: View) {
        setCheckedIndex(1)
        updateSelection(view)
    }

    private fun onRadio2Clicked(view: View) {
        setCheckedIndex(2)
        updateSelection(view)
    }

    /**
     * The id is stored and the listener called before any drawable changes; a view whose id
     * matches neither container still reaches the listener but changes no image.
     */
    private fun updateSelection(view: View) {
        setCheckedId(view.id)
        when {
            view.id == R.id.radio1 -> {
                radioButton1?.setImageResource(R.drawable.radio_button_checked)
                radioButton2?.setImageResource(R.drawable.radio_button_not_checked)
            }
            view.id == R.id.radio2 -> {
                radioButton2?.setImageResource(R.drawable.radio_button_checked)
                radioButton1?.setImageResource(R.drawable.radio_button_not_checked)
            }
        }
    }

    /**
     * The listener runs on every call, even when the same option is chosen again.
     */
    private fun setCheckedId(id: Int) {
        checkedId = id
        checkedListener?.invoke(checkedId)
    }

    private fun setCheckedIndex(index: Int) {
        checkedIndex = index
    }

    fun getCheckedId(): Int {
        return checkedId
    }

    /**
     * Applies the attribute's starting index; a listener registered after this point does not hear
     * this first selection.
     */
    override fun onFinishInflate() {
        setDefaultChecked(checkedIndex)
        super.onFinishInflate()
    }

    /**
     * Only checkedIndex is saved; checkedId is rebuilt when the restored index is applied.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).also {
        it.checkedIndex = checkedIndex
    }

    /**
     * Expects the SavedState made by onSaveInstanceState; the parent gets its superState back
     * before the index is restored and re-applied.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        setCheckedIndex(ss.checkedIndex)
        postDefaultChecked(ss.checkedIndex)
    }

    fun setCheckedListener(listener: (Int) -> Unit) {
        checkedListener = listener
    }

    fun setRadio1Title(title: String) {
        radio1Title?.text = title
    }

    fun setRadio2Title(title: String) {
        radio2Title?.text = title
    }

    /**
     * Parcel layout is the superclass state followed by one int for the index; the Parcel
     * constructor must read in the same order that writeToParcel writes.
     */
    class SavedState : BaseSavedState {
        var checkedIndex: Int = -1

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            checkedIndex = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(checkedIndex)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * The containers are assigned here before any lazy child lookup runs, so the title setters
     * below can find their TextViews.
     */
    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.radio_button_layout, this, true)
        radioContainer1 = mView.findViewById(R.id.radio1)
        radioContainer2 = mView.findViewById(R.id.radio2)

        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RadioButtonGroup)

        // Attribute indices: 0 = default checked index, 1 and 2 = radio titles
        checkedIndex = ta.getInt(0, -1)
        ta.getString(1)?.let {
            setRadio1Title(it)
        }
        ta.getString(2)?.let {
            setRadio2Title(it)
        }

        ta.recycle()

        // Click handlers are attached last, after the starting index and titles have been read.
        radioContainer1?.setOnClickListener { onRadio1Clicked(it) }
        radioContainer2?.setOnClickListener { onRadio2Clicked(it) }
    }
}
