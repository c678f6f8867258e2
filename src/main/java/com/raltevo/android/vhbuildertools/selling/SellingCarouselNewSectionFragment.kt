/*
 * Shows a home-page card with a horizontal carousel of selling panels, fed by a view model shared
 * through the activity, and turns each panel tap into an analytics event plus one of three
 * actions. initView must run before bindLifecycle. initView inflates the binding and sets up the
 * recycler. bindLifecycle stores the view model and subscribes to its loading, panel, failure and
 * OA-response streams and to the home page refresh trigger. A tap on an SSO link saves the URL in
 * oaUrl and submits an OA request, and the response later opens either the returned URL or that
 * saved URL.
 */
package com.raltevo.android.vhbuildertools.selling

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.bindings.CarouselSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.sellings.SellingsCarouselViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.session.AppSession
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.views.SpacingItemDecoration
import com.android.volley.VolleyError
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.interceptor.PushClickReceiver
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.app.PushObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface562Response

class SellingCarouselNewSectionFragment(context: Context, homePageView: HomePageLayout.HomePageListener?) : BaseCardView(context, homePageView), Refreshable, SellingCarouselAdapter.SellingCarouselListener {

    private lateinit var binding: CarouselSectionBinding

    /**
     * Assigned only in observeViewModel, so onPanelClick, refresh, performPendingAction and
     * refreshData all need bindLifecycle to have run first; earlier access to this lateinit
     * property throws.
     */
    private lateinit var sellingCarouselNewViewModel: SellingsCarouselViewModel

    /**
     * Created in setupViews and null before initView, which is why bindPanel calls it with ?.
     */
    private var adapter: SellingCarouselAdapter? = null

    /**
     * Holds the last SSO URL that was tapped. handleResultMessage opens it when the OA status is
     * FAIL, and performPendingAction resends it; it stays empty until an SSO panel is tapped.
     */
    var oaUrl = ""
    /**
     * The first tag is read four times and cast to Interface382Response.Tags, so tags must be
     * non-empty. The branch order matters: "sso=true" anywhere in the URL wins over the type, so a
     * type 1 panel with an SSO URL goes through the OA request and not straight to the browser.
     * Type 1 also needs a non-empty URL, and any other type only logs the event.
     */
    override fun onPanelClick(pnlData: Interface562Response.DO.Pnl.PanelData) {
        EventTracker.getInstance()
            .logEventWithValue(
                (pnlData.tags[0] as Interface382Response.Tags).category,
                (pnlData.tags[0] as Interface382Response.Tags).action,
                (pnlData.tags[0] as Interface382Response.Tags).label,
                (pnlData.tags[0] as Interface382Response.Tags).value
            )

        // SSO links are opened through an OA request first
        if (pnlData.event.externalUrl.indexOf("sso=true") != -1) {
            oaUrl = pnlData.event.externalUrl

            // The indicator is shown before the request is submitted, so it covers the wait for
            // oaResponseEvent.
            LoadingIndicator.show(mainActivity)
            sellingCarouselNewViewModel.submitOaAction(
                42,
                pnlData.event.externalUrl
            )

        } else if (pnlData.event.type == 1 && "" != pnlData.event.externalUrl) {
            AppUtils.openBrowserUrl(App.getAppContext(), pnlData.event.externalUrl)
        } else if (pnlData.event.type == 2) {
            sendPushClickBroadcast(pnlData.event)
        }
    }

    /**
     * Maps an empty internalActionType to -1 and otherwise parses it with toInt, so "5" becomes 5
     * and a non-numeric value throws NumberFormatException. The intent targets PushClickReceiver
     * explicitly and uses the same action string that is stored inside the PushObject.
     */
    private fun sendPushClickBroadcast(event: Interface562Response.DO.Pnl.PanelData.Event) {
        val action = PushObject(
            event.internalExtraData,
            if (event.internalActionType.isEmpty()) -1 else event.internalActionType.toInt(),
            "999",
            "broadcast_action_click_push_main_new"
        )
        val intent = Intent(context, PushClickReceiver::class.java)
        intent.action = "broadcast_action_click_push_main_new"
        intent.putExtra("args_key_push_object", action)
        activity.sendBroadcast(intent)
    }

