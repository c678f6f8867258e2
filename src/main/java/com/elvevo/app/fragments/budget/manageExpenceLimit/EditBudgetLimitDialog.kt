/*
 * Shows a dialog where the user types a budget sum, checks it against a maximum passed in the
 * arguments, and hands the accepted whole number to a callback. The companion show sets the
 * maximum and the callback before showing. onCreateView sets up the window, and onViewCreated
 * fills in the texts and wires the input. A SumTextWatcher keeps enteredSum current as the user
 * types. The Done key and the button both run onSubmitClick, which either confirms and dismisses
 * or shows an error line.
 */
package com.elvevo.app.fragments.budget.manageExpenceLimit

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter
import com.raltevo.android.vhbuildertools.util.SumTextWatcher
import com.raltevo.android.vhbuildertools.util.show
import com.renletix.leumicard.R
import java.util.Locale

class EditBudgetLimitDialog : DialogFragment() {

  /**
   * Falls back to Int.MAX_VALUE only when no arguments bundle is set at all.
   */
  private val maxSum by lazy { arguments?.getInt("MAX_VALUE") ?: Int.MAX_VALUE }
  private var onConfirmListener: ((Int) -> Unit)? = null
  private val maxSumText: String by lazy {
    BudgetTextFormatter.format(maxSum, BudgetTextFormatter.Format.NO_DECIMAL)
  }
  /**
   * Starts as NaN until the watcher reports a value; NaN.toInt() is 0, so submitting before typing
   * fails the range check.
   */
  private var enteredSum = Double.NaN
  private val onSubmitClick: (View) -> Unit = {
    if (isInRange(enteredSum.toInt(), maxSum) && enteredSum != Double.NaN) {
      onConfirmListener?.invoke(enteredSum.toInt())
      dismiss()
    } else {
      view?.findViewById<TextView>(R.id.loan_sum_popup_er_text)?.run {
        visibility = View.VISIBLE
        text = String.format(Locale.getDefault(), "יש למלא סכום עד %s", maxSumText)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<TextView>(R.id.confirm_popup_title)?.text = "סכום התקציב"
    view.findViewById<TextView>(R.id.loan_sum_popup_su_text)?.run {
      visibility = View.VISIBLE
      text = String.format(
          Locale.getDefault(),
          context.getString(R.string.edit_bugdet_dialog_text),
          maxSumText
      )
    }
    val input = view.findViewById<EditText>(R.id.loan_sum_popup_input)
    input.addTextChangedListener(
        SumTextWatcher(input).apply {
          setOnValueChangedListener { enteredSum = it }
        }
    )
    input.requestFocus()
    input.filters = arrayOf(InputFilter.LengthFilter(20))
    // Opens the soft keyboard as soon as the dialog appears, so the focused input can be typed
    // into at once.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    // Returning true consumes every editor action, not just Done, so the keyboard does nothing
    // further on its own.
    input.setOnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) onSubmitClick(v)
      true
    }
    view.findViewById<TextView>(R.id.loan_sum_popup__button)?.setOnClickListener(onSubmitClick)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Window features must be requested before the dialog's content view is set, which happens
    // after this view is returned.
    dialog?.run {
      window?.run {
        requestFeature(Window.FEATURE_NO_TITLE)
        attributes?.windowAnimations = R.style.DialogAnimation
      }
      setCancelable(true)
      setCanceledOnTouchOutside(true)
    }
    return inflater.inflate(R.layout.loan_sum_popup, container, false)

  }

  /**
   * The lower bound of 1 makes zero and negative sums invalid.
   */
  private fun isInRange(input: Int, max: Int = Int.MAX_VALUE, min: Int = 1) = input in min..max

  companion object {
    fun show(fragManager: FragmentManager, maxSum: Int, callback: (sum: Int) -> Unit) {
      EditBudgetLimitDialog()
          .apply {
            // The arguments are set before showing, so the lazy maxSum reads this value on its
            // first use.
            arguments = Bundle().apply { putInt("MAX_VALUE", maxSum) }
            onConfirmListener = callback
            show(fragmentTag = "EDIT_BUDGET", fragmentManager = fragManager)
          }
    }
  }
}
