/*
 * A home-page card that shows travel currency pockets from a shared PocketsViewModel and turns
 * pocket clicks into pocket loads. initView inflates the binding and attaches the adapter.
 * bindLifecycle then gets the view model from the activity, wires its LiveData streams to the
 * loading indicator, header animation, pocket list, error panel and web view, and starts the load.
 * Every observer reaches the lateinit binding, so initView must have run before any of them fires.
 * A click stores the panel's action code and index in companion fields, and performPendingAction
 * loads pockets only for the three pocket action codes.
 */
package com.raltevo.android.vhbuildertools.pockets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.viewmodel.PocketsViewModel
import com.raltevo.android.vhbuildertools.viewmodel.PocketsViewModelFactory
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.TravelCurrencyPocketsBinding
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.results.ResultListener
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface606Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface623Response

class AbroadPocketsView(context: Context) :
    BaseCardView(context, null as HomePageLayout.HomePageListener?), PocketClickListener, Refreshable {

  private var viewModel: PocketsViewModel ?= null
  private var adapter: PocketAdapter ?= null
  /**
   * Set from AddVacationViewModel's resultListenerData. It stays null until that LiveData emits,
   * and until then onFailure drops failures silently.
   */
  private var failureHandler: ResultListener ?= null
  // PanelsAdapter assigns it as a property; Java callers keep setErrorData below.
  @set:JvmName("assignErrorData")
  var errorData: Interface614Response.Panels ?= null

  /**
   * The tag only matters when the factory first creates the view model. The view model is looked
   * up by class in the activity's store, so all cards in one activity share the same instance.
   */
  private val currencyPocketsOwnerTag by lazy {
    "AbroadPockets"
  }

  /**
   * Hiding also cancels the animation, so it does not keep running while the view is gone.
   */
  private fun setProgressVisible(visible: Boolean) {
    if (visible) {
      binding.pocketsHeader.animationView.playAnimation()
      binding.pocketsHeader.animationView.visibility = View.VISIBLE
    } else {
      binding.pocketsHeader.animationView.cancelAnimation()
      binding.pocketsHeader.animationView.visibility = View.GONE
    }
  }

  private lateinit var binding: TravelCurrencyPocketsBinding

  private fun setupRecyclerView() {
    adapter = PocketAdapter()
    binding.pocketsList.adapter = adapter
    binding.pocketsList.addItemDecoration(SpacingItemDecoration())
  }

  private fun bindViewModel(lifecycle: LifecycleOwner): PocketsViewModel {

    // The instance is scoped to the activity, so it outlives this card.
    val viewModel = ViewModelProvider(requireActivity(), PocketsViewModelFactory(currencyPocketsOwnerTag)).get(PocketsViewModel::class.java)

    viewModel.loadingEvent().observe(lifecycle) { loading ->
      setLoading(loading)
    }

    // Bound to the card's lifecycle owner, so the header animation follows the card.
    viewModel.progressEvent().observe(lifecycle) { visible ->
      setProgressVisible(visible)
    }

    viewModel.failureEvent().observe(lifecycle) {
      onFailure(it)
    }

    viewModel.pocketsData().observe(lifecycle) {
      showPockets(it)
    }

    viewModel.detailEvent().observe(lifecycle) {
      openGenericWebView(it)
    }

    viewModel.errorFlag().observe(lifecycle) {
      showError(it)
    }

    return viewModel
  }

  /**
   * Inside the app, the link detail and the current processCode are passed in a Bundle to the
   * generic web view screen. Otherwise the URL goes to an external browser. The loading indicator
   * shown before navigating is not dismissed here.
   */
  private fun openGenericWebView(response: Interface602Response) {
    if (response.dO.getWebLink().isOpenInApp()) {
      LoadingIndicator.show(getMainActivity())
      val bundle = Bundle()
      bundle.putSerializable("interface_602_response", response.dO)
      bundle.putSerializable("PROCESS", processCode)

      getMainActivity().navigateTo(MainActivity.Screen.GENERIC_WEB_VIEW_MODEL, bundle)
    } else {
      AppUtils.openBrowserUrl(getMainActivity(), response.dO.getWebLink().getUrl())
    }
  }

  /**
   * When shown, the error panel replaces the pocket list and stops the header animation. If
   * errorData was never set, the title and panels receive null.
   */
  private fun showError(visible: Boolean) {
    if (visible) {
      setProgressVisible(false)
      binding.sectionTitle.text = errorData?.name
      binding.sectionView.setPanels(errorData)
      binding.sectionView.cardView.visibility = View.VISIBLE
      binding.sectionView.setPresenter(this)
      binding.pocketsList.visibility = View.GONE
    } else {
      binding.sectionView.cardView.visibility = View.GONE
      binding.pocketsList.visibility = View.VISIBLE
    }
  }

  private fun showPockets(response: Interface623Response.DO) {
    val pocketPanels = response.pocketPanels
    // An empty list hides the container, but the adapter and title below are still updated.
    // A non-empty list makes the container visible again.
    if (pocketPanels.isNullOrEmpty()) {
      binding.pocketsContainer.visibility = View.GONE
    } else {
      binding.pocketsContainer.visibility = View.VISIBLE
    }

    // The list is not updated while the view model reports it is busy
    if (PocketsViewModel.isBusy()) {
      return
    }

    adapter?.updateData(response, this)
    binding.sectionTitle.text = response.title

  }

  private fun setLoading(loading: Boolean) {
    if (loading) {
      LoadingIndicator.show(getMainActivity())
    } else {
      LoadingIndicator.dismiss()
    }
  }

  private fun setOnClickAction(panels: Interface606Response.PocketPanel) {
    // A panel without cIndex sends "-1", not the index of a pocket or card clicked before.
    cIndex = -1
    panels.cIndex?.let { cIndex = it }
    // A non-numeric action code leaves processCode unchanged and triggers nothing, although cIndex
    // has already been overwritten above. A numeric string becomes the new processCode and is
    // acted on at once.
    if (panels.button.actionCode.toIntOrNull() != null) {
      processCode = panels.button.actionCode.toInt()
      performPendingAction()
    }
  }

  override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
    binding = TravelCurrencyPocketsBinding.inflate(LayoutInflater.from(context), this, true)

    setupRecyclerView()

  }

  override fun refresh() {
    viewModel?.refreshPockets()
  }

  /**
   * Each call adds another set of observers to the shared view model and calls load again.
   */
  override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
    viewModel = bindViewModel(lifecycleOwner)
    viewModel?.load()
    ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java).resultListenerData.observe(lifecycleOwner) {
      failureHandler = it
    }
  }

  override fun performPendingAction() {

    // Only the pocket-related process codes are loaded here
    if (processCode == ActionCode.AbroadCurrencyPocketsManagement.value || processCode == ActionCode.MoneyPocketJoinFromHomePage.value || processCode == ActionCode.AbroadCurrencyPocketsAddMoney.value) {
      // cIndex is sent as text, so a panel with no index sends "-1".
      viewModel?.loadPockets(processCode, cIndex.toString())
    }
    else {
      // Any other code only dismisses the loading indicator that openGenericWebView or a caller
      // may have left showing.
      LoadingIndicator.dismiss()
    }
  }

  fun setErrorData(errorData: Interface614Response.Panels) {
    this.errorData = errorData
  }

  override fun onPocketClicked(pocket: Interface606Response.PocketPanel) {
    //events
    val currentVacation = HomeTravelFragment.getTabType()
    // The category follows the travel tab type. 1 gives the towards-vacation category, 2 gives
    // vacation mode, and null or any other value gives an empty category. The event is logged
    // before the click is acted on.
    EventTracker.getInstance().logEvent(
      if (currentVacation != null && currentVacation == 1) {
        getString(R.string.lobby_hul_towards_vacation_category)
      } else if ((currentVacation != null && currentVacation == 2)) {
        getString(R.string.vacation_mode_category)
      } else ""
      , getString(R.string.matach_pocket_action)
      , getString(R.string.lobby_hul_click_label)
    )
    setOnClickAction(pocket)
  }

  /**
   * Failures are delegated together with this card, so the listener can respond in the card's
   * context.
   */
  override fun onFailure(failResponse: BaseResponse.CR) {
    failureHandler?.onFailResponse(failResponse, this)
  }

  /**
   * Stored on the companion, so these are shared by every instance and kept across view
   * recreation. -1 means no pocket with a numeric process code has been clicked yet.
   * For cIndex it also means that the panel clicked last has no index.
   */
  companion object {
    private var processCode = -1
    private var cIndex = -1
  }

}
