/*
 * Shows a month with no budget set; the pager builds this fragment when isRegistered is false.
 * create stores the month and its position in the arguments, and onViewCreated binds them into the
 * view model. The pager may later rebind new data through bindData.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.raltevo.android.vhbuildertools.bindings.FragmentBudgetEmptySingleMonthBinding
import com.renletix.leumicard.R

class BudgetMonthFragment : BudgetPagerAdapter.FragController() {
    /**
     * Set in onCreateView, so the animation methods throw if they are called before that.
     */
    private lateinit var binder: FragmentBudgetEmptySingleMonthBinding
    private val viewModel = BudgetMonthViewModel()

    companion object Factory {
        // index defaults to -1, which means the fragment is not tied to a pager position.
        fun create(monthData: BudgetMonthDataModel, index : Int = -1): BudgetMonthFragment {
            val arguments = Bundle()
            arguments.putParcelable("DATA", monthData)
            arguments.putInt("INDEX", index)
            val frag = BudgetMonthFragment()
            frag.arguments = arguments
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = FragmentBudgetEmptySingleMonthBinding.inflate(inflater, container, false)
        binder.budgetMonthItem = viewModel
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<BudgetMonthDataModel>("DATA")?.let {
            viewModel.bind(it)
            // Index stays -1 when no DATA argument is present, and the pager treats that as
            // unbound.
            index = arguments?.getInt("INDEX") ?: -1
        }
    }

    /**
     * Only the title fades; the other views in this layout are not animated.
     */
    override fun animateFadeIn() {
        AnimationUtils.loadAnimation(context, R.anim.fade_in).also {
            binder.titleText.startAnimation(it)
        }
    }

    override fun animateFadeOut() {
        AnimationUtils.loadAnimation(context, R.anim.fade_out).also {
            binder.titleText.startAnimation(it)
        }
    }

    override fun bindData(data: BudgetMonthDataModel) {
        viewModel.bind(data)
    }
}
