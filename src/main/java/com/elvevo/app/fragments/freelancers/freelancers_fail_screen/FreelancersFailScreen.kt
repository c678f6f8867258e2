/*
 * Shows a failure screen built from an Interface603Response passed in the arguments, and offers
 * two ways out. The primary button sends an INTERFACE_604 request for the first screen state. On
 * success the reply is put in a bundle and the freelancers first screen is opened; on failure the
 * error is shown as a toast. The secondary button hands navigation to the SSO flow, using the
 * object from InterceptorService. onCreate must fill response603 before onViewCreated calls
 * bindViews.
 */
package com.elvevo.app.fragments.freelancers.freelancers_fail_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FreelancersFailScreenBinding
import com.raltevo.android.vhbuildertools.freelancers.FreelancersFailScreenInfo
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.SsoNavigator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.activities.interceptor.InterceptorService.getSsoObject
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen
import com.elvevo.app.models.requests.Interface604Request
import com.elvevo.app.models.response.Interface603Response
import com.elvevo.app.models.response.Interface604Response

class FreelancersFailScreen : BaseFragment(), View.OnClickListener,
    GenericResponseCache.GenericResponseListener {

    /**
     * Set only in onCreate and read by bindViews, so the arguments must carry an
     * Interface603Response under "response603" before the view is built.
     */
    private lateinit var response603: Interface603Response
    private lateinit var binding: FreelancersFailScreenBinding

    fun bindViews() {
        LoadingIndicator.dismiss()
        setTitleText(" ")
        setToolbarTitleRes(8)
        // The view model wraps response603, and the layout reads it through the binding's
        // viewModel.
        val freelancersScreenData = FreelancersFailScreenInfo(response603)
        binding.viewModel = freelancersScreenData
        // Both buttons share this fragment as their listener; onClick tells them apart by
        // comparing the clicked view with each binding field.
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
    }

    private fun requestRestart() {
        LoadingIndicator.show(requireActivity())
        // Asks the server to restart at the first screen by sending that screen state's value.
        val request = Interface604Request(FreelancersFirstScreen.ScreenState.FirstScreen.value)
        createResponseCache().sendRequest(
            request, InterfaceId.INTERFACE_604,
            Interface604Response::class.java,
            { response, requestType -> handleRestartResponse(this, response, requestType) },
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onClick(view: View?) {
        // A view matching neither button is ignored.
        when (view)  {
            binding.primaryButton -> {
                requestRestart()
            }
            binding.secondaryButton -> {
                // The cast requires the hosting activity to be a MainActivity.
                SsoNavigator.getInstance().navigateToSso(getSsoObject(), requireActivity() as MainActivity)
            }
        }
    }

    override fun performPendingAction() {
        TODO("Not yet implemented")
    }

    ////////////////////////////////////////////////
    // {{ Instantiating methods

    companion object {
        /**
         * Creates a new instance of the fragment with the given arguments, or with an empty bundle.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): FreelancersFailScreen {
            val hold = FreelancersFailScreen()
            // With an empty bundle, arguments is never null, so onCreate always reads the
            // "response603" key.
            val extras = args ?: Bundle()
            hold.arguments = extras
            return hold
        }

        /**
         * SUCCESS passes the reply on under "interface_604_response" and does not dismiss the
         * loading indicator here; FAIL dismisses it and shows the error toast; any other status
         * does nothing.
         */
        private fun handleRestartResponse(fragment: FreelancersFailScreen, response: Interface604Response, requestType: InterfaceId?) {
            val gen = response.dO.gen
            if (gen.status == ResponseStatus.SUCCESS.value) {
                val bundle = Bundle()
                bundle.putSerializable("interface_604_response",response)
                fragment.openFragment(DrillDownFragment.ScreenType.FREELANCERS_FIRST_SCREEN, bundle)
            } else if (gen.status == ResponseStatus.FAIL.value) {
                LoadingIndicator.dismiss()
                DialogManager.getInstance().showToast(gen.errorMessage)
            }
        }
    }

    ////////////////////////////////////////////////
    // {{ BaseFragment methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            response603 = bundle.get("response603") as Interface603Response
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding is kept for bindViews and onClick.
        binding = FreelancersFailScreenBinding.inflate(inflater)
        return binding.root
    }
}