    /**
     * Shows the error state for every Volley error, whatever the interface id.
     */
    override fun onDataReady(volleyError: VolleyError?, interfaceId: InterfaceId?) {
        showErrorState(true)
    }

    /**
     * attachToParent is true, so the inflated layout becomes this view's child. setupViews needs
     * the binding, so it must come after inflation.
     */
    override fun initView(context: Context?, homePageView: HomePageLayout.HomePageListener) {
        binding = CarouselSectionBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        setupViews()
    }

    /**
     * System errors stay inside the card as the error state, and every other failure goes to the
     * base class handler.
     */
    override fun onFailure(cr: BaseResponse.CR) {
        if (cr.isSystemError) {
            showErrorState(true)
        } else {
            super.handleFailure(cr, this)
        }
    }

    /**
     * SUCCESS opens the URL the server returned and FAIL falls back to the stored oaUrl. Any other
     * status opens nothing.
     */
    private fun handleResultMessage(response: Interface434Response) {
        val resultMessage = response.getDO().result.status
        if (resultMessage == ResponseStatus.SUCCESS.value) {
            AppUtils.openBrowserUrl(context, response.getDO().result.url)
        } else if (resultMessage == ResponseStatus.FAIL.value) {
            AppUtils.openBrowserUrl(context, oaUrl)
        }
    }

    /**
     * The animation and the progress bar are always switched together. cancelAnimation stops
     * playback while the view is hidden.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.animationView.playAnimation()
            binding.animationView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.animationView.cancelAnimation()
            binding.animationView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * reverseLayout is true, so the horizontal list is laid out from the end edge. The snap helper
     * makes scrolling settle with an item at the start gravity, and the item decoration adds
     * spacing of 8f around items.
     */
    private fun setupViews() {
        setViewSize(binding.progressBar, 72)
        adapter = SellingCarouselAdapter(this)
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)

