/*
 * Shows a dialog where the user types checklist items into a growing list of rows, each with a
 * checkbox, and submits them through AddItemsPopupViewModel. The static show builds an argument
 * bundle that onCreate reads back. A companion flag keeps a second copy from opening until
 * onDismiss clears it. On finish, the non-empty rows are joined into one string and sent. The view
 * model's responseEvent then hands the result to onAddItemsSuccess and closes the dialog, while a
 * true loadingFailed reveals secondItemText.
 */
package com.raltevo.android.vhbuildertools.checklist

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistPopupBinding
import com.raltevo.android.vhbuildertools.keyboard.KeyboardVisibility
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface621Response.AddPersonalChecklistPopup
import com.elvevo.app.models.response.Interface621Response.DO
import com.elvevo.app.models.response.Interface625Response

class AddItemsPopup(
    private val onAddItemsSuccess: (data: DO) -> Unit = {}
) : DialogFragment(), View.OnClickListener {
    //region vars
    companion object {
        private val TAG = AddItemsPopup::class.java.simpleName

        // Guards against showing the popup more than once at a time
        private var isOpen = false

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            screen: AddPersonalChecklistPopup,
            isGooglePayRegister: Boolean,
            isGooglePayDefault: Boolean,
            vacationId: Int?,
            onAddItemsSuccess: (data: DO) -> Unit
        ) {
            // A second call while a popup is open returns at once, so its arguments and callback
            // are dropped.
            if (isOpen) {
                return
            }
            isOpen = true
            // The keys written here must match the ones onCreate reads; a null vacationId is
            // stored as null.
            val args = Bundle()
            args.putSerializable("AddItemsPopup", screen)
            args.putSerializable("googlePayDefault", isGooglePayDefault)
            args.putSerializable("googlePayRegister", isGooglePayRegister)
            args.putSerializable("VACATION_ID", vacationId)
            // The callback is held by the instance through the constructor and is not part of the
            // bundle.
            val addItemsPopup = AddItemsPopup(onAddItemsSuccess)
            addItemsPopup.arguments = args
            addItemsPopup.show(fragmentManager, TAG)
        }
    }


    private var vacationId: Int? = null
    private var addPersonalChecklistPopup: AddPersonalChecklistPopup? = null
    private var viewModel: AddItemsPopupViewModel? = null
    // Number of rows in itemsLayout; addItemRow and removeItem keep it in step and use it to
    // decide which close buttons show.
    private var itemCount = 0
    private lateinit var binding: TravelLobbyChecklistPopupBinding
    private var isGooglePayRegister: Boolean = false
    private var isGooglePayDefault: Boolean = false

    //endregion vars
    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up the typed getSerializable overload is used; older versions use the
        // untyped one and cast the result.
        arguments?.let {
            addPersonalChecklistPopup =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "AddItemsPopup", AddPersonalChecklistPopup::class.java
                    )
                } else {
                    it.getSerializable("AddItemsPopup") as AddPersonalChecklistPopup?
                }

            // The flags sit in the bundle boxed, so the typed lookup asks for java.lang.Boolean
            // and the result is cast to Boolean; show writes both keys.
            isGooglePayRegister = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("googlePayRegister", java.lang.Boolean::class.java)
            } else {
                it.getSerializable("googlePayRegister")
            } as Boolean
            isGooglePayDefault = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("googlePayDefault", java.lang.Boolean::class.java)
            } else {
                it.getSerializable("googlePayDefault")
            } as Boolean

            // Read back as a nullable Int, matching the Int? that show stores.
            vacationId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("VACATION_ID", java.lang.Integer::class.java)
            } else {
                it.getSerializable("VACATION_ID")
            } as Int?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TravelLobbyChecklistPopupBinding.inflate(inflater)
        // setupViews depends on binding, which is assigned on the line above, and runs before
        // onViewCreated.
        setupViews()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the flag lets show open the popup again.
        isOpen = false
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The dialog takes 90% of each screen dimension, e.g. a 1080 x 2400 screen gives 972 x
            // 2160.
            val width = (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.90).toInt()
            val height = (ScreenPercent.ScreenMetrics.getScreenHeight() * 0.90).toInt()
            it.window?.apply {
                setLayout(width, height)
                setBackgroundDrawableResource(android.R.color.transparent)
                setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog's content is set, so it is done
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard;
        // updateLayoutForKeyboard shrinks the list instead.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(v: View?) {
        // Dispatches on the view id; clicks from views with any other id do nothing.
        when (v?.id) {
            R.id.root_layout, R.id.close_button -> {
                dismiss()
            }

            R.id.add_item_button -> {
                addItemRow()
            }

            R.id.add_items_popup_constraint_layout -> {
                // Tapping the background hides the soft keyboard, using the fragment view's window
                // token.
                val imm: InputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }

            R.id.finish_button -> {
                // An all-blank submit just closes without a request; otherwise the loading
                // indicator stays up until onAddItemsResponse or onLoadingChanged dismisses it.
                if (allItemsEmpty()) {
                    dismiss()
                } else {
                    LoadingIndicator.show(requireActivity())
                    viewModel?.addItems(
                        vacationId = vacationId,
                        items = itemsText(),
                        appPayRegister = isGooglePayRegister,
                        appPayDefault = isGooglePayDefault
                    )
                }
            }
        }
    }

    //endregion lifecycle
    //region methods
    private fun setupViews() {
        // Inside apply, this refers to binding, so the listener has to be named as
        // this@AddItemsPopup.
        binding.apply {
            titleText.setOnClickListener(this@AddItemsPopup)
            firstItemText.setOnClickListener(this@AddItemsPopup)
            thirdItemText.setOnClickListener(this@AddItemsPopup)
            contentLayout.setOnClickListener(this@AddItemsPopup)
            // The boolean from KeyboardVisibility is passed straight on; true selects the smaller
            // list height.
            requireActivity().let { activity ->
                KeyboardVisibility.setListener(activity) { keyboard ->
                    updateLayoutForKeyboard(keyboard)
                }
            }
            addPersonalChecklistPopup?.let {
                setPopup(it)
            }
        }
        // Starts with one row, which gets no close button because itemCount becomes 1.
        addItemRow()

        val activity = requireActivity()
        // The view model is scoped to the activity, not the dialog, so it is looked up through the
        // activity's provider.
        viewModel = ViewModelProvider(activity)[AddItemsPopupViewModel::class.java]
        // Observers are bound to viewLifecycleOwner so they stop when the dialog's view is
        // destroyed.
        viewModel?.responseEvent?.observe(viewLifecycleOwner) {
            onAddItemsResponse(it)
        }
        viewModel?.loadingFailed?.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        // The error text starts hidden, and only onLoadingChanged shows it.
        binding.secondItemText.visibility = View.GONE
    }

    // Shrinks the items list while the soft keyboard is shown
    private fun updateLayoutForKeyboard(keyboard: Boolean) {
        // clone copies the current constraints, so applying the set changes only the scroll view
        // height.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        // 160 dp with the keyboard and 320 dp without, converted with the system display metrics;
        // at density 3.0, 160 dp becomes 480 px.
        val scrollViewHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, if (keyboard) 160f else 320f,
            Resources.getSystem().displayMetrics
        ).toInt()
        constraintSet.constrainHeight(R.id.checklist_items_scroll_view, scrollViewHeight)
        constraintSet.applyTo(binding.contentLayout)
    }

    private fun onAddItemsResponse(response: Interface625Response) {
        LoadingIndicator.dismiss()
        binding.secondItemText.visibility = View.GONE
        // The data inside response.dO is handed to the caller's callback before the dialog closes.
        onAddItemsSuccess(response.dO.data)
        dismiss()
    }

    private fun onLoadingChanged(failed: Boolean) {
        // Runs for every loadingFailed value, including false after a success, so the indicator is
        // cleared each time; only true shows the error text.
        LoadingIndicator.dismiss()
        if (failed) {
            binding.secondItemText.visibility = View.VISIBLE
        }
    }

    private fun removeItem(itemLayout: View) {
        binding.itemsLayout.removeView(itemLayout)
        // With one row left, its close button is hidden so the last row cannot be removed.
        itemCount--
        if (itemCount == 1) {
            hideCloseButton(binding.itemsLayout.getChildAt(0))
        }
    }

    private fun showCloseButton(itemLayout: View) {
        // The button's own listener removes this row, replacing any click listener set on it
        // before.
        itemLayout.findViewById<ImageButton>(R.id.close_button)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { _ ->
                removeItem(itemLayout)
            }
        }
    }

    private fun hideCloseButton(itemLayout: View) {
        itemLayout.findViewById<ImageButton>(R.id.close_button)?.visibility = View.GONE
    }

    private fun addItemRow() {
        // The count is raised first so the checks below see the new total; adding the second row
        // also turns on the first row's close button.
        itemCount++
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent and attached to itemsLayout further down.
        val itemLayout = inflater.inflate(R.layout.travel_lobby_checklist_add_item_row, null)
        if (itemCount == 2) {
            showCloseButton(binding.itemsLayout.getChildAt(0))
        }

        if (itemCount > 1) {
            showCloseButton(itemLayout)
        }

        binding.itemsLayout.addView(itemLayout)
        // Posted so the scroll runs after the new row has been laid out.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        if (itemCount > 1) {
            val editText =
                itemLayout.findViewById<EditText>(R.id.checklist_add_item_edit_text)
            // Only rows after the first take focus and raise the keyboard, posted with a 10 ms
            // delay rather than done at once.
            editText.postDelayed({ focusView(editText) }, 10)
        }
    }

    private fun focusView(v: View) {
        v.requestFocus()
        val imm = v.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }


    // Builds "text,checked|text,checked" from the non-empty rows
    private fun itemsText(): String {
        var r = ""
        // Example: rows "Passport" checked, a blank row and "Charger" unchecked give
        // "Passport,true|Charger,false"; blank rows are skipped.
        for (i in 0 until binding.itemsLayout.childCount) {
            val itemLayout = binding.itemsLayout.getChildAt(i)
            val editText =
                itemLayout.findViewById<EditText>(R.id.checklist_add_item_edit_text)
            val checkBox =
                itemLayout.findViewById<CheckBox>(R.id.checklist_add_item_checkBox)
            if (editText.text.toString() != "") {
                r += "${editText.text},${checkBox.isChecked}|"
            }
        }
        // Drops the trailing separator; finish calls this only when allItemsEmpty is false, so at
        // least one entry is present.
        r = r.dropLast(1)
        return r
    }

    private fun allItemsEmpty(): Boolean {
        // Stays true until some row has text; a row with only its checkbox ticked still counts as
        // empty.
        var r = true
        for (i in 0 until binding.itemsLayout.childCount) {
            val itemLayout = binding.itemsLayout.getChildAt(i)
            val editText =
                itemLayout.findViewById<EditText>(R.id.checklist_add_item_edit_text)
            if (editText.text.toString() != "") {
                r = false
            }

        }
        return r
    }

//endregion methods
}
