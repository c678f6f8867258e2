/*
 * Displays a vacation's expenses in a list that can switch between two groupings, and lets the
 * user add, edit and remove expenses through popups and a confirmation dialog. The data object
 * comes serialized in the arguments and is read in onCreate. onCreateView then inflates the
 * binding and subscribes to an activity-scoped view model, and onViewCreated wires the listeners.
 * Each add, edit, removal or retry goes to the view model with the vacation id and date range.
 * Results return through three LiveData streams, which rebuild the data object and views or show a
 * snackbar, and pendingRemoval links a popup removal to the undo button of the following snackbar.
 */
package com.elvevo.app.fragments.travel_lobby.expenses

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.adapters.ExpenseCallbacks
import com.raltevo.android.vhbuildertools.adapters.ExpensesAdapter
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.expense.ExpensePopupArgs
import com.raltevo.android.vhbuildertools.base.PermissionFragment
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry.Item
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry.Interface633DataObject
import com.raltevo.android.vhbuildertools.expenses.ExpensesFragmentDataObject
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesFragmentBinding
import com.raltevo.android.vhbuildertools.dialogs.RemoveExpenseDialog
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popup.ExpensePopup
import com.raltevo.android.vhbuildertools.travellobby4.TravelLobbyExpensesViewModel
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface628Response

/**
 * Instances are made through the companion's create or newInstance so that the arguments carry the
 * data object.
 */
class TravelLobbyExpensesFragment : PermissionFragment() {

    /**
     * Null until onCreate reads it from the arguments, and stays null if there are none. Every use
     * goes through ?., so the fragment then falls back to empty popups, "" dates and -1 as the id.
     * It is replaced whole whenever new details arrive.
     */
    private var dataObject: ExpensesFragmentDataObject? = null
    /**
     * Set only by removeTransaction and read by the undo button of the removal snackbar. It is
     * cleared whenever any snackbar is dismissed, so undo covers at most one removal and lasts
     * only until that snackbar goes away.
     */
    private var pendingRemoval: Interface633DataObject? = null

    /**
     * Built once per fragment instance with an empty list. Its rows call back into the edit popup
     * or the remove dialog, and setGroups replaces its groups whenever the switch flips or data
     * arrives.
     */
    private val expensesAdapter = ExpensesAdapter(ArrayList(), object :
        ExpenseCallbacks.Listener {
        override fun onEdit(expense: Item) {
            showEditExpensePopup(expense)
        }

        override fun onDelete(expense: Item) {
            confirmDeleteExpense(expense)
        }
    })

    /**
     * Opens the popup in UPDATE mode for the tapped row, using addPopup or an empty
     * AddExpensePopup when the data object is missing. Saving resends the expense through
     * updateExpense. Removing goes through removeTransaction, which enables undo, unlike the row's
     * own delete button.
     */
    private fun showEditExpensePopup(expense: Item) {
        ExpensePopup.show(
            parentFragmentManager,
            ExpensePopupArgs(
                dataObject?.addPopup ?: Interface628Response.DO.AddExpensePopup(),
                ExpensePopupArgs.EditMode.UPDATE,
                expense
            ),
            object : ExpensePopup.Listener {
                override fun onUpdate(expensePayment: Interface633DataObject) {
                    updateExpense(expensePayment)
                }

                override fun onRemove(expensePayment: Interface633DataObject) {
                    removeTransaction(expensePayment)
                }
            }
        )
    }

    /**
     * Assigned in onCreateView, so nothing that touches it may run before that.
     */
    private lateinit var binding: TravelLobbyExpensesFragmentBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else using the
     * same activity and outlives this view. It is null only if the fragment has no activity at
     * that moment.
     */
    private var viewModel: TravelLobbyExpensesViewModel? = null

