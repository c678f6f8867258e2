/*
 * Shows a list of budget categories from a parcelable screen model and, when a row is tapped,
 * requests that category's details and opens the details screen. createArguments and newInstance
 * carry the model and a month string in the arguments, and the lazy data and month properties read
 * them on first access. onCreateView inflates the data binding. onViewCreated tracks the screen,
 * sets the toolbar title, binds the model and builds the recycler, whose click callback calls
 * requestCategoryDetails. That method builds an interface 457 request from the clicked row's
 * category id and currency plus the month, and sends it through the generic request cache. On
 * status code 0 it opens the details drill-down; any other code shows the server's message in an
 * error dialog.
 */
package com.elvevo.app.fragments.budget.budgetCategories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.util.CategoryRegistry
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.BudgetCategoriesBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.budget.budgetCategoryDetails.BudgetCategoryDetailsFragment
import com.elvevo.app.models.requests.Interface457Request
import com.elvevo.app.models.response.Currency
import com.elvevo.app.models.response.Interface457Response

/**
 * Fragment for displaying budget categories and handling related interactions
 */
class BudgetCategoriesFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    /**
     * Named companion that holds the argument helpers and a private list of sample rows.
     */
    companion object Factory {

        /**
         * Mocked category rows
         */
        private val mockCategoryList = listOf(
            CategoryRegistry.CLOTHING.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST הלבשה והנעלה", "3 עסקאות", "₪2,000.00")
            },
            CategoryRegistry.FOOD.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST מזון וצריכה", "5 עסקאות", "₪1,235.50")
            },
            CategoryRegistry.COMPUTER_AND_ELECTRICAL.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST מוצרי חשמל", "2 עסקאות", "₪595.00")
            },
            CategoryRegistry.MEDICINE_COSMETICS.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST רפואה וקוסמטיקה", "4 עסקאות", "₪275.00")
            },
            CategoryRegistry.TRANSPORTATION.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST תחבורה", "4 עסקאות", "₪223.00")
            },
            CategoryRegistry.HOUSE_HOLD_ETC.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, CategoryRegistry.CLOTHING.bigIcon, "TEST מוצרים לבית", "7 עסקאות", "₪1,245.00")
            },
            CategoryRegistry.BOOKS_OFFICE_SUPPLY.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST ציוד משרדי", "1 עסקאות", "₪420.00")
            },
            CategoryRegistry.CASH_WITHDRAWAL.run {
                BudgetCategoryScreenDataModel.CellDataModel(Currency.ILS, categoryId, bigIcon, "TEST מזומן", "1 עסקאות", "₪300.00")
            }
        )

        /**
         * The "DATA" and "MONTH" keys must match the ones read by the lazy data and month
         * properties.
         */
        fun createArguments(data: BudgetCategoryScreenDataModel, month: String): Bundle {
            return Bundle().apply {
                putParcelable("DATA", data)
                putString("MONTH", month)
            }
        }

        @JvmStatic
        fun newInstance(extras: Bundle): BudgetCategoriesFragment {
            return BudgetCategoriesFragment().apply {
                setArguments(extras)
            }
        }
    }

    /**
     * Evaluated once on first access, so later changes to the arguments are not seen; null when
     * the key is absent.
     */
    private val data: BudgetCategoryScreenDataModel? by lazy {
        getArguments()?.getParcelable<BudgetCategoryScreenDataModel>("DATA")
    }
    private val month: String? by lazy { getArguments()?.getString("MONTH") }
    private val tag: String = BudgetCategoriesFragment::class.java.simpleName

    /**
     * position indexes data.categoryList, the same list handed to the adapter in setupRecycler; an
     * out-of-range position makes get throw.
     */
    private fun requestCategoryDetails(position: Int) {
        LoadingIndicator.show(getMainActivity())

        // Without a month nothing is requested
        val request = data?.categoryList?.get(position)?.let {
            // This return leaves requestCategoryDetails itself, not just the let lambda, so
            // sendRequest is never reached without a month.
            Interface457Request(month ?: return, it.categoryId, it.currency)
        }
        getGenericRequestCache().sendRequest(
            request,
            com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_457,
            Interface457Response::class.java,
            com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface457Response> { response: Interface457Response, interfaceId: com.raltevo.android.vhbuildertools.api.InterfaceId? ->
                Log.d("BudgetCategoriesFragment", response.toString())
                // The event is logged for every response, success or error, before the status is
                // checked.
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_budget_manage),
                    getString(R.string.analytics_budget_action_category),
                    getString(R.string.analytics_budget_label_category_details)
                )
                // For example, code 0 opens the details screen with response.dO.details, while
                // code 3 shows status.message in a dialog called with false as its second
                // argument.
                if (response.dO.status.code == 0) {
                    openFragment(
                        DrillDownFragment.ScreenType.BUDGET_CATEGORY_DETAILS,
                        BudgetCategoryDetailsFragment.createArguments(
                            response.dO.details
                        )
                    )
                } else {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        response.dO.status.message,
                        false
                    )
                }
            },
            this
        )
    }

    /**
     * Creates the adapter and wires its clicks, attaches it to the recycler in this fragment's
     * view, and only then gives it the category list, which is empty when data or its list is
     * null.
     */
    private fun setupRecycler() {
        val adapter = BudgetCategoriesAdapter()
        adapter.onItemClickListener = { position: Int ->
                Log.d(
                    "BudgetCategoriesFrag",
                    "Category ${data?.categoryList?.get(position)?.categoryId?.let { CategoryRegistry.getCategoryById(it).name }} clicked"
                )
                requestCategoryDetails(position)
            }

        // If the view or the recycler id is missing, the adapter is never attached, yet it still
        // receives its list below.
        getView()?.findViewById<RecyclerView>(R.id.categories_recycler)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        adapter.mCategoryList = data?.categoryList ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance()
            .trackScreen(getString(R.string.analytics_screen_budget_categories))

        // When there is no data, the title is set from null.
        setTitleText(data?.toolbarTitle)

        getMainActivity().applyToolBarFlags(4)
        // data may be null here. binding is null if onCreateView has not run.
        binding?.setCategoriesViewModel(data)
        setupRecycler()
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    /**
     * Holds the inflated data binding; it is set in onCreateView and read only through safe calls.
     */
    private var binding: BudgetCategoriesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false means the container only supplies layout parameters; the fragment manager
        // adds the returned root view itself.
        binding = BudgetCategoriesBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }
}
