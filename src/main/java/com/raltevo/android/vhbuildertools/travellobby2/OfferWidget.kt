/*
 * Card view that shows one offer panel. It loads its layout in initView and takes two
 * activity-level view models in bindLifecycle. It listens to their LiveData streams to show
 * loading and error states and to bind offer payloads. It also sends the offer's button action to
 * the browser, the offers view model or an SSO screen. bindLifecycle must run before refresh or
 * any offer action does anything, and errorData must be set before the error view or an offer-less
 * payload is shown.
 */
package com.raltevo.android.vhbuildertools.travellobby2

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.offers.OffersViewModel
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyOffersSectionBinding
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.results.ResultListener
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.app.SsoObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface683Response

class OfferWidget @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {
    /**
     * lateinit: showErrorState and notifyErrorData read this, so reaching either before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var errorData: Interface614Response.Panels

    private  var errorViewModel: AddVacationViewModel?=null
    private lateinit var binding: TravelLobbyOffersSectionBinding
    /**
     * Stays null until bindLifecycle runs, so earlier calls to refresh or showAndLoadOffers do
     * nothing.
     */
    private var offerViewModel: OffersViewModel?=null
    private var offerData: Interface683Response.DO? = null

    /**
     * Filled from resultListenerData; before the first emission, onFailure only hides the loading
     * indicator.
     */
    private var resultHandler: ResultListener? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = TravelLobbyOffersSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private fun showProgress(show:Boolean){
        if(show){
            // Starting a load clears any error state first, which also reads errorData.
            showErrorState(false)
            binding.footer.progressAnimation.playAnimation()
            binding.footer.progressAnimation.visibility=View.VISIBLE
        }
        else {
            binding.footer.progressAnimation.cancelAnimation()
            binding.footer.progressAnimation.visibility=View.GONE
        }
    }

    override fun refresh() {
        offerViewModel?.showAndLoadOffers()
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        observeViewModels(lifecycleOwner)
        // Observers are registered first, then the load is requested.
        offerViewModel?.showAndLoadOffers()
    }

    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        // Both view models come from a provider keyed on requireActivity(), so they are shared
        // with other users of that owner, not made per card.
        val errorVm = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        errorVm.resultListenerData
            .observe(lifecycleOwner) { resultHandler = it }
        errorViewModel = errorVm

        val offersVm = ViewModelProvider(requireActivity()).get(OffersViewModel::class.java)
        // Each `!!` means a null emission on these streams throws inside the observer.
        offersVm.oaLoading.observe(lifecycleOwner) { setLoading(it!!) }
        offersVm.errorMessage.observe(lifecycleOwner) { showError(it!!) }
        offersVm.failEvent.observe(lifecycleOwner) { onFailure(it) }
        offersVm.loading.observe(lifecycleOwner) { showProgress(it!!) }
        offersVm.visible.observe(lifecycleOwner) { showErrorState(it!!) }
        offersVm.offersData.observe(lifecycleOwner) { bindOffer(it!!) }
        offersVm.oaData.observe(lifecycleOwner) { openDetails(it!!) }
        offerViewModel = offersVm
    }

    override fun performPendingAction() {
        handleOfferAction()
    }

    override fun onFailure(failResponse: BaseResponse.CR?) {
        // Hides the full-screen indicator first, then hands the failure and this view to the
        // result handler.
        setLoading(false)
        resultHandler?.onFailResponse(failResponse, this)
    }


    private fun showErrorState(error: Boolean) {
        // true hides the asterisk and offer group and shows the header's error view; false does
        // the reverse. The header gets errorData and this view on every call.
        binding.offerAsterisk.isVisible = !error
        binding.offerGroup.isVisible = !error
        binding.offerHeader.panels = errorData
        binding.offerHeader.loadingErrorView.isVisible = error
        binding.offerHeader.counterItem = this
    }

    private fun showError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    private fun bindOffer(payload: Interface683Response.DO) {
        // A payload with an offer is stored and bound. With no offer, the panel-removal event
        // fires and offerData keeps its previous value.
        payload.offer?.let {
            offerData = payload
            binding.data = payload
            binding.viewModel = this
        } ?: notifyErrorData()
        // Logs the impression tag (value5 "1") once per view model. If no such tag exists, the
        // flag stays false and the next payload tries again.
        if (offerViewModel?.initialized == false) {
            offerData?.offer?.tags
                ?.find { it.value5 == "1" }?.let {
                    EventTracker.getInstance().logEventWithValue(it.category, it.action, it.label, it.value5)
                    offerViewModel?.initialized = true
                }
        }
    }

    private  fun openSsoScreen(activity: MainActivity?,scheme: String?, extraData: String?)
    {
        try {
            val ssoObject = SsoObject()
            // A null scheme gives -1. A non-numeric one throws NumberFormatException, which the
            // catch below handles.
            ssoObject.screen = scheme?.toInt()?: -1
            if (extraData != null)
                ssoObject.extradata = extraData
            InterceptorService.setSsoObject(ssoObject)
            if (activity != null) {
                // Posted to the main looper, so the indicator and the SSO handoff run on the UI
                // thread. With no activity, the object is only stored.
                Handler(activity.mainLooper).post {
                    LoadingIndicator.show(activity)
                    activity.onSsoObject(ssoObject)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDetails(data: Interface434Response.DO) {
        // Runs on each oaData emission, opening the returned link in the browser.
        AppUtils.openBrowserUrl(context, data.link.url)
    }

    private fun openUrl(url: String?) {
        url?.let {
                openUrl ->
            if (openUrl.contains("sso=true")) {
                offerViewModel?.openUrl(url)
            } else {
                AppUtils.openBrowserUrl(context, openUrl)
            }
        }
    }

    private fun handleOfferAction() {
        offerData?.offer?.let {offer->
            when (offer.buttonType) {
                // NONE does nothing, URL opens buttonUrl, and SCHEMA starts the SSO flow with the
                // schema fields.
                Interface683Response.DO.Offer.ButtonType.NONE ->{
                }
                Interface683Response.DO.Offer.ButtonType.URL -> openUrl(offer.buttonUrl)
                Interface683Response.DO.Offer.ButtonType.SCHEMA -> openSsoScreen(getMainActivity(),offer.buttonSchemaActionType, offer.buttonSchemaExtraData)
            }
        }
    }

    fun handlePrimaryAction() {
        // Logs the click tag (value5 "2") if present, then runs the same action as
        // performPendingAction.
        offerData?.offer?.tags
            ?.find { it.value5 == "2" }?.let {
                EventTracker.getInstance().logEventWithValue(it.category, it.action, it.label, it.value5)
            }
        handleOfferAction()
    }

    private fun notifyErrorData() {
        // postValue hands errorData to removePanelEvent observers on the main thread later, not
        // synchronously.
        errorViewModel?.removePanelEvent?.postValue(errorData)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // Show needs the main activity; dismiss takes no argument.
            LoadingIndicator.show(getMainActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }
}
