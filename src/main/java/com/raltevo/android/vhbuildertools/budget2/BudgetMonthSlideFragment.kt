/*
 * Shows a month that has a budget set; the pager creates this fragment when isRegistered is true.
 * The arguments stored by create are bound in onViewCreated. The pager later calls bindData and
 * the fade animations on the page being shown.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.raltevo.android.vhbuildertools.bindings.BudgetSingleMonthBinding
import com.renletix.leumicard.R

class BudgetMonthSlideFragment : BudgetPagerAdapter.FragController() {
    /**
     * Null until onCreateView, so the animations do nothing on views that are not yet created.
     */
    private var binding: BudgetSingleMonthBinding? = null
    private val viewModel = BudgetMonthViewModel()

    companion object Factory {
        fun create(monthData: BudgetMonthDataModel, index : Int = -1): BudgetMonthSlideFragment {
            val arguments = Bundle()
            arguments.putParcelable("DATA", monthData)
            arguments.putInt("INDEX", index)
            val frag = BudgetMonthSlideFragment()
            frag.arguments = arguments
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BudgetSingleMonthBinding.inflate(inflater, container, false)
        binding?.item = viewModel
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<BudgetMonthDataModel>("DATA")?.let {
            viewModel.bind(it)
            // Index is read only when DATA is present. Otherwise it stays -1 and the pager skips
            // this fragment when rebinding.
            index = arguments?.getInt("INDEX") ?: -1
        }
    }

    override fun animateFadeIn() {

        // One animation object is shared by the footer, subtitle and value, all delayed by 100 ms.
        // The title gets its own slide-up animation, which starts without that delay.
        AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            this.startOffset = 100
        }.also {
            binding?.footerText?.startAnimation(it)
            binding?.subtitleText?.startAnimation(it)
            binding?.valueText?.startAnimation(it)
        }
        AnimationUtils.loadAnimation(context, R.anim.fade_in_slide_up).also {
            binding?.titleText?.startAnimation(it)
        }
    }
    override fun animateFadeOut() {
        // Fade-out uses one animation for all four views with no offset, so they disappear
        // together.
        AnimationUtils.loadAnimation(context, R.anim.fade_out).also {
            binding?.footerText?.startAnimation(it)
            binding?.subtitleText?.startAnimation(it)
            binding?.valueText?.startAnimation(it)
            binding?.titleText?.startAnimation(it)
        }
    }

    override fun bindData(data: BudgetMonthDataModel) {
        viewModel.bind(data)
    }
}
