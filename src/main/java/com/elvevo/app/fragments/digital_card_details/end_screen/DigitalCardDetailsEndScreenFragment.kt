/*
 * Shows the closing screen of a flow from an EndScreen model passed in the arguments under
 * "END_SCREEN". The model is read in onCreate, bound to the layout in onCreateView, and the click
 * listeners are wired in onViewCreated. Taps on close, title and subtitle all end the flow through
 * MainActivity, except a title tap whose button1 action is 391, which navigates back. A one-shot
 * shouldHandleBack flag makes the first back press close the flow with code 3; the subtitle tap
 * clears that flag first and also logs an analytics event.
 */
package com.elvevo.app.fragments.digital_card_details.end_screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.DigitalCardDetailsEndScreenBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.util.NavigationHelper
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface653Response

class DigitalCardDetailsEndScreenFragment : BaseFragment() {

    private lateinit var binding: DigitalCardDetailsEndScreenBinding

    private var endScreen: Interface653Response.EndScreen? = null

    /**
     * Consumed on first use: the first back press or the subtitle tap sets it to false, so any
     * later back press falls through to the base handling.
     */
    private var shouldHandleBack = true

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): DigitalCardDetailsEndScreenFragment {
            val fragment = DigitalCardDetailsEndScreenFragment()
            fragment.applyArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // On API 33 and above the typed getSerializable is used, and older versions use the
            // untyped call with a cast; both give null when the key is missing.
            val endScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "END_SCREEN", Interface653Response.EndScreen::class.java
                )
            } else {
                it.getSerializable(
                    "END_SCREEN"
                ) as Interface653Response.EndScreen?
            }
            // The field is set before super.onCreate runs, so it already holds the model during
            // the base class's onCreate.
            this.endScreen = endScreen
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DigitalCardDetailsEndScreenBinding.inflate(inflater, parent, false)

        // Holds null when there were no arguments or no "END_SCREEN" entry, and the layout then
        // gets a null model.
        binding.endScreen = this.endScreen


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun continueAfterLogin() {
    }

    private fun bindListeners() {
        setToolbarTitle("")


        // Only an icon value of exactly 0 swaps in the balloons drawable; a null endScreen gives
        // null, which is not equal to 0, so the bound image stays.
        if (endScreen?.icon == 0) {
            binding.iconImage.setImageResource(R.drawable.credit_card_balloons)
        }

        binding.closeButton.setOnClickListener(::onCloseClick)

        binding.titleText.setOnClickListener(::onCardDetailsClick)

        binding.subtitleText.setOnClickListener(::onShowAgainClick)
    }

    private fun onCloseClick(v: View?) {
        getMainActivity().closeCurrentFlow(1)
    }

    private fun onCardDetailsClick(v: View?) {
        // A null endScreen or button1 makes the comparison false, so the else branch closes the
        // flow.
        if (endScreen?.button1?.action == 391) {
            NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity())
        } else {
            getMainActivity().closeCurrentFlow(1)
        }
    }

    private fun onShowAgainClick(v: View?) {
        // Cleared before closing so a back press that comes through afterwards goes to the base
        // handler instead of calling closeCurrentFlow(3) as well.
        shouldHandleBack = false
        getMainActivity().closeCurrentFlow(1)

        EventTracker.getInstance().logEvent(
            getString(R.string.digital_card_category_view_card_details),
            getString(R.string.digital_card_action_finish_screen),
            getString(R.string.digital_card_label_click_show_again)
        )
    }

    override fun shouldInterceptBack(): Boolean {
        // Example: the first call sees true, clears the flag, closes the flow with 3 and returns
        // true to consume the press; the second call sees false and returns the base result.
        return if (shouldHandleBack) {
            shouldHandleBack = false
            getMainActivity().closeCurrentFlow(3)
            true
        } else super.shouldInterceptBack()
    }

}
