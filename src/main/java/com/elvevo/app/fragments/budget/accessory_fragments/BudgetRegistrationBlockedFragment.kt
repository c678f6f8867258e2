/*
 * Shows a screen telling the user they cannot register for the budget feature, filled from a
 * serialized response carried in the fragment arguments. createArguments stores the response,
 * newInstance attaches those arguments, and onCreateView reads them back and inflates the layout
 * binding. onViewCreated then tracks the screen, sets the title and three text views from the
 * response's content block, and wires two listeners. The toolbar info action logs an analytics
 * event and opens the budget more-info screen, while tapping the bottom text goes back. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.elvevo.app.fragments.budget.accessory_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.LayoutRegistrationBlockedBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivityToolBar
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.Interface395Response

class BudgetRegistrationBlockedFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    companion object {

        fun createArguments(response395: Interface395Response.DO): Bundle {
            val b = Bundle()
            // This key must match the one read back in onCreateView.
            b.putSerializable("RESPONSE_395", response395)
            return b
        }

        @JvmStatic
        fun newInstance(extras: Bundle?): BudgetRegistrationBlockedFragment {
            val newFragment = BudgetRegistrationBlockedFragment()
            // Null extras become an empty Bundle, so onCreateView then falls back to a default response.
            newFragment.setArguments(extras ?: Bundle())
            return newFragment
        }
    }

    private var _binding: LayoutRegistrationBlockedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Registered on the main activity in onViewCreated; it logs the more-info analytics event
     * before opening the budget more-info screen with empty arguments.
     */
    private val toolbarAction = MainActivityToolBar.ResetCallback {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_budget_manage),
            getString(R.string.analytics_action_bugdet_onboarding),
            getString(R.string.analytics_label_budget_more_info)
        )
        openFragment(
            DrillDownFragment.ScreenType.BUDGET_MORE_INFO,
            Bundle(),
        )
    }

    /**
     * Attached to the bottom text view, so that text acts as a back button.
     */
    private val backClickListener = View.OnClickListener {
        getMainActivity().onBackPressed()
    }

    /**
     * Set in onCreateView, and never null after that because of the default fallback there.
     */
    private var response: Interface395Response.DO? = null

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe cast turns a missing key or a value of another type into null, and the elvis
        // then substitutes an empty response, so onViewCreated always has a response to render.
        response = (getArguments()?.getSerializable("RESPONSE_395") as?
                Interface395Response.DO) ?: Interface395Response.DO()
        _binding = LayoutRegistrationBlockedBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance()
            .trackScreen(getString(R.string.analytics_screen_budget_cant_register))
        getMainActivity().applyToolBarFlags(132)

        // If the content block is null, the title and all three text views receive null text.
        response?.let {
            getMainActivity().title = it.screen.notRegisteredCantRegisterContent?.mainTitle

            binding.textView3.text = it.screen.notRegisteredCantRegisterContent?.title
            binding.textView2.text = it.screen.notRegisteredCantRegisterContent?.text
            binding.textView.text = it.screen.notRegisteredCantRegisterContent?.bottomText
        }

        getMainActivity().setInfoListener(toolbarAction)
        binding.textView.setOnClickListener(backClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading binding after this point throws, so no listener or callback may touch it once
        // the view is destroyed.
        _binding = null
    }

}
