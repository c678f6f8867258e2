/*
 * Dialog fragment for entering one trip expense, driven by an ExpensePopupArgs from its arguments:
 * the popup texts, the currency and payment type lists, the edit mode and, in UPDATE mode, the
 * existing item. onViewCreated binds the texts, fills both spinners, prefills the fields for
 * UPDATE and wires the buttons. pickDate keeps purchaseDate in the server pattern, and that field
 * is the only date sent. Both confirm buttons go through the local filledExpense check, so the
 * listener hears nothing until every required field passes.
 */
package com.raltevo.android.vhbuildertools.popup

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.AddExpensePopupBinding
import com.raltevo.android.vhbuildertools.expense.ExpensePopupArgs
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry.Interface633DataObject
import com.renletix.leumicard.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The form for adding a trip expense by hand, or for changing or removing one added before:
 * description, amount, currency, date and payment type. The labels, hints and button texts come
 * from the lobby's AddExpensePopup. Confirming hands the filled expense to onUpdate; in UPDATE
 * mode the secondary button hands the expense to onRemove.
 */
class ExpensePopup(private val listener: Listener) : DialogFragment() {

    interface Listener {
        fun onUpdate(expensePayment: Interface633DataObject)
        fun onRemove(expensePayment: Interface633DataObject)
    }

