/*
 * Shows the eco bill join screen from a details object passed in the fragment arguments: a title,
 * texts, a join button and up to two icon-and-bullet panels. onCreate reads that object and logs
 * the load event, onCreateView inflates the binding, and onViewCreated binds the views and wires
 * the view model. Pressing the button asks the view model for payment methods. Its loading, error
 * and response streams then drive a loading indicator, a failure popup or navigation to the
 * personal info screen. detailsScreenData must be set in onCreate before setupViews reads it.
 */
package com.elvevo.app.fragments.eco_bill.payment_method

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.payment.PaymentMethodViewModel
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.EcoBillPaymentMethodBinding
import com.raltevo.android.vhbuildertools.bindings.RecyclerCardItemBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.Interface609Response.DO.EcoBillJoinDetailsScreen
import com.elvevo.app.models.response.Interface609Response.DO.EcoBillJoinDetailsScreen.EcoBillIconAndBullet

class EcoBillPaymentMethodFragment : c() {
    private var _binding: EcoBillPaymentMethodBinding? = null

    /**
     * Throws when _binding is null, which is before onCreateView assigns it and after onDestroyView() clears
     * it.
     */
    private val binding: EcoBillPaymentMethodBinding
        get() = _binding!!

    private val viewModel: PaymentMethodViewModel by viewModels()

    private lateinit var detailsScreenData: EcoBillJoinDetailsScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present and of this type, because a null or different value fails
        // the non-null cast and crashes creation.
        detailsScreenData = getArguments()?.getSerializable("ecoBillDetailsScreen") as EcoBillJoinDetailsScreen
        // Logged here rather than in onViewCreated, so a view recreated from the back stack does
        // not log the load event again.
        trackEvent(R.string.eco_bill_label_load)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle? ): View {
        _binding = EcoBillPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun continueAfterLogin() {}

    private fun setupViews() {
        setToolbarTitleRes(4)
        setTitleText(detailsScreenData.ecoBillTitles.title)
        binding.amountText.text = detailsScreenData.ecoBillTitles.description
        binding.subtitleText.text = detailsScreenData.ecoBillTitles.subtitle
        binding.titleText.text = detailsScreenData.button.name
        // Each tap logs a click and starts a fetch, and the observers below react to whatever the
        // view model then publishes.
        binding.titleText.setOnClickListener {
            trackEvent(R.string.eco_bill_label_click_to_join)
            viewModel.fetchPaymentMethods()
        }
        updatePanels()
        // Observers use viewLifecycleOwner so they stop with the view and never touch the binding
        // after onDestroyView clears it.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) LoadingIndicator.show(getActivity()) else LoadingIndicator.dismiss()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Only a true value shows the popup, and false is ignored.
            if (it) FailPopup.showPopupWithAnalytics(getActivity(), null, context?.getString(R.string.serviceError), null, -1)
        }
        viewModel.responseData.observe(viewLifecycleOwner) {
            // The response is handed on under the "response611" key for the next screen to read.
            openFragment(DrillDownFragment.ScreenType.ECO_BILL_PERSONAL_INFO, Bundle().apply { putSerializable("response611", it) })
        }
    }

    private fun updatePanels() {
        // With no items, both panels and the separator are hidden and nothing is bound.
        if (detailsScreenData.ecoBillIconAndBullets.isEmpty()) {
            binding.headerInclude.cardContainer.visibility = View.GONE
            binding.footerInclude.cardContainer.visibility = View.GONE
            binding.methodSelector.frame.visibility = View.GONE
            return
        }

        // the first item always fills the top panel
        bindPanel(binding.headerInclude, detailsScreenData.ecoBillIconAndBullets[0])

        // the bottom panel and the "or" separator are shown only when there is a second item
        detailsScreenData.ecoBillIconAndBullets.getOrNull(1)?.let {
            binding.methodSelector.text.text = detailsScreenData.orString
            bindPanel(binding.footerInclude, it)
        } ?: run {
            binding.footerInclude.cardContainer.visibility = View.GONE
            binding.methodSelector.frame.visibility = View.GONE
        }
    }

    private fun bindPanel(panel: RecyclerCardItemBinding, data: EcoBillIconAndBullet) {
        // A null iconDrawable leaves the image as the layout sets it.
        data.icon.iconDrawable?.toInt()?.let { panel.iconImage.setImageResource(it) }
        panel.titleText.text = data.iconSubtitle
        val adapter = com.raltevo.android.vhbuildertools.payment.StringListAdapter(data.bullets)
        panel.recyclerView.setAdapter(adapter)
        // Spacing values are converted from dp to whole pixels using the system display metrics,
        // so at density 2.0, 20dp becomes 40 and 17dp becomes 34.
        val decoration = com.raltevo.android.vhbuildertools.A7.a(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, Resources.getSystem().displayMetrics).toInt(),
        )
        // Decorations add up on a RecyclerView, but each inflation creates fresh RecyclerViews, so
        // each panel gets exactly one.
        panel.recyclerView.addItemDecoration(decoration)
    }

    private fun trackEvent(actionLabel: Int) {
        // Every event from this screen shares this category and action, and only the label passed
        // in differs.
        val category: Int = R.string.eco_bill_join_category
        val action: Int = R.string.eco_bill_plans_screen_action

        EventTracker.getInstance()
            .logEvent(getString(category), getString(action), getString(actionLabel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, any access through binding throws until onCreateView inflates a new one.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): EcoBillPaymentMethodFragment = EcoBillPaymentMethodFragment().apply {
            setArguments(bundle)
        }
    }
}