    //region Init Views
    private fun setupViews() {
        // Without a 628 response the error layout shows and no show event is logged. With one, the
        // event names depend on whether firstGroups has items: a list with three groups logs the
        // transaction show action, while an empty or null list logs the empty-state category and
        // action.
        setErrorState(dataObject?.response628 == null)
        if (dataObject?.response628 != null) {
            EventTracker.getInstance().logEvent(
                getString(
                    if (!dataObject?.firstGroups.isNullOrEmpty()) R.string.transaction_hul_tab_category
                    else R.string.empty_transaction_hul_tab_category
                ),
                getString(
                    if (!dataObject?.firstGroups.isNullOrEmpty()) R.string.lobby_hul_transaction_show_action
                    else R.string.empty_transaction_tab_action
                ),
                getString(R.string.lobby_hul_show_label)
            )
        }

        // Checked selects the first grouping and title and logs the date action; unchecked selects
        // the second grouping and title and logs the category action. The two text labels swap
        // between the BodyLight and MaxMedium styles.
        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.dateText.setTextAppearance(if (isChecked) R.style.BodyLight else R.style.MaxMedium)
            binding.addButtonText.setTextAppearance(if (isChecked) R.style.MaxMedium else R.style.BodyLight)
            binding.switchLabel.text = if (isChecked) dataObject?.firstTitle else dataObject?.secondTitle
            if (isChecked) {
                // If the chosen grouping is null, the adapter keeps its previous rows.
                dataObject?.firstGroups?.also(expensesAdapter::setGroups)
                EventTracker.getInstance().logEvent(
                    getString(R.string.transaction_hul_tab_category),
                    getString(R.string.lobby_hul_date_action),
                    getString(R.string.lobby_hul_click_label)
                )
            } else {
                dataObject?.secondGroups?.also(expensesAdapter::setGroups)
                EventTracker.getInstance().logEvent(
                    getString(R.string.transaction_hul_tab_category),
                    getString(R.string.lobby_hul_category_action),
                    getString(R.string.lobby_hul_click_label)
                )
            }
        }

        binding.expensesList.adapter = expensesAdapter

