/*
 * Shows the eco-bill join screen from an Interface609Response passed in the arguments under
 * "response609", filling a title, subtitle, panel list and join button. onCreate reads that
 * response and builds the list adapter before any view exists, and bindViews, run from
 * onViewCreated, relies on both being set. Tapping the join button asks the view model for payment
 * methods. Its loading, error and response LiveData drive a loading indicator, a failure popup and
 * navigation to the personal-info screen with the result stored under "response611".
 */
package com.elvevo.app.fragments.eco_bill.join

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.payment.PaymentMethodViewModel
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.EcoBillJoinBinding
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.Interface609Response

class EcoBillJoinFragment : c() {

    private var binding: EcoBillJoinBinding? = null
    private val viewModel: PaymentMethodViewModel by viewModels()
    /**
     * Throws if used before onCreateView assigns the binding or after onDestroyView() clears it.
     */
    private val requireBinding get() = binding!!
    private lateinit var ecoBillJoinAdapter: com.raltevo.android.vhbuildertools.C7.b
    private lateinit var mainScreenData: Interface609Response.DO.EcoBillJoinMainScreen
    private lateinit var detailsScreenData: Interface609Response.DO.EcoBillJoinDetailsScreen

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): EcoBillJoinFragment {
            val fragment = EcoBillJoinFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment framework; the binding is kept
        // until onDestroyView.
        binding = EcoBillJoinBinding.inflate(inflater, container, false)
        return requireBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because it needs the binding and viewLifecycleOwner,
        // which exist only once the view has been created.
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments are missing or hold no Interface609Response, both screen fields stay
        // unset, and reading mainScreenData below throws UninitializedPropertyAccessException.
        this.arguments?.run {
            (getSerializable("response609") as? Interface609Response)?.let {
                mainScreenData = it.dO.ecoBillJoinMainScreen
                detailsScreenData = it.dO.ecoBillJoinDetailsScreen
            }
        }

        // The trailing lambda logs a "more details" event and opens the payment-method drill-down
        // with detailsScreenData, which is read when the lambda runs.
        ecoBillJoinAdapter = com.raltevo.android.vhbuildertools.C7.b(mainScreenData.ecoBillPanels)
        {
            trackEvent(R.string.eco_bill_join_label_click_more_details)
            val bundle = Bundle()
            bundle.putSerializable("ecoBillDetailsScreen", detailsScreenData)
            openFragment(DrillDownFragment.ScreenType.ECO_BILL_PAYMENT_METHOD, bundle)
        }

        trackEvent(R.string.eco_bill_label_load)
    }

    private fun bindViews() {
        setToolbarTitleRes(4)
        setTitleText(mainScreenData.ecoBillTitles.title)

        requireBinding.apply {
            emptyText.text = mainScreenData.ecoBillTitles.subtitle
            itemList.apply {
                adapter = ecoBillJoinAdapter

                // 16dp and 20dp converted to pixels
                val spacing16 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                ).toInt()
                // Both values use the system display metrics and are truncated by toInt, so at
                // density 2.0 they become 32 and 40 pixels.
                val spacing20 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt()
                val itemDecoration = com.raltevo.android.vhbuildertools.A7.a(spacing16, spacing20)
                addItemDecoration(itemDecoration)
            }

            titleText.text = mainScreenData.button.name
            titleText.setOnClickListener {
                trackEvent(R.string.eco_bill_label_click_to_join)
                viewModel.fetchPaymentMethods()
            }

            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are registered again on each onViewCreated.
            viewModel.loading.observe(viewLifecycleOwner) { inProgress: Boolean ->
                if (inProgress) {
                    LoadingIndicator.show(getActivity())
                } else LoadingIndicator.dismiss()
            }
            viewModel.error.observe(viewLifecycleOwner) { failed: Boolean ->
                if (failed) {
                    // The popup is shown only for a true emission, and a false emission does
                    // nothing.
                    FailPopup.showPopupWithAnalytics(getActivity(), null, context?.getString(R.string.serviceError), null, -1)
                }
            }

            // Every emitted response opens the personal-info screen with a fresh bundle.
            viewModel.responseData.observe(viewLifecycleOwner) {
                val bundle = Bundle()
                bundle.putSerializable("response611", it)
                openFragment(DrillDownFragment.ScreenType.ECO_BILL_PERSONAL_INFO, bundle)
            }
        }
    }

    /**
     * The category and action strings are the same for every event, and only the label comes from
     * the action resource id.
     */
    private fun trackEvent(action: Int) {
        EventTracker.getInstance().logEvent(
            getString(R.string.eco_bill_join_category),
            getString(R.string.eco_bill_join_action),
            getString(action)
        )
    }

    override fun continueAfterLogin() {}
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view, and requireBinding throws until
        // onCreateView runs again.
        binding = null
    }
}