    companion object {
        private val TAG = ExpensePopup::class.java.simpleName
        private const val ARGS_KEY = "EXPENSE_POPUP_ARGS"
        /**
         * Server form of the purchase date; pickDate always produces a midnight time in it.
         */
        private const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Short form shown in the date field only; it is never parsed back.
         */
        private const val SHOWN_DATE_PATTERN = "dd.MM.yy"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, args: ExpensePopupArgs, listener: Listener) {
            val popup = ExpensePopup(listener)
            popup.arguments = Bundle().apply { putSerializable(ARGS_KEY, args) }
            popup.show(fragmentManager, TAG)
        }
    }

    private var binding: AddExpensePopupBinding? = null

    /** The picked purchase date in the server's format; in UPDATE mode it starts as the expense's. */
    private var purchaseDate: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val popupBinding = AddExpensePopupBinding.inflate(inflater)
        binding = popupBinding
        return popupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments?.getSerializable(ARGS_KEY) as ExpensePopupArgs? ?: return
        val popup = args.popup
        val popupBinding = binding ?: return
        // Applies the popup's labels, hints and button texts now, before the fields below are
        // prefilled.
        popupBinding.setAddExpensePopup(popup)
        popupBinding.executePendingBindings()

        val description = view.findViewById<EditText>(R.id.expense_description)
        val amount = view.findViewById<EditText>(R.id.expense_total)
        val currencyText = view.findViewById<EditText>(R.id.currency)
        val currencyChooser = view.findViewById<AppCompatSpinner>(R.id.coin_chooser)
        val date = view.findViewById<EditText>(R.id.date)
        val paymentTypeText = view.findViewById<EditText>(R.id.payment_type)
        val paymentTypeChooser = view.findViewById<AppCompatSpinner>(R.id.payment_type_chooser)

        // Spinner entries keep the order of currencyRates, so a spinner position is also an index
        // into that list. filledExpense relies on this to map the selection back to a code, and
        // paymentTypes works the same way.
        currencyChooser.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, popup.currencyRates.map { it.name })
        // Every selection copies the entry's text into the field beside it, including the
        // spinner's first automatic selection.
        currencyChooser.onItemSelectedListener = textFollower(currencyText) { popup.currencyRates[it].name }
        paymentTypeChooser.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, popup.paymentTypes.map { it.text })
        paymentTypeChooser.onItemSelectedListener = textFollower(paymentTypeText) { popup.paymentTypes[it].text }

        // Not focusable, so no keyboard opens; the date text comes only from pickDate or the
        // UPDATE prefill.
        date.isFocusable = false
        date.setOnClickListener { pickDate(date) }

        val isUpdate = args.type == ExpensePopupArgs.EditMode.UPDATE
        if (isUpdate) {
            val item = args.item
            description.setText(item.merchantName)
            amount.setText(item.formattedTotal.filter { it.isDigit() || it == '.' })
            date.setText(item.date)
            // The stored date is shown unformatted and reused as purchaseDate, so an unchanged
            // date is sent back as it was.
            purchaseDate = item.date
            // Selects the entry whose code matches the item; with no match the index is -1 and the
            // default selection stays.
            popup.currencyRates.indexOfFirst { it.currencyCode == item.paymentCurrency }.takeIf { it >= 0 }?.let { currencyChooser.setSelection(it) }
            popup.paymentTypes.indexOfFirst { it.type == item.paymentType }.takeIf { it >= 0 }?.let { paymentTypeChooser.setSelection(it) }
        }

        fun filledExpense(): Interface633DataObject? {
            val total = amount.text?.toString()?.toDoubleOrNull()
            val name = description.text?.toString()?.trim().orEmpty()
            var valid = true
            // All three checks run before returning, so every invalid field shows its hint as an
            // error at once; zero, a negative amount or a non-number fails.
            if (total == null || total <= 0.0) {
                amount.error = popup.amountHint
                valid = false
            }
            if (name.isEmpty()) {
                description.error = popup.descriptionHint
                valid = false
            }
            if (purchaseDate.isEmpty()) {
                date.error = popup.dateHint
                valid = false
            }
            if (!valid || total == null) return null
            // A new expense gets expenseId -1. Currency and payment type fall back to -1 when the
            // spinner has no valid selection, because getOrNull turns an out-of-range position
            // into null.
            return Interface633DataObject(
                purchaseDate = purchaseDate,
                merchantName = name,
                actualPaymentAmount = total,
                paymentCurrency = popup.currencyRates.getOrNull(currencyChooser.selectedItemPosition)?.currencyCode ?: -1,
                paymentType = popup.paymentTypes.getOrNull(paymentTypeChooser.selectedItemPosition)?.type ?: -1,
                expenseId = if (isUpdate) args.item.expenseId else -1
            )
        }

        // Shared by both confirm buttons; an invalid form leaves the popup open with its errors
        // shown.
        val confirm = View.OnClickListener {
            filledExpense()?.let { expense ->
                listener.onUpdate(expense)
                dismiss()
            }
        }
        popupBinding.confirmButton.setOnClickListener(confirm)
        // The primary button (its text in noteLabel) confirms too; the secondary one (its text in
        // titleText) removes, and only an expense added before can be removed.
        popupBinding.noteLabel.setOnClickListener(confirm)
        popupBinding.titleText.visibility = if (isUpdate) View.VISIBLE else View.GONE
        popupBinding.titleText.setOnClickListener {
            val item = args.item
            // Only the amount is read from the form, and an unparsable amount is sent as 0.0;
            // date, name, currency, type and id come from the stored item.
            listener.onRemove(
                Interface633DataObject(item.date, item.merchantName, amount.text?.toString()?.toDoubleOrNull() ?: 0.0,
                    item.paymentCurrency, item.paymentType, item.expenseId)
            )
            dismiss()
        }
    }

    /** Shows the picked entry's text in the field next to its chooser. */
    private fun textFollower(field: EditText, textAt: (Int) -> String) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            field.setText(textAt(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun pickDate(date: EditText) {
        val now = Calendar.getInstance()
        // The picker opens on the current date.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                // clear() zeroes the time fields that getInstance filled in, so the picked day is
                // at 00:00:00. The picker's month is zero-based, matching Calendar.
                clear()
                set(year, month, day)
            }
            // Locale.US keeps both formats independent of the device locale.
            purchaseDate = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US).format(picked.time)
            date.setText(SimpleDateFormat(SHOWN_DATE_PATTERN, Locale.US).format(picked.time))
            // Removes the error that filledExpense set for a missing date.
            date.error = null
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onDestroyView() {
        // Released before super, so the binding does not outlive the fragment's view.
        binding = null
        super.onDestroyView()
    }
}
