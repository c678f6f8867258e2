/*
 * Shows one budget category's transactions as a single scrolling list. createArguments stores a
 * Screen in the fragment's arguments, and `screen` reads it back lazily. onViewCreated then sets
 * up the toolbar and analytics. It flattens the screen's five transaction lists into rows and
 * hands them to TransactionCategoryAdapter, while ignoring taps on rows.
 */
package com.elvevo.app.fragments.budget.budgetCategoryDetails

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.decoration.ItemDividerDecoration
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction.TransactionCategoryAdapter
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface457Response

class BudgetCategoryDetailsFragment : BaseFragment2() {

    /**
     * The result is cast to a non-null type, so a fragment built without createArguments' bundle
     * fails the first time this value is read.
     */
    val screen: Interface457Response.DO.Screen? by lazy {
        arguments?.getSerializable(ARG_DATA) as Interface457Response.DO.Screen
    }
    /**
     * Both callbacks do nothing, so the adapter's rows are display-only here.
     */
    private val rowListener: TransactionCategoryAdapter.TransactionActionListener =
        object : TransactionCategoryAdapter.TransactionActionListener {
            override fun onRowClicked(row: Interface382Response.TransactionRow, mSingleCard: Boolean) {
                // Intentionally no-op
            }

            override fun onRowShareClicked(
                row: Interface382Response.TransactionRow,
                mSingleCard: Boolean
            ) {
                // Intentionally no-op
            }

        }

    companion object {

        private const val ARG_DATA = "DATA"

        @JvmStatic
        fun newInstance(args: Bundle): BudgetCategoryDetailsFragment {
            val fragment = BudgetCategoryDetailsFragment()
            fragment.arguments = args
            return fragment

        }
        fun createArguments(interface457Response: Interface457Response.DO.Screen): Bundle {
            return Bundle().apply {
                putSerializable(
                    ARG_DATA,
                    interface457Response
                )
            }
        }


    }

    /**
     * Keeps only rows whose type is 0. Every other type in the incoming lists is dropped, and
     * header and disclaimer rows come only from this class.
     */
    private fun filterVisibleRows(input: List<Interface382Response.TransactionRow>): List<Interface382Response.TransactionRow> {
        return input.filter {
            it.type == 0
        }
    }

    private fun buildRows(input: Interface457Response.DO.Screen.Trans): List<Interface382Response.TransactionRow> {
        Log.d("BudgetCategoryDetails", "input: $input")
        // This list order sets the display order of the sections: foreign, immediate, approvals,
        // cycle date, then informative.
        val categories: List<List<Interface382Response.TransactionRow>> = listOf(
            input.listForeign,
            input.listImmediate,
            input.listApprovals,
            input.listCycleDate,
            input.listInformative
        )
        Log.d("BudgetCategoryDetails", "master list: $categories")

        val result = mutableListOf<Interface382Response.TransactionRow>()

        // Example: listForeign holds 3 rows, 2 of them type 0, and the other lists are empty. The
        // result is one title row, those 2 rows, and the disclaimer, for 4 rows in total.
        categories.forEachIndexed { index, currentList ->
            addSectionHeader(
                sectionIndex = index,
                accumulator = result,
                currentList = currentList
            )
            result += filterVisibleRows(currentList)
        }
        // Disclaimer row closing the list
        result += Interface382Response.TransactionRow(
            13,
            screen?.asterixText ?: getString(R.string.budget_details_disclamer)
        )

        return result
    }

    private fun addSectionHeader(
        sectionIndex: Int,
        accumulator: MutableList<Interface382Response.TransactionRow>,
        currentList: List<Interface382Response.TransactionRow>
    ) {
        // Checks the unfiltered list, so a list holding only non-zero types still gets a title row
        // with nothing under it. Every section gets the same title string.
        if (currentList.isNotEmpty()) {
            // Section title row
            accumulator +=
                Interface382Response.TransactionRow(
                    4,
                    getString(R.string.budget_details_list_title)
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning from the back stack tracks the screen again.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_budget_purchases))

        val mainActivity: MainActivity = getMainActivity()
        mainActivity.applyToolBarFlags(4)
        mainActivity.setTitle(
            AppUtils.wrapLtrMark(
                screen?.mainTitle
            )
        )

        val adapter = TransactionCategoryAdapter(
            rowListener,
            false,
            false,
            false
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.transaction_recycler)

        // If the layout lacks the recycler, this block is skipped but the adapter below is still
        // filled.
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemDividerDecoration(
                    context = context,
                    dividerThickness = 1f
                )
            )
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

        // Requires the screen to carry `trans`, otherwise `!!` throws here.
        adapter.setItems(
            buildRows(
                screen?.trans!!
            ),
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_budget_category_details, container, false)
    }

    fun getToolbarConfig(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null
}