        binding.sectionRecycler.layoutManager = linearLayoutManager
        binding.sectionRecycler.itemAnimator = DefaultItemAnimator()
        binding.sectionRecycler.addItemDecoration(
            SpacingItemDecoration(
                context, 8f, 0, 0
            )
        )
        val snapHelper = GravitySnapHelper(Gravity.START, false, null)
        snapHelper.attachToRecyclerView(binding.sectionRecycler)
        binding.sectionRecycler.adapter = adapter
    }

    /**
     * observeViewModel runs first so the view model field is set before the refresh observer can
     * call refreshData.
     */
    override fun bindLifecycle(owner: LifecycleOwner) {
        observeViewModel(owner)
        val homePageViewModel: HomePageViewModel = ViewModelProvider(requireActivity())
            .get(HomePageViewModel::class.java)
        homePageViewModel.refreshTrigger()
            .observe(
                owner,
                Observer { aBoolean: Boolean ->
                    if (aBoolean) {
                        refreshData()
                    }
                }
            )
    }

    /**
     * Both view models come from requireActivity(), so the same instances are shared across that
     * activity, and reload() runs on every bind. The failure, failEvent and oaResponseEvent
     * observers use !!, so a null emission throws.
     */
    private fun observeViewModel(owner: LifecycleOwner) {
        val model = ViewModelProvider(requireActivity())
            .get(SellingsCarouselViewModel::class.java)
        sellingCarouselNewViewModel = model
        model.reload()
        sellingCarouselNewViewModel.loading.observe(
            owner,
            Observer { aBoolean: Boolean -> setLoading(aBoolean) })
        sellingCarouselNewViewModel.panelData.observe(
            owner, Observer { panel: Interface562Response.DO.Pnl? -> bindPanel(panel) })
        sellingCarouselNewViewModel.failure.observe(
            owner, Observer { error: Boolean? -> showErrorState(error!!) })
        sellingCarouselNewViewModel.failEvent.observe(
            owner, Observer { cr: BaseResponse.CR? -> onFailure(cr!!) })
        sellingCarouselNewViewModel.oaResponseEvent
            .observe(owner, Observer { response: Interface434Response? ->
                    handleResultMessage(
                        response!!
                    )
                })
    }

    /**
     * Sets the height from ScreenPercent.scaledSize(minValue) and the width to 100 percent through
     * widthPercent. The view must already have layoutParams.
     */
    private fun setViewSize(root: View, minValue: Int) {
        val params = root.layoutParams
        params.height =
            ScreenPercent.scaledSize(minValue)
        params.width = ScreenPercent.widthPercent(100.0)
        root.layoutParams = params
    }

    /**
     * With true, this stops loading, binds this card as the carousel model, swaps the recycler for
     * the error layout, fills the texts and logs the "show" event. With false, it only swaps
     * visibility back and leaves the loader alone. The loop has no break, so when several splash
     * panels have id 107 the last one's texts win, and with none the texts are left unchanged.
     */
    private fun showErrorState(error: Boolean) {
        if (error) {
            setLoading(false)
            binding.setCarouselModel(this)
            binding.rootLayout.visibility = View.VISIBLE
            binding.sectionRecycler.visibility = View.GONE
            val splashResponse = AppSession.getInstance().splashResponse
            // The error texts come from the splash panel with id 107
            for (panel in splashResponse.getDO()
                .dlPanels) {
                if (panel.id == 107) {
                    binding.titleText.text = panel.errorText
                    binding.subtitleText.text = panel.errorButtonText
                    binding.descriptionText.text = panel.errorTitle
                }
            }
            EventTracker.getInstance()
                .logEvent(
                    context?.getString(R.string.analytics_selling_carusel_category),
                    context?.getString(R.string.analytics_selling_carusel_error_action),
                    context?.getString(R.string.analytics_selling_carusel_error_label_show)
                )
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.sectionRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the retry label under the error action and reloads through resetAndReload, which is a
     * different call from the refresh() used by refreshData.
     */
    override fun refresh() {
        sellingCarouselNewViewModel.resetAndReload()
        EventTracker.getInstance()
            .logEvent(
                context?.getString(R.string.analytics_selling_carusel_category),
                context?.getString(R.string.analytics_selling_carusel_error_action),
                context?.getString(R.string.analytics_selling_carusel_error_label_retry)
            )
    }

    /**
     * Resends the OA request with the stored oaUrl, which is still empty if no SSO panel has been
     * tapped.
     */
    override fun performPendingAction() {
        sellingCarouselNewViewModel.submitOaAction(42, oaUrl)
    }

    /**
     * Reached only when the home page refresh trigger emits true.
     */
    private fun refreshData() {
        sellingCarouselNewViewModel.refresh()
        Log.d("UpdateListener", "SellingCaruselNewSectionFragment -> onUpdateData")
    }

    /**
     * A null value is ignored. An empty list hides the header but leaves the adapter alone, so
     * earlier panels stay in the recycler. The title goes into descriptionText, the same view that
     * showErrorState fills, and the recycler's visibility is left to showErrorState.
     */
    private fun bindPanel(sellingCarucelPanels: Interface562Response.DO.Pnl?) {
        if (sellingCarucelPanels != null) {
            if (sellingCarucelPanels.panels.isEmpty()) {
                binding.headerLayout.visibility = View.GONE
            } else {
                binding.headerLayout.visibility = View.VISIBLE
                binding.descriptionText.text = sellingCarucelPanels.title
                adapter?.updatePanels(sellingCarucelPanels)
            }
        }

    }
}
