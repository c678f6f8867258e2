/*
 * Shows a list of external services passed in through the fragment arguments and turns taps on
 * their buttons into requests whose results open another screen or a browser. onCreate reads the
 * list into externalServices, onCreateView inflates the binding, and onViewCreated subscribes to
 * the ViewModel before building the RecyclerView adapter with this fragment as its listener. A tap
 * reaches onServiceButtonClick, which logs analytics and asks the ViewModel for one of three
 * requests. The matching LiveData result then opens a drill-down screen or a URL, while the
 * loading and error LiveData drive a loading indicator and a toast.
 */
package com.elvevo.app.fragments.external_services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.G7.ExternalServicesListener
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.ExternalServicesFragmentBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.Interface558Response
import com.elvevo.app.models.response.Interface609Response
import com.elvevo.app.models.response.Interface610Response
import com.elvevo.app.models.response.Interface645Response

class ExternalServicesFragment : c(), ExternalServicesListener {

    /**
     * Set in onCreate from the arguments and read by setupRecyclerView and onServiceButtonClick.
     */
    private lateinit var externalServices: Interface558Response.DO
    private lateinit var binding: ExternalServicesFragmentBinding
    /**
     * Assigned in observeViewModel; onServiceButtonClick depends on it, so no tap can reach it
     * before onViewCreated has run.
     */
    private lateinit var externalServicesViewModel: com.raltevo.android.vhbuildertools.services.ServicesViewModel
    /**
     * Observers are kept as fields so the same instances are registered each time the view is
     * created.
     */
    private val loadingObserver = Observer<Boolean> { loading ->
        setLoadingVisible(loading)
    }
    private val errorObserver = Observer<Boolean> {
        showServiceError(it)
    }

    private fun setupRecyclerView() {
        setTitleRes(R.string.external_services_title)
        setToolbarTitleRes(4)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ExternalServicesFragment.context)
            // Passing this fragment as the listener routes every button tap back to
            // onServiceButtonClick.
            adapter = com.raltevo.android.vhbuildertools.G7.ExternalServicesAdapter(
                this@ExternalServicesFragment,
                externalServices.services
            )
        }
    }


    private fun observeViewModel() {
        // Scoping the ViewModel to the fragment keeps it, and any request in progress, alive
        // across view recreation.
        externalServicesViewModel = ViewModelProvider(this)
            .get(com.raltevo.android.vhbuildertools.services.ServicesViewModel::class.java)

        externalServicesViewModel.apply {

            // The view lifecycle owner removes these observers when the view is destroyed, so
            // re-subscribing in the next onViewCreated adds no duplicates.
            loading.observe(getViewLifecycleOwner(), loadingObserver)
            error.observe(getViewLifecycleOwner(), errorObserver)

            // Fires after fetchInterface609, which only the ECO_BILL_REGISTRATION action requests.
            result609.observe(getViewLifecycleOwner()) {
                navigateToEcoBillJoin(it)
            }

            result645.observe(getViewLifecycleOwner()) {
                navigateToWhatsappAgreement(it)
            }

            result610.observe(getViewLifecycleOwner()) {
                showResponseMessage(it)
            }
        }
    }

    private fun navigateToEcoBillJoin(response: Interface609Response) {
        val bundle = Bundle()
        bundle.putSerializable("response609", response)
        openFragment(DrillDownFragment.ScreenType.ECO_BILL_JOIN, bundle)
    }

    private fun navigateToWhatsappAgreement(response: Interface645Response) {
        val bundle = Bundle().apply {
            putSerializable("response 645", response)
            putInt("backCountAfterProcess", 2)
        }
        openFragment(DrillDownFragment.ScreenType.WHATSAPP_AGREEMENT, bundle)
    }

    private fun showResponseMessage(response: Interface610Response) {
        // Eco bill management leaves the app: the URL from the 610 response is opened in a
        // browser.
        AppUtils.openBrowserUrl(context, response.dO.url)
    }

    private fun showServiceError(isError: Boolean) {
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(
            getString(R.string.serviceError)
        )
    }

    private fun setLoadingVisible(visible: Boolean) {
        // requireActivity throws if the fragment is no longer attached when a loading change
        // arrives.
        if (visible){
            LoadingIndicator.show(requireActivity())
        }else
            LoadingIndicator.dismiss()
    }

    /**
     * Category and action are fixed to the eco bill strings; only the label resource id varies per
     * action.
     */
    private fun trackAnalyticsAction(label:Int){
        EventTracker.getInstance().logEventFromResources(
            context,
            R.string.eco_bill_external_service_category,
            R.string.eco_bill_external_service_action,
            label
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, which must already have set externalServices, because setupRecyclerView
        // reads it.
        observeViewModel()
        setupRecyclerView()
    }

    override fun continueAfterLogin() {
    }

    // Logs the tapped service's analytics tag, then runs the button's action.
    override fun onServiceButtonClick(code: Int, btn: Interface558Response.Btn) {
        // The first service whose code matches supplies the tag; if none matches or it has no tag,
        // no event is logged, but the action below still runs.
        externalServices.services.firstOrNull { it.code == code }
            ?.tag?.let {
                EventTracker.getInstance().logEvent(it.category, it.action, it.label)
            }

        // Only these three actions start a request; any other action ends after the tag event.
        when (btn.getAction()) {
            Interface558Response.Btn.Action.ECO_BILL_REGISTRATION -> {
                trackAnalyticsAction(R.string.eco_bill_external_service_join_label)
                externalServicesViewModel.fetchInterface609()
            }
            Interface558Response.Btn.Action.ECO_BILL_MANAGEMENT -> {
                trackAnalyticsAction(R.string.eco_bill_external_service_manage_label)
                externalServicesViewModel.fetchInterface610()
            }
            Interface558Response.Btn.Action.WHATSAPP_AGREEMENT_SCREEN ->{
                // Only the WhatsApp request takes the button's params.
                externalServicesViewModel.fetchInterface645(btn.params)
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getArguments()?.let {
            // Throws if the entry is missing or of another type. If getArguments() is null, externalServices
            // stays unset, and setupRecyclerView and i8 will then fail on first access.
            externalServices = it.getSerializable(
                "EXTERNAL_SERVICES"
            ) as Interface558Response.DO
        }

        // Logged on every onCreate, so a recreated fragment logs the appearance again.
        EventTracker.getInstance().logEventFromResources(
            context,
            R.string.analytics_category_weezmo_receipt,
            R.string.analytics_action_settings_external_services,
            R.string.analytics_label_external_services_appear
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ExternalServicesFragmentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): ExternalServicesFragment =
            ExternalServicesFragment().apply {
                setArguments(bundle)
            }
    }
}