        // Shows the toolbar progress and asks for the details again. The answer arrives through
        // vacationDetails or loadError, and both of them stop the progress.
        binding.retryButton.setOnClickListener {
            setLoading(true)
            viewModel?.loadVacationDetails(
                dataObject?.startDate ?: "",
                dataObject?.endDate ?: "",
                dataObject?.vacationId ?: -1
            )
        }
        binding.titleText.setOnClickListener {
            EventTracker.getInstance().logEvent(
                getString(R.string.transaction_hul_tab_category),
                getString(R.string.lobby_hul_add_transaction_action),
                getString(R.string.lobby_hul_click_label)
            )
            // Opens an empty ADD popup built from secondAddPopup. A saved expense goes through
            // updateExpense, and onRemove does nothing here.
            ExpensePopup.show(
                parentFragmentManager,
                ExpensePopupArgs(
                    dataObject?.secondAddPopup ?: Interface628Response.DO.AddExpensePopup(),
                    ExpensePopupArgs.EditMode.ADD
                ),
                object : ExpensePopup.Listener {
                    override fun onUpdate(expensePayment: Interface633DataObject) {
                        updateExpense(expensePayment)
                    }

                    override fun onRemove(expensePayment: Interface633DataObject) {
                    }
                }
            )
        }
        // Same ADD flow as the title, but logged under the empty-transaction category with the
        // new-transaction action.
        binding.footerLayout.setOnClickListener {
            EventTracker.getInstance().logEvent(
                getString(R.string.empty_transaction_hul_tab_category),
                getString(R.string.new_transaction_add_transaction_action),
                getString(R.string.lobby_hul_click_label)
            )
            ExpensePopup.show(
                parentFragmentManager,
                ExpensePopupArgs(
                    dataObject?.secondAddPopup ?: Interface628Response.DO.AddExpensePopup(),
                    ExpensePopupArgs.EditMode.ADD
                ),
                object : ExpensePopup.Listener {
                    override fun onUpdate(expensePayment: Interface633DataObject) {
                        updateExpense(expensePayment)
                    }

                    override fun onRemove(expensePayment: Interface633DataObject) {
                    }
                }
            )
        }
    }

    /**
     * Drives the progress animation in the toolbar binding. It is separate from LoadingIndicator,
     * which the action paths use.
     */
    private fun setLoading(loading: Boolean) {
        with(binding.toolbar.progressAnimation) {
            if (loading) {
                playAnimation()
                isVisible = true
            } else {
                cancelAnimation()
                isVisible = false
            }
        }
    }

    /**
     * With error false, visibility follows firstGroups: a non-empty list shows the list layout, an
     * empty one shows the no-expenses layout, and a null one hides both. With error true, the two
     * layouts keep their current state.
     */
    private fun setErrorState(error: Boolean) {
        binding.errorLayout.isVisible = error
        if (!error) {
            binding.expensesLayout.isVisible = !dataObject?.firstGroups.isNullOrEmpty()
            binding.noExpensesLayout.isVisible = dataObject?.firstGroups?.isEmpty() == true
        }
    }

    /**
     * Deleting from a row first opens a confirmation dialog whose callback is removeExpense. The
     * dialog gets the row's tdmarnID and merchant name, matching that callback's two parameters.
     */
    private fun confirmDeleteExpense(expense: Item) {
        RemoveExpenseDialog.show(
            parentFragmentManager,
            dataObject?.clientPopUp,
            expense.tdmarnID,
            expense.merchantName,
            ::removeExpense
        )
    }

    /**
     * Logs the removal with the merchant name as label, then sends the tdmarnID through the view
     * model's attachCard call. pendingRemoval is not set here, so the snackbar that follows offers
     * no undo.
     */
    private fun removeExpense(tdmarnID: String, merchantName: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.transaction_hul_tab_category),
            getString(R.string.lobby_hul_remove_transaction_action),
            merchantName
        )
        LoadingIndicator.show(activity)
        viewModel?.attachCard(dataObject?.vacationId ?: -1, dataObject?.startDate ?: "", dataObject?.endDate ?: "", tdmarnID)
    }

    /**
     * Stores the expense before the request, so the removal snackbar can restore it by sending it
     * back through updateExpense with the same fields.
     */
    private fun removeTransaction(expense: Interface633DataObject) {
        EventTracker.getInstance().logEvent(
            getString(R.string.transaction_hul_tab_category),
            getString(R.string.lobby_hul_remove_transaction_action),
            expense.merchantName
        )
        LoadingIndicator.show(activity)
        pendingRemoval = expense
        viewModel?.removeExpense(
            dataObject?.vacationId ?: -1,
            dataObject?.startDate ?: "",
            dataObject?.endDate ?: "",
            expense.expenseId
        )
    }
    //endregion

    //region ViewModel
    private fun observeViewModel() {
        // activity is non-null in onCreateView, where this runs. The three observers use
        // viewLifecycleOwner, so they stop when the view is destroyed and are added again for each
        // new view.
        viewModel = activity?.let { ViewModelProvider(it).get(TravelLobbyExpensesViewModel::class.java) }
        // Runs for the initial data and for each successful load or action: both spinners stop,
        // the error state clears and the data object is rebuilt from the new details. The !! makes
        // a null value throw.
        viewModel?.vacationDetails?.observe(viewLifecycleOwner) { details: Interface628Response.DO? ->
            LoadingIndicator.dismiss()
            setLoading(false)
            setErrorState(false)
            dataObject = dataObject?.withResponse(details!!)
            updateViews()
        }
        // error!! throws on a null value. Views are refreshed even when an error is shown.
        viewModel?.loadError?.observe(viewLifecycleOwner) { error: Boolean? ->
            setLoading(false)
            setErrorState(error!!)
            updateViews()
        }
        // For action results, true shows the short error snackbar and false shows the removal
        // snackbar.
        viewModel?.actionError?.observe(viewLifecycleOwner) { error: Boolean? ->
            LoadingIndicator.dismiss()
            showSnackbar(error!!)
        }

        // postValue delivers on a later main-thread pass and only to started observers, so the
        // first data reaches the observer after onViewCreated has run setupViews and attached the
        // adapter. With no stored response, the page starts in the error state.
        if (dataObject?.response628 != null) {
            viewModel?.vacationDetails?.postValue(dataObject?.response628?.details)
        } else {
            viewModel?.loadError?.postValue(true)
        }
    }

    @SuppressLint("InflateParams")
    private fun showSnackbar(error: Boolean) {
        // Durations are in milliseconds: 2000 for errors and 5000 for the removal notice. The
        // empty text is left blank because the inflated layout carries the message.
        val snackbar = Snackbar.make(binding.expensesLayout, "", if (error) 2000 else 5000)
        val layout = layoutInflater.inflate(
            if (error) R.layout.travel_lobby_checklist_snackbar else R.layout.travel_lobby_remove_expense_snackbar, null
        )
        layout.findViewById<ImageButton>(R.id.snackbar_button).setOnClickListener { _ ->
            snackbar.dismiss()
        }
        layout.findViewById<TextView>(R.id.snackbar_text).text = if (error) {
            dataObject?.actionLabel
        } else {
            dataObject?.deleteSnackBar?.text()
        }
        // The undo button shows only while a popup removal is pending. Tapping it re-adds that
        // expense and dismisses the snackbar, which in turn clears pendingRemoval.
        if (!error) {
            val undo = layout.findViewById<EditText>(R.id.snackbar_cancel_button)
            undo.isVisible = pendingRemoval != null
            undo.setText(dataObject?.deleteSnackBar?.cancelText())
            undo.setOnClickListener { _ ->
                pendingRemoval?.let { expense ->
                    updateExpense(expense)
                }
                snackbar.dismiss()
            }
        }
        // Runs on any dismissal, including timeout and swipe, so undo cannot fire for an older
        // removal.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                pendingRemoval = null
                super.onDismissed(transientBottomBar, event)
            }
        })
        (snackbar.view).setBackgroundColor(Color.TRANSPARENT)
        // The snackbar's own view is made transparent and unpadded, and the custom layout is
        // inserted at index 0, so the inflated layout supplies the visible content.
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(layout, 0)
        snackbar.show()
    }

    /**
     * Pushes the data object to the binding. Only when firstGroups has items does it refresh the
     * label and the adapter for the switch's current position. Visibility is then recomputed from
     * firstGroups with the same rules as setErrorState, independent of any error flag.
     */
    private fun updateViews() {
        binding.model = dataObject
        if (dataObject?.firstGroups?.isNotEmpty() == true) {
            binding.switchLabel.text = if (binding.enabledSwitch.isChecked) dataObject?.firstTitle else dataObject?.secondTitle
            if (binding.enabledSwitch.isChecked) {
                dataObject?.firstGroups?.let { expensesAdapter.setGroups(it) }
            } else {
                dataObject?.secondGroups?.let { expensesAdapter.setGroups(it) }
            }
        }
        binding.expensesLayout.isVisible = !dataObject?.firstGroups.isNullOrEmpty()
        binding.noExpensesLayout.isVisible = dataObject?.firstGroups?.isEmpty() == true
    }
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // A remove dialog left open at a turn is made anew without its callback.
        RemoveExpenseDialog.reattach(parentFragmentManager, ::removeExpense)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The lobby shows another tab (as it does after a turn): a remove dialog left open goes with this page.
        if (activity?.isChangingConfigurations != true) RemoveExpenseDialog.dismissShown(parentFragmentManager)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // From API 33 the typed getSerializable returns null for a missing key. Below it, the
            // cast to a non-null type throws if the key is missing or holds another type.
            dataObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("EXPENSES_DATA_OBJECT", ExpensesFragmentDataObject::class.java)
            } else {
                getSerializable("EXPENSES_DATA_OBJECT") as ExpensesFragmentDataObject
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TravelLobbyExpensesFragmentBinding.inflate(layoutInflater)
        // The binding must be assigned before observeViewModel, because the observers use it. The
        // observers exist before onViewCreated runs setupViews.
        observeViewModel()
        return binding.root
    }
    //endregion

    private fun updateExpense(expensePayment: Interface633DataObject) {
        LoadingIndicator.show(activity)
        viewModel?.addExpense(
            dataObject?.vacationId ?: -1,
            dataObject?.startDate ?: "",
            dataObject?.endDate ?: "",
            expensePayment.purchaseDate,
            expensePayment.merchantName,
            expensePayment.actualPaymentAmount,
            expensePayment.paymentCurrency,
            expensePayment.paymentType,
            expensePayment.expenseId
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): TravelLobbyExpensesFragment {
            return create(bundle)
        }

        @JvmStatic
        fun create(args: Bundle): TravelLobbyExpensesFragment {
            return TravelLobbyExpensesFragment().apply { arguments = args }
        }
    }
}
