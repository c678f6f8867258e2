/*
 * Shows an error screen described by a serialized ErrorScreen passed in the fragment arguments,
 * and lets the user reload the travel summary or go home. onCreate reads that ErrorScreen.
 * setupViews fills the icon, texts and button from it and subscribes to the view model's loading,
 * error and response LiveData. A new response is routed by navigateAfterResponse to another error
 * screen, to the summary screen, or to a service-error popup.
 */
package com.elvevo.app.fragments.travel_lobby.travel_summary.error_screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.TravelSummaryErrorScreenBinding
import com.raltevo.android.vhbuildertools.travelsummary3.TravelSummaryErrorViewModel
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface654Response

class TravelSummaryErrorScreen : BaseFragment() {

    /**
     * Null when there are no arguments or the key is missing; setupViews then uses the default
     * icon, sets both texts to null and wires no button.
     */
    private var errorScreen : Interface654Response.ErrorScreen? = null
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = TravelSummaryErrorScreen().apply { arguments = args }
    }

    private var _binding: TravelSummaryErrorScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view work must stay inside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel: TravelSummaryErrorViewModel by viewModels()

    private fun showServiceError() {
        // Shows the generic service-error string in a popup, both when the view model reports an
        // error and when a response has neither an error screen nor screens.
        FailPopup.showPopupWithAnalytics(activity, null, context?.getString(R.string.serviceError), null, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorScreen = arguments?.let {
            // The typed getSerializable overload exists only from API 33. Older versions use the
            // untyped call and a cast, which throws if the stored value has another type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("interface654ResponseErrorScreen", Interface654Response.ErrorScreen::class.java)
            } else {
                it.getSerializable("interface654ResponseErrorScreen") as Interface654Response.ErrorScreen?
            }
        }
    }

    fun onBaseCallback() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TravelSummaryErrorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference is dropped here to avoid holding a
        // destroyed view tree.
        _binding = null
        super.onDestroyView()
    }

    private fun navigateAfterResponse(body: Interface654Response) {
        // The error screen is checked first, so a response carrying both an error screen and three
        // screens still opens the error screen.
        if (body.data.errorScreen != null) {
            val bundle = Bundle().apply {
                putSerializable("interface654ResponseErrorScreen", body.data.errorScreen)
            }
            mainActivity.navigateTo(MainActivity.Screen.TRAVEL_LOBBY_SUMMARY_ERROR, bundle)
            return
        } else if (body.data.screens.isNotEmpty()) {
            val bundle = Bundle().apply {
                putSerializable("Interface654Response", body)
            }
            mainActivity.navigateTo(MainActivity.Screen.TRAVEL_LOBBY_SUMMARY, bundle)
            return
        }
        showServiceError()
    }

    private fun setupViews() {
        setToolbarVisibility(View.GONE)
        setToolbarTitle("")
        // Icon 14 gives air_balloon and 90 gives airplane_window; any other value, or a null
        // screen, gives back_turtle.
        binding.closeIcon.setImageResource(when (errorScreen?.icon) {
            14   -> R.drawable.air_balloon
            90   -> R.drawable.airplane_window
            else -> R.drawable.back_turtle
        })
        binding.retryButton.text = errorScreen?.title
        binding.errorMessage.text = errorScreen?.subTitle

        // Without button1 the button keeps its layout text and gets no click listener.
        errorScreen?.button1?.let { binding.button.bindButton(it) }

        binding.errorIcon.setOnClickListener { activity?.onBackPressed() }
        // Observers are bound to the view lifecycle, so a recreated view does not add more of them
        viewModel.loadingFlag.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.errorFlag.observe(viewLifecycleOwner) { handleServiceError(it) }
        viewModel.responseLiveData.observe(viewLifecycleOwner) { handleResponse(it) }
    }

    private fun handleLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> LoadingIndicator.show(activity)
            false -> LoadingIndicator.dismiss()
        }
    }

    private fun handleServiceError(isError: Boolean) {
        // A false flag is ignored, so clearing the error leaves any popup already shown in place.
        when (isError) {
            true -> showServiceError()
            false -> {}
        }
    }

    private fun handleResponse(body: Interface654Response) {
        navigateAfterResponse(body)
    }

    private fun TextView.bindButton(button: ClientButton) {
        text = button.name
        setOnClickListener { onButtonClick(button) }
    }

    private fun onButtonClick(button: ClientButton) {
        // Action values other than 391 and 654 are ignored, so such a button does nothing when
        // tapped.
        when (button.action) {
            391  -> mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
            // The result comes back through responseLiveData, which calls handleResponse and then
            // navigateAfterResponse.
            654  -> viewModel.loadTravelSummary()
        }
    }
}
